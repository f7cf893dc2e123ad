/*
 * Carries one flag from the all-lowercase key "isvanitycode". The Java field name plays no part in
 * matching.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShowVanityCodeOption {
    /**
     * Primitive boolean, so an absent key leaves it false, never null.
     */
    @SerializedName("isvanitycode")
    @Expose
    private boolean isVanityCodeEnabled;

    public boolean getIsVanityCodeEnabled() {
        return isVanityCodeEnabled;
    }

    public void setVanityCodeEnabled(boolean isVanityCodeEnabled) {
        this.isVanityCodeEnabled = isVanityCodeEnabled;
    }
}
