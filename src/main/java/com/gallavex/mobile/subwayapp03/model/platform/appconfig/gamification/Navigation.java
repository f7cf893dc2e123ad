/*
 * Holds a call-to-action key string and a deeplink string parsed by Gson, with plain accessors and
 * a toString.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Navigation {

    @SerializedName("ctaRefKey")
    @Expose
    private String ctaRefKey;

    @SerializedName("deeplink")
    @Expose
    private String deeplink;


    public String getCtaRefKey() {
        return ctaRefKey;
    }

    public void setCtaRefKey(String ctaRefKey) {
        this.ctaRefKey = ctaRefKey;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    @Override
    public String toString() {
        // Wraps each string in single quotes, so a null value prints as 'null' and an empty one as
        // ''.
        return "Navigation{" +
                "ctaRefKey='" + ctaRefKey + '\'' +
                ", deeplink='" + deeplink + '\'' +
                '}';
    }
}
