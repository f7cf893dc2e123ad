package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body.privacypreferences;

import java.io.Serializable;

import kc.a_2;
import kc.c_2;

/**
 * This class contains the keys and values of SetPrivacyPreferences API request
 */
public class Sms implements Serializable {

	/**
	 * Sms and Email have identical fields; a change to the request shape likely needs to be made
	 * in both.
	 */
	@c_2("lastUpdated")
	@a_2
	private String lastUpdated;
	/**
	 * Boxed Boolean, so an unset preference is null, distinct from an explicit false.
	 */
	@c_2("optOut")
	@a_2
	private Boolean optOut;
	/**
	 * Implements Serializable, so adding a non-serializable field would break serialization of
	 * this object.
	 */
	@c_2("sourceCode")
	@a_2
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
