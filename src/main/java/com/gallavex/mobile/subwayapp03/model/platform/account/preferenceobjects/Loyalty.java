/*
 * Wraps the loyalty data, which holds only an Emea record under the upper-case JSON key "EMEA"; it
 * is null when that key is absent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Loyalty {

    @SerializedName("EMEA")
    @Expose
    private Emea emea;

    /**
     *
     * @return
     * The emea
     */
    public Emea getEmea() {
        return emea;
    }

    /**
     *
     * @param emea
     * The EMEA
     */
    public void setEmea(Emea emea) {
        this.emea = emea;
    }

}
