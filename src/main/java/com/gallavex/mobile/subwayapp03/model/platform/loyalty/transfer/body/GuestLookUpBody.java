package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body;

import com.google.gson.annotations.SerializedName;

/**
 * This class will sent into a request body when calling GuestLookUp API
 */
public class GuestLookUpBody {

	/**
	 * The constructor is the only place the id is set, but the field is public and can still be
	 * reassigned.
	 */
	@SerializedName("guestId")
	public String guestId;

	public GuestLookUpBody(String guestId) {

		this.guestId = guestId;
	}
}
