/*
 * Wraps the "mobile" object of a detail page's custom settings, which CardTypeConfig reads through
 * getCustomCardDetailMobile to override the default detail settings.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig;

import com.google.gson.annotations.SerializedName;

public class CustomDetailCardConfig {

    @SerializedName("mobile")
    private MobileCustomCardDetailConfig mMobileCustomConfig;

    /**
     *
     * @return
     *     The mobile
     */
    public MobileCustomCardDetailConfig getCustomCardDetailMobile() {
        return mMobileCustomConfig;
    }

    /**
     *
     * @param mobile
     *     The mobile
     */
    public void setMobile(MobileCustomCardDetailConfig mobile) {
        mMobileCustomConfig = mobile;
    }

}
