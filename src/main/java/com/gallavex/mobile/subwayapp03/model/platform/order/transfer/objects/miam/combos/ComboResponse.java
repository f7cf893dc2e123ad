/*
 * Maps the "masterPromotions" JSON object to MasterPromotion entries by key; the LinkedHashMap
 * keeps key order and stays empty, not null, when the key is absent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComboResponse {
    @SerializedName("masterPromotions")
    @Expose
    private Map<String, MasterPromotion> masterPromotions = new LinkedHashMap<>();

    public Map<String, MasterPromotion> getMasterPromotions() {
        return masterPromotions;
    }
}
