/*
 * Holds a protein choice with its image path, calorie text, option list and nutrition entries, and
 * flattens it to and from an Android Parcel.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Protein implements Parcelable {

    @SerializedName("name")
    public String name;

    @SerializedName("image")
    public String relativeImageUrl;

    @SerializedName("calories")
    public String calories;

    @SerializedName("proteinOptions")
    public List<ProductOption> proteinOptions;

    @SerializedName("nutritionInfo")
    public List<NutritionInfo> nutritionInfo;

    /**
     * Reads in the same order writeToParcel writes: name, image path, calories, then the two typed
     * lists. Any reordering must be made on both sides together.
     */
    public Protein(Parcel in) {
        name             = in.readString();
        relativeImageUrl = in.readString();
        calories         = in.readString();
        proteinOptions   = in.createTypedArrayList(ProductOption.CREATOR);
        nutritionInfo    = in.createTypedArrayList(NutritionInfo.CREATOR);
    }

    public static final Creator<Protein> CREATOR = new Creator<Protein>() {
        @Override
        public Protein createFromParcel(Parcel in) {
            return new Protein(in);
        }

        @Override
        public Protein[] newArray(int size) {
            return new Protein[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(relativeImageUrl);
        dest.writeString(calories);
        // writeTypedList also accepts a null list, and createTypedArrayList then reads it back as
        // null.
        dest.writeTypedList(proteinOptions);
        dest.writeTypedList(nutritionInfo);
    }
}
