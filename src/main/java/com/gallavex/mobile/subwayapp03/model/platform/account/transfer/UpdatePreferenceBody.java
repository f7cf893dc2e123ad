/*
 * Wraps a PrivacyPreferences object under the JSON key "privacyPreferences". The field is public
 * and also has a getter and setter. After the no-argument constructor it stays null until
 * something sets it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.transfer;

import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects.PrivacyPreferences;

public class UpdatePreferenceBody {

    @SerializedName("privacyPreferences")
    public PrivacyPreferences privacyPreferences;

    public UpdatePreferenceBody() {

    }

    public PrivacyPreferences getPrivacyPreferences() {
        return privacyPreferences;
    }

    public void setPrivacyPreferences(PrivacyPreferences privacyPreferences) {
        this.privacyPreferences = privacyPreferences;
    }
}
