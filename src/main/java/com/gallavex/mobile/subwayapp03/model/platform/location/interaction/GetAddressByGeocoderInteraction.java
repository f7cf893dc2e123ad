/*
 * Task that forward-geocodes a place name. It captures the platform, Context and name when built,
 * and interact returns the platform's getAddressByGeocoder Observable unchanged, with no scheduler
 * switch or mapping. The owning presenter goes to ObservableTask, and because the class is
 * abstract it is used through a subclass.
 */
package com.gallavex.mobile.subwayapp03.model.platform.location.interaction;

import android.content.Context;
import android.location.Address;

import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;

import app.task.ObservableTask;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetAddressByGeocoderInteraction extends ObservableTask<Address> {

    private final LocationPlatform platform;

    private final Context context;
    private final String locationName;

    public GetAddressByGeocoderInteraction(final BasePresenter owner,
                                           final LocationPlatform platform,
                                           final Context context,
                                           final String locationName) {
        super(owner);
        this.platform = platform;
        this.context = context;
        this.locationName = locationName;
    }

    @Override
    public Observable<Address> interact() {
        return platform.getAddressByGeocoder(context, locationName);
    }
}
