/*
 * Describes one selected option of a cart item, read from JSON by Gson and flattened into an
 * Android Parcel as a Parcelable. writeToParcel and the Parcel constructor walk the same fields in
 * the same order, with strings, doubles, a nullable boxed portion and booleans packed as single
 * bytes, and CREATOR ties the two together for the framework. The substitution fields and
 * checkIsChees carry no JSON annotation.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.gallavex.mobile.subwayapp03.model.platform.completemenu.MenuImage;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Parcelable writes and reads every field except the image list, in matching order; the image
 * list is lost across a parcel round trip.
 */
public class CartItemOption implements Parcelable {
    @Expose
    @SerializedName("modifierGrpId")
    private String modifierGrpId;

    @Expose
    @SerializedName("modifierGrpName")
    private String modifierGrpName;

    /**
     * Read from either "unitPrice" or "price"; written back as "unitPrice".
     */
    @Expose
    @SerializedName(alternate = "price", value = "unitPrice")
    private double unitPrice;

    @Expose
    @SerializedName("totalPrice")
    private double totalPrice;

    @SerializedName("choice")
    public String choice;

    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("optionId")
    private String optionId;

    @Expose
    @SerializedName("optionName")
    private String optionName;

    @Expose
    @SerializedName("isAvailable")
    private boolean isAvailable;

    @Expose
    @SerializedName("inStock")
    private boolean inStock;

    /**
     * Boxed so an absent portion stays null; the parcel code uses writeValue and readValue for it
     * so that null survives the round trip.
     */
    @Expose
    @SerializedName("portion")
    private Double portion;

    @Expose
    @SerializedName("culture")
    private String culture;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    @Expose
    @SerializedName("images")
    private List<MenuImage> imageUrls = null;

    /**
     * Substitution state set through setters; the explicit defaults equal Java's own, so an
     * instance made without running a constructor gets the same values.
     */
    private boolean needsSubstitution = false;
    private String substitutedOptionId;
    private double substitutedOptionPortion;
    private String substitutedOptionName;
    private boolean checkIsChees = false;

    /**
     * Reads fields in exactly the order writeToParcel writes them; any field added, removed or
     * moved in one method must change the other the same way, or every later read picks up the
     * wrong bytes.
     */
    public CartItemOption(Parcel in) {
        name = in.readString();
        choice = in.readString();
        modifierGrpId = in.readString();
        modifierGrpName = in.readString();
        unitPrice = in.readDouble();
        totalPrice = in.readDouble();
        optionId = in.readString();
        optionName = in.readString();
        // Booleans travel as one byte: 1 for true, 0 for false, and any non-zero byte reads back
        // as true.
        isAvailable = in.readByte() != 0;
        inStock = in.readByte() != 0;
        // readValue gives back either the written Double or null, matching the writeValue call in
        // writeToParcel.
        portion = (Double) in.readValue(Double.class.getClassLoader());
        culture = in.readString();
        imageUrl = in.readString();
        needsSubstitution = in.readByte() != 0;
        substitutedOptionId = in.readString();
        // Primitive double, so an unset substituted portion is parcelled as 0.0 rather than null.
        substitutedOptionPortion = in.readDouble();
        substitutedOptionName = in.readString();
        checkIsChees = in.readByte() != 0;
    }

    /**
     * The framework calls createFromParcel to rebuild one instance and newArray to size arrays of
     * them; both delegate to the Parcel constructor or plain array creation.
     */
    public static final Creator<CartItemOption> CREATOR = new Creator<CartItemOption>() {
        @Override
        public CartItemOption createFromParcel(Parcel in) {
            return new CartItemOption(in);
        }

        @Override
        public CartItemOption[] newArray(int size) {
            return new CartItemOption[size];
        }
    };

    public static Creator<CartItemOption> getCREATOR() {
        return CREATOR;
    }

    public String getChoice() {
        return choice;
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

    public String getName() {
        return name;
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

    public double getTotalPrice() {
        return totalPrice;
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

    public boolean isInStock() {
        return inStock;
    }

    public boolean isNeedsSubstitution() {
        return needsSubstitution;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setCheckIsChees(boolean checkIsChees) {
        this.checkIsChees = checkIsChees;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    public void setCulture(String culture) {
        this.culture = culture;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageUrls(List<MenuImage> imageUrls) {
        this.imageUrls = imageUrls;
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

    public void setName(String name) {
        this.name = name;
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

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract for the Parcel constructor: name, choice, group id and name,
        // the two prices, option id and name, the two stock flags, portion, culture, image URL,
        // then the substitution fields and checkIsChees.
        dest.writeString(name);
        dest.writeString(choice);
        dest.writeString(modifierGrpId);
        dest.writeString(modifierGrpName);
        dest.writeDouble(unitPrice);
        dest.writeDouble(totalPrice);
        dest.writeString(optionId);
        dest.writeString(optionName);
        dest.writeByte((byte) (isAvailable ? 1 : 0));
        dest.writeByte((byte) (inStock ? 1 : 0));
        // writeValue records a type tag with the value, which lets a null portion be written and
        // read back.
        dest.writeValue(portion);
        dest.writeString(culture);
        dest.writeString(imageUrl);
        dest.writeByte((byte) (needsSubstitution ? 1 : 0));
        dest.writeString(substitutedOptionId);
        dest.writeDouble(substitutedOptionPortion);
        dest.writeString(substitutedOptionName);
        dest.writeByte((byte) (checkIsChees ? 1 : 0));
    }
}
