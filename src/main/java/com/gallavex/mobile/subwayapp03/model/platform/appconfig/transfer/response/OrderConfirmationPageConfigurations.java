/*
 * Groups three nested config objects: a quick registration description from the prconfig package,
 * and two curbside entries, one for the selected case and one for the not-selected case. Gson
 * builds each nested object from the JSON object under its key. If that key is absent, Gson leaves
 * the field null, so every getter can return null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.QuickRegistrationDescription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderConfirmationPageConfigurations {

    @Expose
    @SerializedName("quickRegistrationDescription")
    private QuickRegistrationDescription quickRegistrationDescription;

    /**
     * The JSON key spells "Curbside" while the type spells "CurbSide". Only the key string has to
     * match the response.
     */
    @Expose
    @SerializedName("showCurbsideNotSelected")
    private ShowCurbSideNotSelected showCurbsideNotSelected;

    @Expose
    @SerializedName("showCurbsideSelected")
    private ShowCurbSideSelected showCurbsideSelected;

    public QuickRegistrationDescription getQuickRegistrationDescription() {
        return quickRegistrationDescription;
    }

    public ShowCurbSideNotSelected getShowCurbsideNotSelected() {
        return showCurbsideNotSelected;
    }

    public ShowCurbSideSelected getShowCurbsideSelected() {
        return showCurbsideSelected;
    }

    public void setQuickRegistrationDescription( QuickRegistrationDescription quickRegistrationDescription ) {
        this.quickRegistrationDescription = quickRegistrationDescription;
    }

    public void setShowCurbsideNotSelected( ShowCurbSideNotSelected showCurbsideNotSelected ) {
        this.showCurbsideNotSelected = showCurbsideNotSelected;
    }

    public void setShowCurbsideSelected( ShowCurbSideSelected showCurbsideSelected ) {
        this.showCurbsideSelected = showCurbsideSelected;
    }
}
