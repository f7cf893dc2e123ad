/*
 * Receives the bind's connect and disconnect events and moves each one onto the creator's handler
 * thread. A connect carries the binder in a ServiceConnectedRunnable, and a disconnect clears the
 * creator's service and connecting flag.
 */
package app.playcore;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection to the bound service: hands connects and disconnects to the connection's thread.
 */
public final class AddressDetail implements ServiceConnection {
  public final PaymentMethodTokenizationCreator creator;

  public AddressDetail(PaymentMethodTokenizationCreator creator) {
    this.creator = creator;
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder binder) {
    PaymentMethodTokenizationCreator.getLogger(creator).log("ServiceConnectionImpl.onServiceConnected(%s)", name);
    // Posting keeps changes to the service state on the same thread as the queued calls.
    creator.post(new ServiceConnectedRunnable(this, binder));
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    PaymentMethodTokenizationCreator.getLogger(creator).log("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
    creator.post(new CompletableRunnable() {
      @Override
      public void execute() {
        PaymentMethodTokenizationCreator.onServiceLost(creator);
      }
    });
  }
}
