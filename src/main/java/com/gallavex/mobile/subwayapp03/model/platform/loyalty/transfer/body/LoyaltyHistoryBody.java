package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body;

import com.google.gson.annotations.SerializedName;

/**
 * This class will be sent as a request body when calling GetLoyaltyHistory API
 */
public class LoyaltyHistoryBody {

	@SerializedName("guestId")
	public String guestId;

	@SerializedName("startDate")
	public String startDate;

	@SerializedName("endDate")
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
