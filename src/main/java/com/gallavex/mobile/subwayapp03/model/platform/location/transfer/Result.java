/*
 * Wraps a single Geometry under the geometry key. getGeometry returns null if that key was never
 * filled.
 */
package com.gallavex.mobile.subwayapp03.model.platform.location.transfer;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Result implements Serializable {
    @SerializedName("geometry")
    private Geometry geometry;

    public Geometry getGeometry() {
        return geometry;
    }
}
