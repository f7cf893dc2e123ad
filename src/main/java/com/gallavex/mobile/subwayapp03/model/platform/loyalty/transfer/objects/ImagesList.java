/*
 * Describes one image of a loyalty offer item: the channel it targets, its size type and its URL,
 * all plain Strings bound by Gson. Nothing is validated or defaulted, so any getter may return
 * null, and callers picking an image by channel or size must compare the raw strings themselves.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class will have imageList information  loyalty offeritem
 */
public class ImagesList {

	@SerializedName("offerImageChannelType")
	@Expose
	private String offerImageChannelType;
	@SerializedName("offerImageSizeType")
	@Expose
	private String offerImageSizeType;
	@SerializedName("offerImageURL")
	@Expose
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
