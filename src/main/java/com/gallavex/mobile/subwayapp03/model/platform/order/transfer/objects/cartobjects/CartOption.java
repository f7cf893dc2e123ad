/*
 * Models one option chosen for a cart item. Gson fills it from JSON, and it travels between
 * Android components as a Parcelable. The @Expose fields carry price, availability, stock,
 * modifier group, culture and image data. The substitution fields and the cheese flag are set only
 * through constructors and setters, and they are not written to the parcel. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order. The is*(Context) checks
 * compare optionName with localized group-name string resources.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.MenuImage;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import java.util.ArrayList;
import java.util.List;

import app.util.LocaleResources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartOption implements Parcelable {

    /**
     * Android rebuilds instances through CREATOR, which delegates to the Parcel constructor, so a
     * layout change only touches writeToParcel and that constructor.
     */
    public static final Parcelable.Creator<CartOption> CREATOR = new Parcelable.Creator<CartOption>() {
        public CartOption createFromParcel(Parcel source) {
            return new CartOption(source);
        }

        public CartOption[] newArray(int size) {
            return new CartOption[size];
        }
    };
    @Expose
    @SerializedName("images")
    private List<MenuImage> imageUrls = null;
    /**
     * Gson reads this from either the "unitPrice" or the "price" JSON key and writes it back as
     * "unitPrice". A missing key leaves 0.0.
     */
    @Expose
    @SerializedName(alternate = "price", value = "unitPrice")
    private double unitPrice;
    @Expose
    @SerializedName("totalPrice")
    private double totalPrice;
    @Expose
    @SerializedName("isAvailable")
    private boolean isAvailable;
    @Expose
    @SerializedName("inStock")
    private boolean inStock;
    @Expose
    @SerializedName("modifierGrpId")
    private String modifierGrpId;
    @Expose
    @SerializedName("modifierGrpName")
    private String modifierGrpName;
    @Expose
    @SerializedName("culture")
    private String culture;
    private boolean needsSubstitution = false;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("optionId")
    private String optionId;
    @Expose
    @SerializedName("optionName")
    private String optionName;
    /**
     * Boxed so that an absent JSON value stays null. writeToParcel keeps that null by writing a
     * presence byte first.
     */
    @Expose
    @SerializedName("portion")
    private Double portion;
    /**
     * The substitution fields are filled only by setters and, like checkIsChees, are neither
     * exposed to Gson nor parceled.
     */
    private String substitutedOptionId;
    private String substitutedOptionName;
    private double substitutedOptionPortion;
    private boolean checkIsChees = false;

    /**
     * Builds an option from id, name and portion only. Every other field keeps its default of
     * null, 0.0 or false.
     */
    public CartOption(String id, String name, Double value){
        this.optionId = id;
        this.optionName = name;
        this.portion = value;
    }

    /**
     * Unboxes the argument and compares it exactly: 1.0 gives "more", 0.5 gives "less", 0.0 gives
     * "regular", and any other value, such as 0.75, gives "n/a". A null argument throws
     * NullPointerException during unboxing.
     */
    public String getFirstAttributeNameForAnalytics(Double optionAttributePortion){
        if(optionAttributePortion == 1.00){
            return "more";
        } else if (optionAttributePortion == 0.50){
            return "less";
        } else if (optionAttributePortion == 0.00){
            return "regular";
        }else {
            return "n/a";
        }
    }

    /**
     * The portion is preceded by a byte: 0 means null, and 1 means a double follows. Booleans are
     * written as single bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.optionId);
        dest.writeString(this.optionName);
        if (this.portion == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.portion);
        }
        dest.writeString(this.imageUrl);
        dest.writeDouble(this.unitPrice);
        dest.writeDouble(this.totalPrice);
        dest.writeByte(this.isAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.inStock ? (byte) 1 : (byte) 0);
        dest.writeString(this.modifierGrpId);
        dest.writeString(this.modifierGrpName);
        dest.writeString(this.culture);
        dest.writeList(this.imageUrls);
    }

    /**
     * Same as the three-argument constructor but also stores the cheese flag, which exists only in
     * memory.
     */
    public CartOption(String id, String name, Double value, boolean isCheese){
        this.optionId = id;
        this.optionName = name;
        this.portion = value;
        this.checkIsChees = isCheese;
    }

    public CartOption() {
    }

    /**
     * Must read in exactly the order writeToParcel wrote. Any mismatch shifts every later value.
     */
    public CartOption(Parcel in) {
        this.optionId = in.readString();
        this.optionName = in.readString();
        if (in.readByte() == 0) {
            this.portion = null;
        } else {
            this.portion = in.readDouble();
        }
        this.imageUrl = in.readString();
        this.unitPrice = in.readDouble();
        this.totalPrice = in.readDouble();
        this.isAvailable = in.readByte() != 0;
        this.inStock = in.readByte() != 0;
        this.modifierGrpId = in.readString();
        this.modifierGrpName = in.readString();
        this.culture = in.readString();
        // A fresh list gives readList a target, so imageUrls is never null after unparceling.
        this.imageUrls = new ArrayList<>();
        in.readList(this.imageUrls, OrderFreshCartSummaryResponse.CartItem.class.getClassLoader());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCulture() {
        return culture;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<MenuImage> getImageUrls() {
        return imageUrls;
    }

    public String getModifierGrpId() {
        return modifierGrpId;
    }

    public String getModifierGrpName() {
        return modifierGrpName;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getOptionName() {
        return optionName;
    }

    public Double getPortion() {
        return portion;
    }

    public String getSubstitutedOptionId() {
        return substitutedOptionId;
    }

    public String getSubstitutedOptionName() {
        return substitutedOptionName;
    }

    public double getSubstitutedOptionPortion() {
        return substitutedOptionPortion;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isCheckIsChees() {
        return checkIsChees;
    }

    /**
     * True when optionName matches the cheese group-name resource under
     * LocaleResources.equalsEitherLocale. It ignores the checkIsChees flag. isExtra, isMeat,
     * isSauce, isSeasoning and isVeggie follow the same pattern with their own resources.
     */
    public boolean isCheese(Context context) {
        return LocaleResources.equalsEitherLocale(context, R.string.productdetails_cheese_productoption_group_name, optionName);
    }

    public boolean isExtra(Context context) {
        return LocaleResources.equalsEitherLocale(context, R.string.productdetails_extras_productoption_group_name, optionName);
    }

    public boolean isInStock() {
        return inStock;
    }

    public boolean isMeat(Context context) {
        return LocaleResources.equalsEitherLocale(context, R.string.productdetails_meat_productoption_group_name, optionName);
    }

    public boolean isNeedsSubstitution() {
        return needsSubstitution;
    }

    public boolean isSauce(Context context) {
        return LocaleResources.equalsEitherLocale(context, R.string.productdetails_sauces_productoption_group_name, optionName);
    }

    public boolean isSeasoning(Context context) {
        return LocaleResources.equalsEitherLocale(context, R.string.productdetails_seasonings_productoption_group_name, optionName);
    }

    public boolean isVeggie(Context context) {
        return LocaleResources.equalsEitherLocale(context, R.string.productdetails_veggies_productoption_group_name, optionName);}


    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setCheckIsChees(boolean checkIsChees) {
        this.checkIsChees = checkIsChees;
    }

    public void setCulture(String culture) {
        this.culture = culture;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInStock(boolean inStock) {
        this.inStock = inStock;
    }

    public void setModifierGrpId(String modifierGrpId) {
        this.modifierGrpId = modifierGrpId;
    }

    public void setModifierGrpName(String modifierGrpName) {
        this.modifierGrpName = modifierGrpName;
    }

    public void setNeedsSubstitution(boolean needsSubstitution) {
        this.needsSubstitution = needsSubstitution;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public void setPortion(Double portion) {
        this.portion = portion;
    }

    public void setSubstitutedOptionId(String substitutedOptionId) {
        this.substitutedOptionId = substitutedOptionId;
    }

    public void setSubstitutedOptionName(String substitutedOptionName) {
        this.substitutedOptionName = substitutedOptionName;
    }

    public void setSubstitutedOptionPortion(double substitutedOptionPortion) {
        this.substitutedOptionPortion = substitutedOptionPortion;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }
}
