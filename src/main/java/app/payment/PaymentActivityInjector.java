/*
 * A Dagger members injector that fills the payment activity's presenter and session fields from
 * providers; create is a factory for it.
 */
package app.payment;

import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.ui.payment.PaymentActivity;
import com.gallavex.mobile.subwayapp03.ui.payment.PaymentController;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * This class injects dependencies to the {@link PaymentActivity}.
 */
@SuppressWarnings("ALL")
public final class PaymentActivityInjector implements MembersInjector<PaymentActivity> {
  private final Provider<PaymentController> presenterProvider;

  private final Provider<Session> sessionProvider;

  public PaymentActivityInjector(Provider<PaymentController> presenterProvider, Provider<Session> sessionProvider) {
    this.presenterProvider = presenterProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Same as calling the constructor, but returns the injector typed as MembersInjector.
   */
  public static MembersInjector<PaymentActivity> create(Provider<PaymentController> presenterProvider, Provider<Session> sessionProvider) {
    return new PaymentActivityInjector(presenterProvider, sessionProvider);
  }

  @Override
  public void injectMembers(PaymentActivity instance) {
    // The presenter is set before the session, and each injection asks each provider once.
    injectPresenter(instance, presenterProvider.get());
    injectSession(instance, sessionProvider.get());
  }


  /**
   * These static setters let a single field be assigned directly, which is how injectMembers uses
   * them.
   */
  public static void injectPresenter(PaymentActivity instance, PaymentController presenter) {
    instance.presenter = presenter;
  }

  public static void injectSession(PaymentActivity instance, Session session) {
    instance.session = session;
  }

}
