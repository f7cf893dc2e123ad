package app.di.curbside;

import com.gallavex.mobile.subwayapp03.ui.orderpickupcurbside.OrderPickupCurbsideActivity;
import com.gallavex.mobile.subwayapp03.ui.orderpickupcurbside.OrderPickupCurbsidePresenter;

/**
 * Exposes a single static setter for the curbside screen's presenter field, with no null check.
 */
public final class CurbsideActivityInjector implements dagger.MembersInjector<OrderPickupCurbsideActivity> {

  public static void injectCurbsidePresenter(OrderPickupCurbsideActivity instance, OrderPickupCurbsidePresenter presenter) {
    instance.presenter = presenter;
  }

}
