/*
 * Holds one integer timeInterval; a missing key leaves 0, which looks the same as an explicit
 * zero.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContextualUpsellMapping {

    @Expose
    @SerializedName("timeInterval")
    private int timeInterval;

    public int getTimeInterval() {
        return timeInterval;
    }

}
