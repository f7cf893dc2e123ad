/*
 * Models one route as a mutable bean mapped from JSON keys. It holds an overall bounds box,
 * attribution text, an ordered list of RouteLeg parts, an encoded overview line, a summary label,
 * warning strings and a waypoint order. The getters return the stored references, so lists and
 * arrays are shared with callers rather than copied.
 */
package com.gallavex.mobile.subwayapp03.model.platform.location.transfer;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Route implements Serializable {
    /**
     * Bounds are the same northeast and southwest corners as a place's viewport.
     */
    @SerializedName("bounds")
    private Viewport bounds;
    @SerializedName("copyrights")
    private String copyrights;
    @SerializedName("legs")
    private List<RouteLeg> legs;
    @SerializedName("overview_polyline")
    private RoutePolyline overviewPolyline;
    @SerializedName("summary")
    private String summary;
    @SerializedName("warnings")
    private List<String> warnings;
    @SerializedName("waypoint_order")
    private int[] waypointOrder;

    public Viewport getBounds() {
        return bounds;
    }

    public String getCopyrights() {
        return copyrights;
    }

    public List<RouteLeg> getLegs() {
        return legs;
    }

    /**
     * Coordinates are decoded only when the caller asks the returned RoutePolyline for its point
     * list.
     */
    public RoutePolyline getOverviewPolyline() {
        return overviewPolyline;
    }

    public String getSummary() {
        return summary;
    }

    public List<String> getWarnings() {
        return warnings;
    }

    /**
     * Returns the int array as stored, or null if no waypoint_order value was set.
     */
    public int[] getWaypointOrder() {
        return waypointOrder;
    }

    public void setBounds(Viewport bounds) {
        this.bounds = bounds;
    }

    public void setCopyrights(String copyrights) {
        this.copyrights = copyrights;
    }

    public void setLegs(List<RouteLeg> legs) {
        this.legs = legs;
    }

    public void setOverviewPolyline(RoutePolyline overviewPolyline) {
        this.overviewPolyline = overviewPolyline;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setWarnings(List<String> warnings) {
        this.warnings = warnings;
    }

    public void setWaypointOrder(int[] waypointOrder) {
        this.waypointOrder = waypointOrder;
    }
}
