/*
 * Carries a Min and Max pair read by Gson and passed between Android components as a Parcelable,
 * with null values written as -1.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Customizations implements Parcelable {
    @SerializedName("Min")
    public Integer min;
    @SerializedName("Max")
    public Integer max;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Null becomes -1 because writeInt takes a primitive. The Parcel constructor does not map
        // -1 back, so a null limit comes back as -1 after a round trip.
        parcel.writeInt(this.min==null?-1:this.min);
        parcel.writeInt(this.max==null?-1:this.max);
    }

    public static final Parcelable.Creator<Customizations> CREATOR
            = new Parcelable.Creator<Customizations>() {
        public Customizations createFromParcel(Parcel in) {
            return new Customizations(in);
        }

        public Customizations[] newArray(int size) {
            return new Customizations[size];
        }
    };

    /**
     * Reads min then max, matching the write order.
     */
    public Customizations(Parcel in) {
        this.min = in.readInt();
        this.max = in.readInt();
    }
}
