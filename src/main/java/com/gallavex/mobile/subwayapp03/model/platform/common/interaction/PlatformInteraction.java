/*
 * Runs one platform request as an observable task and turns most failures into a single
 * ExpectedError that reaches the subclass through onPlatformError. interact() sends
 * AuthenticatedPlatformInteraction subclasses through a token-expiry check first; every other
 * subclass goes straight to its own interact(platformType). onError sorts failures: a guest user's
 * 401 starts a guest-token refresh, other HTTP errors have their body parsed with Gson and matched
 * against the stored middleware error mapping, and timeouts, IO errors and other throwables become
 * localized default messages and are reported. Refresh state is a static lock, pending set and
 * flag shared by all instances, and a refresh also clears AuthenticatedPlatformInteraction's flag.
 */
package com.gallavex.mobile.subwayapp03.model.platform.common.interaction;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.ixrarel.common.candidates.spackle.HttpPlatform;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quantummetric.instrument.QuantumMetric;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.common.ErrorCodeConstants;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.mwerrors.ErrorData;
import com.gallavex.mobile.subwayapp03.model.platform.guestlocatorsearch.GuestLocatorResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;
import rx.Subscriber;

import java.net.HttpURLConnection;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.util.ErrorMapper;
import app.util.ErrorReporter;
import app.util.JwtUtils;
import app.util.StringUtils;

import app.task.ObservableTask;

import app.mvp.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

/**
 * Handles an interaction with the Platform model, and checked thrown Platform timeouts.
 *
 * @param <ResultType> the interaction result type
 */
