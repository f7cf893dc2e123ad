/*
 * Sets the pickup time slot of a cart on the order platform, with the cart id and the slot string
 * both fixed at construction.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class SetPickupTimeInteraction extends AuthenticatedPlatformInteraction<BasicResponse, BasicResponse, OrderPlatform> {

    private final String cartId;
    private final String timeSlot;

    public SetPickupTimeInteraction(final BasePresenter presenter, final OrderPlatform platform, final AzurePlatform azurePlatform, final String cartId, final String timeSLot) {

        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.cartId = cartId;
        this.timeSlot = timeSLot;
    }

    @Override
    public Observable<BasicResponse> interact(OrderPlatform platform) {

        // The slot string is sent as given, with no parsing or range check here, and the cart id
        // comes first in the call.
        return platform.setPickupTime(cartId, timeSlot);

    }
}
