/*
 * Holds one flag parsed from "isProEnabled". There is no setter, and a missing key reads as false.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoProConfiguration {

    @SerializedName("isProEnabled")
    @Expose
    private boolean isProEnabled;

    public boolean isProEnabled() {
        return isProEnabled;
    }

}
