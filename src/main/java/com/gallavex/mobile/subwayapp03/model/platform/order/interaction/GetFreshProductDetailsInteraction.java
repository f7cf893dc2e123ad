/*
 * Fetches the detail data of one product at one location, for a fulfillment type and a set of
 * nutrition ids, by passing the four stored strings directly to OrderPlatform.freshproductDetails
 * and returning its Observable without change.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetFreshProductDetailsInteraction extends AuthenticatedPlatformInteraction<FreshProductDetailsResponse, BasicResponse, OrderPlatform> {
    /**
     * All four fields are final and fixed at construction, so a different product needs a new
     * instance.
     */
    private final String productId;
    private final String locationId;
    private final String fulfillmentType;
    private final String nutritionIds;


    /**
     * The parameter order is locationId then productId, matching the order interact forwards them;
     * nutritionIds is sent as given, with no joining or checking here.
     */
    public GetFreshProductDetailsInteraction(BasePresenter basePresenter, OrderPlatform basePlatform, AzurePlatform azurePlatform, String locationId, String productId, String fulfillmentType, String nutritionIds) {
        super(basePresenter, BasicResponse.class, basePlatform, azurePlatform);

        this.productId = productId;
        this.locationId = locationId;
        this.fulfillmentType = fulfillmentType;
        this.nutritionIds = nutritionIds;
    }

    @Override
    public Observable<FreshProductDetailsResponse> interact(OrderPlatform fresh) {
        return fresh.freshproductDetails(locationId, productId, fulfillmentType, nutritionIds);
    }
}
