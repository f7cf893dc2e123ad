/*
 * Gson model for the second call-to-action, shaped like CTA1 except that its enable flag is read
 * from the JSON key isCTA2Enable.
 */
package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CTA2 {

    @SerializedName("deeplink")
    @Expose
    private String deeplink;
    @SerializedName("displayText")
    @Expose
    private String displayText;
    @SerializedName("isCTA2Enable")
    @Expose
    private Boolean isCTA2Enable;

    public String getDeeplink() {
        return deeplink;
    }

    public String getDisplayText() {
        return displayText;
    }

    /**
     * Null when isCTA2Enable is absent; unboxing that null throws NullPointerException, while
     * Boolean.TRUE.equals on it yields false.
     */
    public Boolean getIsCTA2Enable() {
        return isCTA2Enable;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setIsCTA2Enable(Boolean isCTA2Enable) {
        this.isCTA2Enable = isCTA2Enable;
    }
}
