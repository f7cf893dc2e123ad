/*
 * Keeps the signed-in state for the app. The token response loaded from or saved to storage
 * decides whether a user is logged in, while the access token is held in a field after passing
 * through the keystore helpers. The constructor restores both values and sets the shared
 * UserManager guest flag; within this class, only the constructor, setSession and clearSession
 * change that flag. Most other accessors forward directly to storage or to a feature flag.
 */
package com.gallavex.mobile.subwayapp03.model.session;

import android.text.TextUtils;

import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import app.util.ErrorReporter;
import app.util.LaunchDarklyFlags;

import app.keystore.KeyStoreHelper;
import app.keystore.CipherHelper;

public class Session {
    /**
     * The same alias is used for the encrypt and the decrypt step, so both refer to one keystore
     * entry.
     */
    private static final String ALIAS = "MYALIAS";

    private final Storage storage;

    /**
     * Null means logged out; isLoggedIn checks only this field, not token expiry.
     */
    private GetTokenResponse mGetTokenResponse;

    /**
     * Set only by setSessionTokenMSAL. setSession does not touch it, so after setSession,
     * getSessionToken keeps returning the previous value until setSessionTokenMSAL is called.
     */
    private String mAccessToken;

    public Session(final Storage storage) {

        this.storage = storage;
        mGetTokenResponse = storage.getSession();
        if (mGetTokenResponse != null && mGetTokenResponse.accessToken != null) {
            setSessionTokenMSAL(mGetTokenResponse.accessToken);
        }
        // Runs after the restore so that the guest flag matches whether a stored token response
        // was found.
        UserManager.getInstance().setGuestUser(!isLoggedIn());
    }

    private void setProfileInformation(final GetTokenResponse.ProfileInfo profileInfo) {
        if (profileInfo != null) {
            storage.setAccountProfileFirstName(profileInfo.firstName);
            storage.setAccountProfileLastName(profileInfo.lastName);
            storage.setAccountProfileEmail(profileInfo.email);
            storage.setNewUser(profileInfo.newUser);
            // Any non-null profile also resets the onboarding flag to false.
            storage.setIsOnBoardingFlag(false);
        }
    }

    public void clearSession() {
        // Does nothing when no token response is held, so storage values such as the guest token
        // are then left untouched.
        if (isLoggedIn()) {
            storage.clearSearchHistory();

            mGetTokenResponse = null;
            mAccessToken = null;

            storage.clearSessionData();
            storage.clearGuestLookUpResponseData();
            storage.clearLoyaltyCampaignBoxData();
            storage.clearState();
            storage.clearPermissions();
            storage.clearLastPickupOrderStoreId();
            storage.setGuestToken(null);
            storage.setWalletApiResponse(null);
            storage.setSelectedPaymentDetails(null);
            storage.setQuickRegistrationDescription(null);
            UserManager.getInstance().setGuestUser(true);
        }
    }

    public GetTokenResponse.ProfileInfo getProfileInfo() {
        return mGetTokenResponse != null ? mGetTokenResponse.getProfile() : null;
    }

    public void setRefreshToken(final String refreshToken) {
        // Only the in-memory response changes; storage.setSession is not called, so the persisted
        // copy is not updated here.
        if (mGetTokenResponse != null) {
            mGetTokenResponse.refreshToken = refreshToken;
        }
    }

    public void setSession(final GetTokenResponse aTokenResponse) {

        mGetTokenResponse = aTokenResponse;
        storage.setSession(aTokenResponse);
        UserManager.getInstance().setGuestUser(false);
        // This assumes aTokenResponse is non-null; with a null profile the guest id is not
        // stored.
        if (aTokenResponse.getProfile() != null) {
            storage.setMdmId(aTokenResponse.getProfile().guestId);
            ErrorReporter.logWarning(aTokenResponse.getProfile().guestId);
        }
        setProfileInformation(mGetTokenResponse.getProfile());
    }

    public void setSessionTokenMSAL(final String accessToken) {
        try {
            // A null or empty token is ignored, leaving mAccessToken unchanged.
            if (!TextUtils.isEmpty(accessToken)) {
                KeyStoreHelper keyStoreHelper = new KeyStoreHelper();
                CipherHelper cipherHelper = new CipherHelper();
                // The token is encrypted and immediately decrypted with the same alias and the
                // cipher helper's IV, and the field receives the decrypted output.
                mAccessToken = keyStoreHelper.decrypt(ALIAS, cipherHelper.encrypt(ALIAS, accessToken), cipherHelper.getIv());
            }
        } catch (Exception e) {
            // On failure the previous token is kept
        }
    }

    public String getNotificationToken() {
        return null;
    }

    public void setNotificationToken(final String mNotificationToken) {
    }

    public String getAuthenticationBrowserPackage() {
        return storage.getAuthenticationBrowserPackage();
    }

    public void setAuthenticationBrowserPackage(final String packageName) {
        storage.setAuthenticationBrowserPackage(packageName);
    }

    public String getGuestToken() {
        return storage.getGuestToken();
    }

    public void setGuestToken(final String token) {
        storage.setGuestToken(token);
    }

    public boolean getEnableGuestCheckoutFlow() {
        return LaunchDarklyFlags.isGuestCheckoutFlowEnabled();
    }

    public String getRefreshToken() {
        // Returns "" only when logged out; a held response with no refresh token still yields
        // null.
        return mGetTokenResponse == null ? "" : mGetTokenResponse.refreshToken;
    }

    public String getSelectedStoreCountry() {
        return storage != null ? storage.getStoreCountry() : null;
    }

    public String getSessionToken() {
        return mAccessToken == null ? "" : mAccessToken;
    }

    public net.openid.appauth.AuthState getState() {
        return storage.getState();
    }

    public void setState(final net.openid.appauth.AuthState state) {
        storage.setState(state);
    }

    public String getUserProfileCountry() {
        return storage != null ? storage.getAccountProfileCountry() : null;
    }

    public boolean isLoggedIn() {
        return mGetTokenResponse != null;
    }
}
