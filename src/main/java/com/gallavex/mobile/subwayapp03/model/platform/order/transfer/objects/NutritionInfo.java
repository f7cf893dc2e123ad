package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike the other parcelables, value is written without a null guard.
 */
public class NutritionInfo implements Parcelable {
  @SerializedName("id")
  public int id;
  @SerializedName("displayName")
  public String displayName;
  @SerializedName("measurementUnit")
  public String measurementUnit;
  @SerializedName("value")
  public Double value;

  public static final Parcelable.Creator<NutritionInfo> CREATOR = new Parcelable.Creator<NutritionInfo>() {
    public NutritionInfo createFromParcel(Parcel in) {
      return new NutritionInfo(in);
    }

    public NutritionInfo[] newArray(int size) {
      return new NutritionInfo[size];
    }
  };

  public NutritionInfo(Parcel in) {
    id = in.readInt();
    displayName = in.readString();
    measurementUnit = in.readString();
    // readDouble must pair with writeDouble below. The write side unboxes value, so a null value
    // throws there.
    value = in.readDouble();
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(id);
    parcel.writeString(displayName);
    parcel.writeString(measurementUnit);
    parcel.writeDouble(value);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
