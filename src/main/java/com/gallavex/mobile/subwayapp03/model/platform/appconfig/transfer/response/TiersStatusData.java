/*
 * Describes one tier with a code, name, qualifying spend and points multiplier parsed by Gson.
 * getTierCode is the one accessor that normalises its value.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TiersStatusData {
    @SerializedName("tierCode")
    @Expose
    private String tierCode;
    @SerializedName("tierName")
    @Expose
    private String tierName;
    /**
     * Primitive int, so a missing "qualifyingSpend" reads as 0.
     */
    @SerializedName("qualifyingSpend")
    @Expose
    private int qualifyingSpend;

    /**
     * Boxed Integer, so a missing key gives null, and unboxing it throws NullPointerException.
     */
    @SerializedName("earnedPointsMultiplier")
    @Expose
    private Integer earnedPointsMultiplier;

    public Integer getEarnedPointsMultiplier() {
        return earnedPointsMultiplier;
    }

    public int getQualifyingSpend() {
        return qualifyingSpend;
    }

    /**
     * Both a null and an empty code become "", so callers can call string methods on the result
     * without a null check. Any other value is returned as is.
     */
    public String getTierCode() {
        return tierCode != null && !tierCode.isEmpty() ? tierCode : "";
    }

    public String getTierName() {
        return tierName;
    }

    public void setEarnedPointsMultiplier(Integer earnedPointsMultiplier) {
        this.earnedPointsMultiplier = earnedPointsMultiplier;
    }

    public void setQualifyingSpend(int qualifyingSpend) {
        this.qualifyingSpend = qualifyingSpend;
    }

    public void setTierCode(String tierCode) {
        this.tierCode = tierCode;
    }

    public void setTierName(String tierName) {
        this.tierName = tierName;
    }

}
