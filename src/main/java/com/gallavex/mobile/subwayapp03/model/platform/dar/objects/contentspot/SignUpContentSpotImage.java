package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.contentspot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The sign-up content spot image per platform; the app reads the Android density set.
 */
public class SignUpContentSpotImage {
    @SerializedName("android")
    @Expose
    private Android android;
    @SerializedName("ios")
    @Expose
    private Ios ios;

    public Android getAndroid() {
        return android;
    }

    public void setAndroid(Android android) {
        this.android = android;
    }

    public Ios getIos() {
        return ios;
    }

    public void setIos(Ios ios) {
        this.ios = ios;
    }
}
