/*
 * Gson maps the directions JSON onto this Serializable bean. The two lists hold Route and
 * GeocodedWaypoints entries, and status keeps the service's raw status text.
 */
package com.gallavex.mobile.subwayapp03.model.platform.location.transfer;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the directions endpoint: the routes found and the geocoded waypoints they join.
 */
public class DirectionsResponse implements Serializable {
    /**
     * Null when the key is absent, and an empty list when the JSON gives an empty array, so test
     * both before reading the first route.
     */
    @SerializedName("routes")
    @Expose
    private List<Route> routes;
    /**
     * Read from the snake_case key "geocoded_waypoints"; the annotation keeps that key even if the
     * field is renamed.
     */
    @SerializedName("geocoded_waypoints")
    @Expose
    private List<GeocodedWaypoints> geocodedWaypoints;
    @SerializedName("status")
    @Expose
    private String status;

    public List<Route> getRoutes() {
        return routes;
    }

    public void setRoutes(List<Route> routes) {
        this.routes = routes;
    }

    public List<GeocodedWaypoints> getGeocodedWaypoints() {
        return geocodedWaypoints;
    }

    public void setGeocodedWaypoints(List<GeocodedWaypoints> geocodedWaypoints) {
        this.geocodedWaypoints = geocodedWaypoints;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
