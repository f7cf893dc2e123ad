/*
 * Groups the per-source identifier records of an account, the device, AzureId and TraderId
 * holders, each a nested JSON object under its own key. Any of the three stays null when its key
 * is missing, so callers check before reading id or registrationDate from it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Identifiers {

    /**
     * Nested object, not a string: Gson builds an AndroidDeviceId from the JSON object under this
     * key.
     */
    @SerializedName("androidDeviceId")
    @Expose
    private AndroidDeviceId androidDeviceId;
    @SerializedName("azureId")
    @Expose
    private AzureId azureId;
    @SerializedName("traderId")
    @Expose
    private TraderId traderId;

    /**
     *
     * @return
     * The androidDeviceId
     */
    public AndroidDeviceId getAndroidDeviceId() {
        return androidDeviceId;
    }

    /**
     *
     * @return
     * The azureId
     */
    public AzureId getAzureId() {
        return azureId;
    }

    /**
     *
     * @return
     * The traderId
     */
    public TraderId getTraderId() {
        return traderId;
    }

    /**
     *
     * @param androidDeviceId
     * The androidDeviceId
     */
    public void setAndroidDeviceId(AndroidDeviceId androidDeviceId) {
        this.androidDeviceId = androidDeviceId;
    }

    /**
     *
     * @param azureId
     * The azureId
     */
    public void setAzureId(AzureId azureId) {
        this.azureId = azureId;
    }

    /**
     *
     * @param traderId
     * The traderId
     */
    public void setTraderId(TraderId traderId) {
        this.traderId = traderId;
    }

}
