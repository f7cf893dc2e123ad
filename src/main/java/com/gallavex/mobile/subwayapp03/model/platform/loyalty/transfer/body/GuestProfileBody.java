/*
 * Gson writes this bean as the JSON body of the guest opt-in request, with each field under the
 * camelCase key of its annotation; phone and privacy preferences nest as objects of their own.
 * Setters store values as given, with no checks or trimming, so the caller must build and validate
 * the profile before sending it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Profile of a guest who joins the loyalty program at checkout: name, email, country, phone,
 * the privacy preferences given and the source it comes from.
 */
public class GuestProfileBody {
    /**
     * With Gson's default settings, a field left null is dropped from the JSON rather than sent as
     * null.
     */
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * A plain string passed through unchanged; nothing here limits its values.
     */
    @SerializedName("sourceCode")
    @Expose
    private String sourceCode;
    /**
     * Null drops the whole "primaryPhone" object from the body under Gson defaults.
     */
    @SerializedName("primaryPhone")
    @Expose
    private PrimaryPhone primaryPhone;
    /**
     * The same holds for the opt-outs: a null here sends no "privacyPreferences" object at all.
     */
    @SerializedName("privacyPreferences")
    @Expose
    private PrivacyPreferences privacyPreferences;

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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public PrimaryPhone getPrimaryPhone() {
        return primaryPhone;
    }

    public void setPrimaryPhone(PrimaryPhone primaryPhone) {
        this.primaryPhone = primaryPhone;
    }

    public PrivacyPreferences getPrivacyPreferences() {
        return privacyPreferences;
    }

    public void setPrivacyPreferences(PrivacyPreferences privacyPreferences) {
        this.privacyPreferences = privacyPreferences;
    }
}
