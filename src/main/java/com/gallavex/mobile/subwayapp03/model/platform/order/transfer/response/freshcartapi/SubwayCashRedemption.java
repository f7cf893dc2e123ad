/*
 * Holds a redemption record decoded by Gson: points converted, number of conversions, converted
 * currency value, amount abandoned and a redemption id. Getters and setters pass values through
 * unchanged.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubwayCashRedemption {

    /**
     * Boxed Integer fields stay null when the JSON omits them, so unboxing a getter result into an
     * int then throws NullPointerException.
     */
    @Expose
    @SerializedName("convertedCurrencyValue")
    private Integer convertedCurrencyValue;
    /**
     * Primitive double, so a missing key leaves 0.0, which cannot be told apart from a real zero.
     */
    @Expose
    @SerializedName("currencyAbandoned")
    private double currencyAbandoned;
    @Expose
    @SerializedName("numberOfConversions")
    private Integer numberOfConversions;
    @Expose
    @SerializedName("pointsConverted")
    private Integer pointsConverted;
    @Expose
    @SerializedName("redemptionId")
    private String redemptionId;

    public Integer getConvertedCurrencyValue() {
        return convertedCurrencyValue;
    }

    public double getCurrencyAbandoned() {
        return currencyAbandoned;
    }

    public Integer getNumberOfConversions() {
        return numberOfConversions;
    }

    public Integer getPointsConverted() {
        return pointsConverted;
    }

    public String getRedemptionId() {
        return redemptionId;
    }

    public void setConvertedCurrencyValue(Integer convertedCurrencyValue) {
        this.convertedCurrencyValue = convertedCurrencyValue;
    }

    public void setCurrencyAbandoned(double currencyAbandoned) {
        this.currencyAbandoned = currencyAbandoned;
    }

    public void setNumberOfConversions(Integer numberOfConversions) {
        this.numberOfConversions = numberOfConversions;
    }

    public void setPointsConverted(Integer pointsConverted) {
        this.pointsConverted = pointsConverted;
    }

    public void setRedemptionId(String redemptionId) {
        this.redemptionId = redemptionId;
    }


}
