package app.payment;

import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.ui.payment.PaymentActivity;
import com.gallavex.mobile.subwayapp03.ui.payment.PaymentController;

import dagger.MembersInjector;

/**
 * This class injects dependencies to the {@link PaymentActivity}.
 */
@SuppressWarnings("ALL")
public final class PaymentActivityInjector implements MembersInjector<PaymentActivity> {

  public static void injectPresenter(PaymentActivity instance, PaymentController presenter) {
    instance.presenter = presenter;
  }

  public static void injectSession(PaymentActivity instance, Session session) {
    instance.session = session;
  }

}
