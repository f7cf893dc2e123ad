/*
 * Gson model of a delivery address attached to a cart, with the postal code serialized as
 * "postalCode" and held in zip. The text getters return "" in place of null, except getZip, which
 * returns the stored value as it is.
 */
package com.gallavex.mobile.subwayapp03.model.platform.delivery.objects;

import com.google.gson.annotations.SerializedName;

public class CartDeliveryAddress {

    @SerializedName("streetAddressLine1")
    private String streetAddressLine1;

    @SerializedName("streetAddressLine2")
    private String streetAddressLine2;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    /**
     * The key here is "postalCode", while DeliveryAddress uses "zip". Moving an address between
     * the two types means copying each field, not reusing the JSON.
     */
    @SerializedName("postalCode")
    private String zip;

    @SerializedName("country")
    private String country;

    public CartDeliveryAddress(String streetAddressLine1, String streetAddressLine2, String city, String state, String zip, String country) {
        this.streetAddressLine1 = streetAddressLine1;
        this.streetAddressLine2 = streetAddressLine2;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.country = country;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getCountry() {
        return country == null ? "" : country;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public String getStreetAddressLine1() {
        return streetAddressLine1 == null ? "" : streetAddressLine1;
    }

    public String getStreetAddressLine2() {
        return streetAddressLine2 == null ? "" : streetAddressLine2;
    }

    public String getZip() {
        return zip;
    }
}
