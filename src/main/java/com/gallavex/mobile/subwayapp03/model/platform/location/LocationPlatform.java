/*
 * Contract for the device location, geocoding, place search and routing lookups that the
 * interaction classes wrap. Most interactions forward to exactly one method, while
 * GetTravelTimeInteraction and GetDirectionsInteraction chain getLatestLocation into a routing
 * call. Callers must subscribe to the returned RxJava 1 streams before any work is delivered to
 * them.
 */
package com.gallavex.mobile.subwayapp03.model.platform.location;

import android.content.Context;
import android.location.Address;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.gallavex.mobile.subwayapp03.model.platform.location.transfer.AutocompleteResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.transfer.DirectionsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.transfer.TravelTimeResponse;

import rx.Observable;
import rx.Single;

/**
 * Location, geocoding, places and routing lookups; every method except getCurrentLocation returns
 * a Observable.
 */
public interface LocationPlatform {
    /**
     * Distinct from getLatestLocation; GetLocationServicesInteraction calls this one, while the
     * other interactions here use getLatestLocation.
     */
    Observable<Location> fetchLocation();

    Observable<Location> getLatestLocation();

    Observable<Address> getAddressByGeocoder(Context context, String locationName);

    Observable<Address> getAddressFromLatLongByGeoCoder(Context context, double latitude, double longitude);

    /**
     * One of two overloads: this one takes a Context and a cities-filter flag, the other a query
     * with coordinates and a radius, all as strings.
     */
    Observable<AutocompleteResponse> getAutocomplete(Context context, String searchString, boolean applyCitiesFilter);

    Observable<Place> getCompletePlacesData(String placeId);

    Observable<LatLng> getPlaceLatlong(String placeId);

    Observable<AutocompleteResponse> getAutocomplete(String queryString, String coordinates, String radius);

    /**
     * Both travel-time calls yield TravelTimeResponse, so GetTravelTimeInteraction sets its
     * driving flag to tell the two results apart.
     */
    Observable<TravelTimeResponse> getDrivingTravelTime(LatLng origin, LatLng destination);

    Observable<TravelTimeResponse> getWalkingTravelTime(LatLng origin, LatLng destination);

    Observable<DirectionsResponse> getDrivingDirections(LatLng origin, LatLng destination);

    /**
     * The only method that returns an Single rather than a Observable.
     */
    Single<Location> getCurrentLocation();
}
