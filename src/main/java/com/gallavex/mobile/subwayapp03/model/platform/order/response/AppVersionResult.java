/*
 * Holds one entry of a version reply: its content, plus the language and os strings that Gson
 * reads from the data, language and os keys.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersionResult {
    @Expose
    @SerializedName("data")
    private AppVersionContentResponse data;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("os")
    private String os;

    public AppVersionContentResponse getData() {
        return data;
    }

    public String getLanguage() {
        return language;
    }

    public String getOS() {
        return os;
    }

    /**
     * Despite its name, this is the only setter for os.
     */
    public void setInfo(String os) {
        this.os = os;
    }


    public void setLanguage(String language) {
        this.language = language;
    }
}
