/*
 * Requests combo data in the multiple-product form for one product at one location and fulfillment
 * type, passing the three stored strings unchanged to
 * OrderPlatform.freshMiamComboWithMultipleProducts and returning its Observable as is; it takes
 * the same inputs as GetComboInteraction but yields ComboResponseWithMultipleProducts.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponseWithMultipleProducts;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetComboInteractionWithMultipleProducts extends AuthenticatedPlatformInteraction<ComboResponseWithMultipleProducts, BasicResponse, OrderPlatform> {
    private final String locationId;
    private final String productId;
    private final String fullFillMentType;

    /**
     * Arguments follow the order locationId, productId, fullFillMentType, the same order interact
     * passes them on; the remaining parameters go to the superclass together with
     * BasicResponse.class.
     */
    public GetComboInteractionWithMultipleProducts(BasePresenter basePresenter, OrderPlatform authenticatedStorePlatform, AzurePlatform azurePlatform, String locationId, String productId, String fullFillMentType) {
        super(basePresenter, BasicResponse.class, authenticatedStorePlatform, azurePlatform);
        this.locationId = locationId;
        this.productId = productId;
        this.fullFillMentType = fullFillMentType;
    }

    @Override
    public Observable<ComboResponseWithMultipleProducts> interact(OrderPlatform orderPlatform) {
        return orderPlatform.freshMiamComboWithMultipleProducts(locationId, productId, fullFillMentType);
    }
}
