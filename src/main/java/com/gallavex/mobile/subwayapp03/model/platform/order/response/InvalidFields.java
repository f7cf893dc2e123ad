/*
 * Groups the per-field validation errors of a reply: one nested object for the email key and one
 * for primaryPhone.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvalidFields {

    /**
     * Gson leaves either field null when its key is absent, so callers check before use.
     */
    @Expose
    @SerializedName("email")
    private Email email;

    @Expose
    @SerializedName("primaryPhone")
    private PrimaryPhoneForValidationError primaryPhone;

    public Email getEmail() {
        return email;
    }

    public PrimaryPhoneForValidationError getPrimaryPhone() {
        return primaryPhone;
    }

    public void setEmail(Email email) {
        this.email = email;
    }

    public void setPrimaryPhone(PrimaryPhoneForValidationError primaryPhone) {
        this.primaryPhone = primaryPhone;
    }

}
