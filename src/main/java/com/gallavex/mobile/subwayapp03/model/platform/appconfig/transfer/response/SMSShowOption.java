/*
 * Holds one flag bound from the key "isSmsEnabled". Because it is a primitive, it reads false when
 * the key is absent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SMSShowOption {

    @SerializedName("isSmsEnabled")
    @Expose
    private boolean isSMSShowOption;

    public boolean getIsSmsShowOption() {
        return isSMSShowOption;
    }

    public void setSMSShowOption(boolean isEnabled) {
        this.isSMSShowOption = isEnabled;
    }
}
