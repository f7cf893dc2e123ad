/*
 * Maps the country keys "CA", "PR" and "US" to one boxed Integer each, parsed by Gson. Any absent
 * key leaves its getter returning null, so unboxing without a check throws NullPointerException.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotSidesSoup {

    @SerializedName("CA")
    @Expose
    private Integer ca;
    @SerializedName("PR")
    @Expose
    private Integer pr;
    @SerializedName("US")
    @Expose
    private Integer us;

    public Integer getCa() {
        return ca;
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

    public void setPr(Integer pr) {
        this.pr = pr;
    }

    public void setUs(Integer us) {
        this.us = us;
    }

}
