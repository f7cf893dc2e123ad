/*
 * Address sent in nearest-location requests and returned in their responses. Gson serializes it
 * with the postal code under "zip", and it is parcelable so it can pass between Android
 * components. It also builds a one-line "street, city, state" label for recent orders. Parceling
 * writes six strings in a fixed order, and the Parcel constructor reads them back in that order. A
 * null field becomes an empty string after a round trip.
 */
package com.gallavex.mobile.subwayapp03.model.platform.delivery.objects;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class DeliveryAddress implements Parcelable {

    @SerializedName("streetAddressLine1")
    private String streetAddressLine1;

    @SerializedName("streetAddressLine2")
    private String streetAddressLine2;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("zip")
    private String zip;

    @SerializedName("country")
    private String country;

    public static final Parcelable.Creator<DeliveryAddress> CREATOR
            = new Parcelable.Creator<DeliveryAddress>() {
        public DeliveryAddress createFromParcel(Parcel in) {
            return new DeliveryAddress(in);
        }

        public DeliveryAddress[] newArray(int size) {
            return new DeliveryAddress[size];
        }
    };

    public DeliveryAddress(String streetAddressLine1, String streetAddressLine2, String city, String state, String zip, String country) {
        this.streetAddressLine1 = streetAddressLine1;
        this.streetAddressLine2 = streetAddressLine2;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.country = country;
    }

    public String getFormattedAddressForRecentOrder(){
        StringBuilder lineOne = new StringBuilder();

        if (!TextUtils.isEmpty(streetAddressLine1)){
            lineOne.append(streetAddressLine1);
        }

        if (!TextUtils.isEmpty(getFormattedAddressLine2ForRecentOrder())){
            appendIfNonZero(lineOne,", ");
            lineOne.append(getFormattedAddressLine2ForRecentOrder());
        }

        return lineOne.toString();
    }

    public String getFormattedAddressLine2ForRecentOrder(){
        return city +", "+ state;
    }

    /**
     * Adds the separator only when something already precedes it, so the label never starts with
     * ", ".
     */
    private void appendIfNonZero(StringBuilder builder, String str) {
        if (builder.length() > 0)
            builder.append(str);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor. Nulls are written as "", so after a round
     * trip the getters return "" where they returned null before.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(streetAddressLine1 == null ? "" : streetAddressLine1);
        dest.writeString(streetAddressLine2 == null ? "" : streetAddressLine2);
        dest.writeString(city == null ? "" : city);
        dest.writeString(state == null ? "" : state);
        dest.writeString(zip == null ? "" : zip);
        dest.writeString(country == null ? "" : country);
    }

    /**
     * Reads in the same order as writeToParcel. All six values are strings, so if either side is
     * reordered, fields are swapped without any error.
     */
    public DeliveryAddress(Parcel in) {
        streetAddressLine1 = in.readString();
        streetAddressLine2 = in.readString();
        city = in.readString();
        state = in.readString();
        zip = in.readString();
        country = in.readString();
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public String getStreetAddressLine1() {
        return streetAddressLine1;
    }

    public String getStreetAddressLine2() {
        return streetAddressLine2;
    }

    public String getZip() {
        return zip;
    }

    public void setStreetAddressLine2(String streetAddressLine2){
        this.streetAddressLine2 = streetAddressLine2;
    }
}
