package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * ca and us are Integer and stay null when absent, but fi is a primitive and reads 0 when "FI" is
 * missing.
 */
public class MacAndCheeseBuildId {

    @SerializedName("CA")
    @Expose
    private Integer ca;
    @SerializedName("US")
    @Expose
    private Integer us;
    /**
     * Primitive int: a missing "FI" key yields 0, not null, so 0 cannot be told apart from an
     * unset value.
     */
    @SerializedName("FI")
    @Expose
    private int fi;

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
     * The fi
     */
    public int getFi() {
        return fi;
    }

    /**
     *
     * @param fi
     * The FI
     */
    public void setFi(int fi) {
        this.fi = fi;
    }
}
