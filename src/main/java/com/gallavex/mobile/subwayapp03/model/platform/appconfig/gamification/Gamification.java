/*
 * Holds one challenge record that Gson fills from JSON: each @SerializedName names the JSON key
 * read into the field below it, and @Expose marks the field for Gson instances built to include
 * only exposed fields. Almost every member is a plain getter or setter over those fields;
 * isGameAvailableForChallenge is the one method with logic, testing whether the current time lies
 * between the stored start and end date strings. Keys missing from the JSON leave a field at its
 * initial value: 0 for ints, null for strings and an empty list for the two lists.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.util.DateUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Gamification {

    /**
     * Stored as an int here, while GamificationConfiguration keeps a string list under the same
     * JSON key and offers getCategoryType(int) to fetch an entry by position.
     */
    @SerializedName("categoryType")
    @Expose
    private int categoryType;

    /**
     * The key starts with a capital letter and Gson matches keys case-sensitively, so a JSON key
     * spelled "challengeBusinessLogic" would not fill this list.
     */
    @SerializedName("ChallengeBusinessLogic")
    @Expose
    private List<ChallengeBusinessLogic> challengeBusinessLogic = new ArrayList<ChallengeBusinessLogic>();

    @SerializedName("challengeID")
    @Expose
    private String challengeID;

    @SerializedName("ChallengeRules")
    @Expose
    private List<ChallengeRule> challengeRules = new ArrayList<ChallengeRule>();

    @SerializedName("channel")
    @Expose
    private int channel;

    @SerializedName("difficulty")
    @Expose
    private int difficulty;

    /**
     * Kept as a raw string and only interpreted when isGameAvailableForChallenge hands it to
     * DateUtils.isNowBetween, so nothing parses or checks it when the object is built.
     */
    @SerializedName("endDate")
    @Expose
    private String endDate;

    @SerializedName("enrollment")
    @Expose
    private int enrollment;

    @SerializedName("expirationPeriodText")
    @Expose
    private String expirationPeriodText;

    @SerializedName("geography")
    @Expose
    private String geography;

    @SerializedName("perks")
    @Expose
    private int perks;

    @SerializedName("rewardCategory")
    @Expose
    private int rewardCategory;

    @SerializedName("rewardPoints")
    @Expose
    private int rewardPoints;

    @SerializedName("startDate")
    @Expose
    private String startDate;

    @SerializedName("templateID")
    @Expose
    private int templateID;

    @SerializedName("termscondition")
    @Expose
    private String termscondition;

    @SerializedName("tncTitle")
    @Expose
    private String tncTitle;

    @SerializedName("upcoming")
    @Expose
    private String upcoming;

    /**
     * The JSON key "dbvisualType" is read into a field named visualType, so renaming the field is
     * harmless but changing the key stops it from being filled.
     */
    @SerializedName("dbvisualType")
    @Expose
    private int visualType;

    @SerializedName("winnerRuleSet")
    @Expose
    private int winnerRuleSet;



    /**
     * Returns false when either date is missing, so a challenge with only a start date or only an
     * end date never counts as available; otherwise the result comes entirely from
     * DateUtils.isNowBetween with the two strings as given.
     */
    public boolean isGameAvailableForChallenge() {
        // TextUtils.isEmpty is true for both null and "", so a startDate of "" with any endDate
        // returns false without calling DateUtils.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            return false;
        } else {
            return DateUtils.isNowBetween(startDate, endDate);
        }
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public List<ChallengeBusinessLogic> getChallengeBusinessLogic() {
        return challengeBusinessLogic;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list are seen through
     * getChallengeBusinessLogic, and a null argument replaces the empty default.
     */
    public void setChallengeBusinessLogic(List<ChallengeBusinessLogic> challengeBusinessLogic) {
        this.challengeBusinessLogic = challengeBusinessLogic;
    }

    public String getChallengeID() {
        return challengeID;
    }

    public void setChallengeID(String challengeID) {
        this.challengeID = challengeID;
    }

    public List<ChallengeRule> getChallengeRules() {
        return challengeRules;
    }

    public void setChallengeRules(List<ChallengeRule> challengeRules) {
        this.challengeRules = challengeRules;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getEnrollment() {
        return enrollment;
    }

    public void setEnrollment(int enrollment) {
        this.enrollment = enrollment;
    }

    public String getExpirationPeriodText() {
        return expirationPeriodText;
    }

    public void setExpirationPeriodText(String expirationPeriodText) {
        this.expirationPeriodText = expirationPeriodText;
    }

    public String getGeography() {
        return geography;
    }

    public void setGeography(String geography) {
        this.geography = geography;
    }

    public int getPerks() {
        return perks;
    }

    public void setPerks(int perks) {
        this.perks = perks;
    }

    public int getRewardCategory() {
        return rewardCategory;
    }

    public void setRewardCategory(int rewardCategory) {
        this.rewardCategory = rewardCategory;
    }

    public int getRewardPoints() {
        return rewardPoints;
    }

    public void setRewardPoints(int rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getTemplateID() {
        return templateID;
    }

    public void setTemplateID(int templateID) {
        this.templateID = templateID;
    }

    public String getTermscondition() {
        return termscondition;
    }


    public void setTermscondition(String termscondition) {
        this.termscondition = termscondition;
    }

    /**
     * tncTitle has a getter but no setter in this class, so its value comes only from
     * deserialization.
     */
    public String getTncTitle() {
        return tncTitle;
    }

    public String getUpcoming() {
        return upcoming;
    }

    public void setUpcoming(String upcoming) {
        this.upcoming = upcoming;
    }

    public int getVisualType() {
        return visualType;
    }

    public void setVisualType(int visualType) {
        this.visualType = visualType;
    }

    public int getWinnerRuleSet() {
        return winnerRuleSet;
    }

    public void setWinnerRuleSet(int winnerRuleSet) {
        this.winnerRuleSet = winnerRuleSet;
    }

    @Override
    public String toString() {
        return "Gamification{" +
                "ChallengeBusinessLogic=" + challengeBusinessLogic +

                ", winnerRuleSet=" + winnerRuleSet +
                ", endDate='" + endDate + '\'' +
                ", termscondition='" + termscondition + '\'' +
                ", channel=" + channel +
                ", templateID=" + templateID +
                ", expirationPeriodText='" + expirationPeriodText + '\'' +
                ", enrollment=" + enrollment +
                ", difficulty=" + difficulty +
                ", categoryType=" + categoryType +
                ", rewardCategory=" + rewardCategory +
                ", visualType=" + visualType +
                ", challengeID='" + challengeID + '\'' +
                ", geography='" + geography + '\'' +
                ", ChallengeRules=" + challengeRules +
                ", rewardPoints=" + rewardPoints +
                ", perks=" + perks +
                ", startDate='" + startDate + '\'' +
                ", upcoming='" + upcoming + '\'' +
                '}';
    }
}
