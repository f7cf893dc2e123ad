/*
 * Carries one latitude and longitude pair from the lat and lng keys. There are no setters, so both
 * read 0.0 until deserialization sets them.
 */
package com.gallavex.mobile.subwayapp03.model.platform.location.transfer;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Location implements Serializable {
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
