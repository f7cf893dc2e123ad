/*
 * Holds a widget name and a status string from "widgetName" and "status", the same two keys
 * StoreTravelTime maps, but without a unit. Both stay null when their key is absent, and no value
 * is parsed or checked.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenTracker {

    @SerializedName("widgetName")
    @Expose
    private String widgetName;
    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }

}
