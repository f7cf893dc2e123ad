/*
 * Holds six billing-address strings that Gson writes under the keys in the SerializedName
 * annotations; each stays null until its setter runs.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Billing address sent with a card payment.
 */
public class AddressInfo {
    /**
     * Expose only matters when Gson excludes fields without it; every field here carries it, so
     * the class serializes the same either way.
     */
    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * Kept as a String, so leading zeros in a postal code survive.
     */
    @SerializedName("zip")
    @Expose
    private String zip;
    /**
     * Free text; no country-code format is enforced here.
     */
    @SerializedName("country")
    @Expose
    private String country;

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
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

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
