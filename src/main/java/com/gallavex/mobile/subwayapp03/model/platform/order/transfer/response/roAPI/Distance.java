/*
 * Holds a distance value and the text of its units as Gson reads them from the response.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Distance {

    /**
     * distance is a boxed Double, so it stays null when the response omits it instead of reading
     * as 0.
     */
    @Expose
    @SerializedName("distance")
    private Double distance;
    @Expose
    @SerializedName("distanceUnits")
    private String distanceUnits;

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public String getDistanceUnits() {
        return distanceUnits;
    }

    public void setDistanceUnits(String distanceUnits) {
        this.distanceUnits = distanceUnits;
    }

}
