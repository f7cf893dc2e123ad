package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import gson.Expose;
import gson.SerializedName;

/**
 * Holds only the mac and cheese product ids; null when "macAndCheese" is absent.
 */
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
