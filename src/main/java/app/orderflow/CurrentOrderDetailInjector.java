/*
 * Fills the injected fields of a CurrentOrderDetailActivity from two Dagger providers. create only
 * wraps the providers. injectMembers calls get() on each provider once per call and passes the
 * results to the static inject methods, which assign them straight to the activity's session and
 * presenter6 fields.
 */
package app.orderflow;

import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.ui.currentorderdetail.CurrentOrderDetailActivity;
import com.gallavex.mobile.subwayapp03.ui.currentorderdetail.OrderDetailPresenter;

import dagger.MembersInjector;

public final class CurrentOrderDetailInjector implements MembersInjector<CurrentOrderDetailActivity> {
  public final javax.inject.Provider<Session> sessionProvider;
  public final javax.inject.Provider<OrderDetailPresenter> viewModelProvider;

  public CurrentOrderDetailInjector(javax.inject.Provider<Session> sessionProvider, javax.inject.Provider<OrderDetailPresenter> viewModelProvider) {
    this.sessionProvider = sessionProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static dagger.MembersInjector<CurrentOrderDetailActivity> create(javax.inject.Provider<Session> sessionProvider, javax.inject.Provider<OrderDetailPresenter> viewModelProvider) {
    return new CurrentOrderDetailInjector(sessionProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CurrentOrderDetailActivity instance) {
    // Session is set before the presenter. Each call resolves both providers again, so instance
    // sharing depends on the providers' scopes.
    injectSession(instance, sessionProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectSession(CurrentOrderDetailActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectViewModel(CurrentOrderDetailActivity instance,
      OrderDetailPresenter viewModel) {
    instance.presenter6 = viewModel;
  }
}
