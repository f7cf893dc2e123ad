/*
 * Task whose interact returns the platform's fetchLocation Observable unchanged; it keeps only the
 * platform and hands the owning presenter to ObservableTask.
 */
package com.gallavex.mobile.subwayapp03.model.platform.location.interaction;

import android.location.Location;

import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;

import app.task.ObservableTask;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetLocationServicesInteraction extends ObservableTask<Location> {

    private final LocationPlatform platform;

    public GetLocationServicesInteraction(final BasePresenter owner,
                                          final LocationPlatform platform) {
        super(owner);
        this.platform = platform;
    }

    /**
     * Same shape as GetLocationInteraction, but calls fetchLocation rather than getLatestLocation.
     */
    @Override
    public Observable<Location> interact() {
        return platform.fetchLocation();
    }
}
