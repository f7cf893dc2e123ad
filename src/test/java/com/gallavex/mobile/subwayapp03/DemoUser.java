package com.gallavex.mobile.subwayapp03;

import android.provider.Settings;
import android.util.Base64;

import com.gallavex.mobile.subwayapp03.model.platform.DeviceKeyStore;
import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;

import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;

/**
 * The seeded member of stubs/server/data.json (token demo-user-token, guest G-1001, stored card PM-1), signed in the
 * way the app's sign-in callback does it (MsalAuthHelper, LandingActivity) once the sign-in vendor hands over a token.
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

    /** The phone's key store and Android id, then the token into the session and the session stored. */
    public static void signIn() {
        DeviceKeyStore.install();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c2a9e81d04b7c");
        Session session = SubwayApplication.getServices().getSession();
        session.setSessionTokenMSAL(TOKEN);
        GetTokenResponse response = new GetTokenResponse();
        response.accessToken = TOKEN;
        response.refreshToken = TOKEN;
        session.setSession(response);
    }

    private static String jwt(String claims) {
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + ".sig";
    }
}
