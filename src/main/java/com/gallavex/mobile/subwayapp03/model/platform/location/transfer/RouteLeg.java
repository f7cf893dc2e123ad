/*
 * Describes one leg of a route as a mutable bean. It holds distance and duration values, start and
 * end addresses with their coordinates, and the ordered list of RouteLegStep entries that make up
 * the leg. Each field maps to a JSON key through SerializedName, and each setter simply replaces
 * the stored reference.
 */
package com.gallavex.mobile.subwayapp03.model.platform.location.transfer;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RouteLeg implements Serializable {
    @SerializedName("distance")
    private Data distance;
    @SerializedName("duration")
    private Data duration;
    @SerializedName("end_address")
    private String endAddress;
    @SerializedName("end_location")
    private Coords endLocation;
    @SerializedName("start_address")
    private String startAddress;
    @SerializedName("start_location")
    private Coords startLocation;
    /**
     * Steps stay in list order as received. The getter returns this same list, so a caller's edits
     * change the leg.
     */
    @SerializedName("steps")
    private List<RouteLegStep> steps;

    /**
     * Distance and duration share the Data type, so only the getter used tells them apart.
     */
    public Data getDistance() {
        return distance;
    }

    public Data getDuration() {
        return duration;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public Coords getEndLocation() {
        return endLocation;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public Coords getStartLocation() {
        return startLocation;
    }

    public List<RouteLegStep> getSteps() {
        return steps;
    }

    public void setDistance(Data distance) {
        this.distance = distance;
    }

    public void setDuration(Data duration) {
        this.duration = duration;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setEndLocation(Coords endLocation) {
        this.endLocation = endLocation;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartLocation(Coords startLocation) {
        this.startLocation = startLocation;
    }

    public void setSteps(List<RouteLegStep> steps) {
        this.steps = steps;
    }
}
