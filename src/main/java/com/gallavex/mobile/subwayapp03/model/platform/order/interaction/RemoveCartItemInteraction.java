/*
 * Removes one item from a cart on the order platform and emits the resulting
 * OrderFreshCartSummaryResponse; both the cart id and the removal request are fixed when the
 * object is built.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.RemoveCartItemRequest;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class RemoveCartItemInteraction extends AuthenticatedPlatformInteraction<OrderFreshCartSummaryResponse, BasicResponse, OrderPlatform>{

    private final String cartId;
    /**
     * Despite its name, this field holds the whole RemoveCartItemRequest, which is passed to the
     * platform unchanged rather than as a bare id.
     */
    private final RemoveCartItemRequest cartItemId;

    public RemoveCartItemInteraction(final BasePresenter presenter, final OrderPlatform platform, AzurePlatform azurePlatform, final String cartId, final RemoveCartItemRequest cartItemId) {
        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.cartId = cartId;
        this.cartItemId = cartItemId;
    }

    @Override
    public Observable<OrderFreshCartSummaryResponse> interact(OrderPlatform platform) {
        // Cart id and request go to removeItem in that order.
        return platform.removeItem(cartId, this.cartItemId);
    }
}
