/*
 * Runs interact on the AsyncTask thread pool and reports the outcome on the main thread through
 * onError or onSuccess. The outcome is reported only if the task was not cancelled and the
 * presenter still has the installation object it had when the task was created.
 */
package app.task;

import android.os.AsyncTask;

import app.mvp.BasePresenter;

public abstract class PresenterTask<ResultType> {
  private boolean cancelled = false;
  private final BasePresenter presenter;
  /**
   * Captured at construction and compared by reference to detect that the presenter was
   * reinstalled.
   */
  private final Object presenterInstallation;
  private Throwable error;

  public PresenterTask(BasePresenter presenter) {
    this.presenter = presenter;
    this.presenterInstallation = presenter.getInstallation();
  }

  public abstract ResultType interact();

  public abstract void onError(Throwable throwable);

  public abstract void onSuccess(ResultType resultType);

  public final boolean isCancelled() {
    return cancelled;
  }

  public final Throwable getError() {
    return error;
  }

  public final void setError(Throwable error) {
    this.error = error;
  }

  public void start() {
    new AsyncTask<Void, Void, ResultType>() {
      @Override
      public ResultType doInBackground(Void... params) {
        try {
          return interact();
        } catch (Throwable error) {
          // Any Throwable is stored instead of thrown and null is returned; onPostExecute then
          // chooses onError.
          setError(error);
        }

        return null;
      }

      @Override
      public void onPostExecute(ResultType result) {
        // Results are delivered only while the task is live and the presenter was not reinstalled.
        if (!PresenterTask.this.isCancelled() && isCurrentInstallation()) {
          Throwable error = getError();

          if (error != null) {
            onError(error);
          } else {
            onSuccess(result);
          }
        }
      }
    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  public void cancel() {
    // Only suppresses delivery; work already running in interact is not interrupted.
    cancelled = true;
  }

  public final boolean isCurrentInstallation() {
    return presenterInstallation == presenter.getInstallation();
  }
}
