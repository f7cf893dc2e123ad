/*
 * Requests the combo offer for one product at one location and fulfillment type by handing the
 * three stored strings straight to OrderPlatform.freshMiamCombo; the resulting Observable is
 * returned unchanged, with no caching or combining.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetComboInteraction extends AuthenticatedPlatformInteraction<ComboResponse, BasicResponse, OrderPlatform> {
    private final String locationId;
    private final String productId;
    private final String fullFillMentType;

    /**
     * Arguments follow the order locationId, productId, fullFillMentType, the same order interact
     * passes them on; the remaining parameters go to the superclass together with
     * BasicResponse.class.
     */
    public GetComboInteraction(BasePresenter basePresenter, OrderPlatform authenticatedStorePlatform, AzurePlatform azurePlatform, String locationId, String productId, String fullFillMentType) {
        super(basePresenter, BasicResponse.class, authenticatedStorePlatform, azurePlatform);
        this.locationId = locationId;
        this.productId = productId;
        this.fullFillMentType = fullFillMentType;
    }

    @Override
    public Observable<ComboResponse> interact(OrderPlatform orderPlatform) {
        return orderPlatform.freshMiamCombo(locationId, productId, fullFillMentType);
    }
}
