/*
 * Gson maps the icon and ctaName JSON objects of a challenge rule into Icon and CtaName.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Details of a challenge rule: its images and its call-to-action texts.
 */
public class ChallengeDetails {
    /**
     * Stays null when the JSON has no icon key, so callers must check it before reading images.
     */
    @SerializedName("icon")
    @Expose
    private Icon icon;
    @SerializedName("ctaName")
    @Expose
    private CtaName ctaName;

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public CtaName getCtaName() {
        return ctaName;
    }

    public void setCtaName(CtaName ctaName) {
        this.ctaName = ctaName;
    }
}
