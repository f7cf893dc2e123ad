package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Model is a serialized class on the basis of the Json response.
public class MIAMModel {


	/**
	 * Getter never returns null, so callers can compare the status without a null check.
	 */
	@SerializedName("status")
	@Expose
	private String status;

	/**
	 *
	 * @return
	 *     The status, or an empty string when it is not set
	 */
	public String getStatus() {

		// A missing or JSON-null "status" comes back as "", which is indistinguishable from an
		// explicit empty string.
		return status == null ? "" : status;
	}

	/**
	 *
	 * @param status
	 *     The status
	 */
	public void setStatus(String status) {
		this.status = status;
	}

}
