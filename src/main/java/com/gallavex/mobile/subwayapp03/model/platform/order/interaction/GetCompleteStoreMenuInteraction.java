/*
 * Fetches the full menu of one store for a given fulfillment type through
 * OrderPlatform.retrieveCompleteStoreMenu, with no cache check of its own, so each interact call
 * goes to the platform.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.CompleteMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetCompleteStoreMenuInteraction extends AuthenticatedPlatformInteraction<CompleteMenuResponse, BasicResponse, OrderPlatform> {
    /**
     * Set only by the constructor and read only by interact.
     */
    private String store;
    private String fullFillMentType;

    public GetCompleteStoreMenuInteraction(BasePresenter basePresenter, OrderPlatform platform, AzurePlatform azurePlatform, String store, String fullFillMentType) {
        super(basePresenter, BasicResponse.class, platform, azurePlatform);

        this.store = store;
        this.fullFillMentType = fullFillMentType;
    }

    @Override
    public Observable<CompleteMenuResponse> interact(OrderPlatform platform) {
        // The second argument is the fixed value true on every call; only store and fulfillment
        // type vary between instances.
        return platform.retrieveCompleteStoreMenu(store, true, fullFillMentType);

    }
}
