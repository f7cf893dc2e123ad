/*
 * Holds one nutrition entry (id, name, numeric value and translations) filled from JSON and passed
 * as a Parcelable. The Parcel constructor and writeToParcel both use the order id, name, value,
 * translations, and they must stay aligned because a Parcel has no field names. getTranslatedName
 * uses only the first translation. CALORIES_ID is an id string that can be compared with getId to
 * pick out one entry.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;

import java.util.List;

public class NutritionMasterItem implements Parcelable {

    public static final String CALORIES_ID = "2";

    /**
     * Mirrors writeToParcel exactly; a null translations list that was written comes back as null.
     */
    public NutritionMasterItem(Parcel in) {
        nutritionId = in.readString();
        nutritionName = in.readString();
        nutritionValue = in.readDouble();
        nutritionTranslation = in.createTypedArrayList(LocationMenuImageTranslation.CREATOR);
    }

    public static final Creator<NutritionMasterItem> CREATOR = new Creator<NutritionMasterItem>() {
        @Override
        public NutritionMasterItem createFromParcel(Parcel in) {
            return new NutritionMasterItem(in);
        }

        @Override
        public NutritionMasterItem[] newArray(int size) {
            return new NutritionMasterItem[size];
        }
    };

    /**
     * Returns "" instead of failing when the translations list is null or empty.
     */
    public String getTranslatedName() {
        if(nutritionTranslation == null || nutritionTranslation.isEmpty()){
            return "";
        }
        return nutritionTranslation.get(0).displayName;
    }
    public List<LocationMenuImageTranslation> getNutritionTranslation() {
            return nutritionTranslation;
        }
    public void setNutritionTranslation(List<LocationMenuImageTranslation> nutritionTranslation) {
        this.nutritionTranslation = nutritionTranslation;
    }

    @SerializedName("id")
    private String nutritionId;

    @SerializedName("name")
    private String nutritionName;

    /**
     * The value is kept as a double, so fractional amounts from JSON or a Parcel survive.
     */
    @SerializedName("value")
    private double nutritionValue;

    @SerializedName("translations")
    private List<LocationMenuImageTranslation> nutritionTranslation = null;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the four fields go out in the order the constructor reads
     * them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(nutritionId);
        parcel.writeString(nutritionName);
        parcel.writeDouble(nutritionValue);
        parcel.writeTypedList(nutritionTranslation);
    }


    public String getId() {
            return nutritionId;
        }
    public void setId(String nutritionId) {
            this.nutritionId = nutritionId;
        }

    public String getNutritionName() {
            return nutritionName;
        }
    public void setNutritionName(String nutritionName) {
            this.nutritionName = nutritionName;
        }

    public double getNutritionValue() {
            return nutritionValue;
        }

    /**
     * Takes an int that is widened to double, so this setter cannot store a fractional value. For
     * example, passing 12 stores 12.0.
     */
    public void setNutritionValue(int nutritionValue) {
            this.nutritionValue = nutritionValue;
        }
}
