/*
 * Requests pickup times from the order platform for a location id and a pickup time string. The
 * result is emitted as an observable pickup-times response.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderFreshPickUpTimesResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetPickupTimesInteraction extends AuthenticatedPlatformInteraction<OrderFreshPickUpTimesResponse, BasicResponse, OrderPlatform> {

    private final String pickupTime;
    private final String locationId;


    /**
     * The constructor takes location id before pickup time, which is the order showPickupTimes
     * expects, although the fields are declared the other way round.
     */
    public GetPickupTimesInteraction(BasePresenter presenter, OrderPlatform platform, AzurePlatform azurePlatform, String locationId, String pickupTime) {
        super(presenter, BasicResponse.class, platform, azurePlatform);

        this.locationId = locationId;
        this.pickupTime = pickupTime;


    }


    @Override
    public Observable<OrderFreshPickUpTimesResponse> interact(OrderPlatform platform) {
        // Neither value is checked or reformatted here, so whatever string the caller passed as
        // the pickup time goes to the platform unchanged.
        return platform.showPickupTimes(locationId, pickupTime);
    }
}
