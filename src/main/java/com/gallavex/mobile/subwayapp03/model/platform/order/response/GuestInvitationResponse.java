/*
 * Gson maps the invitation key onto a private string, which is read and written only through its
 * getter and setter.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response for any calls that returns an invitation string
 */
public class GuestInvitationResponse {

    @Expose
    @SerializedName("invitation")
    private String invitation;

    public String getInvitation() {
        return invitation;
    }

    public void setInvitation(String invitation) {
        this.invitation = invitation;
    }
}
