/*
 * Represents an authenticated cart-item update: it keeps a cart identifier and a
 * FreshOrderPickupCartBody and, when interact runs, passes both to OrderPlatform.updateItem, whose
 * Observable yields the cart summary. Unlike the plain platform interactions it also receives an
 * AzurePlatform, which goes straight to the superclass.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class UpdateCartItemInteraction extends AuthenticatedPlatformInteraction<OrderFreshCartSummaryResponse, BasicResponse, OrderPlatform> {

    private String cartId;
    /**
     * Only a reference to the body is kept, so changes made to that object after construction but
     * before interact runs are what gets sent.
     */
    private FreshOrderPickupCartBody updateItemBody;

    public UpdateCartItemInteraction(BasePresenter presenter,
                                     OrderPlatform orderPlatform,
                                     AzurePlatform azurePlatform,
                                     String cartId,
                                     FreshOrderPickupCartBody updateItemBody) {
        super(presenter, BasicResponse.class, orderPlatform, azurePlatform);
        this.cartId = cartId;
        this.updateItemBody = updateItemBody;
    }

    @Override
    public Observable<OrderFreshCartSummaryResponse> interact(OrderPlatform platform) {
        return platform.updateItem(cartId, updateItemBody);
    }

}
