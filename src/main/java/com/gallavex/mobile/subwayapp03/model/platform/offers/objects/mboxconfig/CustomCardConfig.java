/*
 * Wraps the "mobile" object of a card's custom settings. getMobile and getMobileCustomConfig
 * return the same field, and CardTypeConfig reads the latter to find overrides for the default
 * card.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig;

import com.google.gson.annotations.SerializedName;

public class CustomCardConfig {

    @SerializedName("mobile")
    private MobileCustomCardConfig mMobileCustomConfig;

    /**
     * 
     * @return
     *     The mobile
     */
    public MobileCustomCardConfig getMobile() {
        return mMobileCustomConfig;
    }

    /**
     *
     * @return
     *     The mobile
     */
    public MobileCustomCardConfig getMobileCustomConfig() {
        return mMobileCustomConfig;
    }

    /**
     * 
     * @param mobile
     *     The mobile
     */
    public void setMobile(MobileCustomCardConfig mobile) {
        mMobileCustomConfig = mobile;
    }

}
