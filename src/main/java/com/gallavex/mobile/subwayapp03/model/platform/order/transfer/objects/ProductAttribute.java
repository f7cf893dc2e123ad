/*
 * Models one selectable option of a product, such as a portion level, a toasting choice or a
 * protein, as parsed by Gson and passed between Android components as a Parcelable. Most lookup
 * methods compare name, and sometimes userVisibleName, with localized string resources through
 * LocaleResources.equalsEitherLocale, then map the match to a drawable, an accessibility string id
 * or a sort priority. Branches run in a fixed order and the first match wins, so an unmatched name
 * falls to a default such as 0, -1, an empty string or the regular icon. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.gallavex.mobile.emea.tuki.R;

import java.util.List;

import app.util.CurrencyFormatter;
import app.util.LocaleResources;
import app.util.PriceRounder;

import com.google.gson.annotations.SerializedName;

public class ProductAttribute implements Parcelable {

    public static final String MORE = "More";
    public static final String LESS = "Less";
    public static final String EXTRA = "Extra";
    public static final String REGULAR = "Regular";
    public static final String DELUXE = "Deluxe";
    public static final String NONE = "None";
    public static final String YES = "Yes";
    public static final String NO = "No";
    public static final String TOASTED = "Toasted";
    public static final String NOT_TOASTED = "Not Toasted";
    public static final String DOUBLE_MEAT = "Double Meat";

    public static final String NO_CHEESE = "No Cheese";
    public static final String CHEESE = "Cheese";
    public static final String EGG = "Egg";

    /**
     * Sort priorities returned by getAttributeModifierPriority; More and extra cheese share 2, so
     * they sort together, and Less shares 0 with every unmatched name.
     */
    private static final int PRIORITY_CATEGORY_LESS = 0;
    private static final int PRIORITY_REGULAR = 1;
    private static final int PRIORITY_CATEGORY_MORE = 2;
    private static final int PRIORITY_CHEESE_EXTRA = 2;

    @SerializedName("name") public String name;
    @SerializedName("value") public String value;
    @SerializedName("price") public Double price;
    @SerializedName("image") public String relativeImageUrl;
    @SerializedName("dtImage") public String imageDate;
    @SerializedName("calories") private String calories;
    @SerializedName("nutritionInfo") private List<NutritionInfo> nutritionInfo;

    /**
     * Set through setUserVisibleName, duplicate, the Parcel constructor or the Protein
     * constructor; the lookup methods test it only in their regular and yes branches.
     */
    private String userVisibleName;
    /**
     * True for attributes built from a Protein or marked by setProteinAttribute; it switches the
     * regular icons to their protein variants in getDrawableResourceForAttributeModifier and
     * getSelectedDrawableResourceForName.
     */
    private boolean isProteinAttribute;


    /**
     * Used by duplicate, which then fills every field itself.
     */
    private ProductAttribute() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a null price was written as
     * 0.0, so a restored attribute holds 0.0 rather than null.
     */
    public ProductAttribute(Parcel in) {
        name = in.readString();
        value = in.readString();
        price = in.readDouble();
        relativeImageUrl = in.readString();
        imageDate = in.readString();
        calories = in.readString();
        // userVisibleName and isProteinAttribute are parcelled too, so a restored attribute keeps
        // them.
        userVisibleName = in.readString();
        isProteinAttribute = in.readInt() != 0;
        nutritionInfo = in.createTypedArrayList(NutritionInfo.CREATOR);
    }

    /**
     * Builds a regular portion of a protein: name is the localized regular string so the regular
     * branches of the lookup methods match, and price stays null, which getPrice reports as 0 and
     * getFormattedPrice as an empty string.
     */
    public ProductAttribute(Context context, Protein protein) {
        name = context.getString(R.string.productdetails_product_attribute_regular);
        value = protein.name;
        userVisibleName = protein.name;
        relativeImageUrl = protein.relativeImageUrl;
        calories = protein.calories;
        nutritionInfo = protein.nutritionInfo;
        isProteinAttribute = true;
    }

    /**
     * Copies field by field; the nutritionInfo list is the same object in both attributes, so
     * changing its contents through one shows in the other.
     */
    public static ProductAttribute duplicate(final ProductAttribute productAttribute) {
        final ProductAttribute duplicate = new ProductAttribute();
        duplicate.name = productAttribute.name;
        duplicate.value = productAttribute.value;
        duplicate.price = productAttribute.price;
        duplicate.relativeImageUrl = productAttribute.relativeImageUrl;
        duplicate.imageDate = productAttribute.imageDate;
        duplicate.calories = productAttribute.calories;
        duplicate.userVisibleName = productAttribute.userVisibleName;
        duplicate.isProteinAttribute = productAttribute.isProteinAttribute;
        duplicate.nutritionInfo = productAttribute.nutritionInfo;
        return duplicate;
    }

    public static ProductAttribute createRegularProteinAttribute(final Context context, final Protein protein) {
        return new ProductAttribute(context, protein);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCalories() {
        return calories;
    }

    /**
     * Parses the raw calories string through PriceRounder; getUnroundedCalories uses this only
     * when nutritionInfo yields no calories.
     */
    public Double getCaloriesAsDouble() {
        return PriceRounder.parsePrice(calories);
    }

    public String getFormattedPrice() {
        // A zero or missing price yields an empty string so free options show no price.
        return getPrice() == 0 ? "" : CurrencyFormatter.formatAmountWithSymbol(price);
    }

    public String getName() {
        return name;
    }

    public List<NutritionInfo> getNutritionInfo() {
        return nutritionInfo;
    }

    public Double getPrice() {
        return price == null ? 0.0 : price;
    }

    public String getUserVisibleName() {
        // Falls back to the raw name when no display name was set.
        return userVisibleName == null ? name : userVisibleName;
    }

    public String getValue() {
        return value;
    }

    /**
     * Case-sensitive substring test on value, so a value like "Cheese Slice" matches but "cheese"
     * does not; value must be non-null here and in isEgg.
     */
    public boolean isCheese() {
        return value.contains(CHEESE);
    }

    public boolean isEgg() {
        return value.contains(EGG);
    }

    public final boolean isProteinAttribute() {
        return isProteinAttribute;
    }

    public void setCalories(final String calories) {
        this.calories = calories;
    }

    public void setNutritionInfo(final List<NutritionInfo> nutritionInfo) {
        this.nutritionInfo = nutritionInfo;
    }

    public void setProteinAttribute() {
        isProteinAttribute = true;
    }

    public void setUserVisibleName(final String userVisibleName) {
        this.userVisibleName = userVisibleName;
    }

    /**
     * Returns 1 when name is the toasted or panini pressed option and 0 otherwise; a true
     * isPaniniPressed forces 0 before name is checked, and the not-toasted branch gives the same 0
     * as no match.
     */
    public int checkIfBreadToasted(final Context context, final boolean isPaniniPressed) {
        if (isPaniniPressed) {
            return 0;
        }
        if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_toasted, name)) {
            return 1;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.text_panini_pressed, name)) {
            return 1;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_not_toasted, name)) {
            return 0;
        }
        return 0;
    }

    /**
     * Only the panini flag or a panini pressed name selects the panini label; toasted, not toasted
     * and unmatched names all get the toast label.
     */
    public String getAccessibilityTextForBread(final Context context, final boolean isPaniniPressed) {
        if (isPaniniPressed || LocaleResources.equalsEitherLocale(context, R.string.text_panini_pressed, name)) {
            return context.getString(R.string.accessibility_for_bread_panini_press);
        }

        return context.getString(R.string.accessibility_for_bread_toast);
    }

    /**
     * A toasted name yields the untoasted label, a not-toasted name the toasted label and a panini
     * pressed name the deselect label; unmatched names give an empty string.
     */
    public String getAccessibilityTextForToasted(final Context context, final boolean isPaniniPressed) {
        if (isPaniniPressed) {
            return context.getString(R.string.accessibility_panini_press);
        }

        if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_toasted, name)) {
            return context.getString(R.string.accessibility_untoasted);
        } else if (LocaleResources.equalsEitherLocale(context, R.string.text_panini_pressed, name)) {
            return context.getString(R.string.accessibility_deselect_panini_press);
        } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_not_toasted, name)) {
            return context.getString(R.string.accessibility_toasted);
        }

        return "";
    }

    /**
     * Returns a string resource id or -1 when no label applies. The yes branch also checks the
     * display name, falling back to name, when name lacks "Extra".
     */
    public int getAttributeAccessibilityText(final Context context) {
        int ret = -1;

        // Regular also matches on userVisibleName, so an attribute whose display name is the
        // regular string gets the regular label even when name differs.
        if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_less, name)) {
            return R.string.accessibility_picker_attribute_less;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_regular, name)
                || LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_regular, userVisibleName)) {
            return R.string.accessibility_picker_attribute_regular;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_more, name)) {
            return R.string.accessibility_picker_attribute_more;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_yes, name)) {
            if (name.contains(EXTRA) || getUserVisibleName().contains(EXTRA)) {
                ret = R.string.accessibility_picker_attribute_extra_cheese;
            } else {
                ret = -1;
            }
        }
        return ret;
    }

    /**
     * Unlike getAttributeAccessibilityText there is no regular branch, so a regular attribute
     * returns -1, as do unmatched names and a yes option without Extra.
     */
    public int getAttributeBadgeAccessibilityText(final Context context) {
        int ret = -1;

        if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_less, name)) {
            return R.string.accessibility_picker_badge_less;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_more, name)) {
            return R.string.accessibility_picker_badge_more;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_yes, name)) {
            if (name.contains(EXTRA) || getUserVisibleName().contains(EXTRA)) {
                ret = R.string.accessibility_picker_badge_extra_cheese;
            } else {
                ret = -1;
            }
        }

        return ret;
    }

    /**
     * Example: a More attribute returns 2, the same as a yes option whose name or display name
     * contains Extra, while a yes option without Extra returns 0 like Less.
     */
    public int getAttributeModifierPriority(final Context context) {
        int ret = 0;
        if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_less, name)) {
            return PRIORITY_CATEGORY_LESS;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_regular, name)
                || LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_regular, userVisibleName)) {
            return PRIORITY_REGULAR;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_more, name)) {
            return PRIORITY_CATEGORY_MORE;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_yes, name)) {
            return name.contains(EXTRA) || getUserVisibleName().contains(EXTRA) ? PRIORITY_CHEESE_EXTRA : ret;
        }
        return ret;
    }

    /**
     * Regular and unmatched names both return 0, meaning no badge; the toasted, panini and
     * not-toasted names map to their active or inactive icons.
     */
    public int getBadgeForName(final Context context) {
        int ret = 0;
        if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_less, name)) {
            return R.drawable.ic_less_high_contrast_badge;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_regular, name)) {
            return ret;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_more, name)) {
            return R.drawable.ic_more_high_contrast_badge;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_toasted, name)) {
            return R.drawable.ic_toasted_high_contrast_active;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.text_panini_pressed, name)) {
            return R.drawable.panini_active;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_not_toasted, name)) {
            return R.drawable.ic_toasted_high_contrast_inactive;
        }
        return ret;
    }

    /**
     * A checked panini flag returns the inactive panini icon whatever the name; otherwise the same
     * toasting branches as getBadgeForName apply, with 0 for no match.
     */
    public int getBadgeForToasted(final Context context, final boolean isPaniniChecked) {
        int ret = 0;

        if (isPaniniChecked) {
            return R.drawable.panini_inactive;
        }

        if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_toasted, name)) {
            return R.drawable.ic_toasted_high_contrast_active;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.text_panini_pressed, name)) {
            return R.drawable.panini_active;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_not_toasted, name)) {
            return R.drawable.ic_toasted_high_contrast_inactive;
        }

        return ret;
    }

    /**
     * Regular matches on name or display name and picks the purple icon for protein attributes and
     * the green one otherwise; a yes option gets the extra cheese icon only when Extra appears,
     * else 0.
     */
    public int getDrawableResourceForAttributeModifier(final Context context) {
        int ret = 0;

        if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_less, name)) {
            return R.drawable.less_green;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_regular, name)
                || LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_regular, userVisibleName)) {
            return isProteinAttribute ? R.drawable.reg_purp : R.drawable.reg_green;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_more, name)) {
            return R.drawable.more_green;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_yes, name)) {
            return name.contains(EXTRA) || getUserVisibleName().contains(EXTRA) ? R.drawable.extracheese_green : ret;
        }

        return ret;
    }

    /**
     * Dispatches to the selected or unselected icon set, which test the same names in the same
     * order.
     */
    public int getDrawableResourceForName(final Context context, final boolean isSelected) {
        return isSelected ? getSelectedDrawableResourceForName(context) : getDrawableResourceForName(context);
    }

    /**
     * Extra cheese reuses the More badge; Less and More get their own badges and everything else,
     * regular included, gives 0.
     */
    public int getIngredientPickerAttributeBadge(final Context context) {
        int ret = 0;

        if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_less, name)) {
            ret = R.drawable.ic_less_high_contrast_badge;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_more, name)) {
            ret = R.drawable.ic_more_high_contrast_badge;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_yes, name)) {
            ret = name.contains(EXTRA) || getUserVisibleName().contains(EXTRA) ? R.drawable.ic_more_high_contrast_badge : ret;
        }

        return ret;
    }

    /**
     * Prefers calories found in nutritionInfo and parses the calories string only when
     * PriceRounder.findCalories returns null.
     */
    public Double getUnroundedCalories() {
        final Double nutritionInfoCalories = PriceRounder.findCalories(nutritionInfo);
        return nutritionInfoCalories == null ? getCaloriesAsDouble() : nutritionInfoCalories;
    }

    /**
     * Unselected icons: More and yes-with-Extra share the double icon, and egg values end on the
     * same regular icon as unmatched names.
     */
    private int getDrawableResourceForName(final Context context) {
        if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_less, name)) {
            return R.drawable.ic_less_high_contrast_inactive;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_regular, name)) {
            return R.drawable.ic_regular_high_contrast_inactive;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_more, name)) {
            return R.drawable.ic_double_high_contrast_inactive;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_yes, name)
                && (name.contains(EXTRA) || getUserVisibleName().contains(EXTRA))) {
            return R.drawable.ic_double_high_contrast_inactive;
        } else if (isEgg()) {
            return R.drawable.ic_regular_high_contrast_inactive;
        }

        return R.drawable.ic_regular_high_contrast_inactive;
    }

    private int getSelectedDrawableResourceForName(final Context context) {
        if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_less, name)) {
            return R.drawable.ic_less_high_contrast_active;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_regular, name)) {
            // Non-protein attributes get the plain regular icon and protein attributes the meat
            // variant.
            final boolean isMeat = !isProteinAttribute;
            return isMeat ? R.drawable.ic_regular_high_contrast_active : R.drawable.ic_regular_meat_high_contrast_active;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_more, name)) {
            return R.drawable.ic_double_high_contrast_active;
        } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_yes, name)
                && (name.contains(EXTRA) || getUserVisibleName().contains(EXTRA))) {
            return R.drawable.ic_double_high_contrast_active;
        } else if (isEgg()) {
            // Egg values get the meat variant even when the attribute is not marked as protein.
            return R.drawable.ic_regular_meat_high_contrast_active;
        }
        return  R.drawable.ic_regular_high_contrast_active;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        // A null price is written as 0.0 because writeDouble takes a primitive; the Parcel
        // constructor then restores 0.0.
        dest.writeDouble(price == null ? 0.0 : price);
        dest.writeString(relativeImageUrl);
        dest.writeString(imageDate);
        dest.writeString(calories);
        dest.writeString(userVisibleName);
        // The flag travels as 1 or 0 and is read back by comparing with 0.
        dest.writeInt(isProteinAttribute ? 1 : 0);
        dest.writeTypedList(nutritionInfo);
    }

    /**
     * Android rebuilds ProductAttribute instances from a Parcel through this public static field.
     */
    public static final Creator<ProductAttribute> CREATOR = new Creator<ProductAttribute>() {
        @Override
        public ProductAttribute createFromParcel(Parcel in) {
            return new ProductAttribute(in);
        }

        @Override
        public ProductAttribute[] newArray(int size) {
            return new ProductAttribute[size];
        }
    };
}
