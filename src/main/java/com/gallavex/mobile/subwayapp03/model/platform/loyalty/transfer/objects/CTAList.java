package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import kc.a_2;
import kc.c_2;

/**
 * This class contains CTAList related information
 */
public class CTAList {

	/**
	 * Both fields are null when the payload omits them.
	 */
	@c_2("offerClickToActionTitle")
	@a_2
	private String offerClickToActionTitle;
	@c_2("offerClickToActionUrl")
	@a_2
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
