/*
 * Fetches the detail of one cart as a cart summary response by calling orderDetail on the order
 * platform with the stored cart id. Because this is an authenticated interaction, the
 * azurePlatform argument is handed to the base class along with the order platform.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetOrderDetailInteraction extends AuthenticatedPlatformInteraction<OrderFreshCartSummaryResponse, BasicResponse, OrderPlatform> {

    private final String cartId;

    public GetOrderDetailInteraction(BasePresenter presenter, OrderPlatform platform, AzurePlatform azurePlatform, String cartId) {
        super(presenter, BasicResponse.class, platform, azurePlatform);

        this.cartId = cartId;
    }

    @Override
    public Observable<OrderFreshCartSummaryResponse> interact(OrderPlatform platform) {
        // Uses the platform passed in rather than one kept by this class, and sends the cart id
        // exactly as given.
        return platform.orderDetail(cartId);
    }

}
