/*
 * Drives the landing screen: it decides what to load on each resume, sends the user on as a guest
 * or into sign-in, and runs the chain of calls that follows a sign-in. On resume it records
 * analytics and fetches warning data. On a fresh launch, or after a language or country change, it
 * goes through app config to the launch-screen model; otherwise it replays the model cached in
 * storage. After sign-in, loadProfile leads to loadPreferences, then updatePushToken, then a
 * preferences fetch, and ends in either the marketing popup or onLoginComplete, which loads the
 * tier configuration. State is shared through storage, the static SplashActivity.selectedLanguage
 * and the progressDialog field. Rx work is subscribed on the io scheduler and its results are
 * handled on the Android main thread.
 */
package com.gallavex.mobile.subwayapp03.ui.landing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.ui.ProgressDialog;

import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPreferencePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.interaction.GetPreferencesInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.account.interaction.GetProfileInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.account.interaction.UpdateUserProfilePushTokenInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects.TraderId;
import com.gallavex.mobile.subwayapp03.model.platform.account.response.AccountPreferencesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.GetAccountResponse;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.interaction.GetAppConfigInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.AppConfig;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.UpdatePreferences;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.guest.GuestUserDialogModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LaunchScreenModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.response.WarningResponse;
import com.gallavex.mobile.subwayapp03.model.platform.guestlocatorsearch.GuestLocatorPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.TierLevelConfigurationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.AssignGuestOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.UpdatePreferanceBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.updatePreferenceApiInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.publicIp.PublicIpPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.publicIp.interaction.GetPublicIpInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.publicIp.response.GetPublicIpResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.SplashActivity;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;

import auth.MsalAuthHelper;

import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;

import app.util.AppSessionHelper;
import app.util.AnalyticsTracker;
import app.util.CartUtils;
import app.util.CartUtils2;
import app.util.ErrorReporter;
import app.util.LaunchDarklyFlags;
import app.util.LocaleUtils;

import logging.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import okhttp3.ResponseBody;

import app.mvp.BasePresenter;

/**
 * Uses LandingView for screen output and LandingNavigator for moving between screens and reading
 * activity-level state such as getActivity() and isLaunchScreenReady(). Both are reached through
 * the BasePresenter getters.
 */
public class LandingPresenter extends BasePresenter<LandingPresenter.LandingView, LandingPresenter.LandingNavigator> {
    public final AnalyticsManager analyticsManager;
    public DarPlatform darPlatform;
    public Storage storage;
    public final Session session;
    public final GuestLocatorPlatform guestLocatorPlatform;
    public final AzurePlatform azurePlatform;
    public final AppConfigPlatform appConfigPlatform;
    public final OrderPlatform orderPlatform;
    public final AccountPlatform accountPlatform;
    public final SnaplogicPlatform snaplogicPlatform;
    public final AccountPreferencePlatform accountPreferencePlatform;
    public PublicIpPlatform publicIpPlatform;
    /**
     * Shared by loadAppConfig, loadLaunchScreen, assignGuestOrder and the show and dismiss
     * helpers. It stays null until loadAppConfig or assignGuestOrder creates it, and the helpers
     * do nothing while it is null.
     */
    public ProgressDialog progressDialog;
    /**
     * Static, so the latest non-null warning outlives this presenter and is shared by every
     * instance. It is written only by loadWarning.
     */
    public static WarningResponse lastWarningResponse;

    public LandingPresenter(
            LandingView viewOnLaunchModel,
            AnalyticsManager analyticsManager,
            GuestLocatorPlatform guestLocatorPlatform,
            Storage storage,
            DarPlatform darPlatform,
            AzurePlatform azurePlatform,
            AppConfigPlatform appConfigPlatform,
            PublicIpPlatform publicIpPlatform,
            OrderPlatform orderPlatform,
            SnaplogicPlatform snaplogicPlatform,
            AccountPlatform accountPlatform,
            Session session,
            AccountPreferencePlatform accountPreferencePlatform
    ) {
        // The view goes to BasePresenter. No navigator is passed here, so getNavigator() depends
        // on whatever BasePresenter provides.
        super(viewOnLaunchModel);
        this.analyticsManager = analyticsManager;
        this.guestLocatorPlatform = guestLocatorPlatform;
        this.darPlatform = darPlatform;
        this.storage = storage;
        this.session = session;
        this.azurePlatform = azurePlatform;
        this.appConfigPlatform = appConfigPlatform;
        this.orderPlatform = orderPlatform;
        this.publicIpPlatform = publicIpPlatform;
        this.snaplogicPlatform = snaplogicPlatform;
        this.accountPlatform = accountPlatform;
        this.accountPreferencePlatform = accountPreferencePlatform;
    }

    // ---------------------------------------------------------------------------
    // Navigation / view lifecycle
    // ---------------------------------------------------------------------------

