/*
 * Holds notification flags and values that Gson reads from an app-config JSON object, with each
 * field bound to a key through @SerializedName. Values are stored as received: String fields keep
 * their text unparsed, and Boolean fields stay null when a key is absent, so callers must handle
 * null. The one exception is isMarketingPopUpShown, which turns null into false. The onboarding
 * field is reached through two getter/setter pairs that share it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notifications {

    @Expose
    @SerializedName("birthday_last_seen")
    private String birthdayLastSeen;

    @Expose
    @SerializedName("bonus_time")
    private String bonusTime;

    @Expose
    @SerializedName("current_tier_level")
    private String currentTierLevel;

    @Expose
    @SerializedName("free_chip_friday")
    private String freeChipFriday;

    /**
     * The key is camelCase, unlike the snake_case keys around it, so the JSON must use exactly
     * this spelling.
     */
    @Expose
    @SerializedName("isMarketingPopUpShown")
    private Boolean isMarketingPopUpShown;

    @Expose
    @SerializedName("new_rewards")
    private Boolean newRewards;

    @Expose
    @SerializedName("new_rewards_available")
    private Boolean newRewardsAvailable;

    /**
     * Null when "offers_list" is missing, and the setter stores the list reference exactly as
     * given.
     */
    @Expose
    @SerializedName("offers_list")
    private List<String>offersList;

    @Expose
    @SerializedName("onboarding")
    private Boolean onboarding;

    @Expose
    @SerializedName("tier_level_up")
    private Boolean tierLevelUp;

    public String getBirthdayLastSeen() {
        return birthdayLastSeen;
    }

    public String getBonusTime() {
        return bonusTime;
    }

    public String getCurrentTierLevel() {
        return currentTierLevel;
    }

    public String getFreeChipFriday() {
        return freeChipFriday;
    }

    public Boolean getNewRewards() {
        return newRewards;
    }

    public Boolean getNewRewardsAvailable() {
        return newRewardsAvailable;
    }

    public List<String> getOffersList() {
        return offersList;
    }

    public Boolean getOnboarding() {
        return onboarding;
    }
    /**
     * Reads the same onboarding field as getOnboarding, so the two always return the same value.
     */
    public Boolean getOnboardingFlag() {
        return onboarding;
    }

    public Boolean getTierLevelUp() {
        return tierLevelUp;
    }

    /**
     * Getter method for Marketing popup shown.
     *
     * @return if the marketing popup was shown.
     */
    public Boolean isMarketingPopUpShown() {
        // Checking for null before unboxing means a missing key returns false instead of throwing
        // a NullPointerException. As a result, false can mean either "not shown" or "never set",
        // and this Boolean result is never null.
        return isMarketingPopUpShown!=null && isMarketingPopUpShown;
    }

    public void setBirthdayLastSeen(String birthdayLastSeen) {
        this.birthdayLastSeen = birthdayLastSeen;
    }

    public void setBonusTime(String bonusTime) {
        this.bonusTime = bonusTime;
    }

    public void setCurrentTierLevel(String currentTierLevel) {
        this.currentTierLevel = currentTierLevel;
    }

    public void setFreeChipFriday(String freeChipFriday) {
        this.freeChipFriday = freeChipFriday;
    }

    /**
     * Setter method for Marketing popup shown.
     *
     * @param marketingPopUpShown if the marketing popup was shown
     */
    public void setMarketingPopUpShown(boolean marketingPopUpShown) {
        // The primitive argument is autoboxed, so after this call the field is never null.
        isMarketingPopUpShown = marketingPopUpShown;
    }

    public void setNewRewards(Boolean newRewards) {
        this.newRewards = newRewards;
    }

    public void setNewRewardsAvailable(Boolean newRewardsAvailable) {
        this.newRewardsAvailable = newRewardsAvailable;
    }

    public void setOffersList(List<String> offersList) {
        this.offersList = offersList;
    }

    public void setOnboarding(Boolean onboarding) {
        this.onboarding = onboarding;
    }
    /**
     * Writes the same field as setOnboarding, so whichever setter runs last decides the value.
     */
    public void setOnboardingFlag(Boolean onboarding) {
        this.onboarding = onboarding;
    }


    public void setTierLevelUp(Boolean tierLevelUp) {
        this.tierLevelUp = tierLevelUp;
    }
}
