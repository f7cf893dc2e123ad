/*
 * Fetches driving directions from the device's latest location to a fixed destination. interact
 * takes each location from getLatestLocation and switches to a thread from provideExecutor. It
 * then requests directions from that point to the stored LatLng and delivers the results on the
 * Android main thread. BasicResponse.class and the platform are handed to PlatformInteraction.
 */
package com.gallavex.mobile.subwayapp03.model.platform.location.interaction;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.PlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.transfer.DirectionsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetDirectionsInteraction extends PlatformInteraction<DirectionsResponse, BasicResponse, LocationPlatform> {

    private final LatLng to;

    public GetDirectionsInteraction(final BasePresenter owner,
                                    final LocationPlatform platform,
                                    final LatLng to) {
        super(owner, BasicResponse.class, platform);
        this.to = to;
    }

    @Override
    public Observable<DirectionsResponse> interact(final LocationPlatform platform) {
        // Because of flatMap, each location the source emits starts its own directions request,
        // and all their results merge into one stream.
        return platform.getLatestLocation()
                .observeOn(rx.schedulers.Schedulers.from(provideExecutor()))
                .flatMap(location -> {

                    Location locationTo = new Location("");
                    locationTo.setLatitude(to.latitude);
                    locationTo.setLongitude(to.longitude);

                    // The current Location is turned into a LatLng because getDrivingDirections
                    // takes LatLng for both ends.
                    return platform.getDrivingDirections(new LatLng(location.getLatitude(), location.getLongitude()),
                            to);
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
