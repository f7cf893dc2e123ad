/*
 * Task that loads the full Place record for a stored place ID: interact passes the ID to
 * getCompletePlacesData and returns that Observable unchanged.
 */
package com.gallavex.mobile.subwayapp03.model.platform.location.interaction;

import com.google.android.libraries.places.api.model.Place;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;

import app.task.ObservableTask;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetSelectedPlaceCompleteDataInteraction extends ObservableTask<Place> {

    private final LocationPlatform platform;
    /**
     * Set once in the constructor and passed on without checks, so a null or unknown ID reaches
     * the platform as given.
     */
    private String placeID;

    public GetSelectedPlaceCompleteDataInteraction(final BasePresenter owner,
                                                   final LocationPlatform platform,
                                                   final String placeID) {
        super(owner);
        this.platform = platform;
        this.placeID = placeID;
    }

    @Override
    public Observable<Place> interact() {
        return platform.getCompletePlacesData(placeID);
    }
}
