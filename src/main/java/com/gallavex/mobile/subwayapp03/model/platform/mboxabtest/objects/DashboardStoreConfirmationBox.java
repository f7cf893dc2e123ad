/*
 * Holds restaurant-confirmation A/B settings on the dashboard: two button labels and an optional
 * flag that falls back to a caller default.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects;

import com.google.gson.annotations.SerializedName;

public class DashboardStoreConfirmationBox extends BaseABTestBox {

    @SerializedName("changeCTAText")
    public String changeCTAText;

    @SerializedName("confirmCTAText")
    public String confirmCTAText;

    @SerializedName("showRestaurantSelectionConfirmation")
    public Boolean showRestaurantSelectionConfirmation;


    /**
     * Example: with the key absent and a default of true, this returns true; with an explicit
     * false, it returns false.
     */
    public boolean getShowRestaurantSelectionConfirmation(boolean defaultValue) {
        return showRestaurantSelectionConfirmation != null ? showRestaurantSelectionConfirmation.booleanValue() : defaultValue;
    }

    /**
     * Unlike the text getters in the other boxes, this has no fallback and may return null or "".
     */
    public String getChangeCTAText() {
        return changeCTAText;
    }

    public String getConfirmCTAText() {
        return confirmCTAText;
    }
}
