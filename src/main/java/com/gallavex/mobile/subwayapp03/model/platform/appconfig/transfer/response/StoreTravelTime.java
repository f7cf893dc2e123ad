/*
 * Holds three strings for a widget, its name, a status and a unit, read from "widgetName",
 * "status" and "unit".
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreTravelTime {

    @SerializedName("widgetName")
    @Expose
    private String widgetName;
    /**
     * Status and unit are kept as raw text with no parsing or defaults. Callers compare the
     * strings themselves and must handle null when a key is missing.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("unit")
    @Expose
    private String unit;

    public String getStatus() {
        return status;
    }

    public String getUnit() {
        return unit;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }

}
