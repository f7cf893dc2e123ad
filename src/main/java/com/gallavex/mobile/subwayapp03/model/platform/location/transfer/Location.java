package com.gallavex.mobile.subwayapp03.model.platform.location.transfer;

import java.io.Serializable;

import kc.c_2;

/**
 * Latitude and longitude in degrees; a missing key leaves 0.0.
 */
public class Location implements Serializable {
    @c_2("lat")
    private double lat;
    @c_2("lng")
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
