package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * All three ids are boxed Integers, so an absent market key reads null and unboxing it throws.
 */
public class MacAndCheeseProductId {

    @SerializedName("CA")
    @Expose
    private Integer ca;
    @SerializedName("US")
    @Expose
    private Integer us;
    @SerializedName("PR")
    @Expose
    private Integer pr;

    /**
     *
     * @return
     * The ca
     */
    public Integer getCa() {
        return ca;
    }

    /**
     *
     * @param ca
     * The CA
     */
    public void setCa(Integer ca) {
        this.ca = ca;
    }

    /**
     *
     * @return
     * The us
     */
    public Integer getUs() {
        return us;
    }

    /**
     *
     * @param us
     * The US
     */
    public void setUs(Integer us) {
        this.us = us;
    }

    /**
     *
     * @return
     * The pr
     */
    public Integer getPr() {
        return pr;
    }

    /**
     *
     * @param pr
     * The PR
     */
    public void setPr(Integer pr) {
        this.pr = pr;
    }

}
