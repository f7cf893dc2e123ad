package com.gallavex.mobile.subwayapp03.model.platform.common.interaction;

import android.app.Activity;

import com.ixrarel.common.candidates.spackle.HttpPlatform;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;

import auth.MsalAuthHelper;

import rx.Observable;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import logging.Logger;

import net.openid.appauth.AuthorizationException;

import app.mvp.BasePresenter;

import rx.schedulers.Schedulers;

/**
 * Handles interactions that require an authentication token.
 * Retries requests if the session has expired
 *
 * @param <ResultType> the interaction result type
 * @param <ErrorType> the interaction error type
 */
public abstract class AuthenticatedPlatformInteraction<ResultType, ErrorType extends BasicResponse, PlatformType> extends PlatformInteraction<ResultType, ErrorType, PlatformType> {
    /**
     * Interactions that hit a 401 while a renewal is already running wait here and are restarted
     * once the renewal succeeds, or given its error when it fails. Shared by every instance and
     * guarded by lock.
     */
    private static final Set<AuthenticatedPlatformInteraction> interactionsPendingRenew = new HashSet<>();
    /**
     * Only read or written inside synchronized (lock) in the retry paths, so one renewal runs at a
     * time. The setter itself does not take the lock.
     */
    private static Boolean renewInProgress = false;
    private static final Object lock = new Object();
    /**
     * Starts at 1 and is raised before each renewal, so with MAX_RETRIES at 2 an interaction asks
     * for a renewal at most once.
     */
    private int retries = 1;
    private static final int MAX_RETRIES = 2;
    private final BasePresenter basicPresenter;
    private final AzurePlatform azurePlatform;
    private Session session;
    /**
     * OAuth error codes that mean the refresh itself was refused. Matching one sends the user back
     * through the login routing instead of showing the error.
     */
    private String[] errorCodes = {"invalid_request", "invalid_grant", "insufficient_access", "server_error"};

    public AuthenticatedPlatformInteraction(BasePresenter basePresenter, Class<ErrorType> clazz, PlatformType platform, AzurePlatform azurePlatform) {
        super(basePresenter, clazz, platform);
        this.basicPresenter = basePresenter;
        this.azurePlatform = azurePlatform;
        session = SubwayApplication.getServices().getSession();
    }

    /**
     * Exposed so the anonymous renewal subclass can snapshot and clear the pending set under the
     * same lock.
     */
    public static Set getInteractionsPendingRenew() {
        return interactionsPendingRenew;
    }

    public static void setRenewInProgress(boolean b) {
        renewInProgress = b;
    }

    public static Object getLock() {
        return lock;
    }

    // True when the authorization failed with one of the known OAuth error codes
    private boolean isInvalidGrantError(Throwable error) {
        boolean invalidGrant = false;
        if (error instanceof AuthorizationException) {
            ArrayList<String> codes = new ArrayList<>(Arrays.asList(errorCodes));
            String errorCode = ((AuthorizationException) error).error;
            if (errorCode != null && codes.contains(errorCode)) {
                invalidGrant = true;
            }
        }
        return invalidGrant;
    }

    /**
     * Only an HTTP 401 counts as an expired session. Other statuses and non-HTTP errors go to the
     * normal error handling.
     */
    private boolean isSessionExpiredError(Throwable error) {
        if (error instanceof HttpPlatform.HttpError == false)
            return false;

        //Check for expired token on 401
        HttpPlatform.HttpError httpError = (HttpPlatform.HttpError) error;
        return httpError.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED;
    }

    /**
     * Refreshes first when the stored token is already expired, so the call is not sent just to
     * get a 401. A failed refresh is turned into null and the call is still made, which leaves the
     * 401 retry path as the fallback.
     */
    public Observable<ResultType> checkAzureTokenExpiry(PlatformType platformType) {
        // check if the access_token is expired before making api call
        if (MsalAuthHelper.isTokenExpired(session)) {
            return this.azurePlatform.refreshToken(basicPresenter)
                    .onErrorReturn(throwable -> null)
                    .flatMap(getTokenResponse -> interact(platformType).subscribeOn(Schedulers.io()));
        }
        return interact(platformType);
    }

    /**
     * Same pre-check as the signed-in path, using the guest token's JWT expiry.
     */
    public Observable<ResultType> checkGuestTokenExpiry(PlatformType platformType) {
        // check if the access_token is expired before making api call
        if (isGuestTokenExpired()) {
            return this.azurePlatform.getGuestRefreshToken()
                    .onErrorReturn(throwable -> null)
                    .flatMap(getTokenResponse -> interact(platformType).subscribeOn(Schedulers.io()));
        }
        return interact(platformType);
    }


