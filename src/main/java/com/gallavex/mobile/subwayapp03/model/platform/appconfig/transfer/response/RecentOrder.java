/*
 * Binds a widget's status and widgetName strings, in the same two-field shape as OfferCarousel.
 * Status is free text and is not parsed, and both fields are null when their keys are missing.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentOrder {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("widgetName")
    private String widgetName;

    public String getStatus() {
        return status;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public void setStatus( String status ) {
        this.status = status;
    }

    public void setWidgetName( String widgetName ) {
        this.widgetName = widgetName;
    }
}
