/*
 * Requests the user's purchase history by calling OrderPlatform.purchaseHistory with no arguments,
 * and returns its observable of PurchaseHistoryResponse unchanged.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.PurchaseHistoryBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.PurchaseHistoryResponse;

import rx.Observable;

import app.mvp.BasePresenter;

/**
 * Interaction to fetch the purchase history.
 */
public abstract class FreshPurchaseHistoryInteraction extends AuthenticatedPlatformInteraction
        <PurchaseHistoryResponse, BasicResponse, OrderPlatform> {

    private PurchaseHistoryBody body;

    public FreshPurchaseHistoryInteraction(final BasePresenter presenter,
                                           final OrderPlatform orderPlatform,
                                           final AzurePlatform azurePlatform,
                                           final String idToken) {
        super(presenter, BasicResponse.class, orderPlatform, azurePlatform);
        body = new PurchaseHistoryBody(idToken);
    }

    @Override
    public Observable<PurchaseHistoryResponse> interact(OrderPlatform orderPlatform) {
        // Each call to interact asks the platform for a new observable; nothing in this class
        // caches, filters or reshapes the result.
        return orderPlatform.purchaseHistory();
    }
}