    @Override
    public void onError(Throwable error) {
        // The check and the retry counter are per instance. The renew flag and pending set are
        // shared across all instances.
        boolean isSessionExpiredError = isSessionExpiredError(error);
        //If session expired error occurs, and retry count is not exceeded, refresh the session and retry request
        if (isSessionExpiredError && retries < MAX_RETRIES) {
            // Counted before the lock is taken, so an interaction parked in the pending set has
            // still used up its one retry.
            retries++;

            synchronized (lock) {
                //If refresh session in progress, add this to the set to retry when refresh session is complete
                if (renewInProgress) {
                    // The renewal already in flight will restart this interaction or hand it the
                    // renewal's error. Returning here keeps this error from reaching the caller.
                    interactionsPendingRenew.add(this);
                    return;
                }

                setRenewInProgress(true);
            }
            // Guest sessions renew through the guest token endpoint. Signed-in sessions run a
            // RenewPlatformSessionInteraction.
            if (UserManager.getInstance().isGuestUser()) {
                //refresh Guest Session
                getGuestRefreshedToken();
            } else {
                //refresh Session
                new RenewPlatformSessionInteraction<ErrorType>(basicPresenter, expectedError, azurePlatform) {
                    @Override
                    public void onError(Throwable throwable) {
                        // Every failure clears the flag so later 401s can start a new renewal.
                        // Interactions waiting in the pending set are given the same error, except
                        // when the user is sent back through the login routing.
                        Set<AuthenticatedPlatformInteraction> pending;
                        synchronized (AuthenticatedPlatformInteraction.getLock()) {
                            pending = new HashSet<AuthenticatedPlatformInteraction>(AuthenticatedPlatformInteraction.getInteractionsPendingRenew());
                            setRenewInProgress(false);
                            AuthenticatedPlatformInteraction.getInteractionsPendingRenew().clear();
                        }

                        if(isInvalidGrantError(throwable)) {
                            AzureActivity.routeAfterLogin((Activity) basicPresenter.getView().getActivity(),
                                    SubwayApplication.getServices().getSession());
                        } else {
                            super.onError(throwable);
                            for (AuthenticatedPlatformInteraction authenticatedPlatformInteraction : pending) {
                                authenticatedPlatformInteraction.onError(throwable);
                            }
                        }
                    }

                    @Override
                    public void onHttpError(HttpPlatform.HttpError httpError) {
                        setRenewInProgress(false);
                        // An HTTP error during renewal is reported as unexpected, which ends up in
                        // onSessionExpiredError.
                        onUnexpectedError();
                    }

                    @Override
                    public void onNoConnectivityError() {
                        setRenewInProgress(false);
                        AuthenticatedPlatformInteraction.this.onNoConnectivityError();
                    }

                    @Override
                    public void onUnexpectedError() {
                        setRenewInProgress(false);
                        AuthenticatedPlatformInteraction.this.onSessionExpiredError();
                    }

                    @Override
                    public void onPlatformError(ErrorType error) {
                        setRenewInProgress(false);
                        AuthenticatedPlatformInteraction.this.onPlatformError(error);
                    }

                    @Override
                    public void onTimeout() {
                        setRenewInProgress(false);
                        AuthenticatedPlatformInteraction.this.onTimeout();
                    }

                    @Override
                    public void onNext(GetTokenResponse getTokenResponse) {
                        Set authenticatedPlatformInteractions;

                        // Snapshot and clear under the lock, then start outside it. Any
                        // interaction that fails again can then re-enter onError and take the lock
                        // without deadlocking.
                        synchronized (AuthenticatedPlatformInteraction.getLock()) {
                            authenticatedPlatformInteractions = new HashSet(AuthenticatedPlatformInteraction.getInteractionsPendingRenew());
                            setRenewInProgress(false);
                            AuthenticatedPlatformInteraction.getInteractionsPendingRenew().clear();
                        }

                        //Retry the same request again
                        AuthenticatedPlatformInteraction.this.start();

                        for (AuthenticatedPlatformInteraction authenticatedPlatformInteraction : (Set<AuthenticatedPlatformInteraction>) authenticatedPlatformInteractions) {
                            //Initiate other interactions that were pending renewal
                            authenticatedPlatformInteraction.start();
                        }
                    }
                }.start();
            }
            // The outcome is reported later by the renewal callbacks, not by this call.
            return;
        }

        //Retry count is exceeded or the error is not a session expiry, do not retry request
        Logger.logWarning("Authenticated Platform Error: retry attempts %d", retries);

        super.onError(error);
    }

    /**
     * Exceptions are swallowed. If the guest token request cannot even be started, renewInProgress
     * stays true.
     */
    private void getGuestRefreshedToken() {
        try {
            super.getGuestRefreshToken(interactionsPendingRenew);
        } catch (Exception ignored) {
        }
    }

    //Implement this to handle refresh session failure (ex. redirect to login activity)
    public abstract void onSessionExpiredError();

}
