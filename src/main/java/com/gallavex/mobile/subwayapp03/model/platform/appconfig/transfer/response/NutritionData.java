/*
 * Binds a widget config object made of a disclaimer string plus the status and widgetName pair
 * that OfferCarousel, RecentOrder and PaymentMethods also carry. Status is free text rather than
 * an enum or boolean, so any comparison happens in the caller. Each field is null when its key is
 * absent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NutritionData {

    @Expose
    @SerializedName("disclaimer")
    private String disclaimer;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("widgetName")
    private String widgetName;

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getStatus() {
        return status;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public void setDisclaimer( String disclaimer ) {
        this.disclaimer = disclaimer;
    }

    public void setStatus( String status ) {
        this.status = status;
    }

    public void setWidgetName( String widgetName ) {
        this.widgetName = widgetName;
    }
}
