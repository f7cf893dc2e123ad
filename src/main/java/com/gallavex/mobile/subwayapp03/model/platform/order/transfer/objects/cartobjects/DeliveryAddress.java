/*
 * Holds a delivery address as Gson reads it from JSON, accepting several alternative key names for
 * street lines and postal code. Most string getters return "" instead of null, so callers can
 * concatenate or test for emptiness directly. getCompleteAddress joins the present parts with
 * separators, and getFormattedAddressLine3 builds a city, state and postal code line.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects;

import android.text.TextUtils;

import app.util.StringUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryAddress {

    /**
     * Typed as Object, so Gson keeps whatever JSON value arrives, for example a Double for a
     * number or a String for quoted text.
     */
    @Expose
    @SerializedName(value = "latitude")
    private Object latitude;
    @Expose
    @SerializedName(value = "longitude")
    private Object longitude;
    /**
     * Read from "address1" or "streetAddressLine1"; written as "address1". The second line uses
     * the same scheme.
     */
    @Expose
    @SerializedName(value = "address1", alternate = "streetAddressLine1")
    private String streetAddressLine1;
    @Expose
    @SerializedName(value = "address2", alternate = "streetAddressLine2")
    private String streetAddressLine2;
    @Expose
    @SerializedName(value = "city")
    private String city;
    @Expose
    @SerializedName(value = "state")
    private String state;
    /**
     * Read from "zip", "postalCode" or "zipcode"; written as "zip".
     */
    @Expose
    @SerializedName(value = "zip", alternate = {"postalCode", "zipcode"})
    private String postalCode;
    @Expose
    @SerializedName(value = "country")
    private String country;

    private void appendIfNonZero(StringBuilder address, String str) {
        if (address.length() > 0)
            address.append(str);
    }

    /**
     * Appends each non-empty part of street lines, city and state, followed by ", " except after
     * state. For example, "1 High St", "Flat 2", "York", "NY" gives "1 High St, Flat 2, York, NY".
     */
    public String getCompleteAddress(){
        StringBuilder address = new StringBuilder();

        if(!StringUtils.isNullOrEmpty(streetAddressLine1)) {
            address.append(streetAddressLine1);
            appendIfNonZero(address, ", ");
        }
        if(!StringUtils.isNullOrEmpty(streetAddressLine2)) {
            address.append(streetAddressLine2);
            appendIfNonZero(address, ", ");
        }
        if(!StringUtils.isNullOrEmpty(city)) {
            address.append(city);
            appendIfNonZero(address, ", ");
        }
        if(!StringUtils.isNullOrEmpty(state)) {
            address.append(state);
        }
        return address.toString();
    }

    /**
     * Reads the fields directly rather than through the getters. For example, "York", "NY",
     * "10001" gives "York, NY 10001".
     */
    public String getFormattedAddressLine3() {
        return city + ", " + state + " " + postalCode;
    }

    /**
     * Returns "" for both null and empty.
     */
    public String getStreetAddressLine1() {
        if(!TextUtils.isEmpty(streetAddressLine1)) {
            return streetAddressLine1;
        } else {
            return "";
        }
    }

    public String getStreetAddressLine2() {
        if(!TextUtils.isEmpty(streetAddressLine2)) {
            return streetAddressLine2;
        } else {
            return "";
        }
    }

    /**
     * Only null is replaced with "". getPostalCode does the same.
     */
    public String getCity() {
        if(city != null) {
            return city;
        } else {
            return "";
        }
    }

    public String getCountry() {
        if(!TextUtils.isEmpty(country)) {
            return country;
        } else {
            return "";
        }
    }

    public Object getLatitude() {
        return latitude;
    }

    public Object getLongitude() {
        return longitude;
    }

    public String getPostalCode() {
        if(postalCode != null) {
            return postalCode;
        } else {
            return "";
        }
    }

    public String getState() {
        if(!TextUtils.isEmpty(state)) {
            return state;
        } else {
            return "";
        }
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLatitude(Object latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Object longitude) {
        this.longitude = longitude;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreetAddressLine1(String streetAddressLine1) {
        this.streetAddressLine1 = streetAddressLine1;
    }

    public void setStreetAddressLine2(String streetAddressLine2) {
        this.streetAddressLine2 = streetAddressLine2;
    }
}
