/*
 * Holds two size strings, mapped from the JSON keys "web" and "webMobile". Parsing follows the
 * annotations, not the m-prefixed field names, so renaming a field leaves the JSON mapping
 * unchanged.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig;

import com.google.gson.annotations.SerializedName;

public class Size {

    @SerializedName("web")
    private String mWeb;

    @SerializedName("webMobile")
    private String mWebMobile;

    public String getWeb() {
        return mWeb;
    }

    public String getWebMobile() {
        return mWebMobile;
    }

    public void setWeb(String web) {
        mWeb = web;
    }

    public void setWebMobile(String webMobile) {
        mWebMobile = webMobile;
    }

}
