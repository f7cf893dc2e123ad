/*
 * Asks OrderPlatform for delivery address data and returns that Observable directly; there are no
 * fields, so every instance makes the identical getDeliveryAddress call.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.DeliveryAddressResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetDeliveryAddressInteraction extends AuthenticatedPlatformInteraction<DeliveryAddressResponse, BasicResponse, OrderPlatform> {

    @Override
    public Observable<DeliveryAddressResponse> interact(OrderPlatform orderPlatform) {
        return orderPlatform.getDeliveryAddress();
    }


    /**
     * Only forwards the presenter, BasicResponse.class, platform and AzurePlatform to the
     * superclass; interact uses nothing but the platform it receives.
     */
    public GetDeliveryAddressInteraction(BasePresenter basePresenter, OrderPlatform platform, AzurePlatform azurePlatform) {
        super(basePresenter, BasicResponse.class, platform, azurePlatform);
    }
}
