/*
 * Gson-mapped call-to-action entry from an Adobe promotion's card details. BasePromotion treats
 * list index 0 as the primary action and index 1 as the secondary one, reading their deeplink and
 * intCmp for analytics and link checks.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects;

import com.google.gson.annotations.SerializedName;

public class Mobile {

    @SerializedName("displayText")
    private String displayText;

    @SerializedName("deeplink")
    private String deeplink;

    @SerializedName("intCmp")
    private String mIntCmp;

    /**
     * A boxed Boolean, so it stays null when the JSON leaves storeSelector out.
     */
    @SerializedName("storeSelector")
    private Boolean storeSelector;

    public Boolean getStoreSelector() {
        return storeSelector;
    }

    public void setStoreSelector(Boolean storeSelector) {
        this.storeSelector = storeSelector;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getIntCmp() {
        return mIntCmp;
    }

    public void setIntCmp(String intCmp) {
        mIntCmp = intCmp;
    }
}
