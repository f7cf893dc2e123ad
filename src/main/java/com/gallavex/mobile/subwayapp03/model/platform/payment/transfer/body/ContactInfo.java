/*
 * Carries a person's contact fields for a request body, using the JSON keys in the SerializedName
 * annotations. The four-argument constructor sets the email, phone and names. devicePushToken and
 * guestId stay null until their setters run.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contact details sent with a payment or a guest invitation: name, email, phone and the device's
 * push token.
 */
public class ContactInfo {
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * Neither constructor sets this; it must be filled through setDevicePushToken before sending
     * if the request needs it.
     */
    @SerializedName("devicePushToken")
    @Expose
    private String devicePushToken;
    @SerializedName("guestId")
    @Expose
    private String guestId;

    /**
     * Leaves every field null for callers that fill it through setters.
     */
    public ContactInfo() {
    }

    /**
     * The argument order is email, phone, firstName, lastName, which differs from the field order;
     * since all four are Strings, a swapped call still compiles.
     */
    public ContactInfo(String email, String phone, String firstName, String lastName) {
        this.email = email;
        this.phone = phone;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDevicePushToken() {
        return devicePushToken;
    }

    public void setDevicePushToken(String devicePushToken) {
        this.devicePushToken = devicePushToken;
    }

    public String getGuestId() {
        return guestId;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }
}
