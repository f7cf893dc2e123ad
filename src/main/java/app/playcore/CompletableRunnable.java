/*
 * Runnable base that runs execute and routes any thrown Exception to an optional
 * TaskCompletionSource, so a failure completes the task instead of propagating.
 */
package app.playcore;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class CompletableRunnable implements Runnable {
  private final TaskCompletionSource completionSource;

  public CompletableRunnable() {
    this.completionSource = null;
  }

  public CompletableRunnable(TaskCompletionSource completionSource) {
    this.completionSource = completionSource;
  }

  public abstract void execute();

  @Override
  public final void run() {
    try {
      execute();
    } catch (Exception error) {
      // Throwables that are not Exceptions are not caught here; when there is no completion
      // source, the exception is dropped.
      reportError(error);
    }
  }

  public final TaskCompletionSource getCompletionSource() {
    return this.completionSource;
  }

  public final void reportError(Exception error) {
    if (this.completionSource != null) {
      this.completionSource.setException(error);
    }
  }
}
