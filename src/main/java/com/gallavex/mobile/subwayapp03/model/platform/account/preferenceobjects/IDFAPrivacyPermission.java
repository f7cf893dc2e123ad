/*
 * Holds the IDFAPrivacyPermission preference as a string value with a lastUpdated string, nested
 * under preferenceobjects.Preferences and mapped by Gson.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IDFAPrivacyPermission {

    @SerializedName("lastUpdated")
    @Expose
    private String lastUpdated;
    /**
     * A free string, not a boolean, so any permission state the JSON sends is kept as is.
     */
    @SerializedName("value")
    @Expose
    private String value;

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
     * The value
     */
    public String getValue() {
        return value;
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
     * @param value
     * The value
     */
    public void setValue(String value) {
        this.value = value;
    }

}
