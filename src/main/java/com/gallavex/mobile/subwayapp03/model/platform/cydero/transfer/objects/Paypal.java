/*
 * Gathers a PayPal payment's purchaser and address details into one Gson-mapped object, each field
 * tied to the JSON key in its annotation. Every field is a String, including the country code, zip
 * code and phone, so no numeric parsing happens and leading zeros in a zip code survive. Setters
 * store whatever they are given, null included, and getters hand it back unchanged, so any
 * validation must happen outside this object.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class Paypal {
    /**
     * authId, payerId and response are stored as opaque text; this class neither parses the
     * response string nor checks the ids.
     */
    @SerializedName("authId")
    private String authId;
    @SerializedName("city")
    private String city;
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("payerId")
    private String payerId;
    @SerializedName("phone")
    private String phone;
    @SerializedName("purchaserEmail")
    private String purchaserEmail;
    @SerializedName("purchaserFirstName")
    private String purchaserFirstName;
    @SerializedName("purchaserLastName")
    private String purchaserLastName;
    @SerializedName("response")
    private String response;
    /**
     * State holds the region part of the address exactly as given, with no check against
     * countryCode.
     */
    @SerializedName("state")
    private String state;
    @SerializedName("street")
    private String street;
    /**
     * The second street line is kept apart from street and is null when the JSON leaves it out, so
     * code joining the two lines has to handle that null.
     */
    @SerializedName("street2")
    private String street2;
    @SerializedName("zipCode")
    private String zipCode;

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPayerId() {
        return payerId;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPurchaserEmail() {
        return purchaserEmail;
    }

    public void setPurchaserEmail(String purchaserEmail) {
        this.purchaserEmail = purchaserEmail;
    }

    public String getPurchaserFirstName() {
        return purchaserFirstName;
    }

    public void setPurchaserFirstName(String purchaserFirstName) {
        this.purchaserFirstName = purchaserFirstName;
    }

    public String getPurchaserLastName() {
        return purchaserLastName;
    }

    public void setPurchaserLastName(String purchaserLastName) {
        this.purchaserLastName = purchaserLastName;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreet2() {
        return street2;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
