/*
 * Gson model for the warning body, holding its display text and a flag, read from
 * isMainContentEnabled, that says whether the body is enabled.
 */
package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainContent {
    @SerializedName("displayText")
    @Expose
    private String displayText;
    @SerializedName("isMainContentEnabled")
    @Expose
    private Boolean isMainContentEnabled;

    public String getDisplayText() {
        return displayText;
    }

    /**
     * Null, not false, when the JSON omits the flag, so unboxing can throw.
     */
    public Boolean getIsMainContentEnabled() {
        return isMainContentEnabled;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setIsMainContentEnabled(Boolean isMainContentEnabled) {
        this.isMainContentEnabled = isMainContentEnabled;
    }
}
