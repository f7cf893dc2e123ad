/*
 * Hosts the dashboard screen and connects its presenter to the Android framework. onCreate first
 * builds the dependency graph through DashboardComponentCreator, which fills presenter8, session,
 * storage and analyticsManager, and only then calls super.onCreate. The navigator returned by
 * createSupport turns presenter requests into activity launches, one-shot reads of intent extras
 * and location-permission prompts. A permission request parks its callback in permissionCallback
 * until onRequestPermissionsResult consumes it. Lifecycle hooks and activity results are passed on
 * to the presenter, and the static component field holds the DashboardView most recently built by
 * the injection module.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyWalletResponse;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardsConfig;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.currentorderdetail.CurrentOrderDetailActivity;
import com.gallavex.mobile.subwayapp03.ui.deals.DealsActivity;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;
import com.gallavex.mobile.subwayapp03.ui.loyalty.LoyaltyActivity;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;

import app.ui.common.PromotionPair;
import rx.Observable;
import app.mvp.BaseUpdateActivity;

import java.util.ArrayList;
import java.util.List;

public class DashboardActivity extends BaseUpdateActivity<DashboardPresenter, DashboardPresenter.DashboardNavigator> {
    public Storage storage;
    public Session session;
    public DashboardPresenter presenter8;
    public AnalyticsManager analyticsManager;

    /**
     * Static, so it is shared by every instance and holds whichever DashboardView
     * provideDashboardView created last.
     */
    public static DashboardView component;
    /**
     * Holds the callback of a pending location request with code 100; requestLocationPermission
     * sets it, and it is cleared after one result is delivered.
     */
    public DashboardPresenter.PresenterCallback permissionCallback = null;

    /**
     * CLEAR_TOP closes activities above an existing dashboard in the task, and the firstStart
     * extra is read back by the navigator's isFirstStart.
     */
    public static void start(Activity activity, boolean isFirstStart) {
        Intent intent = new Intent(activity, DashboardActivity.class)
                .putExtra("firstStart", isFirstStart)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Logged once a code 100 location request is granted; the denied variant below differs in its
     * labels and Adobe event and also adds a page name.
     */
    public final void trackLocationPermissionGranted() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("010")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("deny location permission")
                .setActionCTAPageName("menu")
                .setTrackingLabel("gps access allowed")
                .addAdobeEvent(".gpsAccessAllowed")
                .addSection("location"), 1);
    }

    public final void trackLocationPermissionDenied() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("010")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("allow location permission")
                .setActionCTAPageName("menu")
                .setTrackingLabel("gps access denied")
                .addAdobeEvent(".gpsAccessDenied")
                .addSection("location")
                .addPageName("select location"), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1 and 11 are acted on only for RESULT_OK with result data. For code 11, a store
        // update from a deep link refreshes the items; otherwise the pending deep link is cleared,
        // and when the result was for rewards the presenter's onCreate runs again.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) {
                boolean shouldStartFindStoreFlow = data.getBooleanExtra("FIND_STORE", false);
                if (shouldStartFindStoreFlow) {
                    presenter8.registerCallback();
                }
            } else if (requestCode == 11) {
                boolean shouldRefresh = data.getBooleanExtra("deepLinkStoreUpdated", false);
                if (shouldRefresh) {
                    presenter8.refreshDashboardItems();
                } else {
                    boolean isForRewards = data.getBooleanExtra("isForRewards", false);
                    if (isForRewards) {
                        presenter8.clearPendingDeeplink();
                        presenter8.onCreate();
                    } else {
                        presenter8.clearPendingDeeplink();
                    }
                }
            }
        }

        // These checks run whether or not the data branch above applied: 404 retries the fetch
        // only on RESULT_OK, while 100 hides the dashboard whatever the result code.
        if (requestCode == 400) {
            //no-op
        } else if (requestCode == 404 && resultCode == RESULT_OK) {
            presenter8.retryFetch();
        }

        if (requestCode == 100) {
            presenter8.setDashboardHidden();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate so that the injected fields, including
        // presenter8 returned by createPresenter, are already set when the base activity's
        // onCreate runs.
        DashboardComponent.DashboardComponentCreator.createInjector(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter8.loadFavorites();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // With no parked callback, the result is dropped entirely and never reaches the
        // superclass.
        if (permissionCallback == null) return;
        // Only the first permission and its result are inspected; an empty result array falls
        // through to the superclass.
        if (requestCode == 100 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionCallback.onPermissionGranted(permissions[0]);
                trackLocationPermissionGranted();
            } else {
                permissionCallback.onPermissionDenied(permissions[0]);
                trackLocationPermissionDenied();
            }
            // Clearing makes the callback single-use, so a later code 100 result that has no new
            // request behind it is ignored.
            permissionCallback = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // finish does not return from this method, so the deep-link check below still runs for a
        // logged-out user.
        if (!session.isLoggedIn()) {
            LandingActivity.start(this);
            finish();
        }
        if (getIntent() != null && getIntent().hasExtra("DEEPLINK_OFFER_ID")) {
            String offerId = getIntent().getStringExtra("DEEPLINK_OFFER_ID");
            // The extra is removed before dispatch so that a later resume with the same intent
            // does not reopen the offer.
            getIntent().removeExtra("DEEPLINK_OFFER_ID");
            presenter8.openOfferDeeplink(offerId);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cart items are reloaded each time the activity stops, alongside the favorites reload in
        // onPause.
        presenter8.loadCartItems();
    }

    /**
     * Static helper used by the navigator; it overwrites any callback that is still pending.
     */
    public static void setPermissionCallback(DashboardActivity activity, DashboardPresenter.PresenterCallback callback) {
        activity.permissionCallback = callback;
    }

    public static DashboardView getComponent() {
        return component;
    }

    public static void setComponent(DashboardView component) {
        DashboardActivity.component = component;
    }

    @Override
    public DashboardPresenter createPresenter() {
        // Returns the injected presenter, so the result is null if this is called before onCreate
        // has run the injector.
        return presenter8;
    }

    @Override
    public DashboardPresenter.DashboardNavigator createSupport() {
        // The navigator's empty callbacks do nothing, and getPendingDeeplink, getCardsConfig and
        // getOrderFlow always return null.
        return new DashboardPresenter.DashboardNavigator() {
            @Override
            public Object getActivity() {
                return DashboardActivity.this;
            }

            @Override
            public void restartDashboard() {
                DashboardActivity.start(DashboardActivity.this, false);
                finish();
            }

            @Override
            public String getPendingDeeplink() {
                return null;
            }

            @Override
            public void onSetupComplete() {

            }

            @Override
            public void onProductUnavailable(int quantityAvailable, int lineItemId, String sympleModifierIds) {

            }

            @Override
            public void onLocationUpdated(String address) {

            }

            @Override
            public void onRefreshRequested() {

            }

            @Override
            public void onDataRefreshed() {

            }

            @Override
            public void onPaydiantPromotionsLoaded(List<PaydiantPromotion> promotions) {

            }

            @Override
            public void onAdobePromotionsLoaded(ArrayList<AdobePromotion> adobePromos) {

            }

            @Override
            public void onPromotionsLoaded(ArrayList<BasePromotion> newPromos) {

            }

            @Override
            public void onBannerDismissed() {

            }

            @Override
            public void onCardsLoaded(ArrayList<AdobePromotion> mboxPromotions, LoyaltyWalletResponse loyaltyResponse) {

            }

            @Override
            public boolean shouldShowBanner() {
                return false;
            }

            @Override
            public boolean isFirstStart() {
                // Reads the extra written by start; a missing extra counts as false.
                return getIntent().getBooleanExtra("firstStart", false);
            }

            @Override
            public void showContent() {

            }

            @Override
            public void onRewardsPromotionsLoaded(ArrayList<PaydiantPromotion> rewardsPromotions) {

            }

            @Override
            public boolean shouldNavigateToMenu() {
                // Read-and-clear: this returns true only on the first call after the extra was
                // set, so the jump to the menu happens once per intent.
                boolean shouldNavigate = getIntent().getBooleanExtra("navigate_to_menu", false);
                getIntent().removeExtra("navigate_to_menu");
                return shouldNavigate;
            }

            @Override
            public CardsConfig getCardsConfig() {
                return null;
            }

            @Override
            public void openCurrentOrderDetail(String orderId, boolean isDeliveryOrder, String deliveryEtaTime, boolean isOnCreate) {
                CurrentOrderDetailActivity.start(DashboardActivity.this, orderId, false);
            }

            @Override
            public void openStoreFinderForFavoriteItem(FreshFavoriteItem.FavoriteItem currentFavoriteItem, DashboardPresenter presenter) {
                // Both favorite-item routes hand the presenter itself to the store finder,
                // together with the cart flag read from storage at the moment of the call.
                StoreFinderActivity.startWithFavoriteSummaryFromDashboard(DashboardActivity.this, storage.getHasItemInCart(), currentFavoriteItem, presenter);
            }

            @Override
            public void openStoreFinderForFavoriteItemWithValue(FreshFavoriteItem.FavoriteItem currentFavoriteItem, String value, DashboardPresenter presenter) {
                StoreFinderActivity.startWithFavoriteFromDashboard(DashboardActivity.this, storage.getHasItemInCart(), currentFavoriteItem, value, presenter);
            }

            @Override
            public void openOrderForResult() {
                OrderActivity.startOrderForResult(DashboardActivity.this);
            }

            @Override
            public void openCheckoutCart() {
                OrderActivity.openCheckoutCart(DashboardActivity.this);
            }

            @Override
            public void openPromotion(PaydiantPromotion promotion, AdobePromotion adobePromotion, boolean isRewardsSectionPromotion) {
                // A Paydiant promotion takes precedence when both are given; when neither is
                // given, nothing starts.
                if(promotion != null){
                    StoreFinderActivity.startWithPaydiantPromotion(DashboardActivity.this, storage.getHasItemInCart(), promotion, isRewardsSectionPromotion, false, storage.getFulfillmentType(), false);
                } else if (adobePromotion != null){
                    StoreFinderActivity.startWithDeeplinkAndPromotion(DashboardActivity.this, storage.getHasItemInCart(), "", adobePromotion);
                }
            }

            @Override
            public void openDeeplink(String url) {
                Activity activity = DashboardActivity.this;

                // Opens the URL in a Custom Tab styled with the app's greens and slide animations,
                // rather than inside this activity.
                Uri uri = Uri.parse(url);
                androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();

                // modify toolbar color
                builder.setColorSchemeParams(2, new androidx.browser.customtabs.CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(ContextCompat.getColor(activity, R.color.green))
                        .setSecondaryToolbarColor(ContextCompat.getColor(activity, R.color.darkgreen))
                        .build());

                // animations
                builder.setStartAnimations(activity, R.anim.slide_in_right, R.anim.slide_out_right);

                // exit animations
                builder.setExitAnimations(activity, android.R.anim.slide_in_left, android.R.anim.slide_out_right);

                builder.build().launchUrl(activity, uri);
            }

            @Override
            public void openLoyalty(boolean isFromOrdering,
                                    boolean hasCartItems,
                                    int paymentMethod,
                                    String orderType,
                                    DashboardView.TokenState tokenState) {
                LoyaltyActivity.start(DashboardActivity.this, hasCartItems, paymentMethod, orderType, tokenState);
            }

            @Override
            public Observable<PromotionPair> getOrderFlow() {
                return null;
            }

            @Override
            public void setCardConfig(CardsConfig cardsConfig) {
            }

            @Override
            public void onCartUpdated(String location, boolean hasCartItems, int orderSize, int orderType) {

            }

            @Override
            public boolean shouldUpdateDeviceId() {
                // Read on each call without removing the extra, unlike the menu and cart-invalid
                // flags.
                return getIntent().getBooleanExtra("extra_should_update_device_id", false);
            }

            @Override
            public Session getSession() {
                return session;
            }

            @Override
            public void openMenuScreen() {
                OrderActivity.openMenuScreen(DashboardActivity.this);
            }

            @Override
            public void openStoreFinderWithCart(FreshFavoriteItem.FavoriteItem currentFavoriteItem) {
                StoreFinderActivity.startWithCartFlag(DashboardActivity.this, storage.getHasItemInCart());
            }

            @Override
            public void openStoreFinderWithDeeplink(String type, boolean popBackOnSelect, String fulfillmentType) {
                StoreFinderActivity.startWithDeeplinkAndCurbside(DashboardActivity.this, storage.getHasItemInCart(), type, popBackOnSelect, false, fulfillmentType);
            }

            @Override
            public void openStoreFinderWithAdobePromotion(String type, boolean hideCart, boolean popBackOnSelect, AdobePromotion adobePromo) {
                StoreFinderActivity.startWithAdobePromotion(DashboardActivity.this, storage.getHasItemInCart(), type, popBackOnSelect, false, adobePromo);
            }

            @Override
            public void onSelectionChanged(int productId, int lineItemId, boolean forEdit, String symplifiedModifierIds) {

            }

            @Override
            public boolean isLocationPermissionGranted() {
                // Only fine location is checked, so coarse location alone does not count as
                // granted.
                int permission = ContextCompat.checkSelfPermission(DashboardActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
                return permission == PackageManager.PERMISSION_GRANTED;
            }

            @Override
            public void requestLocationPermission(DashboardPresenter.PresenterCallback callback) {
                Activity activity = DashboardActivity.this;

                // When permission is already granted, the callback answers synchronously and no
                // analytics event or prompt occurs.
                if (isLocationPermissionGranted()) {
                    callback.onPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION);
                } else {
                    // Event 009 records that the location request state was reached; it is sent on
                    // both the rationale path and the prompt path.
                    analyticsManager.track(new AnalyticsDataModelBuilder()
                            .setExcelId("009")
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                            .setTrackingLabel("location:find your subway")
                            .addPageName("location:find your subway:allow location access")
                            .addSection("location"), 1);
                    // When Android says a rationale should be shown, no system dialog appears. The
                    // callback is told it was denied at once but also stays parked, so a later
                    // code 100 result would still reach it.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        setPermissionCallback(DashboardActivity.this, callback);
                        callback.onPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION);
                    } else {
                        setPermissionCallback(DashboardActivity.this, callback);
                        // Code 100 routes the answer to onRequestPermissionsResult, which calls
                        // the parked callback and logs the matching analytics event.
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
                    }
                }
            }
            
            @Override
            public boolean shouldShowCartInvalid() {
                // One-shot like shouldNavigateToMenu: the extra is removed so the invalid-cart
                // notice shows only once.
                boolean shouldShow = getIntent().getBooleanExtra("is_cart_invalid", false);
                getIntent().removeExtra("is_cart_invalid");
                return shouldShow;
            }

            @Override
            public void openStoreFinder() {
                StoreFinderActivity.startPlain(DashboardActivity.this);
            }

            @Override
            public void openMenu() {
                OrderActivity.openMenuScreen(DashboardActivity.this);
            }

            @Override
            public void openOrder() {
                OrderActivity.startOrderForResult(DashboardActivity.this);
            }

            @Override
            public void openDealDetail(BasePromotion promotion, int dealSelectedPosition) {
                DealsActivity.startWithPosition(DashboardActivity.this, promotion, dealSelectedPosition);
            }

            @Override
            public void openStoreFinderWithAddress(Activity activity, String address, String error, double fLat, double fLon, Address addressObj) {
                // Uses the activity passed in, not this dashboard, to start the store finder.
                StoreFinderActivity.startWithErrorMessage(activity, fLat, fLon, addressObj, false, false, true, address, error);
            }
        };
    }

    /**
     * Injection contract; DashboardComponents supplies the implementation that createInjector
     * builds.
     */
    public interface DashboardComponent {

        DashboardActivity inject(DashboardActivity activity);

        class DashboardComponentCreator {
            public static DashboardComponent createInjector(DashboardActivity dashboardActivity) {
                // The app-wide services come from SubwayApplication.getServices and the activity
                // module wraps this dashboard; build fails if either is missing.
                DashboardComponent dashboardComponent =   DashboardComponents.builder()
                        .setAppComponent(SubwayApplication.getServices())
                        .setActivityModule(new DashboardActivityModule(dashboardActivity))
                        .build();
                // The fields are filled here, before the component is returned, so callers can use
                // them as soon as createInjector returns.
                dashboardComponent.inject(dashboardActivity);
                return dashboardComponent;
            }
        }

        class DashboardActivityModule {
            public Activity activity;

            public DashboardActivityModule(Activity activity) {
                this.activity = activity;
            }

            public DashboardPresenter.ViewContract provideDashboardView() {
                // Each call builds a new view and records it in the static component before
                // returning that same object.
                DashboardView dashboardView = new DashboardView(activity);
                setComponent(dashboardView);
                return getComponent();
            }
        }
    }
}
