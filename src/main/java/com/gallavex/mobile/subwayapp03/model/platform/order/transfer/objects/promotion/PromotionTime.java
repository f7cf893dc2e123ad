/*
 * Holds a start and stop time as raw strings for one weekday entry of a promotion; nothing here
 * parses or compares them.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.promotion;

import com.google.gson.annotations.SerializedName;

public class PromotionTime {

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("stopTime")
    private String stopTime;

    public PromotionTime() {
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }
}
