package com.gallavex.mobile.subwayapp03.model.platform.location.transfer;

import java.io.Serializable;

import kc.c_2;

/**
 * Pairs a point with its viewport; either stays null if absent from the JSON.
 */
public class Geometry implements Serializable {
    @c_2("location")
    private Location location;
    @c_2("viewport")
    private Viewport viewport;

    public Location getLocation() {
        return location;
    }

    public Viewport getViewport() {
        return viewport;
    }
}
