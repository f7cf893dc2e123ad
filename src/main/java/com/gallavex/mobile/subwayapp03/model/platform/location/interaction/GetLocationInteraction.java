/*
 * Task whose interact returns the platform's getLatestLocation Observable as is; it keeps only the
 * platform and passes the owning presenter to ObservableTask.
 */
package com.gallavex.mobile.subwayapp03.model.platform.location.interaction;

import android.location.Location;

import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;

import app.task.ObservableTask;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetLocationInteraction extends ObservableTask<Location> {

    private final LocationPlatform platform;

    public GetLocationInteraction(final BasePresenter owner,
                                  final LocationPlatform platform) {
        super(owner);
        this.platform = platform;
    }

    /**
     * Uses getLatestLocation, not the fetchLocation call that GetLocationServicesInteraction
     * makes.
     */
    @Override
    public Observable<Location> interact() {
        return platform.getLatestLocation();
    }
}
