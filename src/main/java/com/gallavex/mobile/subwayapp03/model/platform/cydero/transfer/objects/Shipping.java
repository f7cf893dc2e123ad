/*
 * Holds the shipping settings read by Gson: the allowed shipping countries and a character limit
 * for a physical message.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Shipping {
    @SerializedName("allowedShippingCountries")
    private List<String> allowedShippingCountries;
    /**
     * The limit arrives as a String, so it must be parsed before it is compared with a message
     * length; Integer.parseInt throws on a null or non-numeric value.
     */
    @SerializedName("physicalMessageCharLimit")
    private String physicalMessageCharLimit;

    public List<String> getAllowedShippingCountries() {
        return allowedShippingCountries;
    }

    public void setAllowedShippingCountries(List<String> allowedShippingCountries) {
        this.allowedShippingCountries = allowedShippingCountries;
    }

    public String getPhysicalMessageCharLimit() {
        return physicalMessageCharLimit;
    }

    public void setPhysicalMessageCharLimit(String physicalMessageCharLimit) {
        this.physicalMessageCharLimit = physicalMessageCharLimit;
    }
}
