package com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification;

import android.text.TextUtils;

import app.util.DateUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What the app keeps of the game the user is in: its challenge and dates, the goal of its first
 * business rule, the player's guest id and whether add-intelligence is on. Stored as JSON, so
 * it is read back after a restart.
 */
public class GameOptInOptOut {

    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    @SerializedName("goalCount")
    @Expose
    private int goalCount;
    @SerializedName("guestID")
    @Expose
    private String guestID;
    @SerializedName("challengeID")
    @Expose
    private String challengeID;
    @SerializedName("addIntelligence")
    @Expose
    private boolean addIntelligence;

    public GameOptInOptOut(String startDate, String endDate, int goalCount, String guestID, String challengeID, boolean addIntelligence) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.goalCount = goalCount;
        this.guestID = guestID;
        this.challengeID = challengeID;
        this.addIntelligence = addIntelligence;
    }

    /**
     * Same rule as Gamification: the game runs when both dates are given and now lies between
     * them.
     */
    public boolean isGameAvailableForChallenge() {
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            return false;
        }
        return DateUtils.isNowBetween(startDate, endDate);
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getGoalCount() {
        return goalCount;
    }

    public String getGuestID() {
        return guestID;
    }

    public String getChallengeID() {
        return challengeID;
    }

    public boolean isAddIntelligence() {
        return addIntelligence;
    }
}
