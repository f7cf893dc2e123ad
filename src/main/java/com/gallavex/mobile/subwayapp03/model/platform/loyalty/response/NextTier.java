/*
 * Describes a tier above the current one: its code, its rank and how much more spend is needed to
 * reach it. Gson reads each value from its JSON key.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NextTier {

    /**
     * A boxed Double that is null when the key is absent; unboxing it then would throw.
     */
    @SerializedName("additionalSpendRequired")
    @Expose
    private Double additionalSpendRequired;

    @SerializedName("tierCode")
    @Expose
    private String tierCode;

    @SerializedName("tierRank")
    @Expose
    private Integer tierRank;

    public Double getAdditionalSpendRequired() {
        return additionalSpendRequired;
    }

    public String getTierCode() {
        return tierCode;
    }

    public Integer getTierRank() {
        return tierRank;
    }

    public void setAdditionalSpendRequired(Double additionalSpendRequired) {
        this.additionalSpendRequired = additionalSpendRequired;
    }

    public void setTierCode(String tierCode) {
        this.tierCode = tierCode;
    }

    public void setTierRank(Integer tierRank) {
        this.tierRank = tierRank;
    }
}
