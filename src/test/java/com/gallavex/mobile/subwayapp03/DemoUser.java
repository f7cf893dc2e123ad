package com.gallavex.mobile.subwayapp03;

import android.util.Base64;

import com.microsoft.identity.client.PublicClientApplication;

import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * The seeded member of stubs/server/data.json (token demo-user-token, guest G-1001, stored card PM-1), as the sign-in
 * vendor knows them.
 */
public final class DemoUser {

    public static final String GUEST_ID = "G-1001";
    /**
     * The access token as the sign-in vendor issues it: a JWT whose subject is the seeded token (the stand-in server's
     * key for the member), with the profile claims the session reads and an expiry years ahead.
     */
    public static final String TOKEN = jwt("{\"sub\":\"demo-user-token\",\"guestId\":\"" + GUEST_ID + "\",\"identityId\":\"ID-1001\","
            + "\"firstName\":\"Alex\",\"lastName\":\"Rivera\",\"email\":\"alex@example.test\",\"exp\":2000000000}");

    private DemoUser() {
    }

    /**
     * The member completes the sign-in vendor's page: the MSAL stand-in's own test call, after which the client answers
     * the app's sign-in with this token.
     */
    public static void signInAtVendor() {
        PublicClientApplication.signInForTest("alex@example.test", TOKEN, new Date(2000000000L * 1000));
    }

    /** A token as the sign-in vendor issues it, with the given claims. */
    public static String jwt(String claims) {
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + ".sig";
    }
}
