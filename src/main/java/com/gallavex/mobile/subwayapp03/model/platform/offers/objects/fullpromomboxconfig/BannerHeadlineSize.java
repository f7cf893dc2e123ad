package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of per-platform text sizes: Android and iOS sizes are ints that stay 0 when their key
 * is missing, and the web sizes are strings that stay null. BannerHeadline and BannerSubHeadline
 * share it.
 */
public class BannerHeadlineSize {

    @SerializedName("android")
    private int android;
    @SerializedName("ios")
    private int ios;
    @SerializedName("web")
    private String web;
    @SerializedName("webMobile")
    private String webMobile;

    public int getAndroid() {
        return android;
    }

    public void setAndroid(int android) {
        this.android = android;
    }

    public int getIos() {
        return ios;
    }

    public void setIos(int ios) {
        this.ios = ios;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getWebMobile() {
        return webMobile;
    }

    public void setWebMobile(String webMobile) {
        this.webMobile = webMobile;
    }

}
