/*
 * Describes one rounding rule as Gson maps it: a range with lower and upper limits and inclusive
 * flags, the midpoint mode and the value to round to.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class RoundingRule {
    @SerializedName("ruleName")
    public String ruleName;
    @SerializedName("midpointRoundingAwayFromZero")
    public Boolean midpointRoundingAwayFromZero;
    @SerializedName("lowerLimitInclusive")
    public Boolean lowerLimitInclusive;
    @SerializedName("upperLimitInclusive")
    public Boolean upperLimitInclusive;
    /**
     * Every field is boxed, so a key missing from the JSON stays null and must be checked before
     * unboxing.
     */
    @SerializedName("lowerLimit")
    public Double lowerLimit;
    @SerializedName("upperLimit")
    public Double upperLimit;
    @SerializedName("roundToValue")
    public Integer roundToValue;
}
