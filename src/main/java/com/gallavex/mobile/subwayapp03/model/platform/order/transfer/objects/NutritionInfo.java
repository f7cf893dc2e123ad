/*
 * Holds one nutrient line, made of an id, a display name, a unit and a numeric value, filled by
 * Gson and passed between components as a Parcelable. writeToParcel and the parcel constructor
 * must keep the same field order: id, display name, unit, then value.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * value is written with writeValue, so a null value survives parcelling.
 */
public class NutritionInfo implements Parcelable {
  @SerializedName("id")
  public int id;
  @SerializedName("displayName")
  public String displayName;
  @SerializedName("measurementUnit")
  public String measurementUnit;
  /**
   * Boxed, so a value absent from the JSON stays null rather than becoming 0.
   */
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
    // readValue must pair with writeValue below, which keeps a null value as null.
    value = (Double) in.readValue(Double.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(id);
    parcel.writeString(displayName);
    parcel.writeString(measurementUnit);
    parcel.writeValue(value);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
