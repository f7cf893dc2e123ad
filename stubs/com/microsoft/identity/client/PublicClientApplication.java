// Stand-in for MSAL (Microsoft Authentication Library): creates the app's client. Sign-in talks to the identity
// service, which is not reached here: the client answers as for a signed-out user (no account; silent requests
// need the user; the interactive page is closed by the user) until a test's own signInForTest signs one in (or its
// forgotPasswordForTest has the page answer with the forgotten-password error). As MSAL
// does, it starts only the pages of the authorities its configuration file lists (the first default one unless a
// request names one); the signed-in account carries the authority of the page that signed it in. The page's address
// is the authority with the request's extra query parameters (pageForTest: the last page opened).
package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class PublicClientApplication {
    public interface ISingleAccountApplicationCreatedListener {
        void onCreated(ISingleAccountPublicClientApplication application);

        void onError(MsalException exception);
    }

    private static final SingleAccount CLIENT = new SingleAccount();

    protected PublicClientApplication() {}

    public static void createSingleAccountPublicClientApplication(Context context, int configFileResourceId, ISingleAccountApplicationCreatedListener listener) {
        listener.onCreated(createSingleAccountPublicClientApplication(context, configFileResourceId));
    }

    public static ISingleAccountPublicClientApplication createSingleAccountPublicClientApplication(Context context, int configFileResourceId) {
        try (InputStream in = context.getResources().openRawResource(configFileResourceId)) {
            JSONArray authorities = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("authorities");
            CLIENT.authorities.clear();
            for (int i = 0; i < authorities.length(); i++) {
                String url = normalized(authorities.getJSONObject(i).getString("authority_url"));
                CLIENT.authorities.add(authorities.getJSONObject(i).optBoolean("default") ? 0 : CLIENT.authorities.size(), url);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("MSAL configuration file " + configFileResourceId + " unreadable", e);
        }
        return CLIENT;
    }

    private static String normalized(String authority) {
        return authority == null || !authority.endsWith("/") ? authority : authority.substring(0, authority.length() - 1);
    }

    /** Signs an account in as a completed sign-in would: later calls answer with it and this token. */
    public static void signInForTest(String username, String accessToken, Date expiresOn) {
        CLIENT.account = new Account(UUID.randomUUID().toString(), username);
        CLIENT.accessToken = accessToken;
        CLIENT.expiresOn = expiresOn;
    }

    /** The address of the last sign-in page the app opened: its authority with the request's extra query parameters. */
    public static String pageForTest() {
        return CLIENT.page;
    }

    /**
     * The user taps the sign-in page's forgotten-password link: the page closes with the identity service's error for it
     * (AADB2C90118), as the service answers.
     */
    public static void forgotPasswordForTest() {
        CLIENT.forgotPassword = true;
    }

    private static final class Account implements IAccount {
        private final String id;
        private final String username;
        private String authority;

        Account(String id, String username) {
            this.id = id;
            this.username = username;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getUsername() {
            return username;
        }

        @Override
        public String getAuthority() {
            return authority;
        }

        @Override
        public Map<String, ?> getClaims() {
            return Collections.emptyMap();
        }
    }

    private static final class SingleAccount implements ISingleAccountPublicClientApplication {
        final List<String> authorities = new ArrayList<>();
        volatile Account account;
        volatile String accessToken;
        volatile Date expiresOn;
        volatile boolean forgotPassword;
        volatile String page;

        private IAuthenticationResult result(String[] scopes) {
            final IAccount current = account;
            final String token = accessToken;
            final Date expires = expiresOn;
            return new IAuthenticationResult() {
                @Override
                public String getAccessToken() {
                    return token;
                }

                @Override
                public String getAuthorizationHeader() {
                    return "Bearer " + token;
                }

                @Override
                public String getAuthenticationScheme() {
                    return "Bearer";
                }

                @Override
                public Date getExpiresOn() {
                    return expires;
                }

                @Override
                public String getTenantId() {
                    return null;
                }

                @Override
                public IAccount getAccount() {
                    return current;
                }

                @Override
                public String[] getScope() {
                    return scopes == null ? new String[0] : scopes.clone();
                }
            };
        }

        @Override
        public void getCurrentAccountAsync(CurrentAccountCallback callback) {
            callback.onAccountLoaded(account);
        }

        @Override
        public IAccount getCurrentAccount() {
            return account;
        }

        @Override
        public void signIn(Activity activity, String loginHint, String[] scopes, AuthenticationCallback callback) {
            acquireToken(activity, scopes, callback);
        }

        @Override
        public void signOut(SignOutCallback callback) {
            signOut();
            callback.onSignOut();
        }

        @Override
        public boolean signOut() {
            account = null;
            accessToken = null;
            expiresOn = null;
            return true;
        }

        @Override
        public void acquireToken(Activity activity, String[] scopes, AuthenticationCallback callback) {
            acquireToken(new AcquireTokenParameters.Builder().startAuthorizationFromActivity(activity)
                    .withScopes(Arrays.asList(scopes)).withCallback(callback).build());
        }

        @Override
        public void acquireToken(AcquireTokenParameters parameters) {
            String authority = parameters.authority == null ? authorities.get(0) : normalized(parameters.authority);
            String[] scopes = parameters.scopes.toArray(new String[0]);
            Uri.Builder address = Uri.parse(authority).buildUpon();
            if (parameters.extraQueryStringParameters != null) {
                for (Map.Entry<String, String> parameter : parameters.extraQueryStringParameters) {
                    address.appendQueryParameter(parameter.getKey(), parameter.getValue());
                }
            }
            page = address.build().toString();
            if (!authorities.contains(authority)) {
                parameters.callback.onError(new MsalClientException("unknown_authority", "Provided authority is not known: " + authority));
            } else if (forgotPassword) {
                forgotPassword = false;
                parameters.callback.onError(new MsalException("access_denied", "AADB2C90118: The user has forgotten their password."));
            } else if (account == null) {
                parameters.callback.onCancel();
            } else {
                account.authority = authority;
                parameters.callback.onSuccess(result(scopes));
            }
        }

        @Override
        public void acquireTokenSilentAsync(String[] scopes, String authority, SilentAuthenticationCallback callback) {
            if (account == null) {
                callback.onError(new MsalUiRequiredException(MsalUiRequiredException.NO_ACCOUNT_FOUND, "No account is signed in"));
            } else {
                callback.onSuccess(result(scopes));
            }
        }
    }
}
