package com.gallavex.mobile.subwayapp03.model.platform.loyalty.response;

import kc.a_2;
import kc.c_2;

/**
 * This class contains LoyaltyRewardsTiers related information
 */
public class Tier {

	/**
	 * All three fields are boxed, so any of them stays null when the payload omits it, and callers
	 * must check before unboxing.
	 */
	@c_2("qualifyingSpend")
	@a_2
	private Integer qualifyingSpend;
	@c_2("tierCode")
	@a_2
	private String tierCode;
	@c_2("tierRank")
	@a_2
	private Integer tierRank;

	/**
	 * Returns null when the response carried no qualifyingSpend.
	 */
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
