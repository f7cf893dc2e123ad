/*
 * Asks the order platform to reorder from a cart identifier captured at construction, returning
 * the platform's Observable of OrderReorderResponse unchanged.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderReorderResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class OrderReorderInteraction extends AuthenticatedPlatformInteraction<OrderReorderResponse, BasicResponse, OrderPlatform> {

    /**
     * Final and set once, so every interact call on the same instance reorders the same cart.
     */
    private final String cartID;

    public OrderReorderInteraction(BasePresenter presenter, OrderPlatform platform, AzurePlatform azurePlatform, String cartID) {

        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.cartID = cartID;
    }

    @Override
    public Observable<OrderReorderResponse> interact(OrderPlatform platform) {

        // Uses the platform handed to interact rather than a stored reference.
        return platform.reorder(cartID);
    }
}
