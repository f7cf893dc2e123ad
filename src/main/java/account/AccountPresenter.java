/*
 * Drives the account screen: the view supplies the Activity used to open favorites, rewards, gift
 * cards, order history, payments, settings and web pages, and storage supplies the preferred
 * language and the first name to display. onStart stops the page-load timer, reports a page view
 * and refreshes the view. initConsentSdk starts the consent SDK and shows its preference center;
 * when the user accepts, rejects or confirms choices, the presenter re-reads targeting and
 * performance consent and switches consentTracker and consentManager through applyConsent. Those
 * two fields are set by AccountPresenterInjector rather than the constructor, so injection must
 * finish before any consent callback fires.
 */
package account;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.OTEventListener;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AdobeAnalyticsValues;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.account.AccountActivity;
import com.gallavex.mobile.subwayapp03.ui.account.purchasehistory.PurchaseHistoryActivity;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;
import com.gallavex.mobile.subwayapp03.ui.loyalty.LoyaltyActivity;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;
import com.gallavex.mobile.subwayapp03.ui.payment.PaymentActivity;
import com.gallavex.mobile.subwayapp03.ui.payment.oblebex.ObleBexActivity;

import java.util.Locale;

import app.mvp.BasePresenter;
import app.mvp.ErrorView;
import app.mvp.TitledBasePresenter;
import app.util.CartUtils;
import app.util.LaunchDarklyFlags;
import app.util.LocaleUtils;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import app.util.StringUtils;
import auth.MsalAuthHelper;

import app.analytics.ApptentiveHelper;
import app.analytics.ConsentChecker;
import app.analytics.ConsentNavigator;
import consent.LocationProvider;

import androidx.core.os.ConfigurationCompat;

public class AccountPresenter extends TitledBasePresenter<AccountPresenter.AccountView, AccountPresenter.AccountHost> {


    public SnaplogicPlatform snaplogicPlatform;
    public final AzurePlatform azurePlatform;
    public Storage storage;
    public final AnalyticsManager analyticsManager;
    public final DashboardPresenter dashboard;
    /**
     * Set by AccountPresenterInjector, not the constructor; applyConsent starts or stops tracking
     * through it, so it stays null until injection has run.
     */
    public ConsentNavigator consentManager;
    /**
     * Also injected after construction; applyConsent enables it when personalization is allowed
     * and disables it otherwise.
     */
    public LocationProvider consentTracker;

    // region Constructor
    public AccountPresenter(AccountView view, AzurePlatform azurePlatform,
                            Storage storage, AnalyticsManager analyticsManager, DashboardPresenter dashboard,
                            SnaplogicPlatform snaplProvider) {
        super(view);
        this.azurePlatform = azurePlatform;
        this.storage = storage;
        this.analyticsManager = analyticsManager;
        this.dashboard = dashboard;
        this.snaplogicPlatform = snaplProvider;
    }
    // endregion

    // region TitledBasePresenter implementation
    @Override
    public boolean hasTitle() {
        return true;
    }
    // endregion

    // region AccountPresenter implementation
    public String getPageName() {
        return "account";
    }

