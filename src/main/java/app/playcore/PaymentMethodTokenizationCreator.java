/*
 * Runs calls against a bound Android service and binds on first use: runTask queues calls while a
 * bind is pending and runs them at once when a service is set. State changes go through runnables
 * posted to one HandlerThread per tag, and that thread is shared by every instance with the same
 * tag. Losing the service clears it and the connecting flag, and failPending fails whatever is
 * still queued, so a later call binds again.
 */
package app.playcore;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds to a remote service on demand: calls made while binding wait in a queue and run once the
 * service is connected; all of it runs on one handler thread per tag.
 */
public final class PaymentMethodTokenizationCreator {
  /**
   * Shared by all instances and locked on itself, because post can be called from any thread; each
   * tag's entry is made once and kept.
   */
  private static final Map<String, Handler> HANDLERS = new HashMap<>();

  private final Context context;
  private final Logger logger;
  private final String tag;
  private final Intent serviceIntent;
  private final BinderConverter converter;
  /**
   * Only CompletableRunnable entries that have a completion source are told of a failure.
   */
  private final List<Runnable> pendingTasks = new ArrayList<>();
  /**
   * Binder death is reported on a binder thread, so onBinderDied only posts the cleanup.
   */
  private final IBinder.DeathRecipient deathRecipient = this::onBinderDied;
  // True while a bind has been asked for and the service has not arrived yet.
  private boolean connecting;
  private ServiceConnection serviceConnection;
  private IInterface service;

  public PaymentMethodTokenizationCreator(Context context, Logger logger, String tag, Intent serviceIntent, BinderConverter converter) {
    this.context = context;
    this.logger = logger;
    this.tag = tag;
    this.serviceIntent = serviceIntent;
    this.converter = converter;
  }

  /**
   * Runs the task on the service, binding first when needed; failures go to the task's source.
   */
  public final void call(CompletableRunnable task) {
    post(new ServiceCallRunnable(this, task.getCompletionSource(), task));
  }

  public final void unbind() {
    post(new UnbindServiceRunnable(this));
  }

  public final IInterface getService() {
    return service;
  }

  final void post(Runnable runnable) {
    Handler handler;
    synchronized (HANDLERS) {
      handler = HANDLERS.get(tag);
      if (handler == null) {
        // Priority 10 is Android's background priority; the thread then serves every later
        // instance with this tag.
        HandlerThread thread = new HandlerThread(tag, 10);
        thread.start();
        handler = new Handler(thread.getLooper());
        HANDLERS.put(tag, handler);
      }
    }
    handler.post(runnable);
  }

  private void onBinderDied() {
    logger.log("reportBinderDeath");
    post(new CompletableRunnable() {
      @Override
      public void execute() {
        onServiceLost(PaymentMethodTokenizationCreator.this);
        failPending(PaymentMethodTokenizationCreator.this, "Binder has died.");
      }
    });
  }

  public static void runTask(PaymentMethodTokenizationCreator creator, CompletableRunnable task) {
    // Three cases: with no service and no bind, one is started with the task queued; with a bind
    // pending, the task is only queued; otherwise the service is set and the task runs at once on
    // this thread.
    if (creator.service == null && !creator.connecting) {
      creator.logger.log("Initiate binding to the service.");
      // Queued before bindService so that a refused bind fails this task too, for example with a
      // RemoteException "<tag> : Failed to bind to the service.".
      creator.pendingTasks.add(task);
      creator.serviceConnection = new AddressDetail(creator);
      // Set before binding so that calls arriving in the meantime take the queue branch.
      creator.connecting = true;
      if (!creator.context.bindService(creator.serviceIntent, creator.serviceConnection, Context.BIND_AUTO_CREATE)) {
        creator.logger.log("Failed to bind to the service.");
        creator.connecting = false;
        failPending(creator, "Failed to bind to the service.");
      }
    } else if (creator.connecting) {
      creator.logger.log("Waiting to bind to the service.");
      creator.pendingTasks.add(task);
    } else {
      task.run();
    }
  }

  // Queued calls that cannot run any more fail with the reason.
  static void failPending(PaymentMethodTokenizationCreator creator, String reason) {
    // trySetException leaves sources that are already completed as they are, and the queue is
    // emptied whatever it held, so each queued call is failed at most once.
    for (Runnable runnable : creator.pendingTasks) {
      if (runnable instanceof CompletableRunnable) {
        TaskCompletionSource source = ((CompletableRunnable) runnable).getCompletionSource();
        if (source != null) {
          source.trySetException(new RemoteException(creator.tag + " : " + reason));
        }
      }
    }
    creator.pendingTasks.clear();
  }

  static void onServiceLost(PaymentMethodTokenizationCreator creator) {
    creator.logger.log("unlinkToDeath");
    // The service is null when it is lost before connecting; only a set service has a binder to
    // unlink.
    if (creator.service != null) {
      creator.service.asBinder().unlinkToDeath(creator.deathRecipient, 0);
    }
    creator.service = null;
    // Clearing both makes the next runTask start a new bind.
    creator.connecting = false;
  }

  public static IInterface getService(PaymentMethodTokenizationCreator creator) {
    return creator.service;
  }

  public static void setService(PaymentMethodTokenizationCreator creator, IInterface service) {
    creator.service = service;
  }

  public static Logger getLogger(PaymentMethodTokenizationCreator creator) {
    return creator.logger;
  }

  public static Context getContext(PaymentMethodTokenizationCreator creator) {
    return creator.context;
  }

  public static ServiceConnection getServiceConnection(PaymentMethodTokenizationCreator creator) {
    return creator.serviceConnection;
  }

  public static void setCallback(PaymentMethodTokenizationCreator creator, ServiceConnection serviceConnection) {
    creator.serviceConnection = serviceConnection;
  }

  /**
   * Despite the name, true means a bind is pending, not that the service is connected.
   */
  public static void setConnected(PaymentMethodTokenizationCreator creator, boolean connecting) {
    creator.connecting = connecting;
  }

  public static BinderConverter getConverter(PaymentMethodTokenizationCreator creator) {
    return creator.converter;
  }

  public static List<Runnable> getPendingTasks(PaymentMethodTokenizationCreator creator) {
    return creator.pendingTasks;
  }

  /**
   * Watches the connected service's binder, so its death drops the service.
   */
  public static void markConnected(PaymentMethodTokenizationCreator creator) {
    creator.logger.log("linkToDeath");
    try {
      // The service must already be set through setService; if linkToDeath throws, the failure is
      // only logged and no death recipient is registered.
      creator.service.asBinder().linkToDeath(creator.deathRecipient, 0);
    } catch (RemoteException e) {
      creator.logger.log("linkToDeath failed");
    }
  }

  /**
   * After an unbind: calls still queued have no service to run on.
   */
  public static void finishDisconnect(PaymentMethodTokenizationCreator creator) {
    failPending(creator, "Service disconnected.");
  }
}
