/*
 * Holds a billing address in public fields that the constructor sets together, so callers read or
 * change them directly without accessors.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Billing address of a payment card. The state title is the state's display name, kept for
 * filling the form again.
 */
public class Address {
    @SerializedName("addressLine1")
    @Expose
    public String addressLine1;
    @SerializedName("addressLine2")
    @Expose
    public String addressLine2;
    @SerializedName("city")
    @Expose
    public String city;
    @SerializedName("state")
    @Expose
    public String state;
    @SerializedName("zip")
    @Expose
    public String zip;
    @SerializedName("country")
    @Expose
    public String country;
    /**
     * Sent under its own "stateTitle" key beside "state", so the JSON carries both the state value
     * and its display name.
     */
    @SerializedName("stateTitle")
    @Expose
    public String stateTitle;

    /**
     * Argument order matters: all seven parameters are strings, so swapping two of them, such as
     * state and stateTitle, still compiles.
     */
    public Address(String addressLine1, String addressLine2, String city, String state, String zip, String country, String stateTitle) {
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.country = country;
        this.stateTitle = stateTitle;
    }
}
