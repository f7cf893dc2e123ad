/*
 * Binds a widget's list of allowed method strings together with the status and widgetName pair.
 * The getters appear before the fields, but that ordering has no effect on behaviour.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethods {

    public List<String> getAllowed() {
        return allowed;
    }

    public String getStatus() {
        return status;
    }

    public String getWidgetName() {
        return widgetName;
    }

    /**
     * Starts as an empty list, so when "allowed" is absent callers get an empty list rather than
     * null. An explicit JSON null or a call to setAllowed(null) still replaces it with null.
     */
    @Expose
    @SerializedName("allowed")
    private List<String> allowed = new ArrayList<>();

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("widgetName")
    private String widgetName;

    public void setAllowed( List<String> allowed ) {
        this.allowed = allowed;
    }

    public void setStatus( String status ) {
        this.status = status;
    }

    public void setWidgetName( String widgetName ) {
        this.widgetName = widgetName;
    }
}
