package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The calorie rounding rule set of a country.
 */
public class CalorieRoundingRules {
    @SerializedName("calorieRounding")
    @Expose
    public CalorieRounding calorieRounding;

    /**
     * The rounding rules for calories, from the lowest range up.
     */
    public static class CalorieRounding {
        @SerializedName("rules")
        @Expose
        public List<RoundingRule> rules;
    }
}
