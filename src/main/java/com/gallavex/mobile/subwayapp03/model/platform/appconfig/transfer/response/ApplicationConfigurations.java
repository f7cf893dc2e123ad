package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Version settings of the app: the lowest version that may still run, the latest one, and whether
 * an update is forced.
 */
public class ApplicationConfigurations {
    @SerializedName("minimumVersion")
    @Expose
    private String minimumVersion;
    @SerializedName("latestVersion")
    @Expose
    private String latestVersion;
    @SerializedName("forceUpdate")
    @Expose
    private boolean forceUpdate;

    public String getMinimumVersion() {
        return minimumVersion;
    }

    public void setMinimumVersion(String minimumVersion) {
        this.minimumVersion = minimumVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
