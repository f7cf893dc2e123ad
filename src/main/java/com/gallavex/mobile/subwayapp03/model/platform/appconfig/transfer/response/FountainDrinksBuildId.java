/*
 * Maps the country keys "CA", "FI", "PR" and "US" to one build id each, parsed by Gson.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FountainDrinksBuildId {
    /**
     * CA, PR and US are boxed Integers that read null when absent. FI is a primitive int that
     * reads 0, so a missing "FI" key cannot be told apart from an explicit 0.
     */
    @SerializedName("CA")
    @Expose
    private Integer ca;
    @SerializedName("FI")
    @Expose
    private int fi;
    @SerializedName("PR")
    @Expose
    private Integer pr;
    @SerializedName("US")
    @Expose
    private Integer us;

    public Integer getCa() {
        return ca;
    }

    public int getFi() {
        return fi;
    }

    public Integer getPr() {
        return pr;
    }

    public Integer getUs() {
        return us;
    }

    public void setCa(Integer ca) {
        this.ca = ca;
    }

    public void setFi(int fi) {
        this.fi = fi;
    }

    public void setPr(Integer pr) {
        this.pr = pr;
    }

    public void setUs(Integer us) {
        this.us = us;
    }

}
