/*
 * Watches every activity start and stop to run checks that belong to the app as a whole rather
 * than to one screen. onActivityStarted stores the activity in currentActivity, and later dialogs,
 * navigation and system lookups all use it. When the count of started activities goes from zero to
 * one, it runs the update prompt (except on the splash screen) and the stale-cart check. On each
 * start, if fine location permission is granted, GPS is on and the session is logged in, it
 * geocodes the device location and compares the country code with the stored profile country,
 * which can lead to a sign-out popup or a store locator dialog. Accepting the popup updates the
 * profile on an IO thread, then resets the stored country, cart and session data on the main
 * thread.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import app.databinding.PairTextBinding;
import app.storelocator.AccessibleDialogWrapper;
import app.ui.ProgressDialog;

import com.apptentive.android.sdk.ApptentiveViewActivity;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.UpdateAccountBody;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.response.AppVersionContentResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.SplashActivity;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;
import com.gallavex.mobile.subwayapp03.ui.dashboard.guest.GardeLioActivity;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;
import com.gallavex.mobile.subwayapp03.ui.migrateafterupdate.MigrateAfterUpdateActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import com.gallavex.mobile.subwayapp03.ui.updateapp.UpdateAppPromptActivity;

import rx.Observable;
import rx.Subscriber;
import androidx.databinding.DataBindingUtil;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import androidx.core.content.ContextCompat;
import net.openid.appauth.AuthorizationManagementActivity;
import androidx.core.os.ConfigurationCompat;
import rx.schedulers.Schedulers;

/**
 * One instance keeps its fields across all activities, so currentActivity and startedActivityCount
 * describe whichever activity started last and how many are started now.
 */
