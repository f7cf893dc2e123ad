package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import kc.a_2;
import kc.c_2;

/**
 * This class will have imageList information  loyalty offeritem
 */
public class ImagesList {

	/**
	 * All three fields are null when the payload omits them.
	 */
	@c_2("offerImageChannelType")
	@a_2
	private String offerImageChannelType;
	@c_2("offerImageSizeType")
	@a_2
	private String offerImageSizeType;
	@c_2("offerImageURL")
	@a_2
	private String offerImageURL;

	public String getOfferImageChannelType() {
		return offerImageChannelType;
	}

	public String getOfferImageSizeType() {
		return offerImageSizeType;
	}

	public String getOfferImageURL() {
		return offerImageURL;
	}

	public void setOfferImageChannelType(String offerImageChannelType) {
		this.offerImageChannelType = offerImageChannelType;
	}

	public void setOfferImageSizeType(String offerImageSizeType) {
		this.offerImageSizeType = offerImageSizeType;
	}

	public void setOfferImageURL(String offerImageURL) {
		this.offerImageURL = offerImageURL;
	}
}
