package com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects;

import kc.a_2;
import kc.c_2;

/**
 * Groups the email, push and sms records; any of them may be null, so check before calling
 * getOptOut on it.
 */
public class PrivacyPreferences {

    @c_2("email")
    @a_2
    private Email email;
    @c_2("pushNotification")
    @a_2
    private PushNotification pushNotification;
    @c_2("sms")
    @a_2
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
