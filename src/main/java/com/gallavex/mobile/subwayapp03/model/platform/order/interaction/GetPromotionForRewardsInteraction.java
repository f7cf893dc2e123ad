/*
 * Requests rewards promotion details from the order platform for one location, given a string of
 * offer PLUs and a fulfillment type.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.RewardsPromotionResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetPromotionForRewardsInteraction extends AuthenticatedPlatformInteraction<RewardsPromotionResponse, BasicResponse, OrderPlatform> {

    private final String locationId;
    private final String offerPLUs;
    private final String fulfillmentType;


    /**
     * The parameter order is location id, fulfillment type, offer PLUs, but
     * rewardsPromotionDetails takes location id, offer PLUs, fulfillment type. Both later values
     * are strings, so a caller who mixes them up gets no compile error.
     */
    public GetPromotionForRewardsInteraction(BasePresenter presenter, OrderPlatform platform, AzurePlatform azurePlatform,
                                  String locationId,
                                  String fulfillmentType,
                                  String offerPLUs) {
        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.locationId = locationId;
        this.offerPLUs = offerPLUs;
        this.fulfillmentType = fulfillmentType;
    }

    @Override
    public Observable<RewardsPromotionResponse> interact(OrderPlatform platform) {
        // The PLU string is sent as a single value and is not parsed here.
        return platform.rewardsPromotionDetails(locationId, offerPLUs, fulfillmentType);
    }
}
