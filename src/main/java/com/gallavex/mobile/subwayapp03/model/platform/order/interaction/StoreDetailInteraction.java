/*
 * Wraps a store-details lookup as a platform interaction: the constructor fixes the store
 * identifier, and interact hands it to the OrderPlatform to get an Observable of ROStore.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.PlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class StoreDetailInteraction extends PlatformInteraction<ROStore, BasicResponse, OrderPlatform> {

    private String store;

    public StoreDetailInteraction(BasePresenter presenter, OrderPlatform orderPlatform, String store) {
        super(presenter, BasicResponse.class, orderPlatform);
        this.store = store;
    }

    /**
     * Uses the store value captured at construction, so one instance always asks for the same
     * store.
     */
    @Override
    public Observable<ROStore> interact(OrderPlatform platform) {
        return platform.storeDetails(store);
    }
}
