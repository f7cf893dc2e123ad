/*
 * Looks up locations with promotions for a store, either by a string of offer ids or by a list of
 * PLUs. Which lookup runs depends on which constructor built the object.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import android.text.TextUtils;

import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.PlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.FindLocationsROResponse;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BasePresenter;

public abstract class GetStorePromosInteraction extends PlatformInteraction<FindLocationsROResponse, BasicResponse, OrderPlatform> {

    private String storeId;
    private String offerIds;
    private List<String> plus;


    /**
     * Leaves offerIds null, so interact takes the PLU path.
     */
    public GetStorePromosInteraction(BasePresenter presenter, OrderPlatform platform, String storeId, List<String> plus) {
        super(presenter, BasicResponse.class, platform);

        this.storeId = storeId;
        this.plus = plus;

    }


    @Override
    public Observable<FindLocationsROResponse> interact(OrderPlatform platform) {

        // offer ids, when given, take precedence over the PLU list
        if(!TextUtils.isEmpty(offerIds)) {
            return platform.findLocationsByOfferIds(offerIds, storeId);
        }

        // TextUtils.isEmpty treats null and "" alike, so this path runs when offerIds is missing
        // or empty. The PLU list is copied into a new ArrayList first. Because plus is set only by
        // the list constructor, the offer-id constructor needs a non-empty offerIds.
        return platform.findLocationsByOffers(new ArrayList<>(plus), storeId);
    }

    public GetStorePromosInteraction(BasePresenter presenter, OrderPlatform platform, String storeId, String offerIds) {
        super(presenter, BasicResponse.class, platform);

        this.storeId = storeId;
        this.offerIds = offerIds;

    }
}
