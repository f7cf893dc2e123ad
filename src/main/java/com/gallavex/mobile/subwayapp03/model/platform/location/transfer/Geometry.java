/*
 * Pairs a point Location with a Viewport box. There are no setters, so both stay null until
 * deserialization fills the location and viewport keys.
 */
package com.gallavex.mobile.subwayapp03.model.platform.location.transfer;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Geometry implements Serializable {
    @SerializedName("location")
    private Location location;
    @SerializedName("viewport")
    private Viewport viewport;

    public Location getLocation() {
        return location;
    }

    public Viewport getViewport() {
        return viewport;
    }
}
