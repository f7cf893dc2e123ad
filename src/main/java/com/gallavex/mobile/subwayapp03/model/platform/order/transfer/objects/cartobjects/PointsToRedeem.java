/*
 * Holds a loyalty points redemption for Gson as seven boxed values: four Integer counts and
 * amounts and three strings.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Loyalty redemption details for the app.
 */

public class PointsToRedeem {

	/**
	 * Integer rather than int, so a missing key reads as null; assigning getConvertedPoints() to
	 * an int then throws NullPointerException, so check before unboxing.
	 */
	@SerializedName("convertedPoints")
	@Expose
	private Integer convertedPoints;

	/**
	 * Currency is a plain string with no format checked here.
	 */
	@SerializedName("convertedCurrency")
	@Expose
	private String convertedCurrency;

	/**
	 * Kept as an Integer, so no fractional part fits; a value such as 2.5 in the JSON does not map
	 * here.
	 */
	@SerializedName("convertedAmount")
	@Expose
	private Integer convertedAmount;

	@SerializedName("unit")
	@Expose
	private String unit;

	@SerializedName("conversionIncrement")
	@Expose
	private Integer conversionIncrement;

	@SerializedName("loyaltyVendor")
	@Expose
	private String loyaltyVendor;

	/**
	 * Same null rule as the other Integer fields: conversionCount, conversionIncrement and
	 * convertedAmount may each be null.
	 */
	@SerializedName("conversionCount")
	@Expose
	private Integer conversionCount;

	public Integer getConversionCount() {
		return conversionCount;
	}

	public Integer getConversionIncrement() {
		return conversionIncrement;
	}

	public Integer getConvertedAmount() {
		return convertedAmount;
	}

	public String getConvertedCurrency() {
		return convertedCurrency;
	}

	public Integer getConvertedPoints() {
		return convertedPoints;
	}

	public String getLoyaltyVendor() {
		return loyaltyVendor;
	}

	public String getUnit() {
		return unit;
	}

	public void setConversionCount(Integer conversionCount) {
		this.conversionCount = conversionCount;
	}

	public void setConversionIncrement(Integer conversionIncrement) {
		this.conversionIncrement = conversionIncrement;
	}

	public void setConvertedAmount(Integer convertedAmount) {
		this.convertedAmount = convertedAmount;
	}

	public void setConvertedCurrency(String convertedCurrency) {
		this.convertedCurrency = convertedCurrency;
	}

	public void setConvertedPoints(Integer convertedPoints) {
		this.convertedPoints = convertedPoints;
	}

	public void setLoyaltyVendor(String loyaltyVendor) {
		this.loyaltyVendor = loyaltyVendor;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

}
