/*
 * Calls the presenter task's interact to get an Observable, runs it on a background executor and
 * delivers its items on the Android main thread. Items are forwarded only while the task is not
 * cancelled and the presenter still has the same installation. start makes a one-shot observation
 * that stops after the first item. subscribe and observe keep receiving until completion, error or
 * unsubscribe, and the stored Subscription lets unsubscribe stop delivery.
 */
package app.task;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;

import app.mvp.BasePresenter;

import rx.schedulers.Schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class ObservableTask<ResultType> extends PresenterTask<Observable<ResultType>> {
  /**
   * Holds the subscription from the latest observe call; the callbacks and unsubscribe set it back
   * to null.
   */
  private Subscription activeSubscription;
  private Executor executor;

  public ObservableTask(BasePresenter presenter) {
    super(presenter);
  }

  public abstract void onNext(ResultType resultType);

  /**
   * Empty and final because items arrive through onNext; the Observable returned by interact is
   * never passed here.
   */
  @Override
  public final void onSuccess(Observable<ResultType> controller) {
  }

  public void onCompleted() {
  }

  public void setActiveSubscription(Subscription activeSubscription) {
    this.activeSubscription = activeSubscription;
  }

  public Subscription getActiveSubscription() {
    return activeSubscription;
  }

  public synchronized Subscription getAndClearActiveSubscription() {
    Subscription activeSubscription = this.activeSubscription;
    this.activeSubscription = null;
    return activeSubscription;
  }

  @Override
  public void start() {
    observe(false);
  }

  public void subscribe() {
    observe(true);
  }

  public void unsubscribe() {
    // Taking and clearing the subscription under the lock means concurrent unsubscribe calls
    // cancel it only once.
    Subscription subscription = getAndClearActiveSubscription();

    if (subscription != null) {
      subscription.unsubscribe();
    }
  }

  public void observe() {
    observe(true);
  }

  public synchronized void observe(final boolean subscribe) {
    Observable controller = interact();

    // subscribeOn moves the subscription work to the executor, and observeOn makes every callback
    // below run on the main thread.
    setActiveSubscription(controller
            .subscribeOn(Schedulers.from(provideExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<ResultType>() {
              @Override
              public void onCompleted() {
                if (!ObservableTask.this.isCancelled() && ObservableTask.this.isCurrentInstallation()) {
                  ObservableTask.this.onCompleted();
                  ObservableTask.this.activeSubscription = null;
                }
              }

              @Override
              public void onError(Throwable error) {
                if (!ObservableTask.this.isCancelled() && ObservableTask.this.isCurrentInstallation()) {
                  ObservableTask.this.onError(error);
                  ObservableTask.this.activeSubscription = null;
                }
              }

              @Override
              public void onNext(ResultType result) {
                if (!ObservableTask.this.isCancelled() && ObservableTask.this.isCurrentInstallation()) {
                  ObservableTask.this.onNext(result);

                  // A one-shot observation stops after the first result.
                  if (!subscribe) {
                    ObservableTask.this.unsubscribe();
                  }
                } else {
                  // An item that arrives after cancel or reinstallation ends the subscription
                  // instead of being delivered.
                  ObservableTask.this.unsubscribe();
                }
              }
            }));
  }

  public Executor provideExecutor() {
    // Created on first use and reused by later observe calls; a cached pool adds threads on
    // demand.
    if (executor == null) {
      executor = Executors.newCachedThreadPool();
    }

    return executor;
  }
}
