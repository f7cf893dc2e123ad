/*
 * Holds a loyalty member's name and guest id as bound by Gson, where the JSON keys memberFirstName
 * and memberLastName land in firstName and lastName.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class LoyaltyGuest {

    /**
     * The fields are public, so callers may bypass the setters; either route writes the same
     * value.
     */
    @SerializedName("memberFirstName")
    public String firstName;

    @SerializedName("guestId")
    public String guestId;

    @SerializedName("memberLastName")
    public String lastName;

    public String getFirstName() {
        return firstName;
    }

    public String getGuestId() {
        return guestId;
    }

    public String getLastName() {
        return lastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
