/*
 * Models one configurable ingredient option of a product, filled by Gson and passed between
 * Android components as a Parcelable. Its category tests compare name or optionGroupCode with
 * string resources through LocaleResources.equalsEitherLocale. Breads also match a fixed id list.
 * Calorie lookups prefer nutritionInfo over the calories string. writeToParcel and the Parcel
 * constructor must handle fields in the same order, and that round trip turns some nulls into
 * defaults.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.emea.tuki.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.util.CollectionUtils;
import app.util.LocaleResources;
import app.util.PriceRounder;

public class ProductOption implements Parcelable {
	@SerializedName("name")
	public String name;

	@SerializedName(value = "id", alternate = "optionId")
	public Integer id;

	@SerializedName("control")
	public String control;

	@SerializedName("limit")
	public Integer limit;

	@SerializedName("attributes")
	public List<ProductAttribute> attributes;

	@SerializedName("required")
	public Boolean required;

	@SerializedName("value")
	public String value;

	@SerializedName("price")
	public Double price;

	@SerializedName("image")
	public String relativeImageUrl;

	@SerializedName("dtImage")
	public String imageDate;

	@SerializedName("calories")
	public String calories;

	@SerializedName("optionGroupCode")
	public String optionGroupCode;

	@SerializedName("comboTypeCode")
	public String comboTypeCode;

	@SerializedName("isAvailable")
	public Boolean available;

	/**
	 * Filled by copyWithEmptyAttributes and not parceled, so it is null on an instance rebuilt
	 * from a Parcel.
	 */
	protected List<NutritionInfo> nutritionInfo;

	/**
	 * Not parceled, so it reads 0 after a round trip.
	 */
	public int localAssetId;

    public static final String YES_ATTRIBUTE = "Yes";
	public static final String SELECT_A_BREAD = "Select a bread";
	public static final String DOUBLE_MEAT = "Double Meat";
    public static final String SELECT_A_WRAP = "Select a Wrap";
    public static final String TOASTED = "Toasted";
    public static final String FLATBREAD_SUFFIX = "Flat";
    //Group names
    public static final String BREADS = "Breads";
    public static final String CHEESE = "Cheese";
    public static final String EXTRA_CHEESE = "Extra Cheese";
    public static final String PROTEINS = "Proteins";
    public static final String EGG_TYPES = "Egg Types";
    public static final String DELUXE = "Deluxe";

	/** Option ids that are always treated as breads. */
	private static final List<Integer> breadIds = new ArrayList<Integer>(Arrays.asList(
			10310,
			10002,
			10102,
			10003,
			10103,
			10302,
			10667,
			10004));

	public ProductOption() {}

	/**
	 * Leaves out control, value, imageDate, comboTypeCode, available and localAssetId. The copy
	 * gets its own empty attributes list, so adding to it does not touch this option.
	 */
	public ProductOption copyWithEmptyAttributes(Context context) {

		ProductOption newSubOption = new ProductOption();

		newSubOption.id = this.id;
		newSubOption.name = this.name;
		newSubOption.limit = this.limit;
		newSubOption.price = this.price;
		newSubOption.required = this.required;
		newSubOption.optionGroupCode = this.optionGroupCode;
		newSubOption.calories = this.calories;
		newSubOption.relativeImageUrl = this.relativeImageUrl;

		// The cheese test does not check attributes, so a cheese-group option needs at least one
		// attribute or get(0) throws.
		if(LocaleResources.equalsEitherLocale(context, R.string.productdetails_cheese_productoption_group_name, newSubOption.optionGroupCode)
                || isProtein(context))
			newSubOption.nutritionInfo = this.attributes.get(0).getNutritionInfo();

		newSubOption.attributes = new ArrayList<ProductAttribute>();
		return newSubOption;
	}

	public String getFirstAttributeNameForAnalytics() {
		if(CollectionUtils.isNullOrEmpty(attributes))
			return "n/a";
		else
			return attributes.get(0).name;
	}

	public List<ProductAttribute> getIngredientListAttributes(Context context) {
		// Works on a copy, so the option's own list is unchanged. attributes must be non-null
		// because the ArrayList constructor reads it.
		List<ProductAttribute> filtered = new ArrayList(attributes);

		if(LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_option_cheese, this.name)
			|| LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_option_egg_types, this.name))
		{
			// Only the first attribute matching the no-cheese text is removed. The break right
			// after remove is required, since continuing a for-each over a just-modified list
			// throws ConcurrentModificationException.
			for (ProductAttribute attribute  :  filtered) {
				if(LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_no_cheese, attribute.name))
				{
					filtered.remove(attribute);
					break;
				}
			}
		}

		return filtered;
	}

	public Double getUnroundedCalories() {

		// The calories string is parsed only when no value is found in nutritionInfo.
		Double calories = PriceRounder.findCalories(this.nutritionInfo);

		if(calories == null)
			calories = this.getCaloriesAsDouble();

		return calories;
	}

	public boolean hasModifyOptions(Context context) {

		// An empty list passes this test but adds nothing to applicableAttributes, so it still
		// returns false.
		if(attributes != null && attributes.size() != 1) {
			List<ProductAttribute> applicableAttributes = new ArrayList<ProductAttribute>();
			for(ProductAttribute attribute : attributes) {
				if(!LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_none, attribute.name)
						&& !LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_no, attribute.name)) {
					applicableAttributes.add(attribute);
				}
			}
				
			// Needs more than one attribute that is neither the none nor the no text. For example,
			// [None, Light, Regular] leaves two and gives true, while [No, Regular] leaves one and
			// gives false.
			if(!CollectionUtils.isNullOrEmpty(applicableAttributes) && applicableAttributes.size() > 1) {
				return true;
			}
		}
		
		return false;
	}

	public boolean hasYesAttribute(Context context) {
        if (attributes!=null){
            for(int i =0;i< attributes.size();i++){
                if(LocaleResources.equalsEitherLocale(context,R.string.productdetails_product_option_yes_attribute,attributes.get(i).name)){
                    return true;
                }
            }
        }
        return false;


    }

	public boolean isBreadByName(Context context) {
		return LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_option_select_a_bread, this.name)
				|| LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_option_breads, optionGroupCode);
	}

    public boolean isProtein(Context context){
        // Only the first attribute is asked whether it is a protein; later ones are not checked.
        if(LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_option_proteins, optionGroupCode)
            || (attributes != null && !attributes.isEmpty() && attributes.get(0).isProteinAttribute()))
            return true;


        return false;
    }

	public static final Creator<ProductOption> CREATOR = new Creator<ProductOption>() {
		@Override
		public ProductOption createFromParcel(Parcel in) {
			return new ProductOption(in);
		}

		@Override
		public ProductOption[] newArray(int size) {
			return new ProductOption[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Nulls are flattened: id and price become 0, limit 1 and required false. A null available is
	 * written as 1 and so reads back as true.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeInt(id == null ? 0 : id);
		dest.writeString(control);
		dest.writeInt(limit == null ? 1 : limit);
		dest.writeTypedList(attributes);
		dest.writeInt(required == null ? 0 : required ? 1 : 0);
		dest.writeString(value);
		dest.writeDouble(price == null ? 0d : price);
		dest.writeString(relativeImageUrl);
		dest.writeString(imageDate);
		dest.writeString(calories);
		dest.writeString(optionGroupCode);
		dest.writeString(comboTypeCode);
		dest.writeInt(available == null || available ? 1 : 0);
	}

	/**
	 * After this constructor, id, limit, required, price and available are never null, while
	 * attributes is null again if it was null when written.
	 */
	public ProductOption(Parcel in) {
		name = in.readString();
		id = in.readInt();
		control = in.readString();
		limit = in.readInt();
		attributes = in.createTypedArrayList(ProductAttribute.CREATOR);
		required = in.readInt() == 1;
		value = in.readString();
		price = in.readDouble();
		relativeImageUrl = in.readString();
		imageDate = in.readString();
		calories = in.readString();
		optionGroupCode = in.readString();
		comboTypeCode = in.readString();
		available = (in.readInt() == 1);
	}

	public String getCalories() {
		return calories;
	}

	public Double getCaloriesAsDouble() {
		return PriceRounder.parsePrice(calories);
	}

	public boolean isBread(Context context) {

		// Since && binds before ||, either a listed id or a bread name or group match is enough. A
		// null id falls through to the name test.
		if(this.id != null && breadIds.contains(id)
				|| isBreadByName(context))
			return true;

		return false;
	}

	public boolean isCheese(Context context) {
		return LocaleResources.equalsEitherLocale(context, R.string.productdetails_cheese_productoption_group_name, optionGroupCode);
	}

	/**
	 * Compares the option name, while the cheese, meat, sauce, seasoning, veggie and extra tests
	 * compare optionGroupCode.
	 */
	public boolean isEgg(Context context) {
		return LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_option_egg_types, this.name);
	}

	public boolean isExtra(Context context) {
		return LocaleResources.equalsEitherLocale(context, R.string.productdetails_extras_productoption_group_name, optionGroupCode);
	}

	public boolean isFlatbread(Context context) {
		// The first attribute's value must be non-null for a bread option that has attributes.
		return isBread(context) &&
				(attributes != null && !attributes.isEmpty() && attributes.get(0).value.endsWith("Flat"));
	}

	/**
	 * Whether the ingredient is available at the store.
	 * @return the isAvailable value, which may be null
	 */
	public Boolean isIngredientAvailableAtStore() {
		return available;
	}

	public boolean isMeat(Context context) {
		return LocaleResources.equalsEitherLocale(context, R.string.productdetails_meat_productoption_group_name, optionGroupCode);
	}

	public boolean isSauce(Context context) {
		return LocaleResources.equalsEitherLocale(context, R.string.productdetails_sauces_productoption_group_name, optionGroupCode);
	}

	public boolean isSeasoning(Context context) {
		return LocaleResources.equalsEitherLocale(context, R.string.productdetails_seasonings_productoption_group_name, optionGroupCode);
	}

	public boolean isVeggie(Context context) {
		return LocaleResources.equalsEitherLocale(context, R.string.productdetails_veggies_productoption_group_name, optionGroupCode);
	}

	public boolean isWrapByName(Context context) {
		return LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_option_select_a_wrap, this.name);
	}
}
