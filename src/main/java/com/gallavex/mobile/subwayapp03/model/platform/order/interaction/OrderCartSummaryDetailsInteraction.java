/*
 * Requests a cart summary from the order platform for one cart and fulfillment type, passing the
 * shared Storage object along with the request. It makes the same cartSummary call, with the same
 * arguments, as OrderCartSummaryInteraction, but here the storage and fulfillment fields are not
 * final.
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

public abstract class OrderCartSummaryDetailsInteraction extends AuthenticatedPlatformInteraction<OrderFreshCartSummaryResponse, BasicResponse, OrderPlatform> {

    private final String cartId;
    private Storage storage;
    private String fulfillmentType;

    public OrderCartSummaryDetailsInteraction(BasePresenter presenter, OrderPlatform platform, AzurePlatform azurePlatform, String cartId, Storage storage, String fulfillmentType) {
        super(presenter, BasicResponse.class, platform, azurePlatform);

        this.cartId = cartId;
        this.storage = storage;
        this.fulfillmentType = fulfillmentType;

    }


    @Override
    public Observable<OrderFreshCartSummaryResponse> interact(OrderPlatform platform) {
        // What cartSummary does with storage is up to the platform. This class only holds the
        // reference given to its constructor.
        return platform.cartSummary(cartId, storage, fulfillmentType);
    }
}
