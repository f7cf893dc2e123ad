/*
 * Holds one timeInterval value as a raw string; turning it into a number is left to callers, and a
 * missing key gives null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartClearDefaultTimeInterval {

    @Expose
    @SerializedName("timeInterval")
    private String timeInterval;

    public String getTimeInterval() {
        return timeInterval;
    }

}
