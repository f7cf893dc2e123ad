package com.gallavex.mobile.subwayapp03.model.platform.azure.transfer;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.nio.charset.StandardCharsets;

/**
 * Answer of the sign-in token endpoint, and the session the app keeps: the access and refresh
 * tokens and the profile info, a base64url-encoded JSON object (the payload part of a JWT) that
 * getProfile decodes.
 */
public class GetTokenResponse {

    @SerializedName("access_token")
    @Expose
    public String accessToken;

    @SerializedName("refresh_token")
    @Expose
    public String refreshToken;

    @SerializedName("profile_info")
    @Expose
    public String profileInfo;

    /**
     * The signed-in user's profile, decoded from profileInfo; when there is none (an MSAL sign-in
     * stores only the tokens) from the payload of the access token. Returns null when neither
     * decodes.
     */
    public ProfileInfo getProfile() {
        ProfileInfo profile = decodeProfile(profileInfo);
        if (profile == null && accessToken != null) {
            String[] parts = accessToken.split("\\.");
            if (parts.length > 1) {
                profile = decodeProfile(parts[1]);
            }
        }
        return profile;
    }

    private static ProfileInfo decodeProfile(String encoded) {
        if (TextUtils.isEmpty(encoded)) {
            return null;
        }
        try {
            String json = new String(Base64.decode(encoded, Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8);
            return new Gson().fromJson(json, ProfileInfo.class);
        } catch (IllegalArgumentException | JsonParseException e) {
            return null;
        }
    }

    /**
     * The claims of the signed-in user that the app reads.
     */
    public static class ProfileInfo {
        @SerializedName("guestId")
        @Expose
        public String guestId;

        @SerializedName("identityId")
        @Expose
        public String identityId;

        @SerializedName("loyaltyId")
        @Expose
        public String loyaltyId;

        @SerializedName("email")
        @Expose
        public String email;

        @SerializedName("firstName")
        @Expose
        public String firstName;

        @SerializedName("lastName")
        @Expose
        public String lastName;

        @SerializedName("name")
        @Expose
        public String fullName;

        @SerializedName("phone")
        @Expose
        public String phone;

        @SerializedName("newUser")
        @Expose
        public boolean newUser;
    }
}
