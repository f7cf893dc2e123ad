/*
 * Wraps one boolean capability flag parsed by Gson. The initializer runs through the implicit
 * no-arg constructor, so an absent "supportsSATip" key leaves the flag false.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PosCapabilities {
    @Expose
    @SerializedName("supportsSATip")
    public boolean supportsSATip=false;

    public boolean isSupportsSATip() {
        return supportsSATip;
    }

    public void setSupportsSATip(boolean supportsSATip) {
        this.supportsSATip = supportsSATip;
    }
}
