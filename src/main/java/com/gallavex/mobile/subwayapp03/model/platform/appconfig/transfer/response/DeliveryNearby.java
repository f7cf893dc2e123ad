/*
 * Holds nearby-delivery settings that Gson fills from "isDeliveryNearbyEnabled", "maxDistance" and
 * "maxLimit". There are no setters, so parsing is the only way these values are set here. Missing
 * keys leave false, 0.0 and 0.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryNearby {

    @SerializedName("isDeliveryNearbyEnabled")
    @Expose
    private boolean isDeliveryNearbyEnabled;
    @SerializedName("maxDistance")
    @Expose
    private double maxDistance;
    @SerializedName("maxLimit")
    @Expose
    private int maxLimit;

    public double getMaxDistance() {
        return maxDistance;
    }

    public int getMaxLimit() {
        return maxLimit;
    }

    public boolean isDeliveryNearbyEnabled() {
        return isDeliveryNearbyEnabled;
    }

}
