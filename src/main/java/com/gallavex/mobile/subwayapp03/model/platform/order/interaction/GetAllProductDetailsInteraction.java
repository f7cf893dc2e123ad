/*
 * Fetches menu details for a chosen set of products at one store by sending their ids to
 * OrderPlatform as one comma-separated string, together with the fulfillment type and nutrition
 * ids; the constructor stores these inputs and interact builds the single request from them.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import android.text.TextUtils;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import java.util.List;

import app.mvp.BasePresenter;

public abstract class GetAllProductDetailsInteraction extends AuthenticatedPlatformInteraction<ProductDetailsResponse, BasicResponse, OrderPlatform> {

    private final String storeId;
    private final List<Integer> masterProductIds;
    private final String fulfillmentType;
    private final String nutritionIds;

    /**
     * The presenter, BasicResponse.class, the platform and AzurePlatform go to the superclass; the
     * other four arguments are kept for interact.
     */
    public GetAllProductDetailsInteraction(BasePresenter basePresenter, OrderPlatform platform, String storeId, List<Integer> masterProductIds,String fulfillmentType,String nutritionIds, AzurePlatform azurePlatform) {
        super(basePresenter, BasicResponse.class, platform, azurePlatform);
        this.storeId = storeId;
        this.masterProductIds = masterProductIds;
        this.fulfillmentType = fulfillmentType;
        this.nutritionIds = nutritionIds;
    }

    @Override
    public Observable<ProductDetailsResponse> interact(OrderPlatform orderPlatform) {
        // TextUtils.join writes each element's toString with a comma between them, so ids [101,
        // 202] become "101,202" and an empty list yields an empty string.
        String productIds=  TextUtils.join(",", masterProductIds);
        return orderPlatform.retrieveStoreMenuForSpecificProduct(storeId, productIds,fulfillmentType,nutritionIds);
    }

}
