/*
 * Holds a postal address that Gson fills from JSON, and builds display strings from it for
 * different screens. Each builder starts from an empty StringBuilder and joins parts through
 * appendIfNonZero, which adds a separator only after something has been written. The country codes
 * FI and DE change the field order. The null-safe getters return empty strings, so country checks
 * and emptiness tests don't fail on missing fields. The combined formats reuse
 * getFormattedAddressLine1 and getFormattedAddressLine2.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI;

import android.content.Context;
import android.text.TextUtils;

import app.util.AccessibilityUtils;
import app.util.StringUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address {

    @Expose
    @SerializedName("streetAddress1")
    public String streetAddress1;
    /**
     * The JSON key is streetAddressLine2, not streetAddress2, and likewise streetAddressLine3
     * below.
     */
    @Expose
    @SerializedName("streetAddressLine2")
    public String streetAddress2;
    @Expose
    @SerializedName("streetAddressLine3")
    public String streetAddress3;
    @Expose
    @SerializedName("city")
    public String city;
    @Expose
    @SerializedName("state")
    public String state;
    @Expose
    @SerializedName("zip")
    public String zip;
    @Expose
    @SerializedName("country")
    public String country;
    @Expose
    @SerializedName("county")
    public String county;
    @Expose
    @SerializedName("postalCode")
    public String postalCode;

    /**
     * Skips the separator while the builder is empty. For example, with an empty street 1 and a
     * street 2 of "B", the result is "B", not ", B".
     */
    private void appendIfNonZero(StringBuilder text, String appendString) {
        if (text.length() > 0) text.append(appendString);
    }

    public String getFormattedAddress() {
        StringBuilder sb = new StringBuilder();
                sb.append(getFormattedAddressLine1());
                appendIfNonZero(sb, ", ");
                sb.append(getFormattedAddressLine2());
        return sb.toString();
    }

    public String getFormattedAddressForCheckout() {
        StringBuilder sb = new StringBuilder();

        if (!StringUtils.isNullOrEmpty(getStreetAddress1())) {
            appendIfNonZero(sb, ", ");
            sb.append(getStreetAddress1());
        }
        if (!StringUtils.isNullOrEmpty(getStreetAddress2())) {
            appendIfNonZero(sb, ", ");
            sb.append(getStreetAddress2());
        }
        if (!StringUtils.isNullOrEmpty(getAddressLine3())) {
            appendIfNonZero(sb, ", ");
            sb.append(getAddressLine3());
        }

        return sb.toString();
    }

    /**
     * Street 1, then street 3, then the short city and state line; street 2 and the zip are left
     * out. For example, street 1 "A", a null street 3, city "X" and state "Y" give "A, X, Y".
     */
    public String getFormattedAddressForRecentOrder() {
        StringBuilder sb = new StringBuilder();
        if(streetAddress1 != null && !TextUtils.isEmpty(streetAddress1)) {
            sb.append(streetAddress1);
        }
        if(streetAddress3 != null && !StringUtils.isNullOrEmpty(streetAddress3)) {
            appendIfNonZero(sb, ", ");
            sb.append(streetAddress3);
        }
        // Relies on TextUtils.isEmpty, which is true for null as well as "".
        if(!TextUtils.isEmpty(getFormattedAddressLine2ForRecentOrder())) {
            appendIfNonZero(sb, ", ");
            sb.append(getFormattedAddressLine2ForRecentOrder());
        }
        return sb.toString();
    }

    public String getFormattedAddressLine1() {
        StringBuilder sb = new StringBuilder();
        if(getCountry().equalsIgnoreCase("FI")){
            if(!TextUtils.isEmpty(getAddressLine3())) {
                sb.append(getAddressLine3());
            }
            if(!TextUtils.isEmpty(getStreetAddress1())) {
                appendIfNonZero(sb, ", ");
                sb.append(getStreetAddress1());
            }
            if(!TextUtils.isEmpty(getStreetAddress2())) {
                appendIfNonZero(sb, ", ");
                sb.append(getStreetAddress2());
            }
        }else {
            if (!TextUtils.isEmpty(getStreetAddress1())) {
                sb.append(getStreetAddress1());
            }
            if (!TextUtils.isEmpty(getStreetAddress2())) {
                appendIfNonZero(sb, ", ");
                sb.append(getStreetAddress2());
            }
            if (!TextUtils.isEmpty(getAddressLine3())) {
                appendIfNonZero(sb, ", ");
                sb.append(getAddressLine3());
            }
        }
        return sb.toString();
    }

    public String getFormattedAddressLine1AndLine2() {
        StringBuilder sb = new StringBuilder();
        sb.append(getFormattedAddressLine1());
        appendIfNonZero(sb, ", ");
        sb.append(getFormattedAddressLine2());
        return sb.toString();
    }

    /**
     * Fields here are appended without checks, so a null city, state or zip comes out as the text
     * "null". For example, US-style city "X", state "Y", zip "123" give "X, Y 123"; DE gives "123
     * X"; FI gives "X, 123".
     */
    public String getFormattedAddressLine2() {
        StringBuilder sb = new StringBuilder();
        if(getCountry().equalsIgnoreCase("FI")){
            sb.append(city);
            sb.append(", ");
            sb.append(zip);
        }
       else if(getCountry().equalsIgnoreCase("DE")){
            sb.append(zip);
            sb.append(" ");
            sb.append(city);
        }
        else {
            sb.append(city);
            sb.append(", ");
            sb.append(state);
            sb.append(" ");
            sb.append(zip);
        }
        return sb.toString();
    }

    /**
     * Ignores the country and always uses the city, state and zip order. Only the zip goes through
     * AccessibilityUtils.spellOutDigits with the given context.
     */
    public String getFormattedAddressLine2ForAccessibility(Context context) {
        return city + ", " + state + " " + AccessibilityUtils.spellOutDigits(context, zip);
    }

    /**
     * Leaves out the zip in every case. FI also leaves out the state and keeps only the city with
     * its separator.
     */
    public String getFormattedAddressLine2ForRecentOrder() {
        StringBuilder sb = new StringBuilder();
        if(getCountry().equalsIgnoreCase("FI")){
            sb.append(city);
            sb.append(", ");

        }
        else {
            sb.append(city);
            sb.append(", ");
            sb.append(state);
        }
        return sb.toString();
    }

    public String getFormattedAddressLineForCheckout() {
        StringBuilder sb = new StringBuilder();
        if(!TextUtils.isEmpty(getAddressLine3())) {
            sb.append(getAddressLine3());
        }
        if(!TextUtils.isEmpty(getStreetAddress1())) {
            appendIfNonZero(sb, ", ");
            sb.append(getStreetAddress1());
        }
        if(!TextUtils.isEmpty(getStreetAddress2())) {
            appendIfNonZero(sb, ", ");
            sb.append(getStreetAddress2());
        }
        return sb.toString();
    }

    public String getFormattedAddressSplitLines() {
        StringBuilder sb = new StringBuilder();
        sb.append(getFormattedAddressLine1());
        appendIfNonZero(sb, "\n");
        sb.append(getFormattedAddressLine2());
        return sb.toString();
    }

    /**
     * Joins street 1, street 2, city and state with ", ", skipping each empty or null part. The
     * zip goes to the second line instead.
     */
    public String getOrderConfirmationAddressLine1DE(){
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(getStreetAddress1())) {
            sb.append(getStreetAddress1());
        }

        if (!TextUtils.isEmpty(getStreetAddress2())) {
            appendIfNonZero(sb, ", ");
            sb.append(getStreetAddress2());
        }

        if (!TextUtils.isEmpty(getCity())) {
            appendIfNonZero(sb, ", ");
            sb.append(getCity());
        }

        if (!TextUtils.isEmpty(getState())) {
            appendIfNonZero(sb, ", ");
            sb.append(getState());
        }
        return sb.toString();
    }

    /**
     * Returns an empty string when the zip is null or empty.
     */
    public String getOrderConfirmationAddressLine2DE(){
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(getZip())) {
            sb.append(getZip());
        }
        return sb.toString();
    }

    /**
     * Joins the two street lines with a space, not a comma.
     */
    public String getStreetAddress1And2(){
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(getStreetAddress1())) {
            sb.append(getStreetAddress1());
        }
        if (!TextUtils.isEmpty(getStreetAddress2())) {
            appendIfNonZero(sb, " ");
            sb.append(getStreetAddress2());
        }
        return sb.toString();
    }

    /**
     * Street 1, zip and city, each separated by " \n". Only the street goes through a null-safe
     * getter, so a null zip or city prints "null". For example, "A", "1" and "X" give "A \n1 \nX".
     */
    public String getstoreImpressumAddress(){
        StringBuilder sb = new StringBuilder();
            sb.append(getStreetAddress1());
            appendIfNonZero(sb, " \n");
            sb.append(zip);
            appendIfNonZero(sb, " \n");
            sb.append(city);
        return sb.toString();
    }

    /**
     * Reads the same field as getStreetAddress3, but turns null into "".
     */
    public String getAddressLine3() {
        return streetAddress3 != null? streetAddress3 : "";
    }

    public String getCity() {
        return city;
    }

    /**
     * Returns "" for null, so the equalsIgnoreCase country checks can't throw, and an unknown
     * country falls into the default branches.
     */
    public String getCountry() {
        return country != null? country : "";
    }

    public String getCounty() {
        return county;
    }

    public String getState() {
        return state;
    }

    public String getStreetAddress1() {
        return streetAddress1 != null? streetAddress1 : "";
    }

    public String getStreetAddress2() {
        return streetAddress2 != null? streetAddress2 : "";
    }

    /**
     * Returns the raw field, which may be null.
     */
    public String getStreetAddress3() {
        return streetAddress3;
    }

    public String getZip() {
        return zip;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreetAddress1(String streetAddress1) {
        this.streetAddress1 = streetAddress1;
    }

    public void setStreetAddress2(String streetAddress2) {
        this.streetAddress2 = streetAddress2;
    }

    public void setStreetAddress3(String streetAddress3) {
        this.streetAddress3 = streetAddress3;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
