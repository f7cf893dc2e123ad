/*
 * Holds one challenge's display texts as Gson reads them from the gamification config, with plain
 * getters and setters and no logic. Each field maps to the JSON key of the same name, and the
 * nested ChallengeDetails is read as its own object.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Display rules of a challenge: its name, page title and description, the details (icon and call
 * to action texts) and the messages shown while it is in progress.
 */
public class ChallengeRule {
    @SerializedName("challengeName")
    @Expose
    private String challengeName;
    @SerializedName("challengePageTitle")
    @Expose
    private String challengePageTitle;
    @SerializedName("challengeDescription")
    @Expose
    private String challengeDescription;
    /**
     * Has no default, so it is null when the config leaves out challengeDetails; read it with a
     * null check.
     */
    @SerializedName("challengeDetails")
    @Expose
    private ChallengeDetails challengeDetails;
    /**
     * Starts as an empty list, so a config without intermediateStateMsg yields no messages instead
     * of null; the getter hands out this same list, so changes through it alter the rule, and the
     * setter can still put null here.
     */
    @SerializedName("intermediateStateMsg")
    @Expose
    private List<String> intermediateStateMsg = new ArrayList<>();

    public String getChallengeName() {
        return challengeName;
    }

    public void setChallengeName(String challengeName) {
        this.challengeName = challengeName;
    }

    public String getChallengePageTitle() {
        return challengePageTitle;
    }

    public void setChallengePageTitle(String challengePageTitle) {
        this.challengePageTitle = challengePageTitle;
    }

    public String getChallengeDescription() {
        return challengeDescription;
    }

    public void setChallengeDescription(String challengeDescription) {
        this.challengeDescription = challengeDescription;
    }

    public ChallengeDetails getChallengeDetails() {
        return challengeDetails;
    }

    public void setChallengeDetails(ChallengeDetails challengeDetails) {
        this.challengeDetails = challengeDetails;
    }

    public List<String> getIntermediateStateMsg() {
        return intermediateStateMsg;
    }

    public void setIntermediateStateMsg(List<String> intermediateStateMsg) {
        this.intermediateStateMsg = intermediateStateMsg;
    }
}
