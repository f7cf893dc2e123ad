/*
 * Address value object filled only through setters. It has no getters and no constructor
 * arguments, so its values are read only when Gson serializes it. Every field starts as null and
 * each setter replaces one field, so any part never set is still null at serialization time;
 * whether null keys appear in the JSON depends on how the Gson instance is configured.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import com.google.gson.annotations.SerializedName;

public final class FulfillmentAddress {

    @SerializedName("streetAddressLine1")
    private String streetAddressLine1 = null;

    @SerializedName("streetAddressLine2")
    private String streetAddressLine2 = null;

    @SerializedName("streetAddressLine3")
    private String streetAddressLine3 = null;

    @SerializedName("city")
    private String city = null;

    @SerializedName("county")
    private String county = null;

    @SerializedName("state")
    private String state = null;

    @SerializedName("country")
    private String country = null;

    @SerializedName("zip")
    private String zip = null;

    /**
     * The setters accept null and empty values exactly as given; nothing trims or validates them.
     */
    public final void setStreetAddressLine1(String streetAddressLine1) {
        this.streetAddressLine1 = streetAddressLine1;
    }

    public final void setStreetAddressLine2(String streetAddressLine2) {
        this.streetAddressLine2 = streetAddressLine2;
    }

    public final void setStreetAddressLine3(String streetAddressLine3) {
        this.streetAddressLine3 = streetAddressLine3;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setCounty(String county) {
        this.county = county;
    }

    public final void setState(String state) {
        this.state = state;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setZip(String zip) {
        this.zip = zip;
    }
}
