/*
 * Carries widgetName and status strings from config JSON, with the same keys and shape as
 * AllergyInformation; values are neither checked nor converted, and missing keys leave null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomizerCalorieCount {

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
