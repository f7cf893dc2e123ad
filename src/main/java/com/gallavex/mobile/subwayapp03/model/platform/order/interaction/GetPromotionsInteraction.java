/*
 * Requests promotions for a location from the order platform, given a string of promotion ids and
 * a fulfillment type, and emits the promotion response.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.promotion.PromotionResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetPromotionsInteraction extends AuthenticatedPlatformInteraction<PromotionResponse, BasicResponse, OrderPlatform> {

    private final String promotionIds;
    private final String locationId;
    private final String fulfillmentType;


    /**
     * Takes location id before promotion ids, while the fields are declared with promotion ids
     * first. getPromotions receives location id, promotion ids, then fulfillment type.
     */
    public GetPromotionsInteraction(BasePresenter presenter, OrderPlatform platform, AzurePlatform azurePlatform,
                                    String locationId, String promotionIds, String fulfillmentType) {
        super(presenter, BasicResponse.class, platform, azurePlatform);

        this.promotionIds = promotionIds;
        this.locationId = locationId;
        this.fulfillmentType = fulfillmentType;
    }



    @Override
    public Observable<PromotionResponse> interact(OrderPlatform platform) {
        // All three strings go to the platform as given, with no null or empty check here.
        return platform.getPromotions(locationId, promotionIds, fulfillmentType);
    }


}
