/*
 * Pairs a uiId with a text, read by Gson and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the two strings in the same order, uiId first.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DiscountTexts implements Parcelable {
    @SerializedName("uiId")
    public String uiId;

    @SerializedName("text")
    public String text;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(uiId);
        parcel.writeString(text);
    }

    public static final Parcelable.Creator<DiscountTexts> CREATOR
            = new Parcelable.Creator<DiscountTexts>() {
        public DiscountTexts createFromParcel(Parcel in) {
            return new DiscountTexts(in);
        }

        public DiscountTexts[] newArray(int size) {
            return new DiscountTexts[size];
        }
    };

    public DiscountTexts(Parcel in) {
        this.uiId = in.readString();
        this.text = in.readString();
    }

}
