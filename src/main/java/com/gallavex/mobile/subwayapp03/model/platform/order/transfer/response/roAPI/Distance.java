package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI;

import kc.a_2;
import kc.c_2;

/**
 * A distance value and its unit text as sent by the server; the value is boxed and stays null when
 * absent.
 */
public class Distance {

    @a_2
    @c_2("distance")
    private Double distance;
    @a_2
    @c_2("distanceUnits")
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
