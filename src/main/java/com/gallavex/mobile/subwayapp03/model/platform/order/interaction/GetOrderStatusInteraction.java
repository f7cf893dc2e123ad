/*
 * Fetches the status details of one order from the order platform, identified by a cart id and a
 * store id that the constructor stores.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderStatusDetails;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetOrderStatusInteraction extends AuthenticatedPlatformInteraction<OrderStatusDetails, BasicResponse, OrderPlatform> {

    private final String cartId;
    private final String storeId;

    public GetOrderStatusInteraction(BasePresenter presenter, OrderPlatform platform, AzurePlatform azurePlatform, String cartId, String storeId) {
        // The type handed to the base is BasicResponse.class, which matches the second type
        // argument.
        super(presenter, BasicResponse.class, platform, azurePlatform);

        this.cartId = cartId;
        this.storeId = storeId;
    }

    @Override
    public Observable<OrderStatusDetails> interact(OrderPlatform platform) {
        // Argument order matters here: cart id comes first, then store id. Both are strings, so
        // swapping them would still compile.
        return platform.orderStatusDetail(cartId, storeId);
    }

}
