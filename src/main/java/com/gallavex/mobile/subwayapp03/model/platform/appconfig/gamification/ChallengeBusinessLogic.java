package com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Business rule of a challenge: how many qualifying events complete it.
 */
public class ChallengeBusinessLogic {
    @SerializedName("goalCount")
    @Expose
    private int goalCount;

    public int getGoalCount() {
        return goalCount;
    }

    public void setGoalCount(int goalCount) {
        this.goalCount = goalCount;
    }
}
