package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects;

import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.contentspot.Android;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The merchandise box image per platform; the Android set holds one URL per density.
 */
public class SubwayMerchImage {
    @SerializedName("android")
    @Expose
    private Android android;

    public Android getAndroid() {
        return android;
    }

    public void setAndroid(Android android) {
        this.android = android;
    }
}
