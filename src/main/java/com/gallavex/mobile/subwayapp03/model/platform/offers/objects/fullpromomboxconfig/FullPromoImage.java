package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model that splits a full-screen promo image into an Android section and an iOS section,
 * read from the keys "android" and "ios"; either one is null when its key is missing.
 */
public class FullPromoImage {

    @SerializedName("android")
    private PromoAndroidSection android;
    @SerializedName("ios")
    private PromoIOSSection ios;

    public PromoAndroidSection getAndroid() {
		return android;
	}

	public void setAndroid(final PromoAndroidSection android) {
		this.android = android;
	}

	public PromoIOSSection getIos() {
		return ios;
	}

	public void setIos(final PromoIOSSection ios) {
		this.ios = ios;
	}

}
