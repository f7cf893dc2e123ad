/*
 * Launch screen that animates the logo, starts a Branch session and reads app-version content,
 * then decides where the app opens. A LoadingIndicator whose callback is checkAppVersion gets
 * beginWork and endWork calls from the logo animation, the Branch session and
 * fetchAppVersionContent. When the version dialog is dismissed, push tracking runs and, unless a
 * Branch page was already routed, LinkResolver resolves the launch intent. Links, push extras and
 * Branch parameters lead into routeDeepLink, which maps a page name to an open* or post* launcher,
 * or into routeLaunch and routeAfterMigrationCheck, which cover DDD migration, profile loading,
 * MSAL migration and landing.
 */
package com.gallavex.mobile.subwayapp03.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import app.deeplink.DeepLink;
import app.deeplink.LinkResolver;
import app.mvp.BaseLocalizedActivity;
import app.ui.ProgressDialog;
import app.util.AppSessionHelper;
import app.util.AppVersionListener;
import app.util.LaunchDarklyFlags;
import app.util.LocaleUtils;
import app.util.StringUtils;

import com.adobe.marketing.mobile.CampaignClassic;
import com.adobe.marketing.mobile.MobileCore;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.GetAccountResponse;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AdobeAnalyticsPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.GetPreferencesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.Notifications;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.response.AppVersionContentResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;
import com.gallavex.mobile.subwayapp03.ui.dashboard.guest.GardeLioActivity;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;
import com.gallavex.mobile.subwayapp03.ui.migrateafterupdate.MigrateAfterUpdateActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import com.gallavex.mobile.subwayapp03.ui.updateapp.UpdateAppPromptActivity;

import dagger.Module;

import javax.inject.Inject;

import auth.MsalAuthHelper;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import app.analytics.ConsentChecker;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import rx.schedulers.Schedulers;
import androidx.core.os.ConfigurationCompat;
import androidx.core.splashscreen.SplashScreen;
import app.util.pending.LoadingIndicator;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

@SuppressWarnings("PMD.TooManyMethods")
public class SplashActivity extends BaseLocalizedActivity {


    /**
     * Shown by fetchAppVersionContent, fetchPreferences and before the profile request; the open*
     * launchers hide it before finishing, and onResume skips its fetches while it is showing.
     */
    public ProgressDialog progressDialog;
    /**
     * Checked in onResume alongside the progress dialog: while either is showing, version content
     * and preferences are not fetched again.
     */
    public AlertDialog dialog;

    /**
     * The link being routed: set by onDeepLinkResolved and handleUriString, read by openDeepLink
     * when a product, category or customize page is opened.
     */
    public Uri deepLinkUri;

    @Inject
    public Storage storage;

    @Inject
    public OrderPlatform orderPlatform;

    @Inject
    public AppConfigPlatform appConfigPlatform;

    @Inject
    public Session session;

    @Inject
    public AdobeAnalyticsPlatform adobeAnalyticsPlatform;

    @Inject
    public AnalyticsManager analyticsManager;

    @Inject
    public AccountPlatform accountPlatform;

    @Inject
    public AzurePlatform azurePlatform;

    public ObjectAnimator animator;
    /**
     * Holds startRunnable; the logo animation, the Branch session and fetchAppVersionContent each
     * call beginWork and later endWork on it.
     */
    public LoadingIndicator loadingIndicator = new LoadingIndicator();
    /**
     * Read from the flags in fetchAppVersionContent and handed to AppSessionHelper by
     * checkAppVersion.
     */
    public AppVersionContentResponse appVersionContent;
    /**
     * Set by saveDeviceLanguage to the device locale's language tag; being static, it outlives
     * this activity.
     */
    public static String selectedLanguage;

    public SplashScreen splashScreen;

    /**
     * Keys read from Branch's init parameters: a referring link containing verifyMfaKey, or an
     * Android URL containing kountSuccessKey, makes onBranchInitialized close this screen when
     * isSplashOnTop holds.
     */
    public String referringLinkKey = "~referring_link";
    public String androidUrlKey = "$android_url";
    public String verifyMfaKey = "verifymfa";
    public String kountSuccessKey = "kount-success";

    /**
     * Compared, ignoring case, with task class names in isSplashOnTop; they must match the real
     * class names or that check never succeeds.
     */
    public final String splashActivityName = "com.gallavex.mobile.subwayapp03.ui.SplashActivity";
    public final String landingActivityName = "com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity";

    /**
     * Page and parameter from a Branch link's page_name and param_1. A non-null pageName stops
     * checkAppVersion's dismiss handler from resolving the launch intent, since the Branch route
     * has already started.
     */
    public String pageName = null;
    public String pageParam = null;
    public int counter = 0;

