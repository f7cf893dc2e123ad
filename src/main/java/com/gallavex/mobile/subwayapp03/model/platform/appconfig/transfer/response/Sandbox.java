/*
 * Holds two wallet configuration URL strings that Gson reads from the JSON keys
 * "appleWalletConfigURL" and "googleWalletConfigURL". Each getter returns the stored value
 * unchanged, so a key absent from the payload yields null and callers must check it before using
 * the URL.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sandbox {


    @SerializedName("appleWalletConfigURL")
    @Expose
    private String appleWalletConfigURL;


    @SerializedName("googleWalletConfigURL")
    @Expose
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
