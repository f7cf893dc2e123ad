/*
 * Wraps a gamification Data payload together with language and os strings, each bound from its own
 * key and null when absent. Data is the type from the gamification package.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("data")
    private Data data;

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("os")
    private String os;

    public Data getData() {
        return data;
    }

    public String getLanguage() {
        return language;
    }

    public String getOS() {
        return os;
    }

    public void setData( Data data ) {
        this.data = data;
    }

    /**
     * Despite its name, this stores the os value that getOS returns, and there is no setOS.
     */
    public void setInfo( String os ) {
        this.os = os;
    }

    public void setLanguage( String language ) {
        this.language = language;
    }
}
