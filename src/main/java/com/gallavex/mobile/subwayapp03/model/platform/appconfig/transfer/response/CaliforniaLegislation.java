/*
 * Reads one flag and one list of strings from config JSON; with no setters, both are fixed once
 * parsing ends.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CaliforniaLegislation {

    /**
     * A primitive, so a missing key leaves it false rather than null.
     */
    @Expose
    @SerializedName("enableCaliforniaLegislationFlow")
    private boolean enableCaliforniaLegislationFlow;
    /**
     * Null when the key is absent.
     */
    @Expose
    @SerializedName("supportedLegislation")
    private List<String> supportedLegislation;

    public boolean getEnableCaliforniaLegislationFlow() {
        return enableCaliforniaLegislationFlow;
    }

    public List<String> getSupportedLegislation() {
        return supportedLegislation;
    }

}
