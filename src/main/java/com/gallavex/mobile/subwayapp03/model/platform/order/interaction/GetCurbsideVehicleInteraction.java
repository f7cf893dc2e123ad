/*
 * Asks OrderPlatform for curbside vehicle data; it holds no inputs of its own, so every instance
 * makes the same getCurbsideVehicle call.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.CurbsideVehicleResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetCurbsideVehicleInteraction extends AuthenticatedPlatformInteraction<CurbsideVehicleResponse, BasicResponse, OrderPlatform> {

    @Override
    public Observable<CurbsideVehicleResponse> interact(OrderPlatform orderPlatform) {
        // The argument is the fixed value 1 for all calls; changing it changes what every user of
        // this interaction requests.
        return orderPlatform.getCurbsideVehicle(1);
    }


    /**
     * Only forwards its arguments, with BasicResponse.class, to the superclass.
     */
    public GetCurbsideVehicleInteraction(BasePresenter basePresenter, OrderPlatform platform, AzurePlatform azurePlatform) {
        super(basePresenter, BasicResponse.class, platform, azurePlatform);
    }
}
