package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig;

import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.Mobile;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model whose single field holds the array under the JSON key "mobile". The getter returns
 * that same array, and the field is null when the key is absent.
 */
public class FullPromoCTA {

    @SerializedName("mobile")
    private Mobile[] mobile;

    public Mobile[] getMobile() {
        return mobile;
    }

    public void setMobile(Mobile[] mobile) {
        this.mobile = mobile;
    }

}
