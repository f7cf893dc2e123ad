/*
 * Groups the vanity code error messages with the flag that shows the option, read from
 * "vanityCodeError" and "showvanitycodeOption".
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VanityCodeConfigurations {

    @SerializedName("vanityCodeError")
    @Expose
    private VanityCodeError vanityCodeError;
    /**
     * The key's mixed case, "showvanitycodeOption", must match exactly. A mismatch or absence
     * leaves the field null, so getShowVanityCodeOption().getIsVanityCodeEnabled() needs a null
     * check first.
     */
    @SerializedName("showvanitycodeOption")
    @Expose
    private ShowVanityCodeOption showVanityCodeOption;

    public ShowVanityCodeOption getShowVanityCodeOption() {
        return showVanityCodeOption;
    }

    public VanityCodeError getVanityCodeError() {
        return vanityCodeError;
    }

    public void setShowVanityCodeOption(ShowVanityCodeOption showVanityCodeOption) {
        this.showVanityCodeOption = showVanityCodeOption;
    }

    public void setVanityCodeError(VanityCodeError vanityCodeError) {
        this.vanityCodeError = vanityCodeError;
    }
}
