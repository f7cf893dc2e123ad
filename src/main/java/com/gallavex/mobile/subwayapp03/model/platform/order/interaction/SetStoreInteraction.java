/*
 * Assigns a store to a cart on the order platform, with both ids captured once at construction.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class SetStoreInteraction extends AuthenticatedPlatformInteraction<BasicResponse, BasicResponse, OrderPlatform>{

    private final String storeId;
    private final String cartId;

    /**
     * Takes cartId before storeId, the reverse of the field declarations; callers must pass them
     * in this order.
     */
    public SetStoreInteraction(BasePresenter presenter, OrderPlatform platform, AzurePlatform azurePlatform, String cartId, String storeId) {

        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.storeId = storeId;
        this.cartId = cartId;
    }

    @Override
    public Observable<BasicResponse> interact(OrderPlatform platform) {

        // Cart id first, then store id, matching the constructor's order.
        return platform.setStore(cartId, storeId);

    }

}
