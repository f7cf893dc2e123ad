/*
 * Holds two configuration URLs as plain strings, one for Apple Wallet and one for Google Wallet,
 * bound from keys of the same names. No URL parsing or validation happens here, so a malformed
 * value reaches the caller unchanged and a missing one arrives as null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Production {

    @Expose
    @SerializedName("appleWalletConfigURL")
    private String appleWalletConfigURL;

    @Expose
    @SerializedName("googleWalletConfigURL")
    private String googleWalletConfigURL;

    public String getAppleWalletConfigURL() {
        return appleWalletConfigURL;
    }

    public String getGoogleWalletConfigURL() {
        return googleWalletConfigURL;
    }

    public void setAppleWalletConfigURL(String appleWalletConfigURL) {
        this.appleWalletConfigURL = appleWalletConfigURL;
    }

    public void setGoogleWalletConfigURL(String googleWalletConfigURL) {
        this.googleWalletConfigURL = googleWalletConfigURL;
    }
}
