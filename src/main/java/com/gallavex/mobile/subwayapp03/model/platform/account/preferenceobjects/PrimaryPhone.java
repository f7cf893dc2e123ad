/*
 * Holds a phone number and its country code as strings, so a leading plus sign or zero is kept.
 * Gson reads and writes them under the JSON keys countryCode and number.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The guest's primary phone number with its country code.
 */
public class PrimaryPhone {
    /**
     * Stays null when the JSON has no countryCode key.
     */
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("number")
    @Expose
    private String number;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
