/*
 * Gson maps a guest account to and from JSON through the @SerializedName keys: profile, address
 * and contact strings, opt-in flags, preference pairs, identifiers and subscriptions. The mail,
 * SMS and general opt-ins are stored as "True"/"False" strings behind Boolean accessors, and
 * setSubscriptions merges incoming subscriptions into the held list by channel and type.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.objects;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Account {

    public static final String TRUE = "True";
    public static final String FALSE = "False";

    @SerializedName("GuestId")
    public String guestId;

    @SerializedName("IdentityId")
    public String identityId;

    @SerializedName("SourceSystemSourceCode")
    public String sourceSystemSourceCode;

    @SerializedName("FirstName")
    public String firstName;

    @SerializedName("LastName")
    public String lastName;

    @SerializedName("AddressLine1")
    public String addressLine;

    @SerializedName("AddressLine2")
    public String addressLineTwo;

    @SerializedName("City")
    public String city;

    @SerializedName("AddressCountry")
    public String country;

    @SerializedName("StateProvince")
    public String state;

    @SerializedName("PostalCode")
    public String zip;

    @SerializedName("Email")
    public String email;

    @SerializedName("PhoneNumber")
    public String phoneNumber;

    @SerializedName("MobileNumber")
    public String mobileNumber;

    @SerializedName("DoB")
    public String dateOfBirth;

    @SerializedName("Gender")
    public String gender;

    /**
     * A primitive boolean, unlike the string-held opt-ins, so it reads false when the key is
     * absent.
     */
    @SerializedName("EmailOptIn")
    public boolean emailOptIn;

    @SerializedName("EmailOptInSource")
    public String emailOptInSource;

    @SerializedName("MailOptIn")
    public String mailOptIn;

    @SerializedName("optIn")
    public String optIn;

    @SerializedName("SMSOptIn")
    public String smsOptIn;

    @SerializedName("MailOptInSource")
    public String mailOptInSource;

    @SerializedName("OptInSource")
    public String optInSource;

    @SerializedName("SMSOptInSource")
    public String smsOptInSource;

    @SerializedName("LoyaltySourceCode")
    public String loyaltySourceCode;

    @SerializedName("Preferences")
    public List<Preferences> preferences;

    @SerializedName("LoyaltyActiveFlag")
    public Boolean loyaltyFlag;

    @SerializedName("Identifiers")
    public List<Identifier> mIdentifiers;

    @SerializedName("Subscriptions")
    public List<Subscription> mSubscriptions;

    /**
     * Any value other than some casing of "True", including null, reads as false; calling
     * equalsIgnoreCase on the constant keeps a null field from throwing.
     */
    public Boolean getMailOptIn() {
        return TRUE.equalsIgnoreCase(mailOptIn);
    }

    public Boolean getOptIn() {
        return TRUE.equalsIgnoreCase(optIn);
    }

    public Boolean getSmsOptIn() {
        return TRUE.equalsIgnoreCase(smsOptIn);
    }

    /**
     * The argument is unboxed, so null throws NullPointerException; otherwise TRUE or FALSE is
     * written.
     */
    public void setMailOptIn(Boolean mailOptIn) {
        this.mailOptIn = mailOptIn ? TRUE : FALSE;
    }

    public void setOptIn(Boolean optIn) {
        this.optIn = optIn ? TRUE : FALSE;
    }

    public void setSmsOptIn(Boolean smsOptIn) {
        this.smsOptIn = smsOptIn ? TRUE : FALSE;
    }

    public void setEmailOptIn(Boolean emailOptIn){
        this.emailOptIn = emailOptIn;
    }
    public Boolean getEmailOptIn(){
        return this.emailOptIn;
    }

    public void setIdentifiers(List<Identifier> identifiers) {
        this.mIdentifiers = identifiers;
    }

    /**
     * Each incoming entry overwrites the optIn of a held entry with equal channel and type, or is
     * appended. Example: held [(SMS, Loyalty, false)] plus incoming [(SMS, Loyalty, true), (Email,
     * Catering, true)] gives [(SMS, Loyalty, true), (Email, Catering, true)].
     */
    public void setSubscriptions(List<Subscription> availableSubs) {
        // With no held list the incoming list itself is adopted, not copied, so each entry then
        // finds a match in it and nothing is appended.
        if (mSubscriptions == null)
            mSubscriptions = availableSubs;

        for (Subscription newSub : availableSubs) {

            boolean added = false;

            // only the first matching subscription takes the new opt-in value
            for (Subscription oldSub : mSubscriptions) {
                if (oldSub.channel.equals(newSub.channel) && oldSub.type.equals(newSub.type)) {
                    oldSub.optIn = newSub.optIn;

                    added = true;
                    break;
                }
            }

            // Mutates the held list in place, so that list must accept add.
            if (!added)
                mSubscriptions.add(newSub);
        }
    }

}
