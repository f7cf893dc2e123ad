package com.gallavex.mobile.subwayapp03.model.platform.account.objects;

import java.util.List;

import kc.c_2;

/**
 * Account fields are public and read directly; the three opt-ins other than email are kept as the
 * strings TRUE or FALSE, not as booleans.
 */
public class Account {

    /**
     * Stored and compared case-insensitively, so "true" or "TRUE" read back as true.
     */
    public static final String TRUE = "True";
    public static final String FALSE = "False";

    @c_2("GuestId")
    public String guestId;

    @c_2("IdentityId")
    public String identityId;

    @c_2("SourceSystemSourceCode")
    public String sourceSystemSourceCode;

    @c_2("FirstName")
    public String firstName;

    @c_2("LastName")
    public String lastName;

    @c_2("AddressLine1")
    public String addressLine;

    @c_2("AddressLine2")
    public String addressLineTwo;

    @c_2("City")
    public String city;

    @c_2("AddressCountry")
    public String country;

    @c_2("StateProvince")
    public String state;

    @c_2("PostalCode")
    public String zip;

    @c_2("Email")
    public String email;

    @c_2("PhoneNumber")
    public String phoneNumber;

    @c_2("MobileNumber")
    public String mobileNumber;

    @c_2("DoB")
    public String dateOfBirth;

    @c_2("Gender")
    public String gender;

    @c_2("EmailOptIn")
    public boolean emailOptIn;

    @c_2("EmailOptInSource")
    public String emailOptInSource;

    @c_2("MailOptIn")
    public String mailOptIn;

    @c_2("optIn")
    public String optIn;

    @c_2("SMSOptIn")
    public String smsOptIn;

    @c_2("MailOptInSource")
    public String mailOptInSource;

    @c_2("OptInSource")
    public String optInSource;

    @c_2("SMSOptInSource")
    public String smsOptInSource;

    @c_2("LoyaltySourceCode")
    public String loyaltySourceCode;

    @c_2("Preferences")
    public List<Preferences> preferences;

    @c_2("LoyaltyActiveFlag")
    public Boolean loyaltyFlag;

    @c_2("Identifiers")
    public List<Identifier> mIdentifiers;

    @c_2("Subscriptions")
    public List<Subscription> mSubscriptions;

    /**
     * A null or unrecognised value reads as false, never null.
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
     * The argument must not be null, because unboxing a null Boolean throws NullPointerException.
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

    /**
     * Unboxed into a primitive field, so a null argument throws NullPointerException.
     */
    public void setEmailOptIn(Boolean emailOptIn){
        this.emailOptIn = emailOptIn;
    }
    /**
     * Never returns null, because the field is a primitive and defaults to false.
     */
    public Boolean getEmailOptIn(){
        return this.emailOptIn;
    }

    public void setIdentifiers(List<Identifier> identifiers) {
        this.mIdentifiers = identifiers;
    }

    /**
     * Merges by channel and type: a match only updates optIn, otherwise the entry is appended.
     * availableSubs must be non-null, and when present, the list must accept add().
     */
    public void setSubscriptions(List<Subscription> availableSubs) {
        // With no existing list, the argument list itself is adopted, so each entry then matches
        // itself and nothing is appended.
        if (mSubscriptions == null)
            mSubscriptions = availableSubs;

        for (Subscription newSub : availableSubs) {

            boolean added = false;

            // only the first matching subscription takes the new opt-in value
            for (Subscription oldSub : mSubscriptions) {
                // Compares with equals on the old entry, so an existing subscription with a null
                // channel or type throws.
                if (oldSub.channel.equals(newSub.channel) && oldSub.type.equals(newSub.type)) {
                    oldSub.optIn = newSub.optIn;

                    added = true;
                    break;
                }
            }

            if (!added)
                mSubscriptions.add(newSub);
        }
    }

}
