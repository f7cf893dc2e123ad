package injection;

import com.gallavex.mobile.subwayapp03.ui.orderpickupdelivery.DeliveryOrderStatusActivity;
import com.gallavex.mobile.subwayapp03.ui.orderpickupdelivery.DeliveryOrderStatusPresenter;
import com.gallavex.mobile.subwayapp03.ui.orderpickupstatus.OrderPickupStatusActivity;
import com.gallavex.mobile.subwayapp03.ui.orderpickupstatus.OrderPickupStatusPresenter;

/**
 * Field injection of the order status screens' presenters: each call assigns the presenter onto
 * the activity's public field, which the activity's createPresenter then returns.
 */
public final class ActivityMembersInjector {

    private ActivityMembersInjector() {
    }

    public static void injectPresenter(OrderPickupStatusActivity activity, OrderPickupStatusPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectPresenter(DeliveryOrderStatusActivity activity, DeliveryOrderStatusPresenter presenter) {
        activity.presenter = presenter;
    }
}
