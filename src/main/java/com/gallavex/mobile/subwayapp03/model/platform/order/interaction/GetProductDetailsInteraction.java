/*
 * Requests the details of one product at a store from the order platform. The product id is kept
 * as an int and converted to text only when the request is made.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.ProductDetailResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetProductDetailsInteraction extends AuthenticatedPlatformInteraction<ProductDetailResponse, BasicResponse, OrderPlatform> {

    private final String storeId;
    private final int productId;


    public GetProductDetailsInteraction(BasePresenter presenter, OrderPlatform platform, AzurePlatform azurePlatform, String storeId, int productId) {
        super(presenter, BasicResponse.class, platform, azurePlatform);

        this.storeId = storeId;
        this.productId = productId;

    }


    @Override
    public Observable<ProductDetailResponse> interact(OrderPlatform platform) {
        // Integer.toString gives plain decimal text, so a product id of 42 is sent as "42" and a
        // negative id keeps its minus sign.
        return platform.productDetails(storeId, Integer.toString(productId));
    }

}
