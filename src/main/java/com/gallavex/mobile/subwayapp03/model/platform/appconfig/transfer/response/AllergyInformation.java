/*
 * Carries two strings read by Gson from the JSON keys widgetName and status, with plain getters
 * and setters; a key absent from the payload leaves its field null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllergyInformation {
    @SerializedName("widgetName")
    @Expose
    private String widgetName;
    /**
     * Kept as a raw string, with no check of which values are allowed.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }
}
