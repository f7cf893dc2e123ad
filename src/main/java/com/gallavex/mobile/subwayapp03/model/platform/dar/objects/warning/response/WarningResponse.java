/*
 * Top-level Gson model for the warning response; it only wraps the SodiumConfiguration object,
 * which is null when the payload lacks that key.
 */
package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WarningResponse {

    @Expose
    @SerializedName("SodiumConfiguration")
    private SodiumConfiguration sodiumConfiguration;

    public SodiumConfiguration getSodiumConfiguration() {
        return sodiumConfiguration;
    }

    public void setSodiumConfiguration(SodiumConfiguration sodiumConfiguration) {
        this.sodiumConfiguration = sodiumConfiguration;
    }
}
