package com.gallavex.mobile.subwayapp03.model.platform.location;

import android.content.Context;
import android.location.Address;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.gallavex.mobile.subwayapp03.model.platform.location.transfer.AutocompleteResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.transfer.DirectionsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.transfer.TravelTimeResponse;

import gl.d_2;
import gl.h_2;

/**
 * Location, geocoding, places and routing lookups; every method except getCurrentLocation returns
 * a d_2.
 */
public interface LocationPlatform {
    d_2<Location> fetchLocation();

    d_2<Location> getLatestLocation();

    /**
     * Looks up an address from a free-text place name.
     */
    d_2<Address> getAddressByGeocoder(Context context, String locationName);

    d_2<Address> getAddressFromLatLongByGeoCoder(Context context, double latitude, double longitude);

    /**
     * The flag chooses whether the results are filtered to cities.
     */
    d_2<AutocompleteResponse> getAutocomplete(Context context, String searchString, boolean applyCitiesFilter);

    d_2<Place> getCompletePlacesData(String placeId);

    d_2<LatLng> getPlaceLatlong(String placeId);

    /**
     * A second overload that takes the coordinates and radius as strings instead of a Context.
     */
    d_2<AutocompleteResponse> getAutocomplete(String queryString, String coordinates, String radius);

    d_2<TravelTimeResponse> getDrivingTravelTime(LatLng origin, LatLng destination);

    d_2<TravelTimeResponse> getWalkingTravelTime(LatLng origin, LatLng destination);

    d_2<DirectionsResponse> getDrivingDirections(LatLng origin, LatLng destination);

    /**
     * The only method that returns an h_2 rather than a d_2.
     */
    h_2<Location> getCurrentLocation();
}
