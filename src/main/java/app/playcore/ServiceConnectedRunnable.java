/*
 * Runs once a service binding delivers its binder. It converts the binder with the creator's
 * converter, stores the resulting interface on the creator and updates its connection flags. It
 * then runs the tasks queued in the meantime and clears them.
 */
package app.playcore;

import android.os.IBinder;
import android.os.IInterface;

import java.util.List;

public final class ServiceConnectedRunnable extends CompletableRunnable {
  public final AddressDetail owner;
  public final IBinder binder;

  public ServiceConnectedRunnable(AddressDetail owner, IBinder binder) {
    super();
    this.owner = owner;
    this.binder = binder;
  }

  @Override
  public final void execute() {
    IInterface service = (IInterface) PaymentMethodTokenizationCreator.getConverter(owner.creator).convert(this.binder);
    PaymentMethodTokenizationCreator.setService(owner.creator, service);
    PaymentMethodTokenizationCreator.markConnected(owner.creator);
    PaymentMethodTokenizationCreator.setConnected(owner.creator, false);

    // Runs the work queued while the service was connecting.
    for (Runnable runnable : PaymentMethodTokenizationCreator.getPendingTasks(owner.creator)) {
      runnable.run();
    }

    // The list is cleared only after every queued task has run, so each task runs once and later
    // work is queued into an empty list.
    PaymentMethodTokenizationCreator.getPendingTasks(owner.creator).clear();
  }
}
