/*
 * Gson writes this as the "privacyPreferences" object of GuestProfileBody, nesting one Email and
 * one Sms object under the keys "email" and "sms".
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body;

import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body.privacypreferences.Email;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body.privacypreferences.Sms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The email and sms opt-outs of a guest profile.
 */
public class PrivacyPreferences {
    /**
     * Email here is the type from the privacypreferences package, not the profile's email string
     * of the same name.
     */
    @SerializedName("email")
    @Expose
    private Email email;
    /**
     * Null drops the sms entry from the JSON under Gson defaults.
     */
    @SerializedName("sms")
    @Expose
    private Sms sms;

    public Email getEmail() {
        return email;
    }

    public void setEmail(Email email) {
        this.email = email;
    }

    public Sms getSms() {
        return sms;
    }

    public void setSms(Sms sms) {
        this.sms = sms;
    }
}
