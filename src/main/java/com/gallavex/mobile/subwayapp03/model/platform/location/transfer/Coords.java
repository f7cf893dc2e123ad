/*
 * Gson fills the two coordinates from the "lat" and "lng" keys, and Java serialization carries
 * them with the route that holds them.
 */
package com.gallavex.mobile.subwayapp03.model.platform.location.transfer;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A position of a route leg or step.
 */
public class Coords implements Serializable {
    /**
     * Primitive, so a missing key leaves 0.0, which looks the same as a real zero latitude.
     */
    @SerializedName("lat")
    @Expose
    private double lat;
    @SerializedName("lng")
    @Expose
    private double lng;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
