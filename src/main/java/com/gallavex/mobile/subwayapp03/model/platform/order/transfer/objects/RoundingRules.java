/*
 * Pairs a rule set name with the rounding rules object read from the roundingRules key, which
 * stays private behind its getter and setter.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoundingRules {

    @SerializedName("ruleSetName")
    public String ruleSetName;
    @Expose
    @SerializedName("roundingRules")
    private CalorieRoundingRules roundingRules;

    /**
     * @return The roundingRules
     */
    public CalorieRoundingRules getRoundingRules() {
        return roundingRules;
    }

    /**
     * @param roundingRules The roundingRules
     */
    public void setRoundingRules(CalorieRoundingRules roundingRules) {
        this.roundingRules = roundingRules;
    }


}
