/*
 * Models one reward line in a history entry, with its amount, status, type and subtype. It adds
 * two checks: whether the reward is in points and whether its amount is positive.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reward {

    @SerializedName("rewardAmount")
    @Expose
    private Integer rewardAmount;

    @SerializedName("rewardStatus")
    @Expose
    private String rewardStatus;

    @SerializedName("rewardSubType")
    @Expose
    private String rewardSubType;

    @SerializedName("rewardType")
    @Expose
    private String rewardType;

    public Integer getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardStatus() {
        return rewardStatus;
    }

    public String getRewardSubType() {
        return rewardSubType;
    }

    public String getRewardType() {
        return rewardType;
    }

    /**
     * An exact match that ignores case, so POINTS and points count but BonusPoints does not; a
     * null rewardType throws.
     */
    public boolean isPoints(){
        return rewardType.equalsIgnoreCase("Points");
    }

    /**
     * True only for amounts above zero, so 0 and negative amounts give false; a null rewardAmount
     * throws when unboxed.
     */
    public boolean pointsChanged() {
        return rewardAmount > 0;
    }

    public void setRewardAmount(Integer rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardStatus(String rewardStatus) {
        this.rewardStatus = rewardStatus;
    }

    public void setRewardSubType(String rewardSubType) {
        this.rewardSubType = rewardSubType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

}
