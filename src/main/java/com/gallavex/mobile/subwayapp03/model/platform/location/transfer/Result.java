package com.gallavex.mobile.subwayapp03.model.platform.location.transfer;

import java.io.Serializable;

import kc.c_2;

/**
 * Wraps only the geometry of a result; other JSON keys are ignored.
 */
public class Result implements Serializable {
    @c_2("geometry")
    private Geometry geometry;

    public Geometry getGeometry() {
        return geometry;
    }
}