public class AppLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    /**
     * Only read in onActivityStopped, where a dialog that is showing is closed once no activity
     * remains started.
     */
    private AlertDialog alertDialog;

    /**
     * The last activity passed to onActivityStarted. It is not cleared on stop or destroy, so it
     * can point to an activity that is no longer visible.
     */
    private Activity currentActivity;

    /**
     * Starts minus stops. Zero means no activity is started, and the step from zero to one marks a
     * return to the foreground.
     */
    private int startedActivityCount = 0;

    /**
     * Holds the country-change popup. It is replaced each time showSignOutPopup runs and is
     * dismissed when the profile update returns true.
     */
    private AccessibleDialogWrapper signOutDialog;

    private boolean locationChecked = false;

    /**
     * Spinner tied to the activity it was built for. It is shown while the profile update runs and
     * dismissed in both the success path and the error path.
     */
    private ProgressDialog loadingDialog;

    /**
     * Parses the stored date of birth as two-digit month, two-digit day and four-digit year. No
     * locale is passed, so the default locale applies.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

    AppConfigPlatform appConfigPlatform;

    OrderPlatform orderPlatform;

    private final LocationPlatform locationPlatform;

    Session session;

    Storage storage;

    private final AccountPlatform accountPlatform;

    private final AnalyticsManager analyticsManager;


    /**
     * Only stores the collaborators. Nothing runs until lifecycle callbacks arrive.
     */
    public AppLifecycleHandler(AppConfigPlatform appConfigPlatform, Session session, Storage storage, OrderPlatform orderPlatform, LocationPlatform locationPlatform, AccountPlatform accountPlatform, AnalyticsManager analyticsManager) {
        this.appConfigPlatform = appConfigPlatform;
        this.orderPlatform = orderPlatform;
        this.session = session;
        this.storage = storage;
        this.locationPlatform = locationPlatform;
        this.accountPlatform = accountPlatform;
        this.analyticsManager = analyticsManager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The same activity started again keeps its spinner, which an update in flight closes.
        if (loadingDialog == null || activity != currentActivity) {
            loadingDialog = new ProgressDialog(activity);
        }
        currentActivity = activity;
        // Per-visit work runs only on the step from zero to one started activity, not on every
        // move between screens.
        if (startedActivityCount == 0) {
            if (!(currentActivity instanceof SplashActivity)) {
                showAppUpdatePrompt();
            }
            // Runs on splash too; expireStaleCart itself avoids clearing and navigating while the
            // splash screen is current.
            expireStaleCart();
        }
        // Incremented after the zero check, so the block above runs once per return to the
        // foreground.
        startedActivityCount++;

        // Unlike the update prompt, the country check runs on every start, so each new screen can
        // raise the popup again.
        if (hasLocationPermission() && isGpsEnabled() && session.isLoggedIn()) {
            // The listed screens are skipped, which is why this branch is empty.
            if (currentActivity instanceof SplashActivity || currentActivity instanceof LandingActivity ||
                    currentActivity instanceof AuthorizationManagementActivity || currentActivity instanceof AzureActivity ||
                    currentActivity instanceof MigrateAfterUpdateActivity || currentActivity instanceof ApptentiveViewActivity) {
            } else {
                checkCountryFromLocation();
            }
        }
    }


    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Android starts the new activity before it stops the old one, so moving between screens
        // keeps the count above zero.
        startedActivityCount--;
        if (startedActivityCount == 0) {
            if (alertDialog != null && alertDialog.isShowing()) {
                // dismiss can throw if the dialog's window is already gone. The exception is
                // swallowed and the field then stays set.
                try {
                    alertDialog.dismiss();
                    alertDialog = null;
                } catch (Exception ex) {
                    // Do nothing
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Hands the fetched version content and currentActivity to AppSessionHelper. When it calls
     * onVersionReceived, the update prompt screen starts and the current activity finishes, so
     * back does not return to it.
     */
    public void showAppUpdatePrompt() {

        // Any exception thrown here is swallowed, so onActivityStarted carries on with the cart
        // and location checks.
        try {

            AppSessionHelper.handleAppVersionContent(LaunchDarklyFlags.getAppVersionContent(), currentActivity, storage, session, new AppVersionListener() {
                @Override
                public void onVersionReceived(AppVersionContentResponse appVersionContentResponse) {
                    UpdateAppPromptActivity.start(currentActivity, (appVersionContentResponse));
                    currentActivity.finish();
                }

                @Override
                public void onDismissed() {
                }
            });
        } catch (Exception e) {
            //nothing to do
        }
    }

    /**
     * A null location is what onLocationError produces. Turning it into an error lets
     * onAddressError map it to a null address, so a failed lookup reaches onNext as null.
     */
    private Observable<Address> geocodeLocation(Location location) {
        if (location != null) {
            return locationPlatform.getAddressFromLatLongByGeoCoder(currentActivity, location.getLatitude(), location.getLongitude());
        }
        return Observable.error(new Exception("No location"));
    }

    /**
     * Returns null. This becomes the location after a lookup error.
     */
    private Location getFallbackLocation() {
        return null;
    }

    /**
     * Returns null. This becomes the address after a geocoding error.
     */
    private Address getFallbackAddress() {
        return null;
    }


    /**
     * Reads one location on an IO thread, maps errors at each step to null, geocodes, and handles
     * the address on the main thread, where dialogs can be shown.
     */
    private void checkCountryFromLocation() {
        locationPlatform.getCurrentLocation().subscribeOn(Schedulers.io())
                .onErrorReturn(this::onLocationError).toObservable().flatMap(this::geocodeLocation).onErrorReturn(this::onAddressError)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Address>() {
                    @Override
                    public void onNext(Address address) {
                        // Nothing happens when the address is null or the profile has no stored
                        // country.
                        boolean isAddressAvailable = address != null && !TextUtils.isEmpty(storage.getAccountProfileCountry());
                        if (isAddressAvailable) {
                            String appCountry = storage.getAccountProfileCountry();
                            String locationCountry = address.getCountryCode();
                            if (currentActivity != null) {
                                // The popup needs both a mismatch and PR on one side. App US with
                                // location PR, or app PR with location US, opens it. App US with
                                // location CA fails the PR test and falls to the next branch.
                                if (isCountryMismatch(appCountry, locationCountry) && isPuertoRicoMatch(appCountry, locationCountry) && !currentActivity.isFinishing()) {
                                    showSignOutPopup(locationCountry);
                                } else if (!CartUtils.isConfiguredValue(locationCountry) && !currentActivity.isFinishing()) {
                                    CartUtils.showStoreLocatorDialog(storage, currentActivity);
                                }
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Runs when the popup button is tapped. It shows the spinner, logs the tap, builds an update
     * request carrying the location country and a derived locale, and sends it.
     */
    private void updateAccountCountry(String locationCountry, View view) {
        loadingDialog.show();
        CartUtils.trackEventByType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION, getAnalyticsManager()
                , "change in location modal", "change in location modal", "change in location modal", "", "sign out");
        Date dob = null;
        // A date of birth that fails to parse is dropped, and the request is then built with the
        // constructor that takes no date.
        if (!StringUtils.isNullOrEmpty(storage.getAccountProfile().dateOfBirth)) {

            try {
                dob = dateFormat.parse(storage.getAccountProfile().dateOfBirth);
            } catch (ParseException e) {
                //nothing to do
            }
        }
        // With no stored culture, the first system locale is formatted as language-country; for
        // example, es and PR give es-PR.
        String currentLocale = storage.getGuestCulture();
        if (TextUtils.isEmpty(currentLocale)) {
            Configuration config = Resources.getSystem().getConfiguration();
            Locale deviceLocale = ConfigurationCompat.getLocales(config).get(0);
            currentLocale = String.format("%s-%s", deviceLocale.getLanguage(), deviceLocale.getCountry());
        }

        // Only PR and CA change the locale; any other country gets en-US. The current locale picks
        // the language: PR with es-PR gives es-PR, PR with en-US gives en-PR, CA with fr-CA gives
        // fr-CA, and CA with anything else gives en-CA.
        String locale = "en-US";
        if (locationCountry.equalsIgnoreCase("PR")) {
            locale = "es-PR";
            if (!currentLocale.equalsIgnoreCase("es-PR")) {
                locale = "en-PR";
            }
        } else if (locationCountry.equalsIgnoreCase("CA")) {
            locale = "fr-CA";
            if (!currentLocale.equalsIgnoreCase("fr-CA")) {
                locale = "en-CA";
            }
        }
        UpdateAccountBody updateAccountBody;
        if (dob != null) {
            updateAccountBody = new UpdateAccountBody(storage.getAccountProfile(), storage.getAccountProfile().firstName, storage.getAccountProfile().lastName, storage.getAccountProfile().phoneNumber, storage.getAccountProfile().zip, locationCountry, locale, dob, storage.getAccountProfile().emailOptIn);
        } else {
            updateAccountBody = new UpdateAccountBody(storage.getAccountProfile(), storage.getAccountProfile().firstName, storage.getAccountProfile().lastName, storage.getAccountProfile().phoneNumber, storage.getAccountProfile().zip, locationCountry, locale, storage.getAccountProfile().emailOptIn);
        }
        // The update runs on an IO thread and its result arrives on the main thread, where the
        // spinner and dialogs are touched.
        accountPlatform.updateProfile(updateAccountBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                showErrorDialog(currentActivity, currentActivity.getString(R.string.alertdialog_default_title),
                        currentActivity.getString(R.string.generic_error_message));
            }

            @Override
            public void onNext(Boolean accountUpdated) {
                loadingDialog.dismiss();
                // Only true closes the popup and resets local data for the new country. False
                // shows the generic error and leaves the non-cancelable popup open, so its button
                // can be tapped again.
                if (accountUpdated) {
                    signOutDialog.dismiss();
                    changeCountry(locationCountry);
                } else {
                    showErrorDialog(currentActivity, currentActivity.getString(R.string.alertdialog_default_title),
                            currentActivity.getString(R.string.generic_error_message));
                }
            }
        });
    }

    /**
     * @param locationCountry The Country Code
     */
    public void showSignOutPopup(final String locationCountry) {
        // Logs that the modal is being shown. The button tap is logged separately in
        // updateAccountCountry.
        CartUtils.trackEventByType(AnalyticsDataModelBuilder.EventType.EVENT_STATE, getAnalyticsManager()
                , "change in location modal", "change in location modal", "change in location modal", "", "");

        // An earlier popup still showing is closed first, so the dismiss call on success reaches
        // the only popup. One whose activity was destroyed has no window left to close.
        if (signOutDialog != null && signOutDialog.isShowing() && signOutDialog.getWindow().getDecorView().isAttachedToWindow()) {
            signOutDialog.dismiss();
        }
        // A new dialog is built for currentActivity each time. It uses the title, description and
        // button text from storage when present, and otherwise the layout's own text.
        signOutDialog = new AccessibleDialogWrapper(currentActivity);
        PairTextBinding signoutDialogBinding = DataBindingUtil.inflate(currentActivity.getLayoutInflater(), R.layout.pr_user_logout_popup, null, false);

        // Check is null
        if (storage != null && storage.getSignOutPopUpForPR() != null) {
            signoutDialogBinding.labelText.setText(storage.getSignOutPopUpForPR().getTitle());
            signoutDialogBinding.valueText.setText(storage.getSignOutPopUpForPR().getDescription());
            signoutDialogBinding.actionButton.setText(storage.getSignOutPopUpForPR().getSignoutCTA());
        }
        signOutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        signOutDialog.setContentView(signoutDialogBinding.getRoot());
        // Back presses and taps outside the dialog leave it open.
        signOutDialog.setCancelable(false);
        // Sized to the full screen width and to the content's height.
        int width = currentActivity.getResources().getDisplayMetrics().widthPixels;
        if (signOutDialog.getWindow() != null) {
            signOutDialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        signoutDialogBinding.actionButton.setOnClickListener(v -> updateAccountCountry(locationCountry, v));
        signOutDialog.show();
    }

    private void onDismissOk(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * True when either code is exactly PR. The check is case-sensitive, unlike the
     * equalsIgnoreCase checks in updateAccountCountry.
     */
    public boolean isPuertoRicoMatch(String appCountry, String locationCountry) {
        return appCountry.equals("PR") || locationCountry.equals("PR");
    }

    /**
     * Case-sensitive, so us and US count as a mismatch. appCountry must not be null.
     */
    public boolean isCountryMismatch(String appCountry, String locationCountry) {
        return !appCountry.equals(locationCountry);
    }

    /**
     * The new country is stored first; clearSessionData then routes away from the current screen
     * and clears the remaining data. Both steps set the country-updated flag.
     */
    private void changeCountry(String countryCode) {
        resetForCountry(countryCode);
        clearSessionData();
    }

    /**
     * Stores the new country and empties the selected store, the cart session and the cart count.
     */
    private void resetForCountry(String locationCountry) {
        storage.setAccountProfileCountry(locationCountry);
        storage.clearStore();
        storage.clearCartSession();
        storage.setCartItemsQuantity(0);
        storage.setIsCountryUpdated(true);
    }


    private void showErrorDialog(Activity activity, String title, String message) {
        if (!activity.isFinishing()) {
            new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                    .setPositiveButton(R.string.txt_ok, (dialog, which) -> onDismissOk(dialog, which))
                    .setCancelable(false).create().show();
        }
    }

    /**
     * Resets the default locale to the first system locale, routes with routeAfterLogin, then
     * clears the stored promo, delivery search, analytics and order data.
     */
    private void clearSessionData() {
        storage.clearLastPromo();
        Configuration config = Resources.getSystem().getConfiguration();
        Locale locale;
        // Android N added the locale list; older versions only expose the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        LocaleUtils.setDefaultLocale(locale);
        AzureActivity.routeAfterLogin(currentActivity, SubwayApplication.getServices().getSession());
        storage.saveRecentDeliverySearchResponse(null);
        storage.clearAnalyticsData();
        storage.setLoggedInFromGuest(false);
        storage.setClearOrdersForLoggedIn(true);
        storage.clearCompleteAppDataForPr();
        storage.setIsCountryUpdated(true);
    }


    /**
     * Checks the GPS provider only, so a device with only network location counts as off.
     */
    public boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) currentActivity.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private Address onAddressError(Throwable throwable) {
        return getFallbackAddress();
    }

    private Location onLocationError(Throwable throwable) {
        return getFallbackLocation();
    }

    /**
     * Only fine location counts; a grant of coarse location alone returns false.
     */
    private boolean hasLocationPermission() {
        return !(ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Handles two cases separately: signed-in users by cart age, and guests by the expiry time
     * read from the guest token.
     */
    private void expireStaleCart() {
        long timeStampForCartCreation = storage.getTimeStampForCartCreation();
        if (timeStampForCartCreation != -1 && storage.getCartSession() !=null) {
            boolean isCartExpired;
            // The default lifetime is two days in milliseconds: 2*24*60*60*1000 = 172,800,000,
            // which still fits in an int.
            long defaultTimeMilliSecond = 2 * 24 * 60 * 60 * 1000;
            if (storage.getCartClearDefaultTimeInterval() != null &&
                    storage.getCartClearDefaultTimeInterval().getTimeInterval() != null) {
                // The stored interval is in seconds, so 3600 becomes 3,600,000 ms. A value that is
                // not a number keeps the two-day default.
                try {
                    defaultTimeMilliSecond = Long.parseLong(storage.getCartClearDefaultTimeInterval().getTimeInterval());
                    defaultTimeMilliSecond = defaultTimeMilliSecond * 1000;
                } catch (NumberFormatException nfe) {
                    //nothing to do
                }
            }

            // A creation timestamp of -1 skips this whole block. Otherwise the cart counts as
            // expired once it is older than the lifetime.
            isCartExpired = System.currentTimeMillis() - timeStampForCartCreation > defaultTimeMilliSecond;
            // Applies only to non-guest users while a screen other than splash is current. After
            // clearing, the main navigation screen is relaunched.
            if (!UserManager.getInstance().isGuestUser() && isCartExpired && !(currentActivity instanceof SplashActivity)) {
                try {
                    // A delivery order also loses its quote and store data. Any exception in this
                    // block is swallowed, which stops the cart clearing and the relaunch.
                    if(storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
                        storage.clearQuoteIdandStoreInfo();
                    }
                    storage.clearCartSession();
                    BaseBottomNavActivity.launchWithFirstStart(currentActivity, false);
                } catch (Exception e) {
                    //nothing to do
                }
            }
        }

        // Guests are judged by their token's expiry rather than by cart age, and are sent to
        // GardeLioActivity after clearing.
        if (UserManager.getInstance().isGuestUser() && storage.getCartSession() != null && storage.getGuestToken() != null) {
            try {
                if (isCartExpired(storage.getGuestToken()) && !(currentActivity instanceof SplashActivity)) {
                    if(storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
                        storage.clearQuoteIdandStoreInfo();
                    }
                    storage.clearCartSession();
                    GardeLioActivity.start(currentActivity);
                }
            } catch (Exception e) {
               //nothing to do

            }
        }
    }

   /**
    * parseExpiry is treated as seconds and compared with the current time in ms. Multiplying by
    * 1000L makes the result a long, so values near two billion seconds don't overflow int. An
    * empty token counts as expired.
    */
   private boolean isCartExpired(String accessToken) throws Exception {
        boolean cartExpired = true;
        if (!TextUtils.isEmpty(accessToken)) {
            int expiry = JwtUtils.parseExpiry(accessToken);
            cartExpired = System.currentTimeMillis() > (expiry * 1000L);
        }
        return cartExpired;
    }


    private AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

}
