/*
 * Holds the order context of a history entry, such as the location, order and transaction ids and
 * the order type, plus the list of rewards earned. Each value is read from its matching JSON key.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.response;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyHistoryDetails {

    @SerializedName("locationId")
    @Expose
    private String locationId;

    @SerializedName("orderId")
    @Expose
    private String orderId;

    @SerializedName("orderType")
    @Expose
    private String orderType;

    @SerializedName("rewards")
    @Expose
    private List<Reward> rewards;

    @SerializedName("transactionId")
    @Expose
    private String transactionId;

    /**
     * Starts rewards as an empty list, and Gson uses this no-argument constructor before it fills
     * the fields. So when the JSON has no rewards key, getReward in LoyaltyHistory can still call
     * size() on the list. setRewards can still replace the list with null.
     */
    public LoyaltyHistoryDetails(){ rewards = new ArrayList<>();
    }

    public String getLocationId() {
        return locationId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public List<Reward> getRewards() {
        return rewards;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setRewards(List<Reward> rewards) {
        this.rewards = rewards;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
