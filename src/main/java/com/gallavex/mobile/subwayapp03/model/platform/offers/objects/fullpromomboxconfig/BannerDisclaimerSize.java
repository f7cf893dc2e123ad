package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model holding two size values under the keys "web" and "webMobile", both kept as unparsed
 * strings that stay null when missing; BannerLegalDescription and BannerTitle use it for their
 * size.
 */
public class BannerDisclaimerSize {

    @SerializedName("web")
    private String web;
    @SerializedName("webMobile")
    private String webMobile;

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
