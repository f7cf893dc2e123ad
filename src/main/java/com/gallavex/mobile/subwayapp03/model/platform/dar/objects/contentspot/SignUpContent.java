/*
 * Top-level wrapper that getSignUpContentData in DAR_API deserializes; its only mapped key,
 * signupcontentspot, holds the actual content spot.
 */
package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.contentspot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpContent {

    @SerializedName(value = "signupcontentspot")
    @Expose
    private SignUpContentSpot signUpContentSpot;

    private static final long serialVersionUID = 6344011382164293910L;

    public SignUpContentSpot getSignUpContentSpot() {
        return signUpContentSpot;
    }

    public void setSignUpContentSpot(SignUpContentSpot signUpContentSpot) {
        this.signUpContentSpot = signUpContentSpot;
    }

}
