/*
 * Holds a guest account profile read from JSON, with each camelCase key mapped to a field of the
 * same name. Names, email, country, date of birth, guest id and source code stay plain strings.
 * Phone, address, identifiers, loyalty, preferences and privacy settings are nested objects from
 * the preferenceobjects package. Gson or hand-written code can fill the object through plain
 * getters and setters, and nothing here validates or defaults a field.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects.Address;
import com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects.Identifiers;
import com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects.Loyalty;
import com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects.Preferences;
import com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects.PrimaryPhone;
import com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects.PrivacyPreferences;

public class AccountPreferencesResponse
{
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("primaryPhone")
    private PrimaryPhone primaryPhone;
    /**
     * Date of birth is kept exactly as the JSON string; nothing here parses it or checks its
     * format.
     */
    @Expose
    @SerializedName("dob")
    private String dob;
    @Expose
    @SerializedName("address")
    private Address address;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("guestId")
    private String guestId;
    /**
     * Same Identifiers type that UpdateNotificationTokenRequestBody sends, so this value can be
     * handed to that request unchanged.
     */
    @Expose
    @SerializedName("identifiers")
    private Identifiers identifiers;
    @Expose
    @SerializedName("loyalty")
    private Loyalty loyalty;
    @Expose
    @SerializedName("preferences")
    private Preferences preferences;
    @Expose
    @SerializedName("sourceCode")
    private String sourceCode;
    @Expose
    @SerializedName("privacyPreferences")
    private PrivacyPreferences privacyPreferences;

    /**
     * Null when the payload had no "address" key, since Gson leaves a missing field at its
     * default. Callers that read nested parts must check for null first.
     */
    public Address getAddress()
    {
        return address;
    }

    public String getCountry()
    {
        return country;
    }

    public String getDob()
    {
        return dob;
    }

    public String getEmail()
    {
        return email;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public String getGuestId()
    {
        return guestId;
    }

    /**
     * Returns the held reference itself, so changes made to the returned object also show up in
     * this response. The same holds for every getter that returns a nested object.
     */
    public Identifiers getIdentifiers()
    {
        return identifiers;
    }

    public String getLastName()
    {
        return lastName;
    }

    public Loyalty getLoyalty()
    {
        return loyalty;
    }

    public Preferences getPreferences()
    {
        return preferences;
    }

    public PrimaryPhone getPrimaryPhone()
    {
        return primaryPhone;
    }

    public PrivacyPreferences getPrivacyPreferences()
    {
        return privacyPreferences;
    }

    public String getSourceCode()
    {
        return sourceCode;
    }

    public void setAddress(Address address)
    {
        this.address = address;
    }

    public void setCountry(String country)
    {
        this.country = country;
    }

    public void setDob(String dob)
    {
        this.dob = dob;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public void setGuestId(String guestId)
    {
        this.guestId = guestId;
    }

    public void setIdentifiers(Identifiers identifiers)
    {
        this.identifiers = identifiers;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public void setLoyalty(Loyalty loyalty)
    {
        this.loyalty = loyalty;
    }

    public void setPreferences(Preferences preferences)
    {
        this.preferences = preferences;
    }

    public void setPrimaryPhone(PrimaryPhone primaryPhone)
    {
        this.primaryPhone = primaryPhone;
    }

    public void setPrivacyPreferences(PrivacyPreferences privacyPreferences)
    {
        this.privacyPreferences = privacyPreferences;
    }

    public void setSourceCode(String sourceCode)
    {
        this.sourceCode = sourceCode;
    }
}
