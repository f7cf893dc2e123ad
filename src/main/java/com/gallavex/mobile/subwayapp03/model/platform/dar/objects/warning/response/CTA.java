/*
 * Gson model grouping two call-to-action blocks under the JSON keys CTA1 and CTA2; either getter
 * returns null when its key is absent from the payload.
 */
package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CTA {
    @SerializedName("CTA1")
    @Expose
    private CTA1 cTA1;
    @SerializedName("CTA2")
    @Expose
    private CTA2 cTA2;
    public CTA1 getCTA1() {
        return cTA1;
    }

    public CTA2 getCTA2() {
        return cTA2;
    }

    public void setCTA1(CTA1 cTA1) {
        this.cTA1 = cTA1;
    }

    public void setCTA2(CTA2 cTA2) {
        this.cTA2 = cTA2;
    }
}
