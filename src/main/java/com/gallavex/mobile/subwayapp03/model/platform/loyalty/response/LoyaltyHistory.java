/*
 * Holds one loyalty history entry with its date, type and details, bound from JSON by Gson.
 * getReward pulls a single Reward out of the nested details for callers.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyHistory {

    @SerializedName("loyaltyHistoryDate")
    @Expose
    private String loyaltyHistoryDate;

    @SerializedName("loyaltyHistoryDetails")
    @Expose
    private LoyaltyHistoryDetails loyaltyHistoryDetails;

    @SerializedName("loyaltyHistoryType")
    @Expose
    private String loyaltyHistoryType;

    /**
     * Walks the whole rewards list and overwrites reward at each step, so it returns the last
     * entry. It returns null when the details are null or the list is empty. A null rewards list
     * would throw on size().
     */
    public Reward getReward(){
        Reward reward = null;
        if(loyaltyHistoryDetails != null)
            for(int i = 0; i < loyaltyHistoryDetails.getRewards().size(); i++)
                reward = loyaltyHistoryDetails.getRewards().get(i);
        return reward;
    }

    public String getLoyaltyHistoryDate() {
        return loyaltyHistoryDate;
    }

    public LoyaltyHistoryDetails getLoyaltyHistoryDetails() {
        return loyaltyHistoryDetails;
    }

    public String getLoyaltyHistoryType() {
        return loyaltyHistoryType;
    }

    public void setLoyaltyHistoryDate(String loyaltyHistoryDate) {
        this.loyaltyHistoryDate = loyaltyHistoryDate;
    }

    public void setLoyaltyHistoryDetails(LoyaltyHistoryDetails loyaltyHistoryDetails) {
        this.loyaltyHistoryDetails = loyaltyHistoryDetails;
    }

    public void setLoyaltyHistoryType(String loyaltyHistoryType) {
        this.loyaltyHistoryType = loyaltyHistoryType;
    }
}
