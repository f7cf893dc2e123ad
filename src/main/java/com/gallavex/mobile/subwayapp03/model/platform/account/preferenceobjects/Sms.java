/*
 * Records the SMS privacy setting under PrivacyPreferences, with the same three fields and JSON
 * keys as Email and PushNotification, read and written by Gson.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sms {

    /**
     * Timestamp kept as raw text; nothing here parses it.
     */
    @SerializedName("lastUpdated")
    @Expose
    private String lastUpdated;
    /**
     * Boxed Boolean, so absent and false differ: null means the key was missing.
     */
    @SerializedName("optOut")
    @Expose
    private Boolean optOut;
    /**
     * Stored exactly as received.
     */
    @SerializedName("sourceCode")
    @Expose
    private String sourceCode;

    /**
     *
     * @return
     * The lastUpdated
     */
    public String getLastUpdated() {
        return lastUpdated;
    }

    /**
     *
     * @return
     * The optOut
     */
    public Boolean getOptOut() {
        return optOut;
    }

    /**
     *
     * @return
     * The sourceCode
     */
    public String getSourceCode() {
        return sourceCode;
    }

    /**
     *
     * @param lastUpdated
     * The lastUpdated
     */
    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    /**
     *
     * @param optOut
     * The optOut
     */
    public void setOptOut(Boolean optOut) {
        this.optOut = optOut;
    }

    /**
     *
     * @param sourceCode
     * The sourceCode
     */
    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

}
