/*
 * Groups the per-channel privacy settings, email, push notification and SMS, each an object with
 * lastUpdated, optOut and sourceCode that Gson fills from the nested JSON object under its key. A
 * channel left out of the JSON leaves its field null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrivacyPreferences {

    @SerializedName("email")
    @Expose
    private Email email;
    /**
     * Key "pushNotification" maps to the PushNotification holder, which has the same three fields
     * as Email and Sms.
     */
    @SerializedName("pushNotification")
    @Expose
    private PushNotification pushNotification;
    @SerializedName("sms")
    @Expose
    private Sms sms;

    /**
     *
     * @return
     * The email
     */
    public Email getEmail() {
        return email;
    }

    /**
     *
     * @return
     * The pushNotification
     */
    public PushNotification getPushNotification() {
        return pushNotification;
    }

    /**
     *
     * @return
     * The sms
     */
    public Sms getSms() {
        return sms;
    }

    /**
     *
     * @param email
     * The email
     */
    public void setEmail(Email email) {
        this.email = email;
    }

    /**
     *
     * @param pushNotification
     * The pushNotification
     */
    public void setPushNotification(PushNotification pushNotification) {
        this.pushNotification = pushNotification;
    }

    /**
     *
     * @param sms
     * The sms
     */
    public void setSms(Sms sms) {
        this.sms = sms;
    }

}
