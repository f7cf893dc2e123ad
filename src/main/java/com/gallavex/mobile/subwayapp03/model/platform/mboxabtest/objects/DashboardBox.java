/*
 * Holds dashboard A/B text overrides and two optional switches. Each text getter returns the
 * payload value unless it is null or empty, and otherwise returns the caller's default. Because
 * the switches are boxed Booleans, a missing key stays null, which is not the same as an explicit
 * false.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects;

import com.google.gson.annotations.SerializedName;

public class DashboardBox extends BaseABTestBox {
    @SerializedName("dealsForYouText")
    public String dealsForYouText;

    @SerializedName("onlyAvailableAtParticipatingLocationsText")
    public String onlyAvailableAtParticipatingLocationsText;

    @SerializedName("scanAtRegisterText")
    public String scanAtRegisterText;

    @SerializedName("showCardText")
    public String showCardText;

    @SerializedName("tapToQuicklyReorderText")
    public String tapToQuicklyReorderText;

    /**
     * Has no fallback getter in this class, so readers get the raw nullable value.
     */
    @SerializedName("showLaunchPromoScreen")
    public Boolean showLaunchPromoScreen;

    /**
     * Null when the key is absent; getShowDealsHeader maps that null to the caller's default.
     */
    @SerializedName("showDealsHeader")
    public Boolean showDealsHeader;

    /**
     * Example: a payload value of "" with a default of "Deals" returns "Deals"; a value of
     * "Offers" returns "Offers".
     */
    public String getDealsForYouText(String defaultValue) {
        return dealsForYouText != null && !dealsForYouText.isEmpty() ? dealsForYouText : defaultValue;
    }

    public String getOnlyAvailableAtParticipatingLocationsText(String defaultValue) {
        return onlyAvailableAtParticipatingLocationsText != null && !onlyAvailableAtParticipatingLocationsText.isEmpty() ? onlyAvailableAtParticipatingLocationsText : defaultValue;
    }

    public String getScanAtRegisterText(String defaultValue) {
        return scanAtRegisterText != null && !scanAtRegisterText.isEmpty() ? scanAtRegisterText : defaultValue;
    }

    public String getShowCardText(String defaultValue) {
        return showCardText != null && !showCardText.isEmpty() ? showCardText : defaultValue;
    }

    public String getTapToQuicklyReorderText(String defaultValue) {
        return tapToQuicklyReorderText != null && !tapToQuicklyReorderText.isEmpty() ? tapToQuicklyReorderText : defaultValue;
    }

    /**
     * Only a null value uses the default; an explicit false in the payload returns false even when
     * the default is true.
     */
    public boolean getShowDealsHeader(boolean defaultValue) {
        return showDealsHeader != null ? showDealsHeader.booleanValue() : defaultValue;
    }
}
