/*
 * Carries one address as Gson reads it from a delivery address list, with a getter and setter for
 * each of its six string fields. Because every field is a string, values such as state and postal
 * code keep whatever form the server sent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recent delivery address of the guest.
 */
public class DeliveryAddresses {
    /**
     * Each field stays null when its key is missing from the JSON; Gson leaves it unset rather
     * than filling in an empty string.
     */
    @SerializedName("streetAddressLine1")
    @Expose
    private String streetAddressLine1;
    /**
     * Like every field here, this is null unless the server sends the key, so joining the two
     * street lines for display needs a null check.
     */
    @SerializedName("streetAddressLine2")
    @Expose
    private String streetAddressLine2;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * Kept as a string, so leading zeros and letters in a postal code survive parsing.
     */
    @SerializedName("postalCode")
    @Expose
    private String postalCode;
    @SerializedName("country")
    @Expose
    private String country;

    public String getStreetAddressLine1() {
        return streetAddressLine1;
    }

    public void setStreetAddressLine1(String streetAddressLine1) {
        this.streetAddressLine1 = streetAddressLine1;
    }

    public String getStreetAddressLine2() {
        return streetAddressLine2;
    }

    public void setStreetAddressLine2(String streetAddressLine2) {
        this.streetAddressLine2 = streetAddressLine2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
