package com.gallavex.mobile.subwayapp03.model.platform.location.transfer;

import java.io.Serializable;

import kc.c_2;

/**
 * South-west corner of a viewport; absent keys read as 0.0.
 */
public class Southwest implements Serializable {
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
