/*
 * Gson model for the first call-to-action: a deeplink, its display text and an enable flag, each
 * bound to a JSON key and exposed through a getter and setter.
 */
package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CTA1 {

    @SerializedName("deeplink")
    @Expose
    private String deeplink;
    @SerializedName("displayText")
    @Expose
    private String displayText;
    @SerializedName("isCTA1Enable")
    @Expose
    private Boolean isCTA1Enable;

    public String getDeeplink() {
        return deeplink;
    }

    public String getDisplayText() {
        return displayText;
    }

    /**
     * Returns the boxed flag, which is null when isCTA1Enable is missing, so unboxing it into a
     * boolean throws NullPointerException.
     */
    public Boolean getIsCTA1Enable() {
        return isCTA1Enable;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setIsCTA1Enable(Boolean isCTA1Enable) {
        this.isCTA1Enable = isCTA1Enable;
    }
}
