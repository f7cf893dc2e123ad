/*
 * Fetches recent orders, capped at a count the caller gives, through
 * OrderPlatform.getRecentOrders. Both constructors set the same final limit; only the second can
 * set includeLoyalty, which otherwise stays false. interact chooses the overload by that flag: the
 * two-argument form with true when loyalty is wanted, and the one-argument form otherwise. A false
 * flag is therefore never sent explicitly.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.PurchaseHistoryResponse;

import rx.Observable;

import app.mvp.BasePresenter;

/**
 * Interaction to fetch the recent orders.
 * Takes in a max amount of orders to return.
 */
public abstract class FreshRecentOrdersInteraction extends AuthenticatedPlatformInteraction
        <PurchaseHistoryResponse, BasicResponse, OrderPlatform> {

    /**
     * Passed to the platform unchanged; zero or negative values are not checked here.
     */
    private final int mRecentOrdersLimit;
    /**
     * Not final, but only the second constructor sets it, so it is fixed for the life of the
     * instance.
     */
    private boolean includeLoyalty = false;

    public FreshRecentOrdersInteraction(final BasePresenter presenter,
                                        final OrderPlatform orderPlatform,
                                        final AzurePlatform azurePlatform,
                                        final int limit) {
        super(presenter, BasicResponse.class, orderPlatform, azurePlatform);
        this.mRecentOrdersLimit = limit;
    }

    @Override
    public Observable<PurchaseHistoryResponse> interact(OrderPlatform orderPlatform) {
        // Read each time interact runs, so the same instance always picks the same overload.
        if (includeLoyalty) {
            return orderPlatform.getRecentOrders(mRecentOrdersLimit, true);
        } else {
            return orderPlatform.getRecentOrders(mRecentOrdersLimit);
        }
    }

    public FreshRecentOrdersInteraction (final BasePresenter presenter,
                                         final OrderPlatform orderPlatform,
                                         final AzurePlatform azurePlatform,
                                         final int limit, boolean includeLoyalty) {
        super(presenter, BasicResponse.class, orderPlatform, azurePlatform);
        this.mRecentOrdersLimit = limit;
        this.includeLoyalty = includeLoyalty;
    }
}