public abstract class PlatformInteraction<ResultType, ExpectedError extends BasicResponse, PlatformType> extends ObservableTask<ResultType> {
    private static final String ERROR = "Error: %s";
    protected final BasePresenter presenter;
    protected final Class<ExpectedError> expectedError;
    /**
     * Static and shared by every instance. The guest-token subscriber writes it in onNext and
     * reads it in onCompleted, so a stream that completes without onNext hands on whatever value
     * an earlier refresh left here, or null.
     */
    public static String mAuthToken;
    /**
     * Returns "TYPE_WIFI" or "TYPE_MOBILE" for those network types, and an empty string when there
     * is no active network or it is of any other type.
     */
    public static String getActiveNetworkType(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null){

            if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI){
                return "TYPE_WIFI";
            }
            else if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE){
                return "TYPE_MOBILE";
            }
        }
        return "";
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected. onError uses this
        // to tell a real loss of connectivity from an IOException that happened while online.
        return activeNetwork != null && activeNetwork.isConnected();
    }


    /**
     * The analytics manager, error mapper and storage are read from the application's service
     * holder once, here, so they must be available before any interaction is built.
     */
    public PlatformInteraction(BasePresenter presenter, Class<ExpectedError> expectedError, PlatformType platform) {
        super(presenter);
        this.presenter = presenter;
        this.platform = platform;
        this.expectedError = expectedError;
        analyticsManager = SubwayApplication.getServices().getAnalyticsManager();
        errorMappingTranslated = SubwayApplication.getServices().getUserPlatform();
        storage = SubwayApplication.getServices().getStorage();
    }

    private static final String TAG = PlatformInteraction.class.getSimpleName();
    private final PlatformType platform;

    public abstract void onPlatformError(ExpectedError error);
    AnalyticsManager analyticsManager;
    private final ErrorMapper errorMappingTranslated;
    private Storage storage;


    /**
     * Subclasses build the actual request here. It receives the platform given to the constructor.
     */
    public abstract Observable<ResultType> interact(PlatformType platformType);

    /**
     * These are separate from the fields of the same name in AuthenticatedPlatformInteraction.
     * lock guards both the set and the flag, so that only one guest-token refresh runs at a time.
     */
    private static final Set<PlatformInteraction> interactionsPendingRenew = new HashSet<PlatformInteraction>();
    private static Boolean renewInProgress = false;
    private static final Object lock = new Object();
    /**
     * Per-instance counter. It starts at 1 and MAX_RETRIES is 2, so an instance gets one refresh:
     * its first 401 passes 1 < 2 and raises attempts to 2, and a second 401 fails the check and is
     * treated as an ordinary HTTP error.
     */
    private int attempts = 1;
    private static final int MAX_RETRIES = 2;

    @Override
    public Observable<ResultType> interact() {
        // Example: an AuthenticatedPlatformInteraction run by a guest checks the guest token, and
        // when the token has expired it refreshes before calling interact(platform). A signed-in
        // user goes through the Azure token check instead.
        if (this instanceof AuthenticatedPlatformInteraction) {
            if (UserManager.getInstance().isGuestUser()) {
                return ((AuthenticatedPlatformInteraction) this).checkGuestTokenExpiry(platform);
            } else {
                return ((AuthenticatedPlatformInteraction) this).checkAzureTokenExpiry(platform);
            }
        }

        return interact(platform);
    }


    private boolean isNoConnectivityError(Throwable error) {
        // SocketTimeoutException is itself an IOException, so onError must test for a timeout
        // before it calls this.
        return error instanceof IOException;
    }

    public void onNoConnectivityError() {
        passExpectedError(R.string.alertdialog_default_title,
                R.string.platform_default_message_no_connectivity, null, null);
    }

    public void onUnexpectedError() {
        passExpectedError(R.string.alertdialog_default_title,
                R.string.platform_default_message_unexpected_error, null, null);
    }

    private boolean isTimeoutError(Throwable error) {
        return error instanceof SocketTimeoutException;
    }

    // default setTimeOut warning
    public void onTimeout() {
        // The fixed "408" code travels with the error so receivers can tell a timeout apart
        // without an HTTP status.
        passExpectedError(R.string.alertdialog_default_title,
                R.string.platform_default_message_time_out, "408", null);
    }

    public void onHttpError(HttpPlatform.HttpError httpError) {
        // The error's own message is shown as the text, and the numeric status code is passed on
        // as a string.
        passExpectedError(R.string.alertdialog_default_title, httpError.getMessage(), "" + httpError.statusCode, httpError.awsExecutedRegion);
    }

    private String getGuestId() {
        // Falls back to a single space when there is no session, profile or guest id. The value is
        // only written into error reports.
        return (storage.getSession() != null &&
                storage.getSession().getProfile() != null &&
                !TextUtils.isEmpty(storage.getSession().getProfile().guestId))? storage.getSession().getProfile().guestId : " ";
    }

    @Override
    public void onError(Throwable error) {
        if (error instanceof HttpPlatform.HttpError) {
            HttpPlatform.HttpError httpError = (HttpPlatform.HttpError) error;
            // Only a guest user's 401 with a retry left is refreshed here. A signed-in user's 401,
            // or a guest's second one, falls through to the body parsing below.
            if (httpError.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED && attempts < MAX_RETRIES && UserManager.getInstance().isGuestUser()) {
                try {
                    attempts++;
                    // The first 401 sets the flag and fetches a token. Any 401 that arrives while
                    // that fetch runs joins the pending set and returns without surfacing its
                    // error, because the refresh will restart it or hand it the refresh's error.
                    synchronized (lock) {
                        //If refresh session in progress, add this to the set to retry when refresh session is complete
                        if (renewInProgress) {
                            interactionsPendingRenew.add(this);
                            return;
                        }

                        setRenewInProgress(true);
                    }

                    //get new Guest token
                    getGuestRefreshToken(interactionsPendingRenew);
                    return;
                } catch (Exception ignored) {

                }
            } else {
                // An empty body cannot be parsed into ExpectedError, so the failure is reported
                // with its request context and shown as a plain HTTP error.
                if (TextUtils.isEmpty(httpError.body)) {
                    String errorCode = "" + httpError.statusCode;
                    logCrashlyticsException(httpError.title, httpError.body, errorCode);
                    setCustomKeyForCrashlitics("ErrorTitle = " + httpError.title, "ErrorBody = " + httpError.body, "ErrorCode = " + httpError.statusCode,
                            "URL = " + httpError.url, "StoreId = " + storage.getStoreId(),
                            "FulfilmentType = " + storage.getFulfillmentType(), storage.isLoggin(),
                            "GuestId = " + getGuestId(), "CartId = " + storage.getCartSession());
                    onHttpError(httpError);
                } else {
                    try {
                        Gson gson = new GsonBuilder().create();
                        // Parses into the subclass's ExpectedError type. The first errorStack
                        // entry's code wins over the top-level one: with a top-level "A" and
                        // errorStack[0] "B", the mapping lookup uses "B".
                        ExpectedError res = gson.fromJson(httpError.body, this.expectedError);
                        String errorCode = res.errorCode;
                        List<BasicResponse> errorStack = res.errorStack;

                        if (errorStack != null && !errorStack.isEmpty()) {
                            errorCode = res.errorStack.get(0).errorCode;
                        }
                        boolean isMWError = false;
                        Map<String, ErrorData> errorDataMap = storage.getMwErrorMapping();
                        ErrorData errorData = errorDataMap.get(errorCode);
                        // When the code has a stored mapping entry, middlewareErrorFound writes
                        // the mapped title and message into res and delivers it at once. For
                        // signed-in users a logout dialog may follow. Returning here keeps the
                        // error from being delivered a second time.
                        isMWError = middlewareErrorFound(res, errorData, httpError.body, httpError.awsExecutedRegion);
                        if (isMWError) {
                            if (!UserManager.getInstance().isGuestUser()) {
                                showLogoutAlertDialog(res, errorData);
                            }
                            return;
                        } else {
                            if (res.errorCode != null) {
                                // Codes in the known set show a dialog keyed by the top-level
                                // code, not the errorStack one. Setting isMWError skips the
                                // exceptionType branch below, so res is still delivered unchanged
                                // at the end.
                                if (ErrorCodeConstants.SET_OF_ERROR_CODE_CONSTANTS.contains(res.errorCode)) {
                                    isMWError = true;
                                    showAlertDialog(res, errorDataMap);
                                } else {
                                    // Codes that have no entry of their own fall back to the
                                    // mapping's "DEFAULT" entry when one exists, and are delivered
                                    // the same way as a direct match.
                                    errorData = errorDataMap.get("DEFAULT");
                                    isMWError = middlewareErrorFound(res, errorData, httpError.body, httpError.awsExecutedRegion);
                                    if (isMWError) {
                                        if (!UserManager.getInstance().isGuestUser()) {
                                            showLogoutAlertDialog(res, errorData);
                                        }
                                        return;
                                    }
                                }
                            }
                        }


                        // A body that names an exception type, and was not matched above, is
                        // replaced by the generic message. The response's own code and region are
                        // kept.
                        if (!StringUtils.isNullOrEmpty(res.exceptionType) && !isMWError) {
                            passExpectedError(R.string.alertdialog_default_title, R.string.generic_error_message, res.errorCode, httpError.awsExecutedRegion);
                            return;
                        }
                        onPlatformError(res);
                    } catch (Exception parseException) {
                        logCrashlyticsException(httpError.title, httpError.body, "" + httpError.statusCode);
                        setCustomKeyForCrashlitics("ErrorTitle = " + httpError.title, "ErrorBody = " + httpError.body, "ErrorCode = " + httpError.statusCode,
                                "URL = " + httpError.url, "StoreId = " + storage.getStoreId(),
                                "FulfilmentType = " + storage.getFulfillmentType(), storage.isLoggin(), "GuestId = " + getGuestId(),
                                "CartId = " + storage.getCartSession());
                        onHttpError(httpError);
                    }
                }
            }
        } else {
            // Empty stack and file values are reported first. Only the generic branch below
            // replaces them with real ones.
            ErrorReporter.reportEvent(ErrorReporter.ErrorKey.UNEXPECTED_ERROR_STACK, "");
            ErrorReporter.reportEvent(ErrorReporter.ErrorKey.UNEXPECTED_ERROR_FILE, "");
            // Tested before the IOException check, because a socket timeout would otherwise be
            // treated as a connectivity error.
            if (isTimeoutError(error)) { // timeout error
                logCrashlyticsException(R.string.alertdialog_default_title, R.string.platform_default_message_time_out, "408");
                QuantumMetric.sendError(155, error.getMessage());
                onTimeout();
            } else if (isNoConnectivityError(error)) { // connect error
                // An IOException while the device still has a network is shown as an unexpected
                // error, not as no connectivity.
                if (!isOnline((Activity) presenter.getView().getActivity())) {
                    logCrashlyticsException(R.string.alertdialog_default_title, R.string.platform_default_message_no_connectivity, null);
                    onNoConnectivityError();
                } else {
                    logCrashlyticsException(R.string.alertdialog_default_title, R.string.platform_default_message_unexpected_error, null);
                    onUnexpectedError();
                }
            } else {
                boolean hasStackTrace = (error != null
                        && error.getStackTrace() != null
                        && error.getStackTrace().length > 0);

                if (hasStackTrace) {
                    String sourceFile = "";
                    StringBuilder sb = new StringBuilder();
                    // Builds the stack text one frame per line. It also records the file name of
                    // the first frame that matches the package prefix, which lets the report point
                    // at the app's own code.
                    for (int i = 0; i < error.getStackTrace().length; i++) {
                        if (error.getStackTrace()[i] != null
                                && error.getStackTrace()[i].getFileName() != null
                                && error.getStackTrace()[i].getFileName().length() > 0) {
                            sb.append(error.getStackTrace()[i].toString());
                            sb.append("\n");
                            if (sourceFile.length() == 0) {
                                // Records the file of the first frame whose text contains
                                // "com.gallavex". Frames without a file name are left out of the
                                // stack and the search.
                                if (error.getStackTrace()[i].toString().contains("com.gallavex")) {
                                    sourceFile = error.getStackTrace()[i].getFileName();
                                }
                            }
                        }
                    }
                    ErrorReporter.reportEvent(ErrorReporter.ErrorKey.UNEXPECTED_ERROR_STACK, sb.toString());
                    ErrorReporter.reportEvent(ErrorReporter.ErrorKey.UNEXPECTED_ERROR_FILE, sourceFile);
                }
                logCrashlyticsException(R.string.alertdialog_default_title, R.string.platform_default_message_unexpected_error, null);
                onUnexpectedError();
            }
        }
    }

    /**
     * Sets only this class's flag. The refresh paths below also clear
     * AuthenticatedPlatformInteraction's flag through that class's own setter.
     */
    private static void setRenewInProgress(boolean b) {
        renewInProgress = b;
    }

    public static void callRefreshSession(PlatformInteraction platformInteraction, String mAuthToken, Set<? extends PlatformInteraction> interactionsPendingRenew) {
        try {
            // Any exception from storing the token or restarting interactions is swallowed here,
            // so the token subscriber's onCompleted never throws.
            platformInteraction.getRefreshSession(mAuthToken, interactionsPendingRenew);
        } catch (Exception ignored) {
        }
    }

    /**
     * The new guest token is stored whether or not the current one has expired, and the pending
     * interactions are restarted.
     */
    private void getRefreshSession(String mAuthToken,
                                   Set<? extends PlatformInteraction> interactionsPendingRenew) throws Exception {
        if (isGuestTokenExpired()) {
            storage.clearGuestSessionData();
            storage.setGuestToken(mAuthToken);

            Set authenticatedPlatformInteractions;

            // The set is copied and cleared under the lock, and the restarts happen outside it. A
            // restarted request that hits another 401 can then take the lock and start a fresh
            // refresh instead of joining a set that is about to be cleared.
            synchronized (lock) {
                authenticatedPlatformInteractions = new HashSet(interactionsPendingRenew);
                setRenewInProgress(false);
                // The set passed in can be either class's pending set, because
                // AuthenticatedPlatformInteraction hands its own set to getGuestRefreshToken. Both
                // flags are cleared so that either class can start the next refresh.
                AuthenticatedPlatformInteraction.setRenewInProgress(false);
                interactionsPendingRenew.clear();
            }

            //Retry the same request again
            start();

            for (PlatformInteraction platformInteraction : (Set<PlatformInteraction>) authenticatedPlatformInteractions) {
                //Initiate other interactions that were pending renewal
                platformInteraction.start();
            }
        } else {
            storage.clearGuestSessionData();
            storage.setGuestToken(mAuthToken);

            Set authenticatedPlatformInteractions;

            synchronized (lock) {
                authenticatedPlatformInteractions = new HashSet(interactionsPendingRenew);
                setRenewInProgress(false);
                AuthenticatedPlatformInteraction.setRenewInProgress(false);
                interactionsPendingRenew.clear();
            }

            //Retry the same request again
            start();

            for (PlatformInteraction platformInteraction : (Set<PlatformInteraction>) authenticatedPlatformInteractions) {
                //Initiate other interactions that were pending renewal
                platformInteraction.start();
            }

        }
    }

    // call api
    public void getGuestRefreshToken(Set<? extends PlatformInteraction> interactionsPendingRenew) throws
            Exception {
        // Fetches on the IO scheduler and delivers on the main thread. By the Rx contract onNext
        // comes before onCompleted, so the token is stored in mAuthToken before callRefreshSession
        // reads it.
        SubwayApplication.getServices().getGuestLocatorPlatform().getToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GuestLocatorResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        if (e.getMessage() != null && !TextUtils.isEmpty(e.getMessage())) {
                            Log.e("error", e.getMessage());
                        }
                        // A failed fetch still clears both flags and empties the set, so a later
                        // 401 can try again.
                        Set<PlatformInteraction> pending;
                        synchronized (lock) {
                            pending = new HashSet<PlatformInteraction>(interactionsPendingRenew);
                            setRenewInProgress(false);
                            AuthenticatedPlatformInteraction.setRenewInProgress(false);
                            interactionsPendingRenew.clear();
                        }
                        // The failure is delivered to this interaction and then to each
                        // interaction that was waiting. Each of them runs it through the normal
                        // onError classification.
                        PlatformInteraction.this.onError(e);
                        for (PlatformInteraction platformInteraction : pending) {
                            platformInteraction.onError(e);
                        }
                    }

                    @Override
                    public void onNext(GuestLocatorResponse guestLocatorResponse) {
                        PlatformInteraction.mAuthToken = guestLocatorResponse.getAccessToken();
                    }

                    @Override
                    public void onCompleted() {
                        try {
                            callRefreshSession(PlatformInteraction.this, mAuthToken, interactionsPendingRenew);
                        } catch (Exception ignored) {
                        }

                    }
                });
    }

    public boolean isGuestTokenExpired() {
        String token = storage.getGuestToken();
        boolean expired;
        // A missing or empty token counts as expired. A token whose expiry cannot be parsed counts
        // as not expired.
        if (!StringUtils.isNullOrEmpty(token)) {
            int expiry = 0;
            try {
                expiry = JwtUtils.parseExpiry(token);
            } catch (Exception e) {
                return false;
            }

            // The expiry is in seconds. It is widened to long before the multiplication, because
            // an int would overflow: 1700000000 × 1000 does not fit in an int. A current time
            // equal to the expiry still counts as valid.
            if (System.currentTimeMillis() <= (long) expiry * 1000L) {
                expired = false;
            } else {
                expired = true;
            }
        } else {
            expired = true;
        }

        return expired;
    }

    private void passExpectedError(int dialogTitleId, String message, String errorCode, String awsExecutedRegion) {
        // The title comes from a resource id and the message is used as given. This overload is
        // the one onHttpError uses.
        String title = ((Activity) presenter.getView().getActivity()).getString(dialogTitleId);
        passExpectedError(title, message, errorCode, awsExecutedRegion);
    }

    private void passExpectedError(int dialogTitleId, int messageId, String errorCode, String awsExecutedRegion) {
        // When the activity is gone or a resource lookup throws, fixed English text is delivered
        // instead, so the caller still receives an error.
        try {
            String title = ((Activity) presenter.getView().getActivity()).getString(dialogTitleId);
            String message = ((Activity) presenter.getView().getActivity()).getString(messageId);
            passExpectedError(title, message, errorCode, awsExecutedRegion);
        } catch (Exception e) {
            passExpectedError("Error", "An unexpected error occurred.", null, awsExecutedRegion);
        }
    }

    private void passExpectedError(String dialogTitle, String message, String errorCode, String awsExecutedRegion) {
        try {
            // newInstance needs ExpectedError to have an accessible no-argument constructor. If it
            // fails, the exception is swallowed and no error is delivered.
            ExpectedError errorType = expectedError.newInstance();
            errorType.title = dialogTitle;
            errorType.messageBody = message;
            errorType.errorCode = errorCode;
            errorType.awsExecutedRegion = awsExecutedRegion;
            onPlatformError(errorType);
        } catch (Exception e) {
            //This should never happen.
        }
    }

    /**
     * Changes res in place: the mapped title and message replace the server's, and the raw body
     * and region are attached before delivery. Returns false without delivering anything when
     * there is no mapping entry.
     */
    private boolean middlewareErrorFound(ExpectedError res, ErrorData errorData, String body, String awsExecutedRegion) {
        if (errorData != null) {
            res.title = errorData.getTitle();
            res.messageBody = errorData.getMessage();
            res.httpBody = body;
            res.awsExecutedRegion = awsExecutedRegion;
            onPlatformError(res);
            return true;
        }
        return false;
    }

    public void showAlertDialog(final ExpectedError errorType, Map<String, ErrorData> errorDataMap) {
        Activity activity = ((Activity) presenter.getView().getActivity());
        ErrorData errorData = errorDataMap.get(errorType.errorCode);
        String title = "";
        String message = "";
        String defaultLocale;
        if (storage.getPreferedLanguage() != null &&
                !TextUtils.isEmpty(storage.getPreferedLanguage())) {
            defaultLocale = storage.getPreferedLanguage();
        } else {
            Locale locale = Locale.getDefault();
            defaultLocale = String.format("%s-%s", locale.getLanguage(), locale.getCountry());
        }
        // The dialog appears only when the mapping has an entry for the top-level code with both a
        // title and a message. Otherwise the method returns without showing anything.
        if (errorData != null) {
            message = errorData.getMessage();
            title = errorData.getTitle();
        }
        if(TextUtils.isEmpty(message) || TextUtils.isEmpty(title)) {
            return;
        }

        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.txt_ok, (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .create()
                .show();
    }

    public void showLogoutAlertDialog(final ExpectedError errorType, ErrorData errorData) {
        boolean isLogout = false;
        if (errorType != null) {
            String errorCode = errorType.errorCode;
            // Only this one code, matched ignoring case, shows a dialog. Its OK button only
            // dismisses the dialog and runs no other action.
            if (errorCode != null && errorCode.equalsIgnoreCase("SECU-8014")) {
                isLogout = true;
            }
        }

        if (isLogout) {
            Activity activity = ((Activity) presenter.getView().getActivity());
            if (errorData != null) {
                new AlertDialog.Builder(activity)
                        .setTitle(errorData.getTitle())
                        .setMessage(errorData.getMessage())
                        .setPositiveButton(R.string.txt_ok, (dialog, which) -> dialog.dismiss())
                        .setCancelable(false)
                        .create()
                        .show();
            }
        }
    }

    /**
     * Turns resource ids into text. If the activity or a resource cannot be read, it logs fixed
     * English text with the same code.
     */
    private void logCrashlyticsException(int dialogTitleId, int messageId, String errorCode) {
        String dialogTitle, errorBody;

        try {
            Activity currentScreen = (Activity) presenter.getView().getActivity();
            dialogTitle = currentScreen.getString(dialogTitleId);
            errorBody = currentScreen.getString(messageId);
            logCrashlyticsException(dialogTitle, errorBody, errorCode);
        } catch (Exception e) {
            logCrashlyticsException("Error", "An unexpected error occurred.", errorCode);
        }

    }

    private void setCustomKeyForCrashlitics(String errorTitle, String errorBody, String errorCode,
                                            String platformURL, String storeId, String fulfillmentType,
                                            boolean loginStatus, String guestId, String cartId) {
        ErrorReporter.reportError(errorTitle, errorBody, errorCode, platformURL, storeId, fulfillmentType, loginStatus, guestId, cartId);
    }
    /**
     * The report includes the current connectivity state. When the activity cannot be reached, the
     * report is sent without it.
     */
    private void logCrashlyticsException(String dialogTitle, String errorBody, String errorCode) {

        try {
            Activity currentScreen = (Activity) presenter.getView().getActivity();
            boolean isOnline = isOnline(currentScreen);
            ErrorReporter.reportException("Programming Exception", String.format(Locale.US,
                    "Code:%s | Title:%s | Message:%s | Network-Connection:%s", errorCode, dialogTitle, errorBody, isOnline));
        } catch (Exception e) {
            ErrorReporter.reportException("Programming Exception", String.format(Locale.US,
                    "Code:%s | Title:%s | Message:%s", errorCode, dialogTitle, errorBody));
        }
    }
}
