/*
 * Wraps a task so that PaymentMethodTokenizationCreator.runTask runs it for the given creator; any
 * Exception thrown there fails the supplied completion source.
 */
package app.playcore;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceCallRunnable extends CompletableRunnable {
  public final CompletableRunnable task;
  public final PaymentMethodTokenizationCreator service;

  public ServiceCallRunnable(PaymentMethodTokenizationCreator service, TaskCompletionSource completionSource, CompletableRunnable task) {
    super(completionSource);
    this.service = service;
    this.task = task;
  }

  @Override
  public final void execute() {
    PaymentMethodTokenizationCreator.runTask(service, task);
  }
}
