/*
 * Holds a promotion's Saturday start and stop times as the strings Gson reads, with a getter and
 * setter for each. The other weekday classes in this package have the same shape but are separate
 * types.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The time window in which a promotion runs on Saturdays.
 */
public class Saturday {
    /**
     * The times are not parsed here, so checks on their format, or that the stop time falls after
     * the start time, are left to the code that reads them.
     */
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("stopTime")
    @Expose
    private String stopTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }
}
