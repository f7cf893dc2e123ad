/*
 * Describes one step inside a RouteLeg as a mutable bean. It holds start and end addresses and
 * coordinates, a travel mode string and an instruction text. Fields map to snake_case JSON keys,
 * and setters overwrite them with no checks.
 */
package com.gallavex.mobile.subwayapp03.model.platform.location.transfer;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class RouteLegStep implements Serializable {
    @SerializedName("end_address")
    private String endAddress;
    @SerializedName("end_location")
    private Coords endLocation;
    /**
     * The instruction text is kept exactly as received; nothing in this class parses or alters it.
     */
    @SerializedName("html_instructions")
    private String htmlInstructions;
    @SerializedName("start_address")
    private String startAddress;
    @SerializedName("start_location")
    private Coords startLocation;
    /**
     * Travel mode is a free string rather than an enum, so any value is stored unchanged.
     */
    @SerializedName("travel_mode")
    private String travelMode;

    public String getEndAddress() {
        return endAddress;
    }

    public Coords getEndLocation() {
        return endLocation;
    }

    public String getHtmlInstructions() {
        return htmlInstructions;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public Coords getStartLocation() {
        return startLocation;
    }

    public String getTravelMode() {
        return travelMode;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setEndLocation(Coords endLocation) {
        this.endLocation = endLocation;
    }

    public void setHtmlInstructions(String htmlInstructions) {
        this.htmlInstructions = htmlInstructions;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartLocation(Coords startLocation) {
        this.startLocation = startLocation;
    }

    public void setTravelMode(String travelMode) {
        this.travelMode = travelMode;
    }
}
