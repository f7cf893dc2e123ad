/*
 * Holds one loyalty tier as Gson reads it from a response: the qualifying spend, a tier code and a
 * rank. The numbers are boxed Integers, so a key missing from the JSON leaves null, and unboxing a
 * getter's result without a null check throws.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class contains LoyaltyRewardsTiers related information
 */
public class Tier {

	@SerializedName("qualifyingSpend")
	@Expose
	private Integer qualifyingSpend;
	@SerializedName("tierCode")
	@Expose
	private String tierCode;
	@SerializedName("tierRank")
	@Expose
	private Integer tierRank;

	public Integer getQualifyingSpend() {
		return qualifyingSpend;
	}

	public void setQualifyingSpend(Integer qualifyingSpend) {
		this.qualifyingSpend = qualifyingSpend;
	}

	public String getTierCode() {
		return tierCode;
	}

	public void setTierCode(String tierCode) {
		this.tierCode = tierCode;
	}

	public Integer getTierRank() {
		return tierRank;
	}

	public void setTierRank(Integer tierRank) {
		this.tierRank = tierRank;
	}
}
