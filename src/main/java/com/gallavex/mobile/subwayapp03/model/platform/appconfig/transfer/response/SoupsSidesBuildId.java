/*
 * Stores one build ID number for each of the country keys "US", "CA", "PR" and "FI".
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SoupsSidesBuildId {
    /**
     * US, CA and PR are boxed Integers that read null when their key is absent, and unboxing that
     * null into an int throws NullPointerException.
     */
    @SerializedName("US")
    @Expose
    private Integer us;
    @SerializedName("CA")
    @Expose
    private Integer ca;
    @SerializedName("PR")
    @Expose
    private Integer pr;
    /**
     * FI is a primitive int, so a missing key reads as 0 and cannot be told apart from an explicit
     * 0.
     */
    @SerializedName("FI")
    @Expose
    private int fi;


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
