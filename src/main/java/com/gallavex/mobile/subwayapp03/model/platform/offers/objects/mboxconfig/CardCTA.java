/*
 * Describes one call-to-action entry, a display text paired with a deeplink, filled by Gson from
 * the "displayText" and "deeplink" keys. Both the default and the mobile card settings hold lists
 * of these, and a non-empty mobile list replaces the default list when a card configuration is
 * merged.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig;

import com.google.gson.annotations.SerializedName;

public class CardCTA {

    @SerializedName("deeplink")
    private String mDeeplink;
    @SerializedName("displayText")
    private String mDisplayText;

    /**
     * 
     * @return
     *     The deeplink
     */
    public String getDeeplink() {
        return mDeeplink;
    }

    /**
     * 
     * @param deeplink
     *     The deeplink
     */
    public void setDeeplink(String deeplink) {
        mDeeplink = deeplink;
    }

    /**
     * 
     * @return
     *     The displayText
     */
    public String getDisplayText() {
        return mDisplayText;
    }

    /**
     * 
     * @param displayText
     *     The displayText
     */
    public void setDisplayText(String displayText) {
        mDisplayText = displayText;
    }

}
