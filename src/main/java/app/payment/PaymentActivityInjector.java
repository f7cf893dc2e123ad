package app.payment;

import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.ui.payment.PaymentActivity;
import com.gallavex.mobile.subwayapp03.ui.payment.PaymentController;

import ej.a_2;

/**
 * This class injects dependencies to the {@link PaymentActivity}.
 */
@SuppressWarnings("ALL")
public final class PaymentActivityInjector implements a_2<PaymentActivity> {

  public static void injectPresenter(PaymentActivity instance, PaymentController presenter) {
    instance.presenter = presenter;
  }

  public static void injectSession(PaymentActivity instance, Session session) {
    instance.session = session;
  }

}
