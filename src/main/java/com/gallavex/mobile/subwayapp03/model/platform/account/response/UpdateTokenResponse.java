/*
 * Response to a token update, read from JSON with the capitalised keys "GuestID" and "Status".
 * Unlike the neighbouring models, its fields carry no @Expose, so a Gson instance that excludes
 * unexposed fields would leave both null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.response;

import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.subwayapp03.model.platform.account.objects.Status;

public class UpdateTokenResponse
{
    @SerializedName("GuestID")
    private String mGuestID;
    @SerializedName("Status")
    private Status mStatus;

    public String getGuestID()
    {
        return mGuestID;
    }

    public Status getStatus()
    {
        return mStatus;
    }

    public void setGuestID(String guestID)
    {
        mGuestID = guestID;
    }

    public void setStatus(Status status)
    {
        mStatus = status;
    }
}
