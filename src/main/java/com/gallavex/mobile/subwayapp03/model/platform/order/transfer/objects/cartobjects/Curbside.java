/*
 * Holds the curbside pickup details entered for an order: instructions, vehicle type and vehicle
 * colour. Gson maps them from JSON, and Parcelable carries them between Android components.
 * writeToParcel and the Parcel constructor move the three strings in one fixed order.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Curbside implements Parcelable {

    /**
     * JSON keys equal the field names. Each field stays null until set or deserialized.
     */
    @Expose @SerializedName(value = "curbsideInstructions") private String curbsideInstructions;
    @Expose @SerializedName(value = "vehicleType") private String vehicleType;
    @Expose @SerializedName(value = "vehicleColor") private String vehicleColor;

    public Curbside() {
    }

    public static final Parcelable.Creator<Curbside> CREATOR = new Parcelable.Creator<Curbside>() {
        public Curbside createFromParcel(Parcel source) {
            return new Curbside(source);
        }

        public Curbside[] newArray(int size) {
            return new Curbside[size];
        }
    };

    /**
     * Writes the strings in the order the Parcel constructor reads them. A null string round-trips
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.curbsideInstructions);
        dest.writeString(this.vehicleType);
        dest.writeString(this.vehicleColor);
    }

    public Curbside(Parcel in) {
        this.curbsideInstructions = in.readString();
        this.vehicleType = in.readString();
        this.vehicleColor = in.readString();
    }

    @Override
    public int describeContents(){
        return 0;
    }

    public String getCurbsideInstructions() {
        return curbsideInstructions;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setCurbsideInstructions(String curbsideInstructions) {
        this.curbsideInstructions = curbsideInstructions;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
