/*
 * Wraps the object under "showSMSOption". The field is null when that key is missing, so callers
 * check it before reading the flag.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * POJO for sms configurations.
 *
 */

public class SMSConfigurations {

    @SerializedName("showSMSOption")
    @Expose
    private SMSShowOption smsShowOption;

    public SMSShowOption getSmsShowOption() {
        return smsShowOption;
    }

    public void setSmsShowOption(SMSShowOption smsShowOption) {
        this.smsShowOption = smsShowOption;
    }
}
