package auth;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.microsoft.identity.client.AcquireTokenParameters;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.SilentAuthenticationCallback;
import com.microsoft.identity.client.exception.MsalException;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;

import app.util.JwtUtils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The app's sign-in through MSAL (one signed-in account): starts the sign-in, sign-up and
 * password-reset pages of a policy, gets tokens silently for the remembered policy, signs out, and
 * tells whether the session's token has expired. The policy's authority is the sign-in base URL
 * (R.string.azureBaseUrl) followed by the policy.
 */
public final class MsalAuthHelper {

    private static ISingleAccountPublicClientApplication client;

    private MsalAuthHelper() {
    }

    private static synchronized ISingleAccountPublicClientApplication client(Context context) {
        if (client == null) {
            client = PublicClientApplication.createSingleAccountPublicClientApplication(context.getApplicationContext(), R.raw.msal_config);
        }
        return client;
    }

    private static String[] scopes(Context context) {
        return context.getString(R.string.azureScope).split(" ");
    }

    private static String authority(Context context, String policy) {
        return context.getString(R.string.azureBaseUrl) + (policy == null ? "" : policy);
    }

    public static String getAccessToken(IAuthenticationResult result) {
        return result == null ? null : result.getAccessToken();
    }

    /**
     * Starts the interactive page of the policy; the policy is remembered for later silent
     * requests. The invitation id and locale are hints of the page.
     */
    public static void startSignIn(Activity activity, Storage storage, String policyId, String invitationId, String msalLocale,
                                   AuthenticationCallback callback) {
        storage.setMsalAuthPolicyId(policyId);
        List<Map.Entry<String, String>> hints = new ArrayList<>();
        if (!TextUtils.isEmpty(invitationId)) {
            hints.add(new AbstractMap.SimpleEntry<>("invitation", invitationId));
        }
        if (!TextUtils.isEmpty(msalLocale)) {
            hints.add(new AbstractMap.SimpleEntry<>("ui_locales", msalLocale));
        }
        startPolicy(activity, policyId, hints, callback);
    }

    public static void startResetPassword(Activity activity, Storage storage, String policyId, AuthenticationCallback callback) {
        startPolicy(activity, policyId, null, callback);
    }

    private static void startPolicy(Activity activity, String policyId, List<Map.Entry<String, String>> hints, AuthenticationCallback callback) {
        client(activity).acquireToken(new AcquireTokenParameters.Builder().startAuthorizationFromActivity(activity)
                .fromAuthority(authority(activity, policyId)).withScopes(Arrays.asList(scopes(activity)))
                .withAuthorizationQueryStringParameters(hints).withCallback(callback).build());
    }

    /**
     * Starts the interactive page without a policy; a token it gives becomes the app's session and
     * the home opens in place of the activity.
     */
    public static void signInWithoutPolicy(Activity activity) {
        client(activity).signIn(activity, null, scopes(activity), sessionCallback(activity));
    }

    /**
     * Asks for a new token interactively; a token it gives becomes the app's session.
     */
    public static void acquireTokenInteractive(Activity activity) {
        client(activity).acquireToken(activity, scopes(activity), sessionCallback(null));
    }

    /**
     * Gets a token for the remembered policy without showing a page.
     */
    public static void acquireTokenSilent(Context context, Storage storage, SilentAuthenticationCallback callback) {
        client(context).acquireTokenSilentAsync(scopes(context), authority(context, storage.getMsalAuthPolicyId()), callback);
    }

    public static void acquireTokenSilently(Activity activity, Storage storage, SilentAuthenticationCallback callback) {
        acquireTokenSilent(activity, storage, callback);
    }

    public static void signOut(Activity activity) {
        client(activity).signOut();
    }

    public static void signOut(Activity activity, ISingleAccountPublicClientApplication.SignOutCallback callback) {
        client(activity).signOut(callback);
    }

    /**
     * Forgets the signed-in account (client cache and account).
     */
    public static synchronized void reset() {
        if (client != null) {
            client.signOut();
        }
    }

    public static void clearAccount() {
        reset();
    }

    public static void clearMsalCache() {
        reset();
    }

    /**
     * True when the session's access token is missing, has no readable expiry, or has expired.
     */
    public static boolean isTokenExpired(Session session) {
        String token = session.getSessionToken();
        if (TextUtils.isEmpty(token)) {
            return true;
        }
        try {
            return System.currentTimeMillis() > JwtUtils.parseExpiry(token) * 1000L;
        } catch (RuntimeException e) {
            return true;
        }
    }

    public static boolean hasValidSession(Session session) {
        return session.isLoggedIn() && !isTokenExpired(session);
    }

    private static AuthenticationCallback sessionCallback(Activity homeFrom) {
        return new AuthenticationCallback() {
            @Override
            public void onSuccess(IAuthenticationResult result) {
                String token = getAccessToken(result);
                if (token != null) {
                    Session session = SubwayApplication.getServices().getSession();
                    session.setSessionTokenMSAL(token);
                    GetTokenResponse response = new GetTokenResponse();
                    response.accessToken = token;
                    response.refreshToken = token;
                    session.setSession(response);
                    if (homeFrom != null) {
                        BaseBottomNavActivity.launchClearTop(homeFrom);
                        homeFrom.finish();
                    }
                }
            }

            @Override
            public void onError(MsalException exception) {
            }

            @Override
            public void onCancel() {
            }
        };
    }
}
