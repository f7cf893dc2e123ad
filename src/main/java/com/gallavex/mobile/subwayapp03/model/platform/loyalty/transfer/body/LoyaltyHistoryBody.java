package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body;

import kc.c_2;

/**
 * This class will be sent as a request body when calling GetLoyaltyHistory API
 */
public class LoyaltyHistoryBody {

	@c_2("guestId")
	public String guestId;

	@c_2("startDate")
	public String startDate;

	@c_2("endDate")
	public String endDate;

	/**
	 * Dates are passed through as strings with no parsing or validation here, so the caller owns
	 * their format.
	 */
	public LoyaltyHistoryBody(String guestId, String startDate, String endDate) {

		this.guestId = guestId;
		this.startDate = startDate;
		this.endDate = endDate;
	}
}
