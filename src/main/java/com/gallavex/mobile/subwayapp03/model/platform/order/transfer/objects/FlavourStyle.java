/*
 * Groups a list of FlavourOption entries under an id and a description, filled by Gson and moved
 * between components as a Parcelable. Parcelling writes the id, the description and then the
 * option list, and the parcel constructor reads them back in that same order. Each nested option
 * is rebuilt by FlavourOption.CREATOR.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlavourStyle implements Parcelable {
  @SerializedName("id")
  public Integer id;
  @SerializedName("description")
  public String description;
  /**
   * The JSON key is singular even though the field holds a list.
   */
  @SerializedName("flavourOption")
  public List<FlavourOption> flavourOptions;

  public static final Parcelable.Creator<FlavourStyle> CREATOR = new Parcelable.Creator<FlavourStyle>() {
    public FlavourStyle createFromParcel(Parcel in) {
      return new FlavourStyle(in);
    }

    public FlavourStyle[] newArray(int size) {
      return new FlavourStyle[size];
    }
  };

  public FlavourStyle(Parcel in) {
    id = in.readInt();
    description = in.readString();
    // A list written as null by writeTypedList comes back as null here, not as an empty list.
    flavourOptions = in.createTypedArrayList(FlavourOption.CREATOR);
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // A null id is stored as 0, so after unparcelling the id reads 0.
    parcel.writeInt(id == null ? 0 : id);
    parcel.writeString(description);
    parcel.writeTypedList(flavourOptions);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
