/*
 * Wraps the single JSON key macAndCheese, which Gson parses into a MacAndCheeseProductId holding
 * nullable Integer values under CA, US and PR. The wrapper field is null when the key is absent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuMasterProductMapping {

    @SerializedName("macAndCheese")
    @Expose
    private MacAndCheeseProductId macAndCheeseProductId;

    /**
     *
     * @return
     * The macAndCheeseProductId
     */
    public MacAndCheeseProductId getMacAndCheeseProductId() {
        return macAndCheeseProductId;
    }

    /**
     *
     * @param macAndCheeseProductId
     * The macAndCheeseProductId
     */
    public void setMacAndCheeseProductId(MacAndCheeseProductId macAndCheeseProductId) {
        this.macAndCheeseProductId = macAndCheeseProductId;
    }

}
