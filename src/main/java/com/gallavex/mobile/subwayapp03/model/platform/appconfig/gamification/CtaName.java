package com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Call-to-action texts of a challenge: the main button and the one shown on the transition.
 */
public class CtaName {
    @SerializedName("cta1")
    @Expose
    private String cta1;
    @SerializedName("transitionCTA")
    @Expose
    private String transitionCTA;

    public String getCta1() {
        return cta1;
    }

    public void setCta1(String cta1) {
        this.cta1 = cta1;
    }

    public String getTransitionCTA() {
        return transitionCTA;
    }

    public void setTransitionCTA(String transitionCTA) {
        this.transitionCTA = transitionCTA;
    }
}
