/*
 * Pairs one Promotion with its MasterPromotion, each read from its own JSON key; either getter
 * returns null when its key was missing.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.promotion;

import com.google.gson.annotations.SerializedName;

public class PromotionData {

    @SerializedName("promotion")
    private Promotion promotion;

    @SerializedName("masterPromotion")
    private MasterPromotion masterPromotion;

    public PromotionData() {
    }

    public MasterPromotion getMasterPromotion() {
        return masterPromotion;
    }

    public Promotion getPromotion() {
        return promotion;
    }
}
