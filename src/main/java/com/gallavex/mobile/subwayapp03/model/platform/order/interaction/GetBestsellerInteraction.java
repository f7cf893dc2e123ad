/*
 * Supplies the bestseller menu for a store and category, reusing a response kept in Storage when
 * the requested category matches the stored bestseller category id and calling OrderPlatform
 * otherwise. The constructor records store, fulfillment type and category; interact looks up
 * Storage from the application services each time it runs, so it sees whatever is cached at that
 * moment.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.CompleteMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

import app.util.CartUtils;
import app.util.StringUtils;

import app.mvp.BasePresenter;

public abstract class GetBestsellerInteraction extends AuthenticatedPlatformInteraction<CompleteMenuResponse, BasicResponse, OrderPlatform> {
    private String store;
    private String fullFillMentType;
    private String catId;

    public GetBestsellerInteraction(BasePresenter basePresenter, OrderPlatform platform, AzurePlatform azurePlatform, String store, String fullFillMentType, String catId) {
        super(basePresenter, BasicResponse.class, platform, azurePlatform);

        this.store = store;
        this.fullFillMentType = fullFillMentType;
        this.catId = catId;
    }

    @Override
    public Observable<CompleteMenuResponse> interact(OrderPlatform platform) {

        Storage storage = SubwayApplication.getServices().getStorage();
        // The cached path is taken only when catId and the stored bestseller category id both pass
        // the isNullOrEmpty checks and match ignoring case, so "ab" matches "AB"; every other case
        // calls retrieveBestsellerList.
        if (!StringUtils.isNullOrEmpty(catId)&&!StringUtils.isNullOrEmpty(CartUtils.getBestsellerCategoryId(storage)) && catId.equalsIgnoreCase(CartUtils.getBestsellerCategoryId(storage))) {
            CompleteMenuResponse response = storage.getBestSellerResponse();
            if (response != null) {
                return Observable.just(response);
            } else {
                // A matching category with nothing cached makes the same network call as a
                // mismatch.
                return platform.retrieveBestsellerList(store, true, fullFillMentType, catId);
            }
        } else {
            return platform.retrieveBestsellerList(store, true, fullFillMentType, catId);
        }

    }
}
