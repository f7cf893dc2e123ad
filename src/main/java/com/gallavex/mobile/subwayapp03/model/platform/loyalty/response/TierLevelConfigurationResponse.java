/*
 * Carries a loyalty tier configuration reply: program, vendor, currency and unit, reward
 * conversion figures and the list of Tier entries, plus error and connectivity fields that calling
 * code fills in. Gson fills the annotated fields, and the setters let other code build or amend an
 * instance, for example marking a failed call through setConnectivityError and setErrorMessage.
 * Every field is a plain holder with no checks, so the numeric and Boolean getters may return
 * null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class contains all the Loyalty Rewards Tier status and related information
 */
public class TierLevelConfigurationResponse {

	@SerializedName("currencyCode")
	@Expose
	private String currencyCode;
	public String errorCode;
	/**
	 * Starts as an empty string rather than null, so getErrorMessage stays non-null until a caller
	 * or the JSON sets it otherwise.
	 */
	public String errorMessage = "";
	@SerializedName("forfeitureSupported")
	@Expose
	private Boolean forfeitureSupported;
	@SerializedName("increment")
	@Expose
	private Integer increment;
	/**
	 * Not annotated for Gson; callers set it through setConnectivityError, and it is false on a
	 * fresh instance.
	 */
	private boolean isConnectivityError;
	@SerializedName("loyaltyVendor")
	@Expose
	private String loyaltyVendor;
	@SerializedName("maxConversions")
	@Expose
	private Integer maxConversions;
	@SerializedName("pointsForReward")
	@Expose
	private Integer pointsForReward;
	@SerializedName("programCode")
	@Expose
	private String programCode;
	@SerializedName("rewardAmount")
	@Expose
	private Integer rewardAmount;
	private String status;
	@SerializedName("tiers")
	@Expose
	private List<Tier> tiers = null;
	@SerializedName("unit")
	@Expose
	private String unit;

	public String getCurrencyCode() {
		return currencyCode;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public Boolean getForfeitureSupported() {
		return forfeitureSupported;
	}

	public Integer getIncrement() {
		return increment;
	}

	public String getLoyaltyVendor() {
		return loyaltyVendor;
	}

	public Integer getMaxConversions() {
		return maxConversions;
	}

	public Integer getPointsForReward() {
		return pointsForReward;
	}

	public String getProgramCode() {
		return programCode;
	}

	public Integer getRewardAmount() {
		return rewardAmount;
	}

	public String getStatus() {
		return status;
	}

	public List<Tier> getTiers() {
		return tiers;
	}

	public String getUnit() {
		return unit;
	}

	public boolean isConnectivityError() {
		return isConnectivityError;
	}

	public void setConnectivityError(boolean connectivityError) {
		this.isConnectivityError = connectivityError;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setForfeitureSupported(Boolean forfeitureSupported) {
		this.forfeitureSupported = forfeitureSupported;
	}

	public void setIncrement(Integer increment) {
		this.increment = increment;
	}

	public void setLoyaltyVendor(String loyaltyVendor) {
		this.loyaltyVendor = loyaltyVendor;
	}

	public void setMaxConversions(Integer maxConversions) {
		this.maxConversions = maxConversions;
	}

	public void setPointsForReward(Integer pointsForReward) {
		this.pointsForReward = pointsForReward;
	}

	public void setProgramCode(String programCode) {
		this.programCode = programCode;
	}

	public void setRewardAmount(Integer rewardAmount) {
		this.rewardAmount = rewardAmount;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTiers(List<Tier> tiers) {
		this.tiers = tiers;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
