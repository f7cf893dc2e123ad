/*
 * Sets whether a cart is for dine-in, together with a fulfillment type, through
 * OrderPlatform.setDineIn, and returns an observable of the updated cart summary. All three values
 * are final and set only in the constructor, so each instance makes one fixed request. interact
 * passes them in the order cart id, dine-in flag, fulfllmentType.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class DineInInteraction extends
        AuthenticatedPlatformInteraction<OrderFreshCartSummaryResponse, BasicResponse, OrderPlatform> {

    private final String cartId;
    private final boolean dineIn;
    /**
     * Forwarded as a plain string; its value is not checked against the dine-in flag or anything
     * else here.
     */
    private final String fulfllmentType;

    public DineInInteraction(final BasePresenter presenter,
                                            final OrderPlatform orderPlatform,
                                            final AzurePlatform azurePlatform,
                                            final String cartId,
                                            final boolean dineIn,
                                            final String fulfllmentType) {
        super(presenter, BasicResponse.class, orderPlatform, azurePlatform);
        this.cartId = cartId;
        this.dineIn=dineIn;
        this.fulfllmentType=fulfllmentType;
    }

    @Override
    public Observable<OrderFreshCartSummaryResponse> interact(OrderPlatform orderPlatform) {
        return orderPlatform.setDineIn(cartId,dineIn,fulfllmentType);
    }
}
