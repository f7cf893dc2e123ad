/*
 * Holds lists of strings parsed by Gson, one list per JSON key, plus a boolean flag and a version
 * string. Most keys match the int fields of Gamification, and getCategoryType(int) and
 * getTempId(int) read a single entry by position. Each list starts empty, so a JSON object lacking
 * a key still yields an empty list rather than null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GamificationConfiguration {

    @SerializedName("categoryType")
    @Expose
    private List<String> categoryType = new ArrayList<String>();

    @SerializedName("rewardCategory")
    @Expose
    private List<String> rewardCategory = new ArrayList<String>();

    @SerializedName("difficulty")
    @Expose
    private List<String> difficulty = new ArrayList<String>();

    /**
     * Read from the JSON key "dbvisualType", the same key Gamification uses for its visualType
     * int.
     */
    @SerializedName("dbvisualType")
    @Expose
    private List<String> visualType = new ArrayList<String>();

    @SerializedName("winnerRuleSet")
    @Expose
    private List<String> winnerRuleSet = new ArrayList<String>();

    @SerializedName("geography")
    @Expose
    private List<String> geography = new ArrayList<String>();

    @SerializedName("channel")
    @Expose
    private List<String> channel = new ArrayList<String>();

    @SerializedName("templateID")
    @Expose
    private List<String> templateID = new ArrayList<String>();

    @SerializedName("perks")
    @Expose
    private List<String> perks = new ArrayList<String>();

    @SerializedName("enrollment")
    @Expose
    private List<String> enrollment = new ArrayList<String>();

    /**
     * A missing JSON key leaves the flag false; the getter is isAddIntelligence() and the setter
     * drops the "is" as setAddIntelligence.
     */
    @SerializedName("isAddIntelligence")
    @Expose
    private boolean isAddIntelligence;

    @SerializedName("version")
    @Expose
    private String version;

    public List<String> getCategoryType() {
        return categoryType;
    }

    /**
     * Uses List.get, so id must be in 0..size-1: with three entries, id 2 returns the last one and
     * id 3 throws IndexOutOfBoundsException, as does any id on the empty default list.
     */
    public String getCategoryType(int id) {

        return categoryType.get(id);
    }

    /**
     * Replaces the list reference, so later calls to getCategoryType(int) index into the new list.
     */
    public void setCategoryType(List<String> categoryType) {
        this.categoryType = categoryType;
    }

    public List<String> getRewardCategory() {
        return rewardCategory;
    }

    public void setRewardCategory(List<String> rewardCategory) {
        this.rewardCategory = rewardCategory;
    }

    public List<String> getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(List<String> difficulty) {
        this.difficulty = difficulty;
    }

    public List<String> getVisualType() {
        return visualType;
    }

    public void setVisualType(List<String> visualType) {
        this.visualType = visualType;
    }

    public List<String> getWinnerRuleSet() {
        return winnerRuleSet;
    }

    public void setWinnerRuleSet(List<String> winnerRuleSet) {
        this.winnerRuleSet = winnerRuleSet;
    }

    public List<String> getGeography() {
        return geography;
    }

    public void setGeography(List<String> geography) {
        this.geography = geography;
    }

    public List<String> getChannel() {
        return channel;
    }

    public void setChannel(List<String> channel) {
        this.channel = channel;
    }

    public List<String> getTemplateID() {
        return templateID;
    }

    /**
     * Named differently from getTemplateID but reads the same list, with the same 0..size-1 bound
     * on id as getCategoryType(int).
     */
    public String getTempId(int id) {

        return templateID.get(id);
    }

    public void setTemplateID(List<String> templateID) {
        this.templateID = templateID;
    }

    public List<String> getPerks() {
        return perks;
    }

    public void setPerks(List<String> perks) {
        this.perks = perks;
    }

    public List<String> getEnrollment() {
        return enrollment;
    }

    public void setEnrollment(List<String> enrollment) {
        this.enrollment = enrollment;
    }

    public boolean isAddIntelligence() {
        return isAddIntelligence;
    }

    public void setAddIntelligence(boolean addIntelligence) {
        isAddIntelligence = addIntelligence;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
