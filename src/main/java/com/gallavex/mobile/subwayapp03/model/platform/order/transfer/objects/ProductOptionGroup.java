/*
 * Models one group of choices within an ordered product, filled by Gson from the JSON keys named
 * in the annotations and passed between Android components as a Parcelable. The two static
 * factories build preset make-it-a-meal groups that carry only an id, a value and a quantity of 1.
 * The is-checks recognise such groups by id alone. A protein's calorie total is found by scanning
 * the attributes of every option. Parcel writing and the Parcel constructor must keep the same
 * field order, and several null fields are swapped for defaults on the way out.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;

import app.util.LocaleResources;

import com.google.gson.annotations.SerializedName;

public class ProductOptionGroup implements Parcelable{
    /**
     * Group names kept as strings; none of the methods shown compare against them.
     */
    public static final String BREADS = "Breads";
    public static final String EXTRAS = "Extras";
    public static final String CHEESE = "Cheese";
    public static final String EGGS = "Egg";
    public static final String MEAT = "Meat";
    public static final String VEGGIES = "Veggies";
    public static final String SAUCES = "Sauces";
    public static final String SEASONINGS = "Seasonings";

    /**
     * Preset id and value pairs used by the factories; the drink check accepts three ids, but
     * getMakeItAMealDrink only ever assigns the first.
     */
    private static final String MAKE_IT_A_MEAL_DRINK_VALUE = "o_DrinkFlavor1";
    private static final Integer MAKE_IT_A_MEAL_DRINK_ID = 10403;
    private static final Integer MAKE_IT_A_MEAL_BOTTLE_DRINK_ID = 10406;
    private static final Integer MAKE_IT_A_MEAL_NEW_DRINK_ID = 10407;
    private static final String MAKE_IT_A_MEAL_CHIPS_VALUE = "o_ChipFlavor1";
    private static final Integer MAKE_IT_A_MEAL_CHIPS_ID = 10404;

    @SerializedName("name")
    public String name;

    @SerializedName("limit")
    public Integer limit;

    @SerializedName("required")
    public Boolean required;

    @SerializedName("options")
    public List<ProductOption> options;

    @SerializedName("distexts")
    public List<DiscountTexts> discountTexts;

    @SerializedName("id")
    public Integer id;

    @SerializedName("value")
    public String value;

    @SerializedName("quantity")
    public Integer quantity;

    @SerializedName("Customizations")
    public Customizations customizations;

    public static ProductOptionGroup getMakeItAMealDrink() {
        ProductOptionGroup productOptionGroup = new ProductOptionGroup();
        productOptionGroup.id = MAKE_IT_A_MEAL_DRINK_ID;
        productOptionGroup.quantity = 1;
        productOptionGroup.value = MAKE_IT_A_MEAL_DRINK_VALUE;
        return productOptionGroup;
    }

    public static ProductOptionGroup getMakeItAMealSide() {
        ProductOptionGroup productOptionGroup = new ProductOptionGroup();
        productOptionGroup.id = MAKE_IT_A_MEAL_CHIPS_ID;
        productOptionGroup.quantity = 1;
        productOptionGroup.value = MAKE_IT_A_MEAL_CHIPS_VALUE;
        return productOptionGroup;
    }

    /**
     * Adds up the calories of every attribute, across all options, whose user-visible name matches
     * the string resource proteinID in either locale. Returns the last such attribute, or null
     * when none matches; for example, matches of 200 and 150 calories give a total of 350.0.
     */
    public ProductAttribute getTotalCaloriesForMeatOptions(Context context, int proteinID) {
        ProductAttribute proteinAttribute = null;
        double totalCalories = 0.0;
        for (ProductOption proteinOption : options) {
            for (ProductAttribute productAttribute : proteinOption.attributes) {
                if (LocaleResources.equalsEitherLocale(context, proteinID, productAttribute.getUserVisibleName())) {
                    totalCalories += productAttribute.getCaloriesAsDouble();
                    proteinAttribute = productAttribute;
                }
            }
        }
        // Only a protein attribute gets the sum written back as text, such as "350.0"; the
        // attribute object inside options is changed in place, so later reads of it see the sum
        // instead of its own value.
        if (proteinAttribute != null && proteinAttribute.isProteinAttribute()) {
            proteinAttribute.setCalories(String.valueOf(totalCalories));
        }
        return proteinAttribute;
    }

    /**
     * Matches by id only; a group restored from a Parcel after being written with a null id has id
     * 0 and never matches.
     */
    public boolean isMakeItAMealDrink() {
        return id != null
                && (id.equals(MAKE_IT_A_MEAL_DRINK_ID)
                || id.equals(MAKE_IT_A_MEAL_BOTTLE_DRINK_ID)
                || id.equals(MAKE_IT_A_MEAL_NEW_DRINK_ID));
    }

    public boolean isMakeItAMealSide() {
        return id != null && id.equals(MAKE_IT_A_MEAL_CHIPS_ID);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // Nulls are replaced here: limit and quantity become 1, required becomes false, id becomes
        // 0 and value becomes an empty string. The Parcel constructor therefore never meets a
        // missing int, and a restored group carries these defaults instead of null.
        dest.writeInt(this.limit == null ? 1 : this.limit);
        dest.writeInt(this.required == null ? 0 : this.required ? 1 : 0);
        dest.writeTypedList(this.options);
        dest.writeTypedList(this.discountTexts);
        dest.writeInt(this.id != null ? this.id : 0);
        dest.writeString(this.value == null ? "" : this.value);
        dest.writeInt(this.quantity == null ? 1 : this.quantity);
        dest.writeParcelable(this.customizations, flags);
    }

    public ProductOptionGroup() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; changing the order on one side
     * alone shifts every later read.
     */
    public ProductOptionGroup(Parcel in) {
        this.name = in.readString();
        this.limit = in.readInt();
        this.required = in.readInt() == 1;
        this.options = in.createTypedArrayList(ProductOption.CREATOR);
        this.discountTexts = in.createTypedArrayList(DiscountTexts.CREATOR);
        this.id = in.readInt();
        this.value = in.readString();
        this.quantity = in.readInt();
        // Uses this class's loader to resolve the Customizations type; a null customizations
        // written by writeParcelable comes back as null.
        this.customizations = in.readParcelable(getClass().getClassLoader());
    }

    public static final Creator<ProductOptionGroup> CREATOR = new Creator<ProductOptionGroup>() {
        @Override
        public ProductOptionGroup createFromParcel(Parcel source) {
            return new ProductOptionGroup(source);
        }

        @Override
        public ProductOptionGroup[] newArray(int size) {
            return new ProductOptionGroup[size];
        }
    };
}
