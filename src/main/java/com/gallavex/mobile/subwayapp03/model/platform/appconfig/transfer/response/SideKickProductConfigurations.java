/*
 * Holds the "productidConfig" object as a map from integer keys to SideKicProductIdData, and the
 * map is null when that key is absent. Gson converts each JSON object key to an Integer, so keys
 * must be numeric text such as "12".
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class SideKickProductConfigurations {
    @SerializedName("productidConfig")
    public Map<Integer, SideKicProductIdData> sideKickProducts;


    public Map<Integer, SideKicProductIdData> getSideKickProducts() {
        return sideKickProducts;
    }

    public void setSideKickProducts(Map<Integer, SideKicProductIdData> sideKickProducts) {
        this.sideKickProducts = sideKickProducts;
    }

}
