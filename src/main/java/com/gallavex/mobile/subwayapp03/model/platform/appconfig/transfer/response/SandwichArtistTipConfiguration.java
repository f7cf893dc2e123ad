/*
 * Carries one feature flag that Gson parses from the key "enablesandwichArtistTip", whose exact
 * spelling, including the lowercase "s", must match the payload.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SandwichArtistTipConfiguration {

    /**
     * Primitive boolean, so a missing key leaves it false, which reads the same as an explicit
     * false.
     */
    @SerializedName("enablesandwichArtistTip")
    @Expose
    private boolean enablesandwichArtistTip;

    public boolean isEnableSandwichArtistTip() {
        return enablesandwichArtistTip;
    }

    public void setSandwichArtistTip(boolean enablesandwichArtistTip) {
        this.enablesandwichArtistTip = enablesandwichArtistTip;
    }
}
