/*
 * Maps the country keys "CA", "DE", "FI", "PR" and "US" to one build id each, parsed by Gson.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotDrinksBuildId {

    /**
     * CA, PR and US are boxed Integers that return null when their key is absent. DE and FI are
     * primitive ints that return 0, so for those two a missing key and an explicit 0 look the same
     * to callers.
     */
    @SerializedName("CA")
    @Expose
    private Integer ca;
    @SerializedName("DE")
    @Expose
    private int de;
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

    public int getDe() {
        return de;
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

    public void setDe(int de) {
        this.de = de;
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
