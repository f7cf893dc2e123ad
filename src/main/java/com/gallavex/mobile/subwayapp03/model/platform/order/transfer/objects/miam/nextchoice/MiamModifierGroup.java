/*
 * Extends ModifierGroupMasterProduct with an "option" JSON object mapped to MiamOption entries by
 * key; getOptions returns that map, which stays empty when the key is absent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class MiamModifierGroup extends ModifierGroupMasterProduct {


    @SerializedName("option")
    private Map<String,MiamOption> miamOptionMap=new LinkedHashMap<>();


    public Map<String, MiamOption> getOptions() {
        return miamOptionMap;
    }
}
