/*
 * Top-level wrapper for a loyalty history reply; Gson binds the loyaltyHistoryList key, and the
 * getter returns null when the reply lacks it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import com.google.gson.annotations.SerializedName;

/**
 * This class contains the loyaltyHistoryList object
 */
public class GetLoyaltyHistory {

	@SerializedName(value = "loyaltyHistoryList")
	private LoyaltyHistoryList loyaltyHistoryList;

	public LoyaltyHistoryList getLoyaltyHistoryList() {
		return loyaltyHistoryList;
	}

	public void setLoyaltyHistoryList(LoyaltyHistoryList loyaltyHistoryList) {
		this.loyaltyHistoryList = loyaltyHistoryList;
	}
}
