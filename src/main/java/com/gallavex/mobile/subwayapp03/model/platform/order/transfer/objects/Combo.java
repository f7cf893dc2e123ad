/*
 * Describes a combo or meal option for a product, read by Gson and passed between Android
 * components as a Parcelable. getNewCombo builds a copy with its own option list. The meal getters
 * return their fields only for one specific id. writeToParcel and the Parcel constructor must
 * write and read the same seven fields in the same order.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Combo implements Parcelable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("value")
    public String value;

    @SerializedName("image")
    public String image;

    @SerializedName("price")
    public Double price;

    @SerializedName("calories")
    public String calories;

    /**
     * Read from either the options or the optionGroups key.
     */
    @SerializedName(value ="options", alternate = {"optionGroups"})
    public List<ProductOptionGroup> options;

    public Combo(String id, String name, String value, String image, double price, String calories,
                 List<ProductOptionGroup> options) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.image = image;
        this.price = price;
        this.calories = calories;
        this.options = options;
    }

    /**
     * The copy gets a new list holding the same ProductOptionGroup objects. Adding or removing
     * groups on the copy leaves the source untouched, but edits inside a group are seen by both.
     * Throws if combo.options is null, since addAll rejects a null collection.
     */
    public static Combo getNewCombo(Combo combo){
        List<ProductOptionGroup> newOptions = new ArrayList<>();
        newOptions.addAll(combo.options);

         Combo copy = new Combo(combo.id, combo.name, combo.value, combo.image,
                0.0d, combo.calories, newOptions);
         // The constructor takes a primitive double, so passing combo.price to it would unbox a
         // null price and throw. Assigning the boxed value afterwards keeps a null price as null.
         copy.price = combo.price;
         return copy;
    }

    /**
     * Returns calories only when id equals the literal, otherwise null. getMakeItAMealPrice and
     * getMealImagePath use the same check, but getMealImagePath returns an empty string instead of
     * null.
     */
    public String getMakeItAMealCalorie() {
        if ("10401".equals(this.id)) {
            return this.calories;
        }
        return null;
    }

    public Double getMakeItAMealPrice() {
        if ("10401".equals(this.id)) {
            return this.price;
        }
        return null;
    }

    public String getMealImagePath(){
        if("10401".equals(this.id)){
            return  this.image;
        }

        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(value);
        parcel.writeString(image);
        // A null price is written as 0.0, so after a round trip through a Parcel it comes back as
        // 0.0, not null.
        parcel.writeDouble((price == null) ? 0.0d : price);
        parcel.writeString(calories);
        parcel.writeTypedList(options);
    }

    public static final Parcelable.Creator<Combo> CREATOR
            = new Parcelable.Creator<Combo>() {
        public Combo createFromParcel(Parcel in) {
            return new Combo(in);
        }

        public Combo[] newArray(int size) {
            return new Combo[size];
        }
    };

    /**
     * Reads the fields in the same order writeToParcel wrote them; reordering either side alone
     * mixes up the values.
     */
    public Combo(Parcel in) {
        id = in.readString();
        name = in.readString();
        value = in.readString();
        image = in.readString();
        price = in.readDouble();
        calories = in.readString();
        options = in.createTypedArrayList(ProductOptionGroup.CREATOR);
    }
}
