/*
 * Holds one flavour choice, an id and a text value, read from JSON by Gson and passed between
 * Android components as a Parcelable. The parcel constructor reads the fields in the same order
 * that writeToParcel writes them, and CREATOR rebuilds instances from a parcel.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FlavourOption implements Parcelable {
  @SerializedName("id")
  public Integer id;
  @SerializedName("value")
  public String value;

  /**
   * Android finds this field by name when unparcelling, and FlavourStyle passes it to
   * createTypedArrayList for its option list.
   */
  public static final Parcelable.Creator<FlavourOption> CREATOR = new Parcelable.Creator<FlavourOption>() {
    public FlavourOption createFromParcel(Parcel in) {
      return new FlavourOption(in);
    }

    public FlavourOption[] newArray(int size) {
      return new FlavourOption[size];
    }
  };

  public FlavourOption(Parcel in) {
    // A null id was written as 0, so it comes back as 0 rather than null.
    id = in.readInt();
    value = in.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(id == null ? 0 : id);
    parcel.writeString(value);
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written into the parcel.
    return 0;
  }
}
