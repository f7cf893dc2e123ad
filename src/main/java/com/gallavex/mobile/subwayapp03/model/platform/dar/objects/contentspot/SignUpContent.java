package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.contentspot;

import kc.Exposed;
import kc.SerializedName;

/**
 * Root of content_spot.json; its only field is the "signupcontentspot" object.
 */
public class SignUpContent {

    @SerializedName(value = "signupcontentspot")
    @Exposed
    private SignUpContentSpot signUpContentSpot;

    /**
     * This class does not implement Serializable, so this field has no effect.
     */
    private static final long serialVersionUID = 6344011382164293910L;

    public SignUpContentSpot getSignUpContentSpot() {
        return signUpContentSpot;
    }

    public void setSignUpContentSpot(SignUpContentSpot signUpContentSpot) {
        this.signUpContentSpot = signUpContentSpot;
    }

}
