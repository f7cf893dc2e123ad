/*
 * Task that reverse-geocodes fixed coordinates. It stores the platform, Context, latitude and
 * longitude when built, and interact hands them to getAddressFromLatLongByGeoCoder, returning that
 * Observable with no scheduler change or mapping.
 */
package com.gallavex.mobile.subwayapp03.model.platform.location.interaction;

import android.content.Context;
import android.location.Address;

import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;

import app.task.ObservableTask;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetAddressFromLatLongByGeoCoderInteraction extends ObservableTask<Address> {

    private final LocationPlatform platform;
    private final Context context;
    /**
     * The coordinates are fixed at construction, so looking up a different point needs a new
     * instance.
     */
    private final double latitude;
    private final double longitude;

    public GetAddressFromLatLongByGeoCoderInteraction(final BasePresenter owner,
                                                      final LocationPlatform platform,
                                                      final Context context, final double latitude, final double longitude) {
        super(owner);
        this.platform = platform;
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Observable<Address> interact() {
        return platform.getAddressFromLatLongByGeoCoder(context, latitude, longitude);
    }
}
