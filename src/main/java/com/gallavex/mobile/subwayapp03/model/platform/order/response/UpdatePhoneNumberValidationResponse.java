/*
 * Pairs a validity flag with the InvalidFields object that says which fields failed; Gson fills
 * both from the isValid and invalidFields keys.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response with invalid fields
 */
public class UpdatePhoneNumberValidationResponse {

    @Expose
    @SerializedName("invalidFields")
    private InvalidFields invalidFields;

    /**
     * isValid is a primitive, so it reads false when the key is absent; invalidFields stays null
     * in that case.
     */
    @Expose
    @SerializedName("isValid")
    private boolean isValid;

    public InvalidFields getInvalidFields() {
        return invalidFields;
    }

    public boolean getIsValid() {
        return isValid;
    }

    public void setInvalidFields(InvalidFields invalidFields) {
        this.invalidFields = invalidFields;
    }

    public void setIsValid(boolean isValid) {
        this.isValid = isValid;
    }

}
