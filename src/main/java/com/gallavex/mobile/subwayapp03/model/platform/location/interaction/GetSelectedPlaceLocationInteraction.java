/*
 * Task that resolves a stored place ID to its coordinates: interact forwards the ID to
 * getPlaceLatlong and returns that LatLng Observable as is.
 */
package com.gallavex.mobile.subwayapp03.model.platform.location.interaction;

import com.google.android.gms.maps.model.LatLng;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;

import app.task.ObservableTask;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetSelectedPlaceLocationInteraction extends ObservableTask<LatLng> {

    private final LocationPlatform platform;
    /**
     * Not validated here; whatever ID the caller gives reaches the platform unchanged.
     */
    private String placeID;

    public GetSelectedPlaceLocationInteraction(final BasePresenter owner,
                                               final LocationPlatform platform,
                                               final String placeID) {
        super(owner);
        this.platform = platform;
        this.placeID = placeID;
    }

    @Override
    public Observable<LatLng> interact() {
        return platform.getPlaceLatlong(placeID);
    }
}
