/*
 * Holds image-related strings parsed by Gson: a banner string, a single icon string, separate
 * lists for enabled and disabled icons, and a base URL string. Every member is a plain accessor
 * with no logic.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Icon {

    @SerializedName("bannerImageUrl")
    @Expose
    private String bannerImageUrl;

    @SerializedName("challengeIcon")
    @Expose
    private String challengeIcon;

    /**
     * Both icon lists start empty, so when the JSON has no matching key the getters return an
     * empty list instead of null.
     */
    @SerializedName("disabledIcons")
    @Expose
    private List<String> disabledIcons = new ArrayList<String>();

    @SerializedName("enabledIcons")
    @Expose
    private List<String> enabledIcons = new ArrayList<String>();

    /**
     * Stored as given; nothing in this class joins it with the other image strings.
     */
    @SerializedName("imageBaseUrl")
    @Expose
    private String imageBaseUrl;

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public String getChallengeIcon() {
        return challengeIcon;
    }

    public void setChallengeIcon(String challengeIcon) {
        this.challengeIcon = challengeIcon;
    }

    public List<String> getDisabledIcons() {
        return disabledIcons;
    }

    public void setDisabledIcons(List<String> disabledIcons) {
        this.disabledIcons = disabledIcons;
    }

    public List<String> getEnabledIcons() {
        return enabledIcons;
    }

    public void setEnabledIcons(List<String> enabledIcons) {
        this.enabledIcons = enabledIcons;
    }

    public String getImageBaseUrl() {
        return imageBaseUrl;
    }

    public void setImageBaseUrl(String imageBaseUrl) {
        this.imageBaseUrl = imageBaseUrl;
    }

}
