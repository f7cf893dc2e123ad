/*
 * Runs the browser-based OpenID sign-in flow and handles what comes back from it. The static
 * helpers build an authorization request and open it in a custom tab through AppAuth. They also
 * register a pending intent that reopens this activity with the HANDLE_AUTHORIZATION_RESPONSE
 * action. When that intent arrives, onStart passes it through handleIntent and handleRedirect.
 * These either treat the redirect URI as a navigation command or exchange the authorization code
 * for tokens and give the result to the presenter. The int "mode" extra picks which injected
 * presenter drives the screen, and the navigator built in createSupport turns presenter outcomes
 * into finishing, post-login routing or going to the landing screen.
 */
package com.gallavex.mobile.subwayapp03.ui.azure;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Identity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.PlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;

import java.io.IOException;

import logging.Logger;
import logout.LogoutPresenter;
import logout.LogoutScreen;
import app.mvp.BaseUpdateActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import app.azure.AzureSignInPresenter;
import app.azure.AzureSignInScreen;
import app.azure.signup.AzureGuestSignUpViewModel;
import app.azure.signup.AzureSignUpFragment;
import app.util.LaunchDarklyFlags;
import app.util.LocaleUtils;
import app.util.StringUtils;
import azure.web.AzureWebPresenter;
import azure.web.AzureWebScreen;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.TokenResponse;

public class AzureActivity extends BaseUpdateActivity<AzurePresenter, AzurePresenter.AzureNavigator> {

    /**
     * Static, so it is shared by every instance; each handleIntent call clears it, and it is read
     * through isAwaitingSignIn.
     */
    public static boolean awaitingSignIn = false;
    /**
     * Static and replaced each time startAuthorization or handleAuthResponse runs, so it always
     * holds the most recently created service.
     */
    public static AuthorizationService appAuthService;

    /**
     * Set to true only when a guest-mode sign-in succeeds; navigateToLanding reads it after a
     * logout and clears it, so it affects one landing launch.
     */
    public static boolean guestMode = false;

    /**
     * Filled by injection in onCreate; createPresenter picks one of these according to mode.
     */
    public AzureSignInPresenter signInPresenter;
    public AzureGuestSignUpViewModel signUpPresenter;
    public AzureWebPresenter resetPasswordPresenter;
    public LogoutPresenter logoutPresenter;
    public Session session;
    public Storage storage;

    /**
     * Values of the "mode" intent extra; a missing extra reads as 0, which is SIGN_IN_MODE.
     */
    public static final int SIGN_IN_MODE = 0;
    public static final int SIGN_UP_MODE = 1;
    public static final int RESET_PASSWORD_MODE = 2;
    public static final int GUEST_SIGN_IN_MODE = 3;


    /**
     * Extra key put on an intent once its authorization response has been consumed.
     */
    private static final String USED_INTENT = "USED_INTENT";
    public int mode;
    public AzurePresenter presenter;
    public ConnectivityReceiver connectivityReceiver;

