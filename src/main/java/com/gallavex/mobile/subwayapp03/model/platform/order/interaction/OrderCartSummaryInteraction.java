/*
 * Requests a cart summary from the order platform for one cart and fulfillment type, handing over
 * the Storage object it was built with. All three fields are final, so one instance always asks
 * for the same cart, and a different cart needs a new interaction.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class OrderCartSummaryInteraction extends AuthenticatedPlatformInteraction<OrderFreshCartSummaryResponse, BasicResponse, OrderPlatform> {

    private final String cartId;
    private final Storage storage;
    private final String fulfillmentType;

    public OrderCartSummaryInteraction(BasePresenter presenter, OrderPlatform platform, AzurePlatform azurePlatform, String cartId, Storage storage, String fulfillmentType) {
        super(presenter, BasicResponse.class, platform, azurePlatform);

        this.cartId = cartId;
        this.storage = storage;
        this.fulfillmentType = fulfillmentType;

    }


    @Override
    public Observable<OrderFreshCartSummaryResponse> interact(OrderPlatform platform) {
        // Uses the platform argument rather than a stored one and returns the platform's
        // observable unchanged, with no mapping or local storage update here.
        return platform.cartSummary(cartId, storage, fulfillmentType);
    }
}
