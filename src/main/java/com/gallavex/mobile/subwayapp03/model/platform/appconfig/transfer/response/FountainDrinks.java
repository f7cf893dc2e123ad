/*
 * Maps the country keys "CA" and "US" to one Integer each, parsed by Gson. The fields are boxed,
 * so a missing key returns null and callers must check before unboxing.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FountainDrinks {

    @SerializedName("CA")
    @Expose
    private Integer ca;
    @SerializedName("US")
    @Expose
    private Integer us;

    public Integer getCa() {
        return ca;
    }

    public Integer getUs() {
        return us;
    }

    public void setCa(Integer ca) {
        this.ca = ca;
    }

    public void setUs(Integer us) {
        this.us = us;
    }

}
