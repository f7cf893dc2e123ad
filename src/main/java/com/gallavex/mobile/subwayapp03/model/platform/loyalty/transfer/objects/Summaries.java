/*
 * Holds one reward balance entry (a bucket id, an available count and a reward type) plus public
 * constants that callers can compare these against.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class Summaries {

    public static final String REWARD_TYPE_POINTS = "Points";
    public static final int REWARD_POINT_BUCKET_ID = 30;
    public static final int BONUS_POINT_BUCKET_ID = 31;
    public static final int TOKEN_COUNT_ZERO = 0;
    public static final int TOKEN_BREAKPOINT_1 = 50;
    public static final int TOKEN_BREAKPOINT_2 = 100;
    public static final int TOKEN_BREAKPOINT_3 = 200;

    /**
     * bucketId and available are primitives, so a missing key leaves 0, which for available equals
     * TOKEN_COUNT_ZERO.
     */
    @SerializedName("bucketId")
    private int bucketId;

    @SerializedName("available")
    private int available;

    /**
     * Left null when the key is absent, so a comparison that starts from the constant, as in
     * REWARD_TYPE_POINTS.equals(rewardType), avoids a NullPointerException.
     */
    @SerializedName("rewardType")
    private String rewardType;

    public int getAvailable() {
        return available;
    }

    public int getBucketId() {
        return bucketId;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public void setBucketId(int bucketId) {
        this.bucketId = bucketId;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    @Override
    public String toString() {
        // The ints are printed inside quotes like the string, e.g. bucketId='7'.
        return "Summaries{" +
                "bucketId='" + bucketId + '\'' +
                ", available='" + available + '\'' +
                ", rewardType='" + rewardType + '\'' +
                '}';
    }
}
