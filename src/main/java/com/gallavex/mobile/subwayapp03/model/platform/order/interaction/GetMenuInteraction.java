/*
 * Fetches a store's menu with one category left out, through OrderPlatform.retrieveStoreMenu and a
 * filter text built from the excluded id; unlike its neighbours it extends PlatformInteraction and
 * takes no AzurePlatform.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import android.annotation.SuppressLint;

import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.PlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.CompleteMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetMenuInteraction extends PlatformInteraction<CompleteMenuResponse, BasicResponse, OrderPlatform> {
    private String store;
    private Integer excludedCategory;

    public GetMenuInteraction(BasePresenter basePresenter, OrderPlatform platform, String store, Integer excludedProductClass) {
        super(basePresenter, BasicResponse.class, platform);

        this.store = store;
        this.excludedCategory = excludedProductClass;
    }

    /**
     * String.format uses the default locale, which lint flags; for an id of 7 the filter reads "Id
     * ne 7", and a null id formats as "Id ne null".
     */
    @SuppressLint("DefaultLocale")
    @Override
    public Observable<CompleteMenuResponse> interact(OrderPlatform platform) {
        return platform.retrieveStoreMenu(store, String.format("Id ne %d", excludedCategory));
    }
}
