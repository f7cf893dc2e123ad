/*
 * Wraps the combo-validation reply, whose only field is one MasterPromotions object read from the
 * "masterPromotions" key; the getter returns null if that key never filled it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateComboResponse {
    @Expose
    @SerializedName("masterPromotions")
    private MasterPromotions masterPromotions;

    public MasterPromotions getMasterPromotions() {
        return masterPromotions;
    }

    public void setMasterPromotions(MasterPromotions masterPromotions) {
        this.masterPromotions = masterPromotions;
    }
}