    @Override
    public void onResume() {
        super.onResume();
        // Sends the page event through AnalyticsTracker.trackBranchEvent before the state event
        // below, so every resume yields both records.
        trackPageEvent("loyalty_pageview");
        AnalyticsDataModelBuilder analyticsDataModelBuilderState = new AnalyticsDataModelBuilder()
                .setExcelId("001")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("landing page")
                .addSection("landing page")
                .addPageName("landing page");
        // The channel argument 1 is passed as given; the same value is used by the action events
        // further down.
        analyticsManager.track(analyticsDataModelBuilderState, 1);
        // Runs on every resume, including non-fresh ones, so the stored warning is refreshed each
        // time the screen comes back.
        loadWarning();
        // This check has to come before setIsFreshLaunch(false) below. If the order were reversed,
        // the flag would already be false here and the public IP would never be fetched.
        if (storage.isFreshLaunch()) {
            fetchPublicIp();
        }
        // Both flags are cleared before loadAppConfig is called, so a later resume takes the
        // cached branch even if the config or launch-screen request fails.
        if (storage.isFreshLaunch() || storage.isLanguageOrCountryChanged()) {
            storage.setIsFreshLaunch(false);
            storage.setIsLanguageOrCountryChanged(false);
            loadAppConfig();
        } else {
            // The view is called even when no model has been cached yet, with null as the
            // argument. The detail calls that follow run only for a non-null model.
            getView().showLaunchScreen(storage.getLaunchScreenModel());
            if (storage.getLaunchScreenModel() != null) {
                getView().applyLaunchScreen(storage.getLaunchScreenModel(), getNavigator().isLaunchScreenReady());
                if (storage.getLaunchScreenModel().getDeliveryConfiguration() != null) {
                    getView().showDeliveryOptions(
                            storage.getLaunchScreenModel().getDeliveryConfiguration().getInstorePickup(),
                            storage.getLaunchScreenModel().getDeliveryConfiguration().getCurbsidePickup(),
                            storage.getLaunchScreenModel().getDeliveryConfiguration().getDelivery()
                    );
                }
            }
        }

        // Resets the application-wide loyalty switch to false each time this screen resumes,
        // whichever branch ran above.
        SubwayApplication.setLoyaltyEnabled(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        getView().onScreenPaused();
    }

    // ---------------------------------------------------------------------------
    // Auth / sign-in flow
    // ---------------------------------------------------------------------------

    public void onContinueClicked(String page) {
        // Sign-out applies only when there is a live session and storage reports the biometric
        // requirement as exactly 1. Any other value lets a signed-in user continue as a guest
        // without signing out.
        if (session.isLoggedIn() && storage.isBiometricRequired() == 1) {
            // This shows the dialog only if loadAppConfig or assignGuestOrder already created it;
            // it never creates one.
            showProgressDialog();
            signOutForBiometric(page);
        } else {
            proceedAsGuest(page);
        }
    }

    public final void signOutForBiometric(String page) {
        // Set before the asynchronous sign-out and reset in signOutAndContinue, so the flag stays
        // raised for exactly the time the MSAL callback is pending.
        AzureActivity.setAwaitingSignIn(true);
        storage.saveIsDeliveryTabSelected(false);
        // getActivity() is cast to Activity, so the navigator must return one here.
        MsalAuthHelper.signOut((Activity) getNavigator().getActivity(), new ISingleAccountPublicClientApplication.SignOutCallback() {
            @Override
            public void onSignOut() {
                // Success and error both take the same path. A failed MSAL sign-out therefore
                // still clears the local session and lets the user continue as a guest.
                signOutAndContinue(page);
            }

            @Override
            public void onError(MsalException exception) {
                signOutAndContinue(page);
            }
        });
    }

    public final void signOutAndContinue(String page) {
        // The order matters: the local session is cleared and the dialog is dismissed before
        // proceedAsGuest starts the guest flow.
        clearSessionData();
        dismissProgressDialog();
        AzureActivity.setAwaitingSignIn(false);
        proceedAsGuest(page);
    }

    public final void clearSessionData() {
        session.clearSession();
        MsalAuthHelper.clearAccount();
        // Runs after the session and MSAL account have been cleared, so the flag context is
        // updated once the signed-out state is in place.
        LaunchDarklyFlags.updateContext();
    }

    public final void proceedAsGuest(String page) {
        // Besides fixing the language, this calls navigator.startGuestFlow. Navigation therefore
        // starts before the analytics event and the meal-flag reset below.
        ensurePreferredLanguage();
        // All six parts must be non-null, including the sign-up button text, even though only the
        // guest button text is tracked. If any part is missing, the event is skipped silently.
        if (storage.getLaunchScreenModel() != null
                && storage.getLaunchScreenModel().getLaunchScreenConfiguration() != null
                && storage.getLaunchScreenModel().getLaunchScreenConfiguration().getSignUpButton() != null
                && storage.getLaunchScreenModel().getLaunchScreenConfiguration().getSignUpButton().getDisplayText() != null
                && storage.getLaunchScreenModel().getLaunchScreenConfiguration().getContinueAsGuestButton() != null
                && storage.getLaunchScreenModel().getLaunchScreenConfiguration().getContinueAsGuestButton().getDisplayText() != null) {
            // The button text is lowercased to form the CTA name, so "Continue As Guest" is sent
            // as "continue as guest".
            trackGuestContinue(storage.getLaunchScreenModel().getLaunchScreenConfiguration().getContinueAsGuestButton().getDisplayText().toLowerCase());
        }
        storage.setGuestMakeItMealFlag(false);
    }

    public void onLoginComplete() {
        // Clears the migrated-user mark before anything else on completion. It is reached from
        // both the marketing-popup path and the direct path in updatePushToken.
        storage.setMigratedUser(false);
        trackNewUserRegistration();
        getNavigator().hideLoadingIndicator();
        // Tier configuration is fetched only when LaunchDarklyFlags.isLoyaltyDisabled() returns
        // false.
        if (!LaunchDarklyFlags.isLoyaltyDisabled()) {
            loadTierConfiguration();
        }
    }

    public void trackNewUserRegistration() {
        // Nothing is tracked unless the profile exists and is flagged newUser. A returning user
        // finishes sign-in with no registration events.
        if (session.getProfileInfo() != null && session.getProfileInfo().newUser) {
            //Track End of Signup flow
            trackPageEvent("loyalty_signup");
            // Three separate records are sent for one registration: a named event on channel 4, a
            // custom-attribute event carrying guestId on channel 2, and the AnalyticsTracker
            // registration call.
            analyticsManager.track(
                    new AnalyticsDataModelBuilder().addAnalyticsEvent("Completed Registration"),
                    4
            );

            analyticsManager.track(
                    new AnalyticsDataModelBuilder().addAnalyticsCustomAttributesEvent("Completed Registration", null,
                            session.getProfileInfo().guestId, null, null, null),
                    2
            );
            AnalyticsTracker.trackRegistration(analyticsManager, (Context) getNavigator().getActivity(), storage);
        }
    }

    // ---------------------------------------------------------------------------
    // Launch screen
    // ---------------------------------------------------------------------------

    public void loadAppConfig() {
        // A new dialog replaces any earlier one on every call. It is dismissed later by the
        // launch-screen subscriber, not by this interaction.
        progressDialog = new ProgressDialog((Context) getNavigator().getActivity());
        progressDialog.show();
        // All three outcomes (success, thrown error and platform error) continue to
        // loadLaunchScreen, so the launch screen is requested whether or not the config arrives.
        new GetAppConfigInteraction(this, appConfigPlatform) {
            @Override
            public void onNext(AppConfig appConfig) {
                // The four config values are stored before the launch screen loads, so anything
                // that reads them from storage afterwards sees the new config.
                storage.setProfilePreferenceUnavailability(appConfig.getProfilePreferenceUnavailability());
                storage.setMissingPointsDesc(appConfig.getMissingPointsDesc());
                storage.setInAppNotification(appConfig.getInAppNotification());
                storage.setSignOutPopUpForPR(appConfig.getSignOutPopUpForPR());
                loadLaunchScreen();
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, keeping the base interaction's error handling, and
                // only then does the launch-screen load continue.
                super.onError(e);
                loadLaunchScreen();
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                Logger.log("AppConfig", "Error");
                loadLaunchScreen();
            }
        }.start();
    }

    public final void loadLaunchScreen() {
        // en-US is the default source; only en-GB and en-IE replace it below. Any other language,
        // or an empty one, gets the en-US data.
        Observable<LaunchScreenModel> launchScreenOrderFlowController = darPlatform.getLaunchScreenEnUsData();
        // When the static language is null, it is seeded from the stored preference. An empty
        // string is not null, so it is kept as is and falls through to en-US.
        SplashActivity.selectedLanguage = SplashActivity.selectedLanguage == null ? storage.getPreferedLanguage() : SplashActivity.selectedLanguage;
        if (!TextUtils.isEmpty(SplashActivity.selectedLanguage) && SplashActivity.selectedLanguage.equalsIgnoreCase("en-GB")) {
            // Only the GB and IE sources have guest variants. For example, language "en-ie" with
            // guest mode on selects getGuestLaunchScreenEnIEData, while en-US uses the same source
            // in both modes.
            launchScreenOrderFlowController = isGuestMode() ? darPlatform.getGuestLaunchScreenEnGBData() : darPlatform.getLaunchScreenEnGBData();
        } else if (!TextUtils.isEmpty(SplashActivity.selectedLanguage) && SplashActivity.selectedLanguage.equalsIgnoreCase("en-IE")) {
            launchScreenOrderFlowController = isGuestMode() ? darPlatform.getGuestLaunchScreenEnIEData() : darPlatform.getLaunchScreenEnIEData();
        }

        launchScreenOrderFlowController.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LaunchScreenModel>() {
                    @Override
                    public void onNext(LaunchScreenModel launchScreenModel) {
                        // The view is called even for a null model. The model is cached and its
                        // details are applied only when it is non-null.
                        getView().showLaunchScreen(launchScreenModel);
                        if (launchScreenModel != null) {
                            // This cache feeds the non-fresh branch of onResume and the
                            // guest-tracking check in proceedAsGuest.
                            storage.setLaunchScreenModel(launchScreenModel);
                            // The navigator's readiness is read at emission time and passed to the
                            // view together with the model.
                            getView().applyLaunchScreen(launchScreenModel, getNavigator().isLaunchScreenReady());
                            if (launchScreenModel.getDeliveryConfiguration() != null) {
                                getView().showDeliveryOptions(
                                        launchScreenModel.getDeliveryConfiguration().getInstorePickup(),
                                        launchScreenModel.getDeliveryConfiguration().getCurbsidePickup(),
                                        launchScreenModel.getDeliveryConfiguration().getDelivery()
                                );
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismisses the dialog created by loadAppConfig and shows the screen with
                        // no model, so a failed load still removes the spinner.
                        progressDialog.dismiss();
                        getView().showLaunchScreen(null);
                    }

                    @Override
                    public void onCompleted() {
                        // On success the dialog is closed on completion rather than in onNext,
                        // after every emitted model has been applied.
                        progressDialog.dismiss();
                    }
                });

        // Runs independently of the launch-screen request. Its result is only cached, and its
        // errors are ignored, so a failure leaves any earlier guest dialog in storage.
        darPlatform.getGuestUserDialogLogin().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GuestUserDialogModel>() {
                    @Override
                    public void onNext(GuestUserDialogModel guestUserDialogModel) {
                        storage.setGuestUserDialog(guestUserDialogModel);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    public final void loadWarning() {
        darPlatform.getWarningData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WarningResponse>() {
                    @Override
                    public void onNext(WarningResponse warningResponse) {
                        // Null emissions are skipped, so both storage and the static copy keep the
                        // last non-null warning.
                        if (warningResponse != null) {
                            storage.setWarningResponseModel(warningResponse);
                            lastWarningResponse = warningResponse;
                        }
                    }

                    // Errors are ignored, leaving the stored warning and the static copy as they
                    // were.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    // ---------------------------------------------------------------------------
    // Language
    // ---------------------------------------------------------------------------

    public void ensurePreferredLanguage() {
        // No language chosen yet, so fall back to the default locale.
        if(TextUtils.isEmpty(SplashActivity.selectedLanguage)
                || TextUtils.isEmpty(storage.getPreferedLanguage())){
            // A worked example: "en-gb" splits into "en" and "gb" and becomes "en-GB". With limit
            // 2, anything after a second hyphen stays in the second part, so "zh-hant-tw" becomes
            // "zh-HANT-TW". The code reads arr[1] directly, so the default code is expected to
            // contain a hyphen.
            String languageCode = LocaleUtils.getDefaultLocaleCode();
            String[] arr = languageCode.split("-", 2);
            languageCode = arr[0] + "-" + arr[1].toUpperCase();
            // Both the static selection and the stored preference are overwritten together, even
            // when only one of them was empty. This keeps them in agreement for loadLaunchScreen.
            SplashActivity.selectedLanguage = languageCode;
            storage.setPreferedLanguage(languageCode);
        }
        // Runs whether or not the language was reset, so this method always starts the guest flow.
        getNavigator().startGuestFlow(guestLocatorPlatform);
    }

    // ---------------------------------------------------------------------------
    // Progress dialog helpers
    // ---------------------------------------------------------------------------

    public void showProgressDialog() {
        // The isShowing check makes repeated calls harmless. The helper never creates a dialog.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        // Safe to call at any time: it does nothing while the dialog is absent or already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // ---------------------------------------------------------------------------
    // Analytics tracking
    // ---------------------------------------------------------------------------

    public void trackGuestContinue(String pageName) {
        // The same pageName string is used as both the CTA name and the tracking label, and the
        // tier level is always reported as "n/a".
        analyticsManager.track(
                new AnalyticsDataModelBuilder()
                        .setExcelId("089a")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .addPageName("landing page")
                        .setActionCTAPageName("landing page")
                        .setActionCTAName(pageName)
                        .setTrackingLabel(pageName)
                        .addSection("landing page")
                        .addAnalyticsDataPoint("fwhtrk.event.guestContinue", "1")
                        .addAnalyticsDataPoint("fwhtrk.user.tierLevel", "n/a"),
                1
        );
    }

    public void trackLoginResult(String actionName, String exceptionType, int errorCode, CharSequence errorText) {
        // The branch is chosen by what the view reports through isBiometricEnabled. The biometric
        // branch reports exceptionType as the login type and ignores errorCode and errorText. The
        // other branch reports those error details and ignores exceptionType.
        if (isBiometricEnabled()) {
            analyticsManager.track(
                    new AnalyticsDataModelBuilder()
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                            .addPageName("landing page")
                            .setActionCTAPageName("landing page")
                            .setActionCTAName(actionName)
                            .addAnalyticsDataPoint("fwhtrk.event.userLogin", "1")
                            .addAnalyticsDataPoint("fwhtrk.event.biometricLogin", "1")
                            .addAnalyticsDataPoint("fwhtrk.loginType", exceptionType)
                            .setTrackingLabel(actionName)
                            .addSection("landing page"),
                    1
            );
        } else {
            // Error details are attached as data points: the UI error flag as the int 1, the
            // message text and the numeric parent error code.
            analyticsManager.track(
                    new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                            .addPageName("landing page")
                            .setActionCTAPageName("landing page")
                            .setActionCTAName(actionName)
                            .setTrackingLabel(actionName)
                            .addSection("landing page")
                            .addAnalyticsDataPoint("fwhtrk.event.loginAttempt", "1")
                            .addAnalyticsDataPoint("fwhtrk.event.errorMessageUI", 1)
                            .addAnalyticsDataPoint("fwhtrk.errorMessage", errorText)
                            .addAnalyticsDataPoint("fwhtrk.parentErrorCode", errorCode).addAnalyticsDataPoint("fwhtrk.event.errorMessage", "1"),
                    1
            );
        }
    }

    public void trackPageEvent(String eventName) {
        // Thin wrapper that passes the shared analytics manager and storage along with the event
        // name.
        AnalyticsTracker.trackBranchEvent(analyticsManager, eventName, storage);
    }

    public void trackCtaAction(String ctaName) {
        analyticsManager.track(
                new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .addPageName("landing page")
                        .setActionCTAPageName("landing page")
                        .setActionCTAName(ctaName)
                        .setTrackingLabel(ctaName)
                        .addSection("landing page"),
                1
        );
    }

    public void trackCtaWithTier(String ctaName) {
        // Identical to trackCtaAction except for the extra tier-level point, which is fixed at
        // "n/a".
        analyticsManager.track(
                new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .addPageName("landing page")
                        .setActionCTAPageName("landing page")
                        .setActionCTAName(ctaName)
                        .setTrackingLabel(ctaName)
                        .addSection("landing page")
                        .addAnalyticsDataPoint("fwhtrk.user.tierLevel", "n/a"),
                1
        );

    }

    // ---------------------------------------------------------------------------
    // Navigation helpers
    // ---------------------------------------------------------------------------

    public void onJoinClicked() {
        // The join page event is recorded before the branch, so a signed-in user who taps join is
        // counted too.
        trackPageEvent("loyalty_clickjoin");
        if (session.isLoggedIn()) {
            // Passes false here, while the account buttons below pass true, so the navigator can
            // tell these entry points apart.
            getNavigator().navigateToAccount(false);
        } else {
            getNavigator().navigateToJoin();
        }
    }

    public void onNextClicked() {
        getNavigator().openNextScreen();
    }

    public void onBackPressedNavigate() {
        // A back navigation from here is handed to the navigator's login-error handler, not to the
        // back stack.
        getNavigator().showLoginError();
    }

    public boolean onBackPressed() {
        // The view's context is cast to Activity, so the view must be backed by one. The view
        // handles back and false is returned only while that activity is valid; otherwise true is
        // returned.
        if (CartUtils.isActivityValid((Activity) getView().getContext())) {
            getView().handleBackPressed();
            return false;
        }
        return true;
    }

    /**
     * The regular sign-in flow, also the fallback when the biometric prompt cannot be used.
     */
    public void startSignIn() {
        getNavigator().navigateToSignIn();
    }

    /**
     * A user with a valid session goes on to the menu.
     */
    public void onMenuClicked() {
        getNavigator().continueToOrder();
    }

    /**
     * Shows the biometric prompt when biometric sign-in is on and no biometric sign-in is already
     * under way.
     */
    public void showBiometricPromptIfNeeded() {
        // The prompt is shown only when the flag is on and the view reports false from
        // isBiometricLoginEnabled.
        if (LaunchDarklyFlags.isBiometricEnabled() && !getView().isBiometricLoginEnabled()) {
            getView().showBiometricPrompt();
        }
    }

    public void onMyAccountClicked() {
        // onAccountRowClicked below behaves the same way. Both send a signed-in user to the
        // account screen with true and everyone else to sign-in.
        if (session.isLoggedIn()) {
            getNavigator().navigateToAccount(true);
        } else {
            getNavigator().navigateToSignIn();
        }
    }

    public void onAccountRowClicked() {
        if (session.isLoggedIn()) {
            getNavigator().navigateToAccount(true);
        } else {
            getNavigator().navigateToSignIn();
        }
    }

    // ---------------------------------------------------------------------------
    // Profile / preferences API
    // ---------------------------------------------------------------------------

    public void loadProfile(GetTokenResponse.ProfileInfo profileInfo, String pushToken) {
        // Falls back to an empty identity id when there is no stored session or profile. The id is
        // passed to the interaction together with the stored MDM id.
        String identityId = "";
        if (storage.getSession() != null && storage.getSession().getProfile() != null) {
            identityId = storage.getSession().getProfile().identityId;
        }
        new GetProfileInteraction(this, accountPlatform, azurePlatform, storage.getMdmId(), identityId) {

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                // Any platform error dismisses the progress dialog, but only error code CUST-3029
                // (compared ignoring case) stops the chain with a dialog. Other platform errors
                // still continue to loadPreferences.
                dismissProgressDialog();
                Context context = (Context) getNavigator().getActivity();
                if (errorResponse != null && "CUST-3029".equalsIgnoreCase(errorResponse.errorCode)) {
                    // Server-supplied title and message are used when non-empty; otherwise the
                    // app's default strings are shown.
                    getView().showErrorDialog(
                            !TextUtils.isEmpty(errorResponse.title) ? errorResponse.title
                                    : context.getString(R.string.alertdialog_default_title),
                            !TextUtils.isEmpty(errorResponse.messageBody) ? errorResponse.messageBody
                                    : context.getString(R.string.platform_default_message_unexpected_error));
                } else {
                    loadPreferences(profileInfo, pushToken);
                }
            }

            @Override
            public void onNext(GetAccountResponse getAccountResponse) {
                // A null account response stops the chain here without clearing any indicator.
                if (getAccountResponse != null) {
                    loadPreferences(profileInfo, pushToken);
                }
            }

            @Override
            public void onSessionExpiredError() {

            }
        }.start();
    }

    public void loadPreferences(GetTokenResponse.ProfileInfo profileInfo, String pushToken) {
        // profileInfo must be non-null, because its guestId is read while building the
        // interaction.
        new GetPreferencesInteraction(this, accountPreferencePlatform, azurePlatform, profileInfo.guestId) {
            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                // A platform error ends the chain here after hiding the navigator's loading
                // indicator.
                getNavigator().hideLoadingIndicator();
            }

            @Override
            public void onSessionExpiredError() {

            }

            @Override
            public void onNext(AccountPreferencesResponse accountPreferencesResponse) {
                // The push token is updated only when identifiers, privacy preferences and the
                // email preference are all present. If any is missing, nothing further runs.
                if (accountPreferencesResponse != null && accountPreferencesResponse.getIdentifiers() != null &&
                        accountPreferencesResponse.getPrivacyPreferences() != null &&
                        accountPreferencesResponse.getPrivacyPreferences().getEmail() != null) {
                    // The integration key comes from a string resource read through the view's
                    // context. The trader id and the email opt-out flag are passed on unchanged
                    // and may still be null.
                    updatePushToken(profileInfo, getView().getContext().getString(R.string.adobePushIntegrationKey), pushToken, accountPreferencesResponse.getIdentifiers().getTraderId(), accountPreferencesResponse.getPrivacyPreferences().getEmail().getOptOut());
                }
            }
        }.start();
    }

    public void updatePushToken(
            GetTokenResponse.ProfileInfo profileInfo,
            String integrationKey,
            String pushToken,
            TraderId traderId,
            Boolean optOut
    ) {
        new UpdateUserProfilePushTokenInteraction(
                this, azurePlatform, snaplogicPlatform, accountPlatform,
                profileInfo, integrationKey, pushToken, storage) {

            @Override
            public void onSessionStarted() {
                try {
                    orderPlatform.getPreferencesData()
                            .subscribeOn(Schedulers.io())
                            .onErrorReturn(error -> {
                                // onErrorReturn turns a failed fetch into a response object, so
                                // the subscriber below runs in both the success and the failure
                                // case.
                                return AppSessionHelper.createPreferencesErrorResponse((Activity) getNavigator().getActivity(), error);

                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(getPreferencesResponse -> {
                                        // Stored first, so updateNotificationPreferences can later
                                        // read the same response from storage.
                                        storage.setGetPrefeenceResponse(getPreferencesResponse);
                                        // The onboarding flag is only ever set to true here, and
                                        // only when the stored onboarding value is Boolean true. A
                                        // false or missing value leaves the earlier flag
                                        // untouched.
                                        if (storage.getGetPreferencesResponse() != null &&
                                                storage.getGetPreferencesResponse().getNotifications() != null &&
                                                storage.getGetPreferencesResponse().getNotifications().getOnboarding() != null
                                                && storage.getGetPreferencesResponse().getNotifications().getOnboarding())
                                            storage.setIsOnBoardingFlag(true);
                                        boolean shownPopup = false;
                                        if (getPreferencesResponse.getNotifications() != null && getPreferencesResponse.getNotifications().isMarketingPopUpShown())
                                            shownPopup = true;
                                        // A worked example: trader id "T1", popup not yet shown
                                        // and optOut Boolean.TRUE leads to the popup. If optOut is
                                        // null or false, or the trader id is empty, the sign-in
                                        // goes to onLoginComplete instead.
                                        if (traderId != null && !TextUtils.isEmpty(traderId.getId()) && !shownPopup && Boolean.TRUE.equals(optOut))
                                            getView().showMarketingPopup();
                                        else onLoginComplete();
                                    }
                            );
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onSessionExpiredError() {

            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                if (errorResponse != null) {
                    // Only a non-null error is reported, but the loading indicator is hidden in
                    // every case.
                    ErrorReporter.reportException("updateProfilePushNotification", errorResponse.getSerializedResponse());
                }
                getNavigator().hideLoadingIndicator();
            }
        }.start();

    }

    // ---------------------------------------------------------------------------
    // Modal / marketing actions
    // ---------------------------------------------------------------------------

    public void updateNotificationPreferences() {
        // Modify and Notifications are inner classes, so they are created through the outer body
        // instance.
        UpdatePreferanceBody updatePreferanceModel = new UpdatePreferanceBody();
        UpdatePreferanceBody.Modify modifyModel = updatePreferanceModel.new Modify();
        UpdatePreferanceBody.Notifications notificationModel = updatePreferanceModel.new Notifications();
        // An empty tier code is passed when there is no wallet response, current tier or tier
        // code. The stored preferences response is assumed to be non-null throughout this method.
        notificationModel.setCurrentTierLevel(CartUtils.getTierName(
                storage,
                storage.getLoyaltyWalletResponse() != null && storage.getLoyaltyWalletResponse().getCurrentTier() != null
                        && storage.getLoyaltyWalletResponse().getCurrentTier().getTierCode() != null ?
                        storage.getLoyaltyWalletResponse().getCurrentTier().getTierCode() : "",
                (Context) getNavigator().getActivity()));
        // Missing values fall back to defaults. With no notifications object, for example,
        // newRewards is false, the three date-like fields are "" and the offers list is empty.
        notificationModel.setNewRewards(storage.getGetPreferencesResponse().getNotifications() != null
                && storage.getGetPreferencesResponse().getNotifications().getNewRewards() != null
                && storage.getGetPreferencesResponse().getNotifications().getNewRewards());
        notificationModel.setBonusTime(storage.getGetPreferencesResponse().getNotifications() != null
                && storage.getGetPreferencesResponse().getNotifications().getBonusTime() != null ?
                storage.getGetPreferencesResponse().getNotifications().getBonusTime() : "");
        notificationModel.setFreeChipFriday(storage.getGetPreferencesResponse().getNotifications() != null
                && storage.getGetPreferencesResponse().getNotifications().getFreeChipFriday() != null ?
                storage.getGetPreferencesResponse().getNotifications().getFreeChipFriday() : "");
        notificationModel.setBirthdayLastSeen(storage.getGetPreferencesResponse().getNotifications() != null
                && storage.getGetPreferencesResponse().getNotifications().getBirthdayLastSeen() != null ?
                storage.getGetPreferencesResponse().getNotifications().getBirthdayLastSeen() : "");
        notificationModel.setOffersList(storage.getGetPreferencesResponse().getNotifications() != null
                && storage.getGetPreferencesResponse().getNotifications().getOffersList() != null ?
                storage.getGetPreferencesResponse().getNotifications().getOffersList() : new ArrayList<>());
        // Always marks the popup as shown. The next preferences fetch then reports it as shown and
        // skips the popup in updatePushToken.
        notificationModel.setMarketingPopUpShown(true);
        // An empty delete list means this request only modifies the notifications section.
        updatePreferanceModel.setDelete(new ArrayList<>());
        modifyModel.setNotifications(notificationModel);
        updatePreferanceModel.setModify(modifyModel);
        // "notifications" names the section being updated. On success the sign-in ends through
        // onLoginComplete, just as it does when no popup is needed.
        new updatePreferenceApiInteraction(this, orderPlatform, azurePlatform, updatePreferanceModel, "notifications") {
            @Override
            public void onNext(UpdatePreferences updatePreferences) {
                onLoginComplete();

            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                // A failure only dismisses the dialog and does not call onLoginComplete.
                dismissProgressDialog();
            }

            @Override
            public void onSessionExpiredError() {
                dismissProgressDialog();
            }
        }.start();
    }

    public void assignGuestOrder(String orderType, String id) {
        // Reuses the shared dialog when one exists and creates it otherwise, so the dismiss calls
        // below always have a dialog to act on.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog((Context) getNavigator().getActivity());
        }
        progressDialog.show();
        new AssignGuestOrderInteraction(this, orderPlatform, azurePlatform, orderType, id) {
            @Override
            public void onNext(ResponseBody responseBody) {
                // The check is on id, compared ignoring case, not on orderType. For example, id
                // "Cart" continues to ordering with the dialog still showing, while any other id
                // shows the login error and dismisses it.
                if (id.equalsIgnoreCase("cart") || id.equalsIgnoreCase("order"))
                    getNavigator().continueToOrder();
                else {
                    getNavigator().showLoginError();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                // Platform errors and session expiry both end the same way: the login error is
                // shown and the dialog is dismissed.
                getNavigator().showLoginError();
                progressDialog.dismiss();
            }

            @Override
            public void onSessionExpiredError() {
                getNavigator().showLoginError();
                progressDialog.dismiss();
            }
        }.start();
    }

    public void fetchPublicIp() {
        // Called from onResume only on a fresh launch. Platform errors are ignored, leaving any
        // earlier stored IP in place.
        new GetPublicIpInteraction(this, publicIpPlatform) {
            @Override
            public void onPlatformError(BasicResponse basicResponse) {
            }

            @Override
            public void onNext(GetPublicIpResponse getPublicIpResponse) {
                // Only a non-empty IP is saved, so a blank reply does not overwrite a stored
                // value.
                if (getPublicIpResponse != null && !TextUtils.isEmpty(getPublicIpResponse.getIp())) {
                    storage.savePublicIp(getPublicIpResponse.getIp());
                }
            }
        }.start();
    }

    private TierLevelConfigurationResponse parseTierError(Throwable error) {
        // Converts a stream error into a response object, so onErrorReturn hands the subscriber a
        // value instead of an error.
        return AppSessionHelper.createTierLevelErrorResponse((Activity) getNavigator().getActivity(), error);
    }

    private void saveTierConfiguration(TierLevelConfigurationResponse response) {
        // The subscriber for the tier stream. It stores whatever arrives, whether that is real
        // data or the error-derived response.
        storage.setGetTierConfigurationResponse(response);
    }

    public final void loadTierConfiguration() {
        try {
            // A null stored country becomes "". An empty one is passed through as "", so the
            // request always gets a non-null string.
            String accountProfileCountry = storage.getAccountProfileCountry() != null && !storage.getAccountProfileCountry().isEmpty()
                    ? storage.getAccountProfileCountry() : "";

            // The error mapping happens on the io side of the stream, before observeOn. The result
            // is saved on the main thread, and anything thrown while setting this up is swallowed.
            snaplogicPlatform.getTierConfiguration(accountProfileCountry)
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn(this::parseTierError)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::saveTierConfiguration);

        } catch (Exception ignored) {
        }
    }

    // ---------------------------------------------------------------------------
    // Navigator interface
    // ---------------------------------------------------------------------------

    public interface LandingNavigator extends BasePresenter.BaseView {
        void hideLoadingIndicator();

        void showLoginError();

        /**
         * Called from onNextClicked with no checks first.
         */
        void openNextScreen();

        /**
         * Called by ensurePreferredLanguage only after the language has been resolved.
         */
        void startGuestFlow(GuestLocatorPlatform storeLocatorPlatform);

        /**
         * onJoinClicked passes false and both account-button handlers pass true.
         */
        void navigateToAccount(boolean forceAddOrder2);

        /**
         * Read each time a launch-screen model is applied and passed straight to
         * LandingView.applyLaunchScreen.
         */
        boolean isLaunchScreenReady();

        void navigateToJoin();

        void navigateToSignIn();

        /**
         * Used by onMenuClicked and by assignGuestOrder when the id is "cart" or "order".
         */
        void continueToOrder();

    }

    // ---------------------------------------------------------------------------
    // View interface
    // ---------------------------------------------------------------------------

    public interface LandingView extends BasePresenter.BaseView {

        /**
         * The three flags arrive in the model's order: in-store pickup, curbside pickup, then
         * delivery.
         */
        void showDeliveryOptions(boolean installPickUpEnabled, boolean curbSidePickUpEnabled, boolean deliveryEnabled);

        /**
         * Called only with a non-null model, which in loadLaunchScreen has already been cached in
         * storage.
         */
        void applyLaunchScreen(LaunchScreenModel launchScreenModel, boolean isLaunchScreenReady);

        /**
         * Shown from updatePushToken instead of onLoginComplete. Marking it as shown is done by
         * updateNotificationPreferences.
         */
        void showMarketingPopup();

        void handleBackPressed();

        /**
         * Called by onPause after the base presenter's own pause handling.
         */
        void onScreenPaused();

        /**
         * May receive null, both from the launch-screen error path and from onResume when no model
         * has been cached yet.
         */
        void showLaunchScreen(LaunchScreenModel launchScreenModel);

        void showErrorDialog(String title, String descBodyText);

        /**
         * onBackPressed casts this context to Activity, and loadPreferences reads a string
         * resource through it.
         */
        Context getContext();

        /**
         * Read by showBiometricPromptIfNeeded and, through isBiometricEnabled, by trackLoginResult
         * to pick which login event to send.
         */
        boolean isBiometricLoginEnabled();

        void showBiometricPrompt();

        void stopLoading();
    }


    public Session getSession() {
        return session;
    }

    public boolean isUserMigrated() {
        // Returns whether storage holds an item in the cart, as reported by
        // CartUtils2.hasItemInCart.
        return CartUtils2.hasItemInCart(storage);
    }

    public Storage getStorage() {
        return storage;
    }

    public boolean isBiometricEnabled() {
        return getView().isBiometricLoginEnabled();
    }

    public boolean isGuestMode() {
        // Read only by loadLaunchScreen, where it picks the guest variants of the en-GB and en-IE
        // launch-screen sources.
        return LaunchDarklyFlags.isGuestCheckoutFlowEnabled();
    }
}
