/*
 * Request body that carries an email and a primaryPhone object made of a country code and a
 * number, both under camelCase JSON keys.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatePhoneNumberBody
{
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("primaryPhone")
    private PrimaryPhone primaryPhone;

    public String getEmail()
    {
        return email;
    }

    public PrimaryPhone getPrimaryPhone()
    {
        return primaryPhone;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setPrimaryPhone(PrimaryPhone primaryPhone)
    {
        this.primaryPhone = primaryPhone;
    }

    /**
     * A non-static inner class, so outside code must create it from an existing body, as body.new
     * PrimaryPhone(). It is a separate type from the preferenceobjects PrimaryPhone used by
     * AccountPreferencesResponse, though both map to the same "primaryPhone" key.
     */
    public class PrimaryPhone
    {
        @Expose
        @SerializedName("countryCode")
        private String countryCode;
        @Expose
        @SerializedName("number")
        private String number;

        public String getCountryCode()
        {
            return countryCode;
        }

        public String getNumber()
        {
            return number;
        }

        public void setCountryCode(String countryCode)
        {
            this.countryCode = countryCode;
        }

        public void setNumber(String number)
        {
            this.number = number;
        }
    }
}
