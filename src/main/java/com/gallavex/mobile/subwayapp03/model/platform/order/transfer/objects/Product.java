/*
 * Holds a menu product read from JSON by Gson and passed between components as a Parcelable, with
 * helpers for calorie rounding, price text and a null-safe name. The calorie helpers hand the raw
 * calories string to PriceRounder together with rounding rules supplied by the caller. Parcelling
 * writes the fields in a fixed order that the parcel constructor reads back, replacing nulls with
 * fixed defaults.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

import app.util.CurrencyFormatter;
import app.util.PriceRounder;
import app.util.StringUtils;

public class Product implements Parcelable {

  /**
   * These ids are held as strings, while id below is an Integer, so comparing the two needs a
   * conversion.
   */
  public static final String YOGURT_ID = "32051";
  public static final String APPLESLICES_ID = "32050";
  public static final String COOKIE_ID = "32053";
  public static final String CHIPS_ID = "32052";

  @SerializedName("name")
  public String name;
  /**
   * Reading accepts id, productID or productId; writing uses id.
   */
  @SerializedName(value = "id", alternate = {"productID", "productId"})
  public Integer id;
  @SerializedName("image")
  public String relativeImageUrl;
  @SerializedName("dtimg")
  public String imageDate;
  @SerializedName("price")
  public Double price;
  @SerializedName("calories")
  public String calories;
  @SerializedName("callDetails")
  public Integer call;
  @SerializedName(value = "productClassGroupId", alternate = "productClassGroupID")
  public Integer productGroupId = 1;
  @SerializedName("buildTypeID")
  public Integer buildTypeID;
  @SerializedName("optionGroups")
  public List<ProductOptionGroup> optionGroups;

  /**
   * Get rounded calories for a basic product object.
   */
  public String getRoundedCalories(List<RoundingRule> roundingRules, String roundingRuleFallback) {
    // A calories string containing "-" is returned unchanged, as is null or empty text. Otherwise
    // the rounded number is printed with no decimals in Locale.US, so a rounded 240.0 becomes
    // "240".
    if (!TextUtils.isEmpty(calories) && !calories.contains("-")) {
      return String.format(Locale.US, "%.0f", PriceRounder.roundString(calories, roundingRules, roundingRuleFallback));
    } else {
      return calories;
    }
  }

  public double getRoundedCaloriesAsDouble(Double additionalCalories, List<RoundingRule> roundingRules, String roundingRuleFallback) {
    // A null from parsePrice and a null extra both count as 0. For example, with calories "200"
    // and an extra of 35.0, the value 235.0 goes to roundToRule.
    Double parsedCalories = PriceRounder.parsePrice(calories);
    double baseCalories = parsedCalories == null ? 0.0d : parsedCalories;
    double extraCalories = additionalCalories == null ? 0.0d : additionalCalories;
    return PriceRounder.roundToRule(baseCalories + extraCalories, roundingRules, roundingRuleFallback);
  }

  public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
    public Product createFromParcel(Parcel in) {
      return new Product(in);
    }

    public Product[] newArray(int size) {
      return new Product[size];
    }
  };

  public Product() {

  }

  /**
   * Reads in the exact order that writeToParcel writes, including optionGroups before buildTypeID.
   * Null fields come back as their defaults: id, call and price as 0, productGroupId as 1 and
   * buildTypeID as -1.
   */
  public Product(Parcel in) {
    name = in.readString();
    id = in.readInt();
    relativeImageUrl = in.readString();
    imageDate = in.readString();
    price = in.readDouble();
    calories = in.readString();
    call = in.readInt();
    productGroupId = in.readInt();
    optionGroups = in.createTypedArrayList(ProductOptionGroup.CREATOR);
    buildTypeID = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(this.name);
    parcel.writeInt(this.id == null ? 0 : this.id);
    parcel.writeString(this.relativeImageUrl);
    parcel.writeString(this.imageDate);
    parcel.writeDouble(this.price == null ? 0 : this.price);
    parcel.writeString(this.calories);
    parcel.writeInt(this.call == null ? 0 : this.call);
    parcel.writeInt(this.productGroupId == null ? 1 : this.productGroupId);
    parcel.writeTypedList(this.optionGroups);
    // A null buildTypeID is written as -1, unlike the other integers, which use 0 or 1.
    parcel.writeInt(this.buildTypeID == null ? -1 : this.buildTypeID);
  }

  public String getFormattedPrice() {
    // Passes the boxed price directly to CurrencyFormatter.formatAmountWithSymbol.
    return CurrencyFormatter.formatAmountWithSymbol(price);
  }

  @Override
  public String toString() {
    // Returns the raw name, which may be null; getName returns "" in that case instead.
    return name;
  }

  public String getName() {
    return StringUtils.isNullOrEmpty(name) ? "" : name;
  }
}
