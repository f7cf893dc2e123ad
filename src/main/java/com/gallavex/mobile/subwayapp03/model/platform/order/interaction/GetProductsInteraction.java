/*
 * Fetches a store's menu entries for a set of product classes. Unlike the authenticated
 * interactions, it extends the plain platform interaction and takes no azurePlatform argument. The
 * class ids are kept as a list and joined into one comma-separated string only when interact runs.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import android.text.TextUtils;

import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.PlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import java.util.List;

import app.mvp.BasePresenter;

public abstract class GetProductsInteraction extends PlatformInteraction<ProductDetailsResponse, BasicResponse, OrderPlatform> {


    private final String storeId;
    /**
     * Holds the list reference that was passed in, so changes the caller makes to that list before
     * interact runs show up in the request.
     */
    private final List<Integer> productClassId;
    private final String fulfillmentType;
    private final String nutritionIds;


    public GetProductsInteraction(BasePresenter presenter, OrderPlatform platform,
                                  String storeId, List<Integer> productClassIds,
                                  String fulfillmentType, String nutritionIds) {
        super(presenter, BasicResponse.class, platform);
        this.storeId = storeId;
        this.productClassId = productClassIds;
        this.fulfillmentType = fulfillmentType;
        this.nutritionIds = nutritionIds;
    }


    @Override
    public Observable<ProductDetailsResponse> interact(OrderPlatform platform) {
        // For ids [3, 7, 12] this gives "3,7,12", and an empty list gives an empty string.
        String productClassIds = TextUtils.join(",", productClassId);
        return platform.retrieveStoreMenuForSpecificProduct(storeId, productClassIds, fulfillmentType, nutritionIds);
    }

}