    public Storage getStorage() {
        return storage;
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public void showAccountPrompt(){
        getView().showSignInPrompt();
    }

    /**
     * The engagement event is recorded before the launch, and the "Account" argument tells the
     * favorites screen where it was opened from.
     */
    public void openFavorites() {
        ApptentiveHelper.engage(getView().getActivity(), "my_favorites_tapped");
        OrderActivity.openFavorites(getView().getActivity(), "Account");
    }

    /**
     * Opens the rewards screen on its rewards tab; no token was just earned.
     */
    public void openRewards() {
        LoyaltyActivity.start(getView().getActivity(), false, 0, null, null);
    }

    public void openGiftCards() {
        ApptentiveHelper.engage(getView().getActivity(), "gift_cards");
        ObleBexActivity.start(getView().getActivity());
    }

    public void openCateringSite() {
        // Starts from the default catering address; only a stored preferred language of fr-CA or
        // en-CA, compared ignoring case, swaps in a localized site, so null, fr-FR or en-US keep
        // the default.
        String url = "https://www.ezcater.com/brand/pvt/example-brand";
        if (storage.getPreferedLanguage() != null && storage.getPreferedLanguage().equalsIgnoreCase("fr-CA")) {
            url = "https://catering.example/Default.aspx?lang=fr-ca";
        } else if (storage.getPreferedLanguage() != null && storage.getPreferedLanguage().equalsIgnoreCase("en-CA")) {
            url = "https://catering.example/Default.aspx?lang=en-ca";
        }
        // Open the site in a custom tab with brand colors and slide animations
        androidx.browser.customtabs.CustomTabsIntent.Builder intentBuilder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
        intentBuilder.setColorSchemeParams(2, new androidx.browser.customtabs.CustomTabColorSchemeParams.Builder()
                .setToolbarColor(androidx.core.content.ContextCompat.getColor(getView().getActivity(), R.color.green))
                .setSecondaryToolbarColor(androidx.core.content.ContextCompat.getColor(getView().getActivity(), R.color.darkgreen))
                .build());
        intentBuilder.setStartAnimations(getView().getActivity(), R.anim.slide_in_right, R.anim.slide_out_right);
        intentBuilder.setExitAnimations(getView().getActivity(), android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        intentBuilder.build().launchUrl(getView().getActivity(), Uri.parse(url));
    }

    public void openRecentOrders() {
        ApptentiveHelper.engage(getView().getActivity(), "recent_orders");
        PurchaseHistoryActivity.start(getView().getActivity(), dashboard, false);
    }

    public void openPaymentMethods() {
        ApptentiveHelper.engage(getView().getActivity(), "payment_methods");
        PaymentActivity.startForResult(getView().getActivity());
    }

    public void openAccountSettings() {
        AccountActivity.openContactInfo(getView().getActivity());
    }

    public void openAccountPreferences() {
        AccountActivity.openLegalView(getView().getActivity());
    }

    /**
     * Goes through the navigator's showConsentBanner, not the view; it does not call
     * initConsentSdk.
     */
    public void showPrivacySettings() {
        getNavigator().showConsentBanner();
    }

    public void openAccountOverview() {
        AccountActivity.openAboutView(getView().getActivity());
    }

    public void openHelp() {
        Activity activity = (Activity) getNavigator().getActivity();
        // help_info_url must hold a format placeholder, filled with the language tag LocaleUtils
        // resolves from storage, so the page follows the language chosen in the app.
        String url = String.format(activity.getString(R.string.help_info_url), LocaleUtils.resolveLanguageTag(storage));
        CartUtils.openUrlInBrowser(url, activity);
    }

    public void openIngredientInfo() {
        Activity activity = (Activity) getNavigator().getActivity();
        // Unlike openHelp, the placeholder here is filled from LocaleUtils.getDefaultLocaleCode(),
        // not from the stored preferred language.
        String url = String.format(activity.getString(R.string.ingredient_list_info_url), LocaleUtils.getDefaultLocaleCode());
        CartUtils.openUrlInBrowser(url, activity);
    }

    public String getDisplayFirstName() {
        String userName;
        // Returns an empty string, never null, when the stored first name is null or empty, so
        // callers can put it straight into text.
        if (!StringUtils.isNullOrEmpty(storage.getAccountProfileFirstName())) {
            userName = storage.getAccountProfileFirstName();
        } else {
            userName = "";
        }
        return userName;
    }

    public void clearRecentSearch() {
        storage.saveRecentDeliverySearchResponse(null);
    }

    /**
     * Signs the user out: the identity service's cached account and the app's session. The screen
     * opened before it then finds no session and goes on to the landing page.
     */
    public void logOut() {
        MsalAuthHelper.clearMsalCache();
        SubwayApplication.getServices().getSession().clearSession();
    }

    @Override
    public void onStart() {
        // The base onStart runs first; the ACCOUNT page-load timer is then stopped before the
        // page-view event is sent, so the measured load time excludes the analytics call and the
        // view refresh.
        super.onStart();
        PageLoadTracker.getInstance().finishTimer(ScreenName.ACCOUNT);
        trackAccountPageView();
        getView().refreshView();
        // Storage is handed to the view only while the loyalty flag reports loyalty as disabled.
        if (LaunchDarklyFlags.isLoyaltyDisabled()) {
            getView().saveStorage(storage);
        }
    }

    public void trackMoreMenuTapped(AdobeAnalyticsValues.HeatMapForMoreMenu data) {
        // Label and CTA name both take the tapped item's tracking label; the CTA page and section
        // use getPageName() ("account") and the page name is "account details", with the same
        // trailing 1 as trackAccountPageView.
        analyticsManager.track(
                new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setTrackingLabel(data.getTrackingLabel())
                        .setActionCTAName(data.getTrackingLabel())
                        .setActionCTAPageName(getPageName())
                        .addPageName("account details")
                        .addSection(getPageName()),
                1);
    }

    public void trackAccountPageView() {
        // A state event, unlike the action event of trackMoreMenuTapped; onStart sends it on every
        // start, so each return to the screen is counted again.
        analyticsManager.track(
                new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel("account details")
                        .addPageName("account details")
                        .addSection("account"),
                1);
    }

    public void initConsentSdk(Activity activity) {
        // The language comes from the device's system configuration, not the app's resources or
        // the stored preferred language; only the first locale is used, and getLanguage gives the
        // bare code, e.g. "fr" for fr-CA.
        Locale languageLocale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
        OTPublishersHeadlessSDK sdkInstance = new OTPublishersHeadlessSDK((Context) getNavigator().getActivity());
        // Domain URL and domain ID are read from string resources and passed unchanged to
        // startSDK.
        String domainURL = ((Context) getNavigator().getActivity()).getString(R.string.domainURL);
        String domainID = ((Context) getNavigator().getActivity()).getString(R.string.domainId);
        String languageCode = languageLocale.getLanguage();
        OTSdkParams.SdkParamsBuilder sdkParamsBuilder = new OTSdkParams.SdkParamsBuilder();
        sdkParamsBuilder.build();
        OTSdkParams sdkParams = new OTSdkParams(sdkParamsBuilder);
        OTConfiguration.OTConfigurationBuilder builder = OTConfiguration.OTConfigurationBuilder.newInstance();
        OTConfiguration otConfig = builder.shouldEnableDarkMode("true").build();
        // Only the five accept, reject and confirm callbacks act; each re-reads both consents and
        // passes them to applyConsent, and every other callback is empty.
        sdkInstance.addEventListener(
                new OTEventListener() {
                    @Override
                    public void onPreferenceCenterPurposeConsentChanged(String s, int i) {

                    }

                    @Override
                    public void onVendorListVendorLegitimateInterestChanged(String s, int i) {

                    }

                    @Override
                    public void onPreferenceCenterPurposeLegitimateInterestChanged(String s, int i) {

                    }

                    @Override
                    public void onVendorListVendorConsentChanged(String s, int i) {

                    }

                    @Override
                    public void allSDKViewsDismissed(String s) {

                    }

                    @Override
                    public void onShowBanner(OTUIDisplayReason otuiDisplayReason) {

                    }

                    @Override
                    public void onHideBanner() {

                    }

                    @Override
                    public void onBannerClickedAcceptAll() {
                        // Argument order matters: personalization (targeting) goes first and
                        // drives consentTracker, tracking (performance) goes second and drives
                        // consentManager.
                        applyConsent(isPersonalizationAllowed((Context) getNavigator().getActivity()),
                                isTrackingAllowed((Context) getNavigator().getActivity()));
                    }
                    @Override
                    public void onBannerClickedRejectAll() {
                        applyConsent(isPersonalizationAllowed((Context) getNavigator().getActivity()),
                                isTrackingAllowed((Context) getNavigator().getActivity()));
                    }

                    @Override
                    public void onShowPreferenceCenter(OTUIDisplayReason otuiDisplayReason) {

                    }

                    @Override
                    public void onHidePreferenceCenter() {

                    }

                    @Override
                    public void onPreferenceCenterAcceptAll() {
                        applyConsent(isPersonalizationAllowed((Context) getNavigator().getActivity()),
                                isTrackingAllowed((Context) getNavigator().getActivity()));
                    }

                    @Override
                    public void onPreferenceCenterRejectAll() {
                        applyConsent(isPersonalizationAllowed((Context) getNavigator().getActivity()),
                                isTrackingAllowed((Context) getNavigator().getActivity()));

                    }

                    @Override
                    public void onPreferenceCenterConfirmChoices() {
                        applyConsent(isPersonalizationAllowed((Context) getNavigator().getActivity()),
                                isTrackingAllowed((Context) getNavigator().getActivity()));
                    }

                    @Override
                    public void onShowVendorList() {

                    }

                    @Override
                    public void onHideVendorList() {

                    }

                    @Override
                    public void onVendorConfirmChoices() {

                    }
                });

        // The preference center opens only once startSDK reports success; onFailure logs the
        // response and shows nothing.
        OTCallback otCallback = new OTCallback() {
            @Override
            public void onSuccess(OTResponse otResponse) {
                // SDK initialized successfully. Now call the following API to show the SDK UI.
                otResponse.getResponseData();
                // The host activity is cast to androidx.appcompat.app.AppCompatActivity; a host of any other type throws
                // ClassCastException here.
                sdkInstance.showPreferenceCenterUI((androidx.appcompat.app.AppCompatActivity) getNavigator().getActivity());
            }

            @Override
            public void onFailure(OTResponse otResponse) {
                int errCode = otResponse.getResponseCode();
                String errString = otResponse.getResponseMessage();
                Log.i("LOG_TAG", otResponse.toString());
                // Failed to initialize SDK, check error code and log for the OneTrust error
                // message.
            }
        };

        // The SDK is started last, after the listener is registered, so the choices made in the UI
        // it opens reach applyConsent.
        sdkInstance.startSDK(domainURL, domainID, languageCode, sdkParams, otCallback);
    }

    /**
     * A fresh ConsentChecker is built per call, so the answer reflects the consent stored at that
     * moment; when isCountryEnabled() is false, tracking counts as allowed without asking.
     */
    public final boolean isTrackingAllowed(Context context) {
        ConsentChecker consentChecker = new ConsentChecker(context, storage);
        if (SubwayApplication.isCountryEnabled()) {
            return consentChecker.isPerformanceAllowed();
        }
        return true;
    }

    /**
     * Same pattern as isTrackingAllowed, but asks for targeting consent; returns true whenever
     * isCountryEnabled() is false.
     */
    public final boolean isPersonalizationAllowed(Context context) {
        ConsentChecker consentChecker = new ConsentChecker(context, storage);
        if (SubwayApplication.isCountryEnabled()) {
            return consentChecker.isTargetingAllowed();
        }
        return true;
    }

    /**
     * Each flag maps to an on/off pair, e.g. (true, false) enables consentTracker and calls
     * consentManager.stopTracking; both fields must already be injected and the navigator's
     * activity must be an Activity.
     */
    public final void applyConsent(boolean isPNPProCheck, boolean isAdProCheck) {
        if (isPNPProCheck) {
            consentTracker.enable();
        } else {
            consentTracker.disable();
        }
        if (isAdProCheck) {
            consentManager.startTracking((Activity) getNavigator().getActivity(), storage);
        } else {
            consentManager.stopTracking((Activity) getNavigator().getActivity(), storage);
        }
    }

    /**
     * Second type argument of the presenter; its only added action is showing the consent banner.
     */
    public interface AccountHost extends BasePresenter.BaseView {
        void showConsentBanner();
    }

    public void showDashboard() {
        getView().showPaymentMethods();
    }

    public void showRecentOrders() {
        getView().showRecentOrders();
    }
    /**
     * Implemented by the account screen; getActivity supplies the context every open method
     * launches from, so it must return a live Activity while the presenter is in use.
     */
    public interface AccountView extends ErrorView, TitledBasePresenter.TitledView {
        void saveStorage(Storage storage);

        Activity getActivity();

        void refreshView();

        void showPaymentMethods();

        void showRecentOrders();

        void showSignInPrompt();
    }
}
