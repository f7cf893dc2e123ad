/*
 * Provides favorite items for a store, returning a FreshFavoriteItem already kept in Storage when
 * there is one and otherwise fetching from OrderPlatform with the store id, locale value and
 * fulfillment type. Three constructors fill different subsets of the fields, and interact reads
 * Storage each time it runs.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetFavoritesItemsInteraction extends AuthenticatedPlatformInteraction<FreshFavoriteItem, BasicResponse, OrderPlatform> {

    /**
     * Starts at 0; only the copy constructor changes it, by adding to the offset of an earlier
     * instance.
     */
    private int offset = 0;
    private final String storeId;
    private String xAcceptLocale;
    private String fullfilmentType;

    public GetFavoritesItemsInteraction(BasePresenter presenter, OrderPlatform platform, AzurePlatform azurePlatform, String storeId, String xAcceptLocale) {
        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.storeId = storeId;
        this.xAcceptLocale = xAcceptLocale;

    }

    public GetFavoritesItemsInteraction(BasePresenter presenter, OrderPlatform platform, AzurePlatform azurePlatform, String storeId, String xAcceptLocale, String fullfilmentType) {
        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.xAcceptLocale = xAcceptLocale;
        this.storeId = storeId;
        this.fullfilmentType = fullfilmentType;
    }

    /**
     * Builds a follow-on instance: offset becomes the old offset plus offsetAddtion, so 20 plus 10
     * gives 30, while xAcceptLocale and fullfilmentType stay null.
     */
    public GetFavoritesItemsInteraction(BasePresenter presenter, OrderPlatform platform, AzurePlatform azurePlatform, GetFavoritesItemsInteraction oldInteraction, String storeId, int offsetAddtion) {
        super(presenter, BasicResponse.class, platform, azurePlatform);

        this.offset = oldInteraction.offset + offsetAddtion;
        this.storeId = storeId;

    }

    @Override
    public Observable<FreshFavoriteItem> interact(OrderPlatform orderPlatform) {
        Storage storage = SubwayApplication.getServices().getStorage();
        FreshFavoriteItem response = storage.getFreshFavoritesResponse();
        // A stored response is returned whatever the storeId, so a cached value takes precedence
        // over the store this instance was built for.
        if (response != null) {
            return Observable.just(response);
        } else {
            // The literal "mobile" is sent on every request; fullfilmentType is null when the
            // five-argument constructor was used.
            return orderPlatform.getFavoriteItems(storeId, "mobile", xAcceptLocale, fullfilmentType);
        }
    }
}
