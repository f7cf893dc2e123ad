/*
 * Holds one "contains" ingredient line with its translations, filled from JSON and parcelled field
 * by field. The constructor and writeToParcel both use the order ingredient string first, then the
 * typed translation list, and they must stay in step.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;

import java.util.List;

public class ContainsInfo implements Parcelable {


    /**
     * Mirrors writeToParcel's order; a null list written there is read back as null.
     */
    public ContainsInfo(Parcel in) {
        containIngredient = in.readString();
        translation = in.createTypedArrayList(LocationMenuImageTranslation.CREATOR);
    }

    public static final Creator<ContainsInfo> CREATOR = new Creator<ContainsInfo>() {
        @Override
        public ContainsInfo createFromParcel(Parcel in) {
            return new ContainsInfo(in);
        }

        @Override
        public ContainsInfo[] newArray(int size) {
            return new ContainsInfo[size];
        }
    };

    public List<LocationMenuImageTranslation> getTranslation() {
        return translation;
    }
    public void setTranslation(List<LocationMenuImageTranslation> translation) {
        this.translation = translation;
    }

    /**
     * This is raw text from the JSON containIngredient key. The class adds no translated-name
     * helper, so callers read the translations list themselves.
     */
    @SerializedName("containIngredient")
    private String containIngredient;
    @SerializedName("translations")
    private List<LocationMenuImageTranslation> translation = null;


    public String getContainIngredient() {
        return containIngredient;
    }
    public void setContainIngredient(String containIngredient) {
        this.containIngredient = containIngredient;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(containIngredient);
        parcel.writeTypedList(translation);
    }

}
