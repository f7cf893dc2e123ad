/*
 * Stores an encoded polyline string from the points key and turns it into LatLng points on demand.
 * getPointList runs the static decoder over the raw string on every call, with no caching, so
 * rawPointList is the only state.
 */
package com.gallavex.mobile.subwayapp03.model.platform.location.transfer;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RoutePolyline implements Serializable {
    @SerializedName("points")
    private String rawPointList;

    public RoutePolyline() {
    }

    // Decodes an encoded polyline string into coordinates with five decimal places of precision.
    private static List<LatLng> decodePoly(String poly) {
        List<LatLng> poly_list = new ArrayList<LatLng>();
        // Latitude and longitude are running totals: each decoded value is a delta added to the
        // previous point.
        int index = 0, len = poly.length();
        int lat = 0, lng = 0;
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                // Each character minus 63 gives a chunk whose low five bits are payload and whose
                // 0x20 bit means another chunk follows; chunks fill the result from the low bits
                // upward. A string that ends mid-value makes charAt throw
                // StringIndexOutOfBoundsException.
                b = poly.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The low bit picks the sign. Result 2 gives +1, result 1 gives ~0 = -1, and result 3
            // gives ~1 = -2.
            int dlat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lat += dlat;
            shift = 0;
            result = 0;
            do {
                b = poly.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dlng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dlng;
            LatLng p = new LatLng((double) lat / 100000,
                    (double) lng / 100000);
            poly_list.add(p);
        }
        return poly_list;
    }

    public RoutePolyline(Parcel source) {
        rawPointList = source.readString();
    }

    /**
     * A null raw string makes decodePoly throw NullPointerException, and an empty one returns an
     * empty list.
     */
    public List<LatLng> getPointList() {
        return decodePoly(rawPointList);
    }

    public String getRawPointList() {
        return rawPointList;
    }

    public void setRawPointList(String rawPointList) {
        this.rawPointList = rawPointList;
    }
}
