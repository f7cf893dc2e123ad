/*
 * Disconnects a creator from its bound service. If a service is held, it logs, unbinds the
 * creator's ServiceConnection and clears the connected flag, the service and the callback. It then
 * always calls finishDisconnect.
 */
package app.playcore;

import android.content.Context;
import android.content.ServiceConnection;

public final class UnbindServiceRunnable extends CompletableRunnable {
  public final PaymentMethodTokenizationCreator service;

  @Override
  public final void execute() {
    Logger logger;

    if (PaymentMethodTokenizationCreator.getService(service) != null) {
      logger = PaymentMethodTokenizationCreator.getLogger(service);
      logger.log("Unbind from service.");
      Context context = PaymentMethodTokenizationCreator.getContext(this.service);
      ServiceConnection serviceConnection = PaymentMethodTokenizationCreator.getServiceConnection(this.service);
      context.unbindService(serviceConnection);
      PaymentMethodTokenizationCreator.setConnected(service, false);
      PaymentMethodTokenizationCreator.setService(service, null);
      PaymentMethodTokenizationCreator.setCallback(service, null);
    }

    // Runs even when no service was held, so the disconnect is completed in both cases.
    PaymentMethodTokenizationCreator.finishDisconnect(service);
  }

  public UnbindServiceRunnable(PaymentMethodTokenizationCreator service) {
    super();
    this.service = service;
  }
}
