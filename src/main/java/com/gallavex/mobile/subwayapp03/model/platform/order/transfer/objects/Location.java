/*
 * Holds a store location read from JSON and builds display strings from its address parts. Each
 * formatting method starts from getFormattedAddressLine1 and getFormattedAddressLine2.
 * appendIfNonZero adds the separator between them only when something has already been written, so
 * an empty first line never leaves a leading space or newline.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import app.util.AccessibilityUtils;
import app.util.StringUtils;

public class Location {

    public Location() {
    }

    @SerializedName("locationID")
    public Integer id;

    @SerializedName("address1")
    public String address1;

    @SerializedName("address2")
    public String address2;

    @SerializedName("address3")
    public String address3;

    @SerializedName("city")
    public String city;

    @SerializedName("stateProv")
    public String stateProv;

    @SerializedName("countryCode")
    public String country;

    @SerializedName("zipCode")
    public String postalCode;

    @SerializedName("distance")
    public Float distance;

    @SerializedName("latitude")
    public Double latitude;

    @SerializedName("longitude")
    public Double longitude;

    @SerializedName("phone")
    public String phone;

    /**
     * Appends toAppend only when the builder already holds text, so separators go between parts
     * and never in front of them.
     */
    private void appendIfNonZero(StringBuilder builder, String toAppend) {
        if (builder.length() > 0) {
            builder.append(toAppend);
        }
    }

    public String getFormattedAddress() {
        StringBuilder sb = new StringBuilder();
        sb.append(getFormattedAddressLine1());
        appendIfNonZero(sb, " ");
        if (!StringUtils.isNullOrEmpty(address3)) {
            sb.append(address3);
            appendIfNonZero(sb, " ");
        }
        sb.append(getFormattedAddressLine2());
        return sb.toString();
    }

    public String getFormattedAddressLine1() {
        StringBuilder sb = new StringBuilder();
        // TextUtils.isEmpty treats null and "" alike, so missing parts are skipped instead of
        // being appended.
        if (!TextUtils.isEmpty(address1)) {
            sb.append(address1);
        }
        if (!TextUtils.isEmpty(address2)) {
            // The space goes in only when address1 was written, so an address2 on its own gets no
            // leading space.
            appendIfNonZero(sb, " ");
            sb.append(address2);
        }
        return sb.toString();
    }

    public String getFormattedAddressLine2() {
        return city + ", " +
                stateProv + " " +
                postalCode;
    }

    /**
     * Uses the same layout as getFormattedAddressLine2, but passes the postal code through
     * AccessibilityUtils.spellOutDigits with the given context.
     */
    public String getFormattedAddressLine2ForAccessibility(Context context) {
        return city + ", " +
                stateProv + " " +
                AccessibilityUtils.spellOutDigits(context, postalCode);
    }

    public String getFormattedAddressSplitLines() {
        StringBuilder sb = new StringBuilder();
        sb.append(getFormattedAddressLine1());
        appendIfNonZero(sb, "\n");
        sb.append(getFormattedAddressLine2());
        return sb.toString();
    }

    public String getAddressLine3() {
        return address3;
    }

    /**
     * Both coordinates are unboxed here, so latitude and longitude must be set before this is
     * called.
     */
    public LatLng getLatLng(){
        return new LatLng(this.latitude,this.longitude);
    }
}
