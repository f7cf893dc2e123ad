/*
 * Holds one call-to-action for a loyalty offer, a title and a URL, bound from JSON by Gson. Both
 * are plain Strings with no validation, so either may be null when its key is missing, and the
 * URL's format is never checked.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class contains CTAList related information
 */
public class CTAList {

	@SerializedName("offerClickToActionTitle")
	@Expose
	private String offerClickToActionTitle;
	@SerializedName("offerClickToActionUrl")
	@Expose
	private String offerClickToActionUrl;

	public String getOfferClickToActionTitle() {
		return offerClickToActionTitle;
	}

	public String getOfferClickToActionUrl() {
		return offerClickToActionUrl;
	}

	public void setOfferClickToActionTitle(String offerClickToActionTitle) {
		this.offerClickToActionTitle = offerClickToActionTitle;
	}

	public void setOfferClickToActionUrl(String offerClickToActionUrl) {
		this.offerClickToActionUrl = offerClickToActionUrl;
	}
}
