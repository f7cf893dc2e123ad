/*
 * Holds the SMS channel's privacy preference for a SetPrivacyPreferences request, with the same
 * three keys as the email preference: opt-out flag, last update and source code. optOut is a boxed
 * Boolean, so null means no choice was set, and callers must check before unboxing it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body.privacypreferences;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class contains the keys and values of SetPrivacyPreferences API request
 */
public class Sms implements Serializable {

	@SerializedName("lastUpdated")
	@Expose
	private String lastUpdated;
	@SerializedName("optOut")
	@Expose
	private Boolean optOut;
	@SerializedName("sourceCode")
	@Expose
	private String sourceCode;

	public String getLastUpdated() {
		return lastUpdated;
	}

	public Boolean getOptOut() {
		return optOut;
	}

	public String getSourceCode() {
		return sourceCode;
	}

	public void setLastUpdated(String lastUpdated) {
		this.lastUpdated = lastUpdated;
	}

	public void setOptOut(Boolean optOut) {
		this.optOut = optOut;
	}

	public void setSourceCode(String sourceCode) {
		this.sourceCode = sourceCode;
	}
}