    /**
     * setIntent comes first so handleLaunchIntent and every later getIntent() see the new intent,
     * not the one that created this activity.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleLaunchIntent();
    }

    /**
     * Registered as the loading indicator's callback in onCreate, so the version check is started
     * through the indicator rather than called directly.
     */
    public final Runnable startRunnable = () -> checkAppVersion();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before any injected field is used below.
        SplashComponent.Injector.create(this);

        // On Android 12 and later the platform splash is installed and the starting theme set;
        // earlier versions get the normal theme. Both precede super.onCreate so the theme applies
        // to this window.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            splashScreen = SplashScreen.installSplashScreen(this);
            setTheme(R.style.Theme_App_Starting);
        }
        else{
            setTheme(R.style.AppTheme);
        }

        super.onCreate(savedInstanceState);
        // Gives the analytics SDK the Application before the lifecycle calls made in onResume and
        // trackPushNotification.
        MobileCore.setApplication(getApplication());
        SubwayApplication.initCountry();
        progressDialog = new ProgressDialog(this);
        setContentView(R.layout.splash);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            // The system splash stays while isReady() returns false; isReady returns true, so it
            // gives way at the first frame and the layout's own logo takes over.
            splashScreen.setKeepOnScreenCondition(()->{
                return !isReady();
            });
        }

        ImageView logo = findViewById(R.id.logo);
        // Example: a 2400 px screen gives h = 792, so the logo ends 792 px above its layout
        // position after the one-second decelerating animation.
        float h = getScreenHeight() * 0.33f; //Move the logo a third of the screen up.
        animator = ObjectAnimator.ofFloat(logo, View.TRANSLATION_Y, -h);
        animator.setDuration(1000);

        animator.setInterpolator(new DecelerateInterpolator(1.2f));
        // Set before the animation starts, so the endWork from onAnimationEnd reaches an indicator
        // that already holds the version check.
        loadingIndicator.setCallback(startRunnable);

        // The animation counts as one unit of work on the indicator: beginWork when it starts,
        // endWork when it ends.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                loadingIndicator.endWork();
            }
            @Override
            public void onAnimationStart(Animator animation) { loadingIndicator.beginWork(); }
        });

        // Stores launch state for later screens: bag animation off, fresh-launch flag on.
        storage.setShowBagAnimation(false);
        setTitle(null);
        SubwayApplication.getServices().getStorage().setIsFreshLaunch(true);
    }

    /**
     * Read only by the keep-on-screen condition in onCreate.
     */
    public static boolean isReady() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // fetchAppVersionContent shows the progress dialog, so a resume while it is still up, or
        // while the alert dialog shows, does not fetch again.
        if ((dialog == null || !dialog.isShowing()) && !progressDialog.isShowing()) {
            fetchAppVersionContent();
            if (session.isLoggedIn()) {
                fetchPreferences();
            }
        }
        // Paired with lifecyclePause in onPause; trackPushNotification may call lifecycleStart
        // again with campaign data.
        MobileCore.lifecycleStart(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs before onResume, so the animation and the Branch beginWork are registered
        // before fetchAppVersionContent runs.
        animator.start();
        // Branch's session, given the link the app was opened with, answers in eventListener, which
        // routes a Branch link and releases the version check.
        loadingIndicator.beginWork();
        // getData() is the URI the app was opened with, or null for a plain launch; the null check
        // also covers a missing intent.
        Branch.sessionBuilder(this).withCallback(eventListener).withData(getIntent() != null ? getIntent().getData() : null).init();
    }

    private void checkAppVersion() {
        // onDismissed continues routing; onVersionReceived sends the user to the update prompt and
        // closes this screen.
        AppSessionHelper.handleAppVersionContent(appVersionContent, SplashActivity.this, storage, session, new AppVersionListener() {
            @Override
            public void onDismissed() {
                // trackPushNotification is evaluated first, so push analytics are recorded even
                // when pageName is set; it returns false once it has started an order or link
                // route, and then nothing more happens here.
                if (trackPushNotification() && pageName==null) {
                    handleLaunchIntent();
                }
            }

            @Override
            public void onVersionReceived(AppVersionContentResponse response) {
                UpdateAppPromptActivity.start(SplashActivity.this, response);
                finish();
            }
        });
    }

    /**
     * Logged-in users not yet migrated to DDD go to MigrateAfterUpdateActivity. Otherwise the
     * migration flag is set, for guests too; logged-in users continue with a cached or freshly
     * fetched profile, and guests store the device language and open landing.
     */
    public final void routeAfterMigrationCheck() {

        if (!storage.isAppMigratedToDDD() && session.isLoggedIn()) {
            MigrateAfterUpdateActivity.start(this);
            finish();
        } else {
            storage.appMigratedToDDD();

            if (session.isLoggedIn()) {
                if (storage.getAccountProfile() != null) {
                    routeToNextScreen();
                } else {
                    if (LaunchDarklyFlags.isProfilePreferencesEnabled()) {
                        showProgressDialog();
                        // Requested on the io scheduler and observed on the main thread, since the
                        // callbacks touch the dialog and start activities. A failed request still
                        // routes on, with no profile saved.
                        accountPlatform.getProfile(storage.getMdmId(), storage.getSession().getProfile().identityId)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GetAccountResponse>() {
                                    @Override
                                    public void onNext(GetAccountResponse getAccountResponse) {
                                        storage.saveAccountProfile(getAccountResponse);
                                        hideProgressDialog();
                                        routeToNextScreen();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        hideProgressDialog();
                                        routeToNextScreen();
                                    }

                                    @Override
                                    public void onCompleted() {
                                        // hideProgressDialog checks isShowing, so calling it again
                                        // after onNext does nothing.
                                        hideProgressDialog();
                                    }
                                });
                    } else {
                        routeToNextScreen();
                    }
                }
            } else {
                hideProgressDialog();
                saveDeviceLanguage();
                openLanding();
            }
        }
    }

    /**
     * Route to next screen based on session
     */
    public void routeToNextScreen() {
        // Any exception from the checks or migrations sends the user to the landing screen
        // instead.
        try {
            //logged-in users that have not moved to MSAL or loyalty yet are migrated first
            if ((session.isLoggedIn() && (!storage.isMigratedToMsal() || !storage.isMigratedToLoyalty()))) {
                // Example: MSAL migrated but loyalty not, so the MSAL account is signed out and
                // then migrateToMsal runs; not MSAL migrated, so migrateToMsal runs directly,
                // whatever the loyalty flag.
                if(storage.isMigratedToMsal()){
                    signOutMsal();
                }
                else {
                    migrateToMsal();
                }
            } else {
                openLanding();
            }
        } catch (Exception e) {
            openLanding();
        }
    }

    /**
     * Save the system default language
     */
    public final void saveDeviceLanguage() {
        // Resources.getSystem() gives the device configuration, not this activity's localized one,
        // so the stored tag is the device's first locale even when the app shows another language.
        Locale currentLocale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);

        String language = currentLocale.getLanguage();
        String country = currentLocale.getCountry();
        // The static field and storage receive the same tag from LocaleUtils.
        selectedLanguage = LocaleUtils.languageTagForLocale(currentLocale);
        storage.setPreferedLanguage(selectedLanguage);
    }

    /**
     * The listeners are registered with this activity; both outcomes hide the progress dialog
     * before routing.
     */
    public final void handleLaunchIntent() {
        //Attempt to resolve potential DeepLinks; a launch without one routes on after the migration check
        LinkResolver.getInstance().resolve(getIntent())
                .addOnSuccessListener(this, this::onDeepLinkResolved)
                .addOnFailureListener( this, this::onDeepLinkError);
    }

    /**
     * Logged-in users always take the migration check. A guest opened from a push whose cartId has
     * a stored pickup time goes straight to that order; any other guest launch takes the migration
     * check too.
     */
    private void routeLaunch() {
        if (session.isLoggedIn()) {
            routeAfterMigrationCheck();
        } else {
            if (getIntent() != null && getIntent().getExtras() != null && getIntent()
                    .getExtras().getBoolean("_intent_for_push_notification")) {
                String deliveryId = getIntent().getExtras().getString("_dId");
                String orderId = getIntent().getExtras().getString("cartId");
                //a pickup time is stored for this cart, so open its details
                if (!StringUtils.isNullOrEmpty(orderId) && !StringUtils.isNullOrEmpty(storage.getCurrentPickupTime(orderId))) {
                    openOrderDetail(orderId, deliveryId);
                } else {
                    routeAfterMigrationCheck();
                }
            } else {
                routeAfterMigrationCheck();
            }
        }
    }

    private void onDeepLinkError(Exception e) {
        hideProgressDialog();
        routeLaunch();
    }

    /**
     * The local pageName is separate from the field, so the field keeps its value. Example: a
     * logged-in user with ?link=dealslist gets routeDeepLink("dealslist", ""), which posts the
     * deals list; a guest, or a link without that parameter, goes to routeLaunch.
     */
    private void onDeepLinkResolved(DeepLink deepLink) {
        hideProgressDialog();
        deepLinkUri = deepLink == null ? null : deepLink.getUri();
        // Only the "link" query parameter of a member's link is routed; any other launch routes as usual.
        String pageName = deepLinkUri == null ? null : deepLinkUri.getQueryParameter("link");
        if (pageName != null && session.isLoggedIn()) {
            routeDeepLink(pageName, "");
        } else {
            routeLaunch();
        }
    }

    /**
     * Both dialog helpers check the dialog's state first, so repeated show or hide calls do
     * nothing extra.
     */
    public void showProgressDialog() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Example on Android 11 and later: bounds 2400 px high with a 96 px status bar and 48 px
     * navigation bar give 2256. Insets ignore visibility, so hidden bars still count. Older
     * versions return the display's full heightPixels.
     */
    public int getScreenHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics metrics = getWindowManager().getCurrentWindowMetrics();

            WindowInsets windowInsets = metrics.getWindowInsets();
            Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());

            int insetsWidth = insets.top + insets.bottom;

            Rect b = metrics.getBounds();
            return b.height() - insetsWidth;
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.heightPixels;
        }

    }

    /**
     * The flags read is synchronous, so this beginWork/endWork pair opens and closes within the
     * call; the dialog shown here is left up for a later route to hide.
     */
    public void fetchAppVersionContent() {
        loadingIndicator.beginWork();
        progressDialog.show();
        appVersionContent = LaunchDarklyFlags.getAppVersionContent();
        loadingIndicator.endWork();
    }

    /**
     * deepLink must not be null, since a switch on a null String throws NullPointerException;
     * every caller checks it first. Direct launchers finish now; post* cases and product, deal and
     * customize links are queued on the main looper. Logged-in-only cases do nothing for a guest,
     * and an unknown name falls back to routeToNextScreen.
     */
    public final void routeDeepLink(String deepLink, String param) {
        switch (deepLink) {
            case "dashboard":
                if (session != null && session.isLoggedIn()) {
                    openUpdateDeviceId();
                }
                break;
            case "pdp":
                // The product id is an intent extra put there by onBranchInitialized, or -1 if
                // absent; without a selected store the store locator opens first with that id.
                int masterProductId = getIntent().getIntExtra("master_product_id", -1);
                if (TextUtils.isEmpty(storage.getStoreId())) {
                    openStoreLocatorForProduct(masterProductId);
                } else {
                    openProductDetail(masterProductId);
                }
                break;
            case "dealsdetails":
            case "dealdetails":
                // the link's deal (Branch's param_1, a push link's last segment), else the deals list
                if (TextUtils.isEmpty(param)) {
                    postDealsList();
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> openDealsDetails(param));
                }
                break;
            case "dealslist":
                postDealsList();
                break;
            case "link":
                // Opens the push notification's ctaURL extra, not deepLinkUri.
                openWithDeeplink(getIntent().getExtras().getString("ctaURL"));
                break;
            case "contactinfo":
                postContactInfo();
                break;
            case "favorites":
                if (session != null && session.isLoggedIn()) {
                    postFavourites();
                }
                break;
            case "orderdetail":
                // param is passed on as the delivery id: the push's _dId from
                // trackPushNotification, or a link's last path segment from handleUriString.
                String cartId = getIntent().getExtras().getString("cartId");
                openOrderDetail(cartId, param);
                break;
            case "orderhistory":
                if (session != null && session.isLoggedIn()) {
                    postOrderHistory();
                }
                break;
            case "notificationsettings":
            case "notifsettings":
                postNotificationSettings();
                break;
            case "scantopay":
                if (session != null && session.isLoggedIn()) {
                    postScanToPay();
                }
                break;
            case "mywayrewards":
                if (session != null && session.isLoggedIn()) {
                    postMywayRewards();
                }
                break;

            case "giftcards":
                postGiftCards();
                break;
            case "storelocator":
                postStoreLocator();
                break;
            case "DFY":
                openDealsForYou();
                break;
            case "sub category":
                // Same rule as pdp, using the category_id extra and the submenu launcher.
                int categoryId = getIntent().getIntExtra("category_id", -1);
                if (TextUtils.isEmpty(storage.getStoreId())) {
                    openStoreLocatorForCategory(categoryId);
                } else {
                    openSubmenu(categoryId);
                }
                break;
            case "menu":
                postMenu();
                break;
            case "product":
            case "add":
            case "category":
            case "details":
            case "customize":
                // Posted so it runs after the current call returns; it uses deepLinkUri, which is
                // set in onDeepLinkResolved or handleUriString.
                new Handler(Looper.getMainLooper()).post(this::openDeepLink);
                break;
            default:
                // Example: an unrecognised page name such as "home" ends here and opens landing,
                // or runs the MSAL migration for a logged-in user not yet migrated.
                routeToNextScreen();
                break;
        }
    }

    /**
     * Guest routing covers only product and category links; other page names route as a launch
     * without a Branch link.
     */
    public final void routeGuestLanding(String deepLink) {
        switch (deepLink) {
            case "pdp":
                // As on the guest path of routeAfterMigrationCheck, the device language is stored
                // before landing opens; the id is -1 when Branch sent none.
                saveDeviceLanguage();
                int productId = getIntent().getIntExtra("master_product_id", -1);
                LandingActivity.startWithMasterProduct(this, productId);
                finish();
                break;
            case "sub category":
                saveDeviceLanguage();
                int categoryId = getIntent().getIntExtra("category_id", -1);
                LandingActivity.startWithCategory(this, categoryId);
                finish();
                break;
            default:
                // no guest page for it: the launch routes, after the version check, as one without a Branch link
                pageName = null;
                break;
        }
    }


    public final void openWithDeeplink(String url) {
        // url is either the ctaURL extra or deepLinkUri as text; it is passed on unchanged.
        BaseBottomNavActivity.launchWithDeeplink(this, url);
        finish();
    }

    public final void openUpdateDeviceId() {
        // Proceeds only without a loyalty claim or once AppSessionHelper reports loyalty ready;
        // otherwise nothing starts and this screen and its dialog stay.
        if (!storage.getLoyaltyClaim() || AppSessionHelper.isReady("loyalty")) {
            BaseBottomNavActivity.launchUpdateDeviceId(this);
            hideProgressDialog();
            finish();
        }
    }

    public final void openProductDetail(final int masterProductId) {
        // Each open* launcher starts its target, hides the progress dialog so it is not left
        // attached to a finishing window, then finishes this screen.
        BaseBottomNavActivity.launchFromBranchProductDetail(this, masterProductId);
        hideProgressDialog();
        finish();
    }

    public final void openStoreLocatorForProduct(final int masterProductId) {
        BaseBottomNavActivity.launchStoreLocatorForProduct(this, masterProductId);
        hideProgressDialog();
        finish();
    }

    public final void openStoreLocatorForCategory(final int categoryId) {
        BaseBottomNavActivity.launchStoreLocatorForCategory(this, categoryId);
        hideProgressDialog();
        finish();
    }

    public final void openSubmenu(final int categoryId) {
        BaseBottomNavActivity.launchFromBranchSubmenu(this, categoryId);
        hideProgressDialog();
        finish();
    }

    public final void openMywayRewards() {
        BaseBottomNavActivity.launchFromBranchMywayReward(this);
        hideProgressDialog();
        finish();
    }

    public final void openScanToPay() {
        BaseBottomNavActivity.launchFromBranchScanToPay(this);
        hideProgressDialog();
        finish();
    }


    public final void openDealsList() {
        BaseBottomNavActivity.launchFromBranchDealsList(this);
        hideProgressDialog();
        finish();
    }

    public final void openDealsDetails(String dealId) {
        BaseBottomNavActivity.launchFromBranchDealsDetails(this, dealId);
        hideProgressDialog();
        finish();
    }

    public final void openDealsForYou() {
        BaseBottomNavActivity.launchFromBranchDealsForYou(this);
        hideProgressDialog();
        finish();
    }

    public final void openFavourites() {
        BaseBottomNavActivity.launchFromBranchFavourite(this);
        hideProgressDialog();
        finish();
    }

    public final void openGiftCards() {
        BaseBottomNavActivity.launchFromBranchGiftCards(this);
        hideProgressDialog();
        finish();
    }

    public final void openContactInfo() {
        BaseBottomNavActivity.launchFromBranchContactInfo(this);
        hideProgressDialog();
        finish();
    }

    public final void openOrderHistory() {
        BaseBottomNavActivity.launchFromBranchOrderHistory(this);
        hideProgressDialog();
        finish();
    }

    public final void openStoreLocator() {
        BaseBottomNavActivity.launchFromBranchStoreLocator(this);
        hideProgressDialog();
        finish();
    }

    public final void openMenu() {
        BaseBottomNavActivity.launchFromBranchMenuPage(this);
        hideProgressDialog();
        finish();
    }

    public final void openNotificationSettings() {
        BaseBottomNavActivity.launchFromBranchNotificationSetting(this);
        hideProgressDialog();
        finish();
    }

    /**
     * Tracks push notification campaign data and routes to the notification's order or deep link.
     * Returns false when a route has already been started.
     */
    public final boolean trackPushNotification() {
        // Only intents flagged with _intent_for_push_notification are tracked; any other launch
        // returns true at once so routing continues.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getBoolean("_intent_for_push_notification")) {
                String deliveryId = getIntent().getExtras().getString("_dId");
                String messageId = getIntent().getExtras().getString("_mId");
                String deeplink = getIntent().getExtras().getString("ctaURL");

                // campaign data for lifecycle tracking
                Map<String, String> existingData = new HashMap<>();
                String campaignTrackingCode = "a.referrer.campaign.trackingcode";
                String campaignDeeplinkId = "a.deeplink.id";
                String campaignName = "a.referrer.campaign.name";
                String campaignTerm = "a.referrer.campaign.term";
                String campaignContent = "a.referrer.campaign.content";

                // Example: _mId "42" and _dId "d7" give tracking code "push:42" and campaign name
                // "d7"; a missing id becomes an empty string.
                existingData.put(campaignTrackingCode, messageId != null ? "push:" + messageId : "");
                existingData.put(campaignDeeplinkId, "n/a");
                existingData.put(campaignName, deliveryId != null ? deliveryId : "");
                existingData.put(campaignTerm, "n/a");
                existingData.put(campaignContent, "n/a");
                // Restarts the lifecycle with this campaign context; the call in onResume carried
                // none.
                MobileCore.lifecycleStart(existingData);

                Log.d("SplashActivity", "messageId: " + messageId);
                Log.d("SplashActivity", "deliveryId: " + deliveryId);

                if(analyticsManager != null) {
                    analyticsManager.track(new AnalyticsDataModelBuilder()
                                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                                    .addPageName("landing page")
                                    .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                                    .addAnalyticsDataPoint(campaignTrackingCode, messageId != null ? "push:" + messageId : "")
                                    .addAnalyticsDataPoint(campaignDeeplinkId, "n/a")
                                    .addAnalyticsDataPoint(campaignName, deliveryId != null ? deliveryId : "")
                                    .addAnalyticsDataPoint(campaignTerm, "n/a")
                                    .addAnalyticsDataPoint(campaignContent, "n/a"),
                            1);

                    Log.d("SplashActivity", "TrackEvent sent.");

                }

                // The click is reported to CampaignClassic only when both ids are present.
                if (deliveryId != null && messageId != null) {
                    HashMap<String, String> data = new HashMap<>();
                    data.put("_mId", messageId);
                    data.put("_dId", deliveryId);
                    CampaignClassic.trackNotificationClick(data);
                }

                // A cartId routes to the order detail and reports a route started; openOrderDetail
                // then removes the extra.
                if (!TextUtils.isEmpty(getIntent().getExtras().getString("cartId"))) {
                    routeDeepLink("orderdetail", deliveryId);
                    return false;
                }
                if (session.isLoggedIn()) {
                    // check if intent has deeplink url and forward
                    if (getIntent().getExtras().getString("ctaURL", null) != null) {
                        // Only logged-in users follow ctaURL; the result says whether
                        // handleUriString reached routeDeepLink.
                        return handleUriString(deeplink);
                    }
                }
            }
        }
        return true;
    }

    public final boolean handleUriString(String uri) {
        if (StringUtils.isNullOrEmpty(uri)) {
            return true;
        }

        Uri notificatonUri =  Uri.parse(uri);

        if (notificatonUri == null) {
            return true;
        }

        String deepLink = notificatonUri.getHost(); // aka deeplink
        String id = notificatonUri.getLastPathSegment(); // extracts id param

        if (StringUtils.isNullOrEmpty(deepLink)) {
            return true;
        }
        // Stored before routing because the product and customize cases read deepLinkUri after
        // this method returns.
        deepLinkUri = notificatonUri;
        routeDeepLink(deepLink, id);
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the lifecycle session started in onResume.
        MobileCore.lifecyclePause();
    }

    public final void openOrderDetail(String orderId, String deliveryId) {
        // Logged-in users get the order in the bottom-nav screen; guests get the guest order
        // screen.
        if (session.isLoggedIn()) {
            BaseBottomNavActivity.launchFromBranchOrderDetail(this, orderId, deliveryId);
        } else {
            GardeLioActivity.startFromBranchOrder(this, orderId, deliveryId);
        }
        hideProgressDialog();
        // Removing cartId keeps a later trackPushNotification on this same intent from routing to
        // the order again.
        getIntent().removeExtra("cartId");
        finish();
    }

    public final void migrateToMsal() {
        // The awaiting-sign-in flag is raised while the session is cleared and MSAL reset, then
        // lowered. Both migration flags are set before landing opens, so routeToNextScreen does
        // not migrate this user again.
        AzureActivity.setAwaitingSignIn(true);
        storage.saveIsDeliveryTabSelected(false);
        session.clearSession();
        MsalAuthHelper.reset();
        // Refreshes the flags context once the session has been cleared.
        LaunchDarklyFlags.updateContext();
        AzureActivity.setAwaitingSignIn(false);
        storage.setMigratedToMsal(true);
        storage.setMigratedToLoyalty(true);
        openLanding();
    }

    public final void signOutMsal() {
        AzureActivity.setAwaitingSignIn(true);
        // Migration follows sign-out whether it succeeds or fails; migrateToMsal lowers the
        // awaiting flag raised here.
        MsalAuthHelper.signOut(this, new ISingleAccountPublicClientApplication.SignOutCallback() {
            @Override
            public void onSignOut() {
                migrateToMsal();
            }
            @Override
            public void onError(MsalException exception) {
                migrateToMsal();
            }
        });
    }

    public final void openLanding() {
        LandingActivity.startWithAutoBiometric(this, true);
        finish();
    }

    /**
     * True only when some app task has this splash as its top activity and the landing screen as
     * its base, meaning this splash was opened over a running landing screen. The version check
     * guards the task info fields read; any exception yields false.
     */
    public boolean isSplashOnTop() {
        boolean isOnTop = false;
        try {
            ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> tasks = manager.getAppTasks();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (ActivityManager.AppTask appTask : tasks) {
                    if (appTask.getTaskInfo().topActivity.getClassName().equalsIgnoreCase(splashActivityName)) {
                        if (appTask.getTaskInfo().baseActivity.getClassName().equalsIgnoreCase(landingActivityName)) {
                            isOnTop = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Do nothing
        }
        return isOnTop;
    }

    /**
     * Passed to Branch's session builder in onStart; every Branch answer goes to
     * onBranchInitialized.
     */
    public Branch.BranchReferralInitListener eventListener = (params, error) -> onBranchInitialized(params, error);

    public final void onBranchInitialized(JSONObject params, BranchError branchUniversalObject) {
        // Targeting consent decides tracking only where SubwayApplication reports the country
        // enabled; elsewhere targeting and Branch tracking are on.
        final ConsentChecker consentChecker = new ConsentChecker(getApplicationContext(), storage);
        if (SubwayApplication.isCountryEnabled()) {
            if (consentChecker.isTargetingAllowed()) {
                SubwayApplication.setTargetEnabled(true);
                Branch.getInstance().disableTracking(false);
            } else {
                SubwayApplication.setTargetEnabled(false);
                Branch.getInstance().disableTracking(true);
            }
        } else {
            SubwayApplication.setTargetEnabled(true);
            Branch.getInstance().disableTracking(false);
        }
        // Such a link, while this splash sits over landing, only closes the splash, leaving
        // landing below; this path calls no endWork. optString yields an empty string for absent
        // keys.
        if (params != null) {
            try {
                String referringParam = params.optString(referringLinkKey);
                String referringParamAndroid = params.optString(androidUrlKey);
                if ((!StringUtils.isNullOrEmpty(referringParam) && referringParam.contains(verifyMfaKey)
                        || (!StringUtils.isNullOrEmpty(referringParamAndroid) && referringParamAndroid.contains(kountSuccessKey)))
                        && isSplashOnTop()) {
                    finish();
                    return;
                }
            } catch (Exception ex) {
                // Do nothing
            }
        }

        if (branchUniversalObject != null) {
            hideProgressDialog();
            // With tracking off (no targeting consent) Branch answers a launch that no Branch link opened with this
            // error: such a launch routes as any launch without a Branch link, after the version check
            if (branchUniversalObject.getErrorCode() == BranchError.ERR_BRANCH_TRACKING_DISABLED) {
                loadingIndicator.endWork();
                return;
            }
            // With a push intent and a logged-in session, this error is left to the version check,
            // where trackPushNotification handles the push.
            if(isLoyaltyUnsupported(branchUniversalObject) && isPushNotificationIntent() && session.isLoggedIn()){
                loadingIndicator.endWork();
                return;
            }
            // Other errors route immediately, without endWork: the same cartId rule as routeLaunch
            // for guests, but falling back to routeToNextScreen.
            if (session.isLoggedIn()) {
                routeToNextScreen();
            }  else {
                if (getIntent() != null && getIntent().getExtras() != null &&
                        getIntent().getExtras().getBoolean("_intent_for_push_notification")) {
                    String deliveryId = getIntent().getExtras().getString("_dId");
                    String orderId = getIntent().getExtras().getString("cartId");
                    //a pickup time is stored for this cart, so open its details
                    if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(storage.getCurrentPickupTime(orderId))) {
                        openOrderDetail(orderId, deliveryId);
                    } else {
                        routeToNextScreen();
                    }
                } else {
                    routeToNextScreen();
                }
            }
            return;
        }

        // optString gives an empty string when $web_only is absent, so ordinary links take the
        // else branch.
        String isWebOnly = params.optString("$web_only");
        // Web-only links open the canonical URL in an external viewer and then release the
        // version check.
        if (!isWebOnly.isEmpty()) {
            hideProgressDialog();

            if (isWebOnly.contentEquals("true")) {
                String webOnlyLink = params.optString("$canonical_url");
                if (!webOnlyLink.isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(webOnlyLink));
                    startActivity(intent);
                }
            }
            loadingIndicator.endWork();
        } else {
            // The ids go into the intent extras because routeDeepLink and routeGuestLanding read
            // them from getIntent(). Example: page_name "pdp" with master_product_id 512 stores
            // extra 512; a logged-in user with a store opens product 512, a guest opens landing
            // with 512.
            if (!TextUtils.isEmpty(params.optString("page_name"))) {
                pageName = params.optString("page_name");
            }
            if (!TextUtils.isEmpty(params.optString("param_1"))) {
                pageParam = params.optString("param_1");
            }
            int masterProductId = params.optInt("master_product_id", -1);
            if (masterProductId != -1) {
                    getIntent().putExtra("master_product_id", masterProductId);
            }

            int categoryId = params.optInt("category_id", -1);
            if (categoryId != -1) {
                getIntent().putExtra("category_id", categoryId);
            }

            if (!StringUtils.isNullOrEmpty(pageName)) {
                if (session.isLoggedIn()) {
                    routeDeepLink(pageName, pageParam);
                } else {
                    routeGuestLanding(pageName);
                }
            } else {
                pageName = null;
            }

            // endWork comes after the routing call, so any post* launch is already queued when the
            // indicator is released.
            loadingIndicator.endWork();
        }
    }

    /**
     * Runs on qualifying resumes for logged-in users. A successful response is stored and sets the
     * onboarding flag only when notifications.onboarding is true.
     */
    public final void fetchPreferences() {
        progressDialog.show();
        orderPlatform.getPreferencesData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GetPreferencesResponse>() {
                    @Override
                    public void onNext(GetPreferencesResponse getPreferencesResponse) {
                        storage.setGetPrefeenceResponse(getPreferencesResponse);
                        if (storage.getGetPreferencesResponse() != null &&
                                storage.getGetPreferencesResponse().getNotifications() != null
                                && storage.getGetPreferencesResponse().getNotifications().getOnboarding() != null
                                && storage.getGetPreferencesResponse().getNotifications().getOnboarding()) {
                            storage.setIsOnBoardingFlag(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure a new response is stored whose notifications carry the
                        // onboarding flag, so later reads see onboarding on.
                        GetPreferencesResponse getPreferencesResponse = new GetPreferencesResponse();
                        Notifications notifications = new Notifications();
                        notifications.setOnboardingFlag(true);
                        getPreferencesResponse.setNotifications(notifications);
                        storage.setGetPrefeenceResponse(getPreferencesResponse);
                    }

                    @Override
                    public void onCompleted() {
                        //not used
                    }

                }
        );
    }

    /**
     * Compares the error code with -118; onBranchInitialized uses it only together with a push
     * intent and a logged-in session.
     */
    public final boolean isLoyaltyUnsupported(BranchError branchUniversalObject) {
        return branchUniversalObject.getErrorCode() == -118;
    }

    public final boolean isPushNotificationIntent() {
        // Missing extras, or a missing flag, count as not a push intent.
        return (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("_intent_for_push_notification", false));
    }

    public final void postScanToPay() {
        // Each post* method queues its open* on the main looper, so the screen starts only after
        // the current callback has returned.
        new Handler(Looper.getMainLooper()).post(this::openScanToPay);
    }

    public final void postMywayRewards() {
        new Handler(Looper.getMainLooper()).post(this::openMywayRewards);
    }

    public final void postContactInfo() {
        new Handler(Looper.getMainLooper()).post(this::openContactInfo);
    }

    public final void postDealsList() {
        new Handler(Looper.getMainLooper()).post(this::openDealsList);
    }

    public final void postFavourites() {
        new Handler(Looper.getMainLooper()).post(this::openFavourites);
    }

    public final void postGiftCards() {
        new Handler(Looper.getMainLooper()).post(this::openGiftCards);
    }

    public final void postOrderHistory() {
        new Handler(Looper.getMainLooper()).post(this::openOrderHistory);
    }

    public final void postStoreLocator() {
        new Handler(Looper.getMainLooper()).post(this::openStoreLocator);
    }

    public final void postMenu() {
        new Handler(Looper.getMainLooper()).post(this::openMenu);
    }

    public final void postNotificationSettings() {
        new Handler(Looper.getMainLooper()).post(this::openNotificationSettings);
    }

    /**
     * deepLinkUri must be set by then; its full text goes to the bottom-nav deep-link launcher.
     */
    private void openDeepLink() {
        openWithDeeplink(deepLinkUri.toString());
    }

    public interface SplashComponent {
        SplashActivity inject(SplashActivity activity);

        class Injector {
            public static SplashActivity.SplashComponent create(SplashActivity activity) {
                // Built from the application's services component and SplashModule; a new
                // component is built and injected on each onCreate.
                SplashActivity.SplashComponent component = SplashComponentFactory.newBuilder()
                        .appComponent(SubwayApplication.getServices())
                        .splashModule(new SplashModule())
                        .build();

                component.inject(activity);

                return component;
            }
        }

        /**
         * Declares no bindings, so the injected fields are satisfied through the app component.
         */
        @Module
        class SplashModule {
        }
    }
}
