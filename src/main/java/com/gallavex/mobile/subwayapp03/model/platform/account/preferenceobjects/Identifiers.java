package com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects;

import kc.a_2;
import kc.c_2;

/**
 * Groups three optional id records; each getter returns null when that id was never set, so
 * callers must check before reading id or registrationDate.
 */
public class Identifiers {

    @c_2("androidDeviceId")
    @a_2
    private AndroidDeviceId androidDeviceId;
    @c_2("azureId")
    @a_2
    private AzureId azureId;
    @c_2("traderId")
    @a_2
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
