/*
 * Holds the sender default value and enabled flag that Preferences nests under notifyOffers,
 * mapped by Gson from the annotated keys. Both are raw Strings and stay null when their key is
 * absent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class NotifyOffer {

    @SerializedName("senderDefaultValue")
    private String senderDefaultValue;
    @SerializedName("senderEnabled")
    private String senderEnabled;

    public String getSenderDefaultValue() {
        return senderDefaultValue;
    }
    public void setSenderDefaultValue(String senderDefaultValue) {
        this.senderDefaultValue = senderDefaultValue;
    }
    public String getSenderEnabled() {
        return senderEnabled;
    }
    public void setSenderEnabled(String senderEnabled) {
        this.senderEnabled = senderEnabled;
    }

}