    /**
     * Inner class so the dialog can use this activity as its context and the OK button can finish
     * it.
     */
    public class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only an offline state triggers the dialog; broadcasts that report a working
            // connection are ignored.
            if(!PlatformInteraction.isOnline(context)) {
                showNoConnectivityDialog();
            }
        }

        public final void showNoConnectivityDialog() {
            // The dialog cannot be cancelled, so OK is the only way out, and OK closes the whole
            // activity.
            new AlertDialog.Builder(AzureActivity.this)
                    .setCancelable(false)
                    .setTitle(R.string.alertdialog_default_title)
                    .setMessage(R.string.platform_default_message_no_connectivity)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> onOkClicked(dialog, which)).create().show();
        }

        private void onOkClicked(DialogInterface dialog, int which) {
            dialog.dismiss();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection and the mode read happen before super.onCreate, so the presenter fields and
        // mode are in place for createPresenter, which depends on both.
        AzureActivityComponent.ComponentFactory.create(this);
        mode = getIntent().getIntExtra("mode", 0);
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        connectivityReceiver = new ConnectivityReceiver();
        // CONNECTIVITY_ACTION is a sticky broadcast, so the receiver also gets the current state
        // as soon as it is registered. Being offline at start therefore shows the dialog at once.
        // The receiver is unregistered in onDestroy.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    @Override
    public void
    onStart() {
        super.onStart();
        // onStart runs every time the activity becomes visible again, so the same intent can be
        // handled more than once. The USED_INTENT check in handleAuthResponse stops a second token
        // exchange, but only on that branch.
        Intent intent = getIntent();
        if (intent != null) {
            handleIntent(intent);
        }
    }

    @Override
    public AzurePresenter createPresenter() {
        // A mode outside 0..3 leaves the presenter null.
        presenter = null;
        switch (mode) {
            case SIGN_IN_MODE: {
                presenter = signInPresenter;
                break;
            }
            case SIGN_UP_MODE: {
                presenter = signUpPresenter;
                break;
            }
            case RESET_PASSWORD_MODE: {
                presenter = resetPasswordPresenter;
                break;
            }
            case GUEST_SIGN_IN_MODE: {
                // Guest sign-in is driven by the logout presenter rather than a sign-in presenter.
                presenter = logoutPresenter;
            }
        }
        return presenter;
    }

    public final void handleIntent(Intent intent) {
        // Cleared on every delivery, even when the intent has no action.
        setAwaitingSignIn(false);
        String action = intent.getAction();
        // Intents from start and startSignInForResult carry no action, so they stop here; only the
        // completion intent built in startAuthorization carries one.
        if (action == null) {
            return;
        }
        if (action.equals("com.exampleapp.appauth.HANDLE_AUTHORIZATION_RESPONSE")) {
            final String data = intent.getDataString();
            handleRedirect(intent, data);
        }
    }

    public final void registerPushToken() {
        // Runs deleteFirebaseInstance on an IO thread and returns at once; the success and error
        // handlers do nothing.
        rx.Observable.<rx.Observable.OnSubscribe>create(AzureActivity::deleteFirebaseInstance)
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(AzureActivity::onTokenSuccess, AzureActivity::onTokenError);
    }

    /**
     * An IOException from deleting the instance ID is logged and not rethrown.
     */
    public static void deleteFirebaseInstance(rx.Subscriber emitter) {
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException e) {
            Logger.error("Error: %s", e.getLocalizedMessage());
        }
    }

    public static void onTokenError(Throwable throwable) {
    }

    public static void onTokenSuccess(rx.Observable.OnSubscribe action) {
    }

    public final void handleRedirect(Intent intent, String data) {
        // The back scheme matches anywhere in the URI and the logout URI matches as a prefix, so
        // extra query text still matches. The other two schemes must match exactly. finishScreen
        // leads to the navigator's onLogout.
        if (data.equals("exampleapp-mobile-app://rejectterms") || data.contains("exampleapp://back") || data.equals(getString(R.string.oldAzureBackSchema)) || data.startsWith(getString(R.string.azureLogoutURI))) {
            presenter.finishScreen();
        }
        else if (data.contains("AADB2C90118")) {
            // Starts a new guest-mode instance for a result, then closes this one.
            startSignInForResult(this);
            finish();
        }else if (data.equals("exampleapp://signin") || data.equals(getString(R.string.oldAzureSignInSchema))) {
            // Starts a fresh browser flow with the sign-in policy; the null locale tag makes
            // startAuthorizeWithPolicy fall back to buildLocaleParam.
            startPolicySignIn(this, session, R.string.azureSigninPolicy);
            finish();
        }
        else if (data.equals("exampleapp://signup") || data.equals(getString(R.string.oldAzureSignUpSchema))) {
            // Without a default GB/IE tag, sign-up goes to the country picker instead of the
            // browser.
            if (TextUtils.isEmpty(LocaleUtils.getDefaultGbIeTag())) {
                UnSupportCountryActivity.start(this, false);
            } else {
                // Uses the language stored by UnSupportCountryActivity when the user picked a
                // region.
                startPolicySignInWithLocale(this, session, R.string.azureSignupPolicy, storage.getChangedSupportedRegionLan());
            }
            finish();
        }else {
            // The logged-in-from-guest flag is set before the exchange is attempted, so it stays
            // set even if the exchange fails.
            storage.setLoggedInFromGuest(true);
            handleAuthResponse(intent);
        }
    }

    public final void handleAuthResponse(Intent intent) {
        // The same intent may be delivered again; handle it only once.
        if (intent.hasExtra(USED_INTENT)) {
            return;
        }
        // The marker is put on the same intent object that getIntent returns, so a later onStart
        // sees it and returns early.
        intent.putExtra(USED_INTENT, true);
        AuthorizationResponse resp = AuthorizationResponse.fromIntent(intent);
        AuthorizationException ex = AuthorizationException.fromIntent(intent);
        // The state is built from both the response and the exception so it can be updated with
        // the token response later.
        final AuthState authState = new AuthState(resp, ex);
        // On an authorization error no progress is shown and the screen is closed.
        if (ex == null) {
            // A new service is created for each exchange and stored in the static field; the
            // result comes back through the lambda.
            appAuthService = new AuthorizationService(this);
            presenter.showProgress();
            appAuthService.performTokenRequest(resp.createTokenExchangeRequest(), (tokenResponse, ex2) -> handleTokenExchange(authState, tokenResponse, ex2));
        } else {
            finish();
        }
    }

    private void handleTokenExchange(AuthState authState, TokenResponse token, AuthorizationException e) {
        // A failed exchange closes the screen.
        if (token != null && e == null) {
            authState.update(token, e);
            // The push integration key fills handleAuthorization's policy parameter, which is
            // passed on to the push-token update.
            presenter.handleAuthorization(authState, token, getString(R.string.adobePushIntegrationKey));
        } else {
            finish();
        }
    }

    @Override
    public AzurePresenter.AzureNavigator createSupport() {
        // Navigator the presenter uses to leave the screen; every method that reaches a result
        // ends in finish or a landing launch.
        return new AzurePresenter.AzureNavigator() {

            @Override
            public void onSignInSuccess() {
                // Only guest sign-in routes onward itself; in the other modes the caller just gets
                // RESULT_OK.
                if (mode == GUEST_SIGN_IN_MODE) {
                    setGuestMode(true);
                    routeAfterLogin(AzureActivity.this, session);
                }
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onLogout() {
                // The session is cleared first, then the push instance is deleted, the flag
                // context is refreshed, and the landing screen is posted 1000 ms later on the main
                // looper.
                session.clearSession();
                registerPushToken();
                LaunchDarklyFlags.updateContext();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(this::navigateToLanding, 1000);
            }

            private void navigateToLanding() {
                // The guest flag chooses the biometric auto-start landing and is cleared so later
                // logouts use the plain landing.
                if (isGuestMode()) {
                    setGuestMode(false);
                    LandingActivity.startWithAutoBiometric(AzureActivity.this, true);
                } else {
                    LandingActivity.start(AzureActivity.this);
                }
            }

            @Override
            public void onFinished() {
                finish();
            }

            @Override
            public void onClose() {
                finish();
            }

            @Override
            public Object getActivity() {
                return AzureActivity.this;
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 hides the sign-in progress; other codes, including the 200 used by
        // startSignInForResult, are ignored here.
        if (requestCode == 100) {
            signInPresenter.hideProgress();
        }
    }


    /**
     * Builds the token endpoint from the base URL and the same query parts as the authorization
     * URL. With policy "P", uiLocales "ui_locales=en" and loyaltyId "loyalty=USCAN", the token URI
     * is base + "token?p=P&ui_locales=en&loyalty=USCAN". The auth URI is passed as both the
     * authorization endpoint and the third (registration) endpoint.
     */
    public static void startAuthorization(Activity activity, Session session, String policy, String uiLocales, Uri auth, final String loyaltyId) {
        String client_id = activity.getResources().getString(R.string.azureClientId);
        String scope = activity.getResources().getString(R.string.azureScope);
        String endPointsUri = activity.getResources().getString(R.string.azureBaseUrl);
        Uri token = Uri.parse(endPointsUri + "token?p=" + policy + "&" + uiLocales + "&" + loyaltyId);

        Uri send = Uri.parse(activity.getResources().getString(R.string.azureRedirectURI));
        AuthorizationServiceConfiguration serviceConfig =
                new AuthorizationServiceConfiguration(
                        auth,
                        token,
                        auth);

        net.openid.appauth.AppAuthConfiguration intentBuilder = new net.openid.appauth.AppAuthConfiguration.Builder().build();
        androidx.browser.customtabs.CustomTabsIntent.Builder tabsIntentBuilder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
        androidx.browser.customtabs.CustomTabColorSchemeParams colors = new androidx.browser.customtabs.CustomTabColorSchemeParams.Builder()
                .setToolbarColor(androidx.core.content.ContextCompat.getColor(activity, R.color.green))
                .setSecondaryToolbarColor(androidx.core.content.ContextCompat.getColor(activity, R.color.darkgreen))
                .build();

        // 2 is CustomTabsIntent.COLOR_SCHEME_DARK, so these toolbar colors apply when the tab is
        // in dark mode.
        tabsIntentBuilder.setColorSchemeParams(2, colors);
        tabsIntentBuilder.setStartAnimations(activity, R.anim.slide_in_right, R.anim.slide_out_right);
        tabsIntentBuilder.setExitAnimations(activity, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        androidx.browser.customtabs.CustomTabsIntent tabsIntent = tabsIntentBuilder.build();
        appAuthService = new AuthorizationService(activity, intentBuilder);
        // Stores the package name of the browser AppAuth would use, or null when none matches.
        final net.openid.appauth.browser.BrowserDescriptor browserInfo = net.openid.appauth.browser.BrowserSelector.select(activity, intentBuilder.getBrowserMatcher());
        session.setAuthenticationBrowserPackage(browserInfo != null ? browserInfo.packageName : null);

        net.openid.appauth.AuthorizationRequest req = new net.openid.appauth.AuthorizationRequest
                .Builder(serviceConfig, client_id, "code", send)
                .setScope(scope)
                .build();

        // The completion intent targets this activity with the exact action that handleIntent
        // checks for.
        Intent completionIntent = new Intent(activity.getApplicationContext(),
                AzureActivity.class)
                .setAction("com.exampleapp.appauth.HANDLE_AUTHORIZATION_RESPONSE");
        PendingIntent pendingCompletionIntent;

        // From Android 12 a mutability flag is required; a mutable intent lets AppAuth add the
        // response extras. Using req.hashCode() as the request code keeps pending intents for
        // different requests distinct.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingCompletionIntent = PendingIntent.getActivity(activity.getApplicationContext(), req.hashCode(), completionIntent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingCompletionIntent = PendingIntent.getActivity(activity.getApplicationContext(), req.hashCode(), completionIntent, 0);
        }

        try {
            appAuthService.performAuthorizationRequest(req, pendingCompletionIntent, tabsIntent);
        }catch (ActivityNotFoundException anfe){
            // No browser is available to handle the request.
        }
    }

    /**
     * A null or empty localeTag falls back to the device default locale. The authorization URL is
     * base + "authorize?p=" + policy + "&" + uiLocales + "&loyalty=USCAN". startAuthorization runs
     * only inside the Adobe Identity callback, after visitor info has been appended to that URL.
     */
    public static void startAuthorizeWithPolicy(final Activity activity, final String policy, final Session session, final String localeTag) {
        final String uiLocales = StringUtils.isNullOrEmpty(localeTag) ? buildLocaleParam() : "ui_locales=" + localeTag;
        final String endPointsUri = activity.getResources().getString(R.string.azureBaseUrl);
        final String loyaltyId = "loyalty=USCAN";
        Identity.appendVisitorInfoForURL(endPointsUri + "authorize?p=" + policy + "&" + uiLocales + "&" + loyaltyId, new AdobeCallback<String>() {
            @Override
            public void call(String value) {
                Uri auth = Uri.parse(value);
                startAuthorization(activity, session, policy, uiLocales, auth, loyaltyId);
            }
        });
    }

    public static void routeAfterLogin(Activity activity, Session session) {
        // When biometric is required (stored value 1) and the biometric flag is on, the landing
        // screen is marked as a fresh launch and opened, and the caller finishes. Otherwise the
        // bottom-nav screen is launched with clear-top.
        if (SubwayApplication.getServices().getStorage().isBiometricRequired() == 1 && LaunchDarklyFlags.isBiometricEnabled()) {
            SubwayApplication.getServices().getStorage().setIsFreshLaunch(true);
            LandingActivity.start(activity);
            activity.finish();
        } else {
            BaseBottomNavActivity.launchClearTop(activity);
        }
    }

    /**
     * Opens a guest-mode instance with request code 200.
     */
    public static void startSignInForResult(final Activity activity) {
        Intent intent = new Intent(activity, AzureActivity.class);
        intent.putExtra("mode", GUEST_SIGN_IN_MODE);
        activity.startActivityForResult(intent, 200);
    }

    /**
     * Opens the sign-in pages in the given mode (SIGN_IN_MODE ... GUEST_SIGN_IN_MODE).
     */
    public static void start(final Activity activity, int mode) {
        Intent intent = new Intent(activity, AzureActivity.class);
        intent.putExtra("mode", mode);
        activity.startActivity(intent);
    }

    /**
     * Resolves the policy resource ID to its string and signs in with the default locale.
     */
    public static void startPolicySignIn(final Activity activity, final Session session, int policyId) {
        startAuthorizeWithPolicy(activity, activity.getResources().getString(policyId), session, null);
    }

    /**
     * Same as startPolicySignIn, but a non-empty localeTag overrides the default locale.
     */
    public static void startPolicySignInWithLocale(final Activity activity, final Session session, int policyId, String localeTag) {
        startAuthorizeWithPolicy(activity, activity.getResources().getString(policyId), session, localeTag);
    }


    /**
     * For a default tag "en-GB" this returns "ui_locales=en-GB".
     */
    public static String buildLocaleParam() {
        return "ui_locales=" + LocaleUtils.getDefaultLocaleTag();
    }

    public static boolean isAwaitingSignIn() {
        return awaitingSignIn;
    }

    public static void setAwaitingSignIn(boolean awaitingSignIn) {
        AzureActivity.awaitingSignIn = awaitingSignIn;
    }

    public static boolean isGuestMode() {
        return guestMode;
    }

    public static void setGuestMode(boolean guestMode) {
        AzureActivity.guestMode = guestMode;
    }

    /**
     * ComponentFactory builds the generated component from the application component and this
     * module, then injects the activity's fields.
     */
    public interface AzureActivityComponent {

        AzureActivity inject(AzureActivity azureActivity);


        class ComponentFactory {

            public static AzureActivityComponent create(AzureActivity activity) {
                AzureActivityComponent component = com.gallavex.mobile.subwayapp03.ui.azure.AzureActivityComponent.builder()
                        .setApplicationComponent(SubwayApplication.getServices())
                        .setAzureModule(new AzureActivityComponent.AzureActivityModule(activity))
                        .build();
                component.inject(activity);
                return component;
            }
        }

        /**
         * Wraps the activity in one view implementation per presenter type, so each presenter gets
         * a screen bound to this activity.
         */
        class AzureActivityModule {

            public Activity activity;

            public AzureActivityModule(Activity activity) {
                this.activity = activity;
            }

            public AzureSignInPresenter.AzureSignInView provideAzureSignInView() {
                return new AzureSignInScreen(activity);
            }

            public AzureGuestSignUpViewModel.Callbacks provideAzureGuestSignUpCallbacks() {
                return new AzureSignUpFragment(activity);
            }

            public AzureWebPresenter.AzureWebView provideAzureWebView() {
                return new AzureWebScreen(activity);
            }

            public LogoutPresenter.LogoutView provideLogoutView() {
                return new LogoutScreen(activity);
            }
        }
    }
}
