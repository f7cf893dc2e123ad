/*
 * Estimates travel time from the device's latest location to a fixed destination, choosing walking
 * or driving by straight-line distance. Each location from getLatestLocation is handled on a
 * thread from provideExecutor and routed to one of the two travel-time calls. The response is
 * tagged with the mode in TravelTimeResponse.driving and then delivered on the Android main
 * thread.
 */
package com.gallavex.mobile.subwayapp03.model.platform.location.interaction;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.PlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.transfer.TravelTimeResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetTravelTimeInteraction extends PlatformInteraction<TravelTimeResponse, BasicResponse, LocationPlatform> {

    private final LatLng to;

    public GetTravelTimeInteraction(final BasePresenter owner,
                                    final LocationPlatform platform,
                                    final LatLng to) {
        super(owner, BasicResponse.class, platform);
        this.to = to;
    }

    @Override
    public Observable<TravelTimeResponse> interact(final LocationPlatform platform) {
        return platform.getLatestLocation()
                .observeOn(rx.schedulers.Schedulers.from(provideExecutor()))
                .flatMap(location -> {

                    // A Location is built from the destination LatLng because distanceTo compares
                    // Location objects, not LatLng values.
                    Location locationTo = new Location("");
                    locationTo.setLatitude(to.latitude);
                    locationTo.setLongitude(to.longitude);

                    //Within 2 km of the destination,
                    //only the walking travel time is requested.
                    if (locationTo.distanceTo(location) < 2000) {
                        // Example: at 1500 metres this walking request runs and driving is set to
                        // false; at exactly 2000 metres or more, the driving branch below runs
                        // instead.
                        return platform.getWalkingTravelTime(new LatLng(location.getLatitude(), location.getLongitude()),
                                to)
                                .map(response -> {
                                    response.driving = false;
                                    return response;
                                });
                    }

                    // The driving branch sets driving to true, so callers can tell the result
                    // apart, since both calls yield the same response type.
                    return platform.getDrivingTravelTime(new LatLng(location.getLatitude(), location.getLongitude()),
                            to)
                            .map(response -> {
                                response.driving = true;
                                return response;
                            });
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
