/*
 * Sends an Identifiers object under the JSON key "identifiers". AccountPreferencesResponse uses
 * the same Identifiers type, so a value read there can be passed straight to setIdentifiers.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects.Identifiers;

public class UpdateNotificationTokenRequestBody
{
    @Expose
    @SerializedName("identifiers")
    private Identifiers identifiers;

    public Identifiers getIdentifiers()
    {
        return identifiers;
    }

    public void setIdentifiers(Identifiers identifiers)
    {
        this.identifiers = identifiers;
    }
}
