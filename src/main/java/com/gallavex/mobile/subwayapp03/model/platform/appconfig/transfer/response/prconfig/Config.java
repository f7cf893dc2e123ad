/*
 * Gson-bound pair of a "country" string and an "isEnabled" flag. The flag is a boxed Boolean, so
 * it is null when the JSON leaves it out, and callers must check for null before unboxing it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Config {
    @SerializedName("country")
    @Expose
    private String  country;
    @SerializedName("isEnabled")
    @Expose
    private Boolean  isEnabled;

    public String getCountry() {
        return  country;
    }

    public Boolean getIsEnabled() {
        return  isEnabled;
    }

    public void setCountry(String country) {
        this. country =  country;
    }

    public void setIsEnabled(Boolean isEnabled) {
        this. isEnabled =  isEnabled;
    }
}
