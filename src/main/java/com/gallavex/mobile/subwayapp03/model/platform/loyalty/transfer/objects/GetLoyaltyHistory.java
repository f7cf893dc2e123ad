package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import kc.c_2;

/**
 * This class contains the loyaltyHistoryList object
 */
public class GetLoyaltyHistory {

	/**
	 * The list is null when the payload has no loyaltyHistoryList key.
	 */
	@c_2(value = "loyaltyHistoryList")
	private LoyaltyHistoryList loyaltyHistoryList;

	public LoyaltyHistoryList getLoyaltyHistoryList() {
		return loyaltyHistoryList;
	}

	public void setLoyaltyHistoryList(LoyaltyHistoryList loyaltyHistoryList) {
		this.loyaltyHistoryList = loyaltyHistoryList;
	}
}
