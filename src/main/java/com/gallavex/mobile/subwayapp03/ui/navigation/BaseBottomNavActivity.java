/*
 * Hosts the app's bottom-navigation home screen and routes the app into it and out of it. Static
 * launch helpers put flag extras on an Intent. The lifecycle methods read those extras back, act
 * on each one and then clear it, and pass onboarding and navigation work to the injected
 * NavigationPresenter. Results from the store finder, bag, payment and checkout screens come back
 * through onActivityResult and are turned into presenter calls. The anonymous ContextProvider
 * gives the presenter the Intent data and the screen launches it needs. The nested component and
 * module create the feature views that injection wires in, and injection must finish before
 * super.onCreate.
 */
package com.gallavex.mobile.subwayapp03.ui.navigation;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.RewardOffer;
import com.gallavex.mobile.subwayapp03.model.platform.publicIp.PublicIpPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.account.AccountActivity;
import com.gallavex.mobile.subwayapp03.ui.account.purchasehistory.PurchaseHistoryActivity;
import com.gallavex.mobile.subwayapp03.ui.azure.UnSupportCountryActivity;
import com.gallavex.mobile.subwayapp03.ui.currentorderdetail.CurrentOrderDetailActivity;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardView;
import com.gallavex.mobile.subwayapp03.ui.deals.DealsActivity;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;
import com.gallavex.mobile.subwayapp03.ui.payment.PaymentActivity;
import com.gallavex.mobile.subwayapp03.ui.payment.oblebex.ObleBexActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;

import app.mvp.BaseUpdateActivity;
import app.ui.PublicIpReceiver;
import app.loyalty.LoyaltyTierScreen;
import app.loyalty.MissingPointView;
import app.loyalty.MissingPointsPresenter;
import app.loyalty.RewardsPresenter;
import app.loyalty.rewards.ScanToEarnView;
import app.loyalty.rewards.ScanToEarnPresenter;
import app.loyalty.rewards.ScanToPayPresenter;
import app.loyalty.rewards.ScanToPayScreen;
import app.rewards2.ManageCertificatesFragment;
import app.util.LaunchDarklyFlags;
import app.util.LocaleUtils;
import app.checkout.CheckoutFragment;
import app.checkout.CheckoutPresenter;
import app.productdetails.ProductDetailPage;
import app.productdetails.ProductDetailsPresenter;
import app.menu2.StoreMenuPresenter;
import app.menu2.StoreMenuFragment;
import app.payment3.PaymentMethodsPresenter;
import app.payment3.PaymentMethodsView;
import app.cart.DrinksCarouselView;
import app.cart.ProductCartPresenter;
import app.drinks.DrinksCarouselPresenter;
import app.belladex.BellaDexIntroPresenter;
import app.belladex.RewardsIntroFragment;
import app.menu.CategoryPresenter;
import app.menu.ProductsView;
import app.storeproducts.StoreProductsMenuPage;
import app.storeproducts.StoreProductsPresenter;
import app.deals.DealsListView;
import app.deals.DealsPresenter;
import app.promo.PromoModalView;
import app.promo.PromoPresenter;
import account.AccountPresenter;
import account.AccountScreen;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Navigation state lives partly in the launching Intent's extras and partly in a few public
 * fields. Launch helpers write the extras, handleBranchIntent and the ContextProvider read them
 * and then clear them, and onActivityResult and permission callbacks update the fields.
 */
public class BaseBottomNavActivity extends BaseUpdateActivity<NavigationPresenter, NavigationPresenter.ContextProvider> {

    /**
     * Request codes are matched in onActivityResult. STORE_FINDER_CART_RESULT and
     * LOCATION_REQUEST_CODE are both 100, but they arrive through different callbacks: activity
     * results go to onActivityResult and permission results go to onRequestPermissionsResult.
     */
    private static final int EXTERNAL_BROWSER_REQUEST_CODE = 400;
    private static final int CATEGORY_REQUEST_CODE = 555;
    private static final int FIND_STORE_REQUEST_CODE = 1;
    private static final int BAG_REQUEST_CODE = 11;
    private static final int CHECKOUT_REQUEST_CODE = 102;
    private static final int PAYMENT_REQUEST_CODE = 101;
    /**
     * Compared against requestCode, not resultCode. A store-finder return with this code and
     * RESULT_OK opens checkout.
     */
    private static final int STORE_FINDER_CHECKOUT_RESULT = 404;
    private static final int STORE_FINDER_CART_RESULT = 100;
    private static final int LOCATION_REQUEST_CODE = 100;
    /**
     * This field and the presenter, storage and session fields are never assigned in this class.
     * onCreate runs the component's inject step before super.onCreate, so they should be set
     * before any lifecycle code reads them.
     */
    public AnalyticsManager analyticsManager;
    public Session session;
    public PublicIpPlatform publicIpPlatform;
    public Storage storage;
    public NavigationPresenter presenter;
    /**
     * Registered in onCreate for connectivity broadcasts and unregistered in onDestroy only when
     * non-null.
     */
    public PublicIpReceiver connectivityReceiver;
    /**
     * Set from a JSON result of CATEGORY_REQUEST_CODE in onActivityResult. The presenter reads it
     * and clears it through the ContextProvider, so a stale value lasts until
     * clearSelectedCategory is called.
     */
    public LocationMenuCategoryDefinition selectedCategory;
    /**
     * Holds the callback that is told about the next permission result. onRequestPermissionsResult
     * uses it once, sets it back to null, and ignores results that arrive while it is null.
     * handleBranchIntent also reads its purchase source for the order-history link.
     */
    public DashboardPresenter.PresenterCallback pendingPermissionRequest = null;
    /**
     * Registered during field initialisation, which happens before the activity is started, as the
     * Activity Result API requires. Its single Boolean result goes to
     * onNotificationPermissionResult.
     */
    public final ActivityResultLauncher<String> notificationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    result -> onNotificationPermissionResult(result));
    /**
     * Set true by any return carrying CHECKOUT_REQUEST_CODE, whatever the result code. The
     * presenter reads it as shouldSkipRewardsRefresh, and it is reset through
     * setSkipRewardsRefresh or refreshCertificates.
     */
    public boolean rewardsApplied = false;
    public boolean hasPendingResult = false;

    /**
     * CLEAR_TOP removes the activities above an existing instance, so the home screen comes back
     * on top with the firstStart flag.
     */
    public static void launchWithFirstStart(Activity activity, boolean firstStart) {
        activity.startActivity(
                new Intent(activity, BaseBottomNavActivity.class)
                        .putExtra("firstStart", firstStart)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * NEW_TASK together with CLEAR_TASK drops the whole current task before the home screen starts
     * with the deeplink extras.
     */
    public static void launchWithDeeplink(Activity activity, String deeplinkUri) {
        Intent intent = new Intent(activity, BaseBottomNavActivity.class);
        intent.putExtra("deeplink_uri", deeplinkUri);
        intent.putExtra("should_handle_deeplink", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Each launchFromBranch helper sets one destination flag plus from_branch_quick_links. onStart
     * only calls handleBranchIntent when that second flag is true, so a helper without it would
     * have its destination ignored.
     */
    public static void launchFromBranchContactInfo(Activity activity) {
        Intent intent = new Intent(activity, BaseBottomNavActivity.class);
        intent.putExtra("from_branch_link_to_contact_info", true);
        intent.putExtra("from_branch_quick_links", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * param1 travels as deals_details_param_1. handleBranchIntent opens the deal only when that
     * string is non-empty.
     */
    public static void launchFromBranchDealsDetails(Activity activity, String param1) {
        Intent intent = new Intent(activity, BaseBottomNavActivity.class);
        intent.putExtra("from_branch_link_to_deals_details_section", true);
        intent.putExtra("deals_details_param_1", param1);
        intent.putExtra("from_branch_quick_links", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void launchFromBranchDealsForYou(Activity activity) {
        Intent intent = new Intent(activity, BaseBottomNavActivity.class);
        intent.putExtra("from_branch_link_to_deals_for_you_section", true);
        intent.putExtra("from_branch_quick_links", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void launchFromBranchDealsList(Activity activity) {
        Intent intent = new Intent(activity, BaseBottomNavActivity.class);
        intent.putExtra("from_branch_link_to_deals_list_section", true);
        intent.putExtra("from_branch_quick_links", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void launchFromBranchFavourite(Activity activity) {
        Intent intent = new Intent(activity, BaseBottomNavActivity.class);
        intent.putExtra("from_branch_link_to_favourite", true);
        intent.putExtra("from_branch_quick_links", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void launchFromBranchGiftCards(Activity activity) {
        Intent intent = new Intent(activity, BaseBottomNavActivity.class);
        intent.putExtra("from_branch_link_to_gift_cards", true);
        intent.putExtra("from_branch_quick_links", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void launchFromBranchMenuPage(Activity activity) {
        Intent intent = new Intent(activity, BaseBottomNavActivity.class);
        intent.putExtra("from_branch_link_to_menu_page", true);
        intent.putExtra("from_branch_quick_links", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void launchFromBranchMywayReward(Activity activity) {
        Intent intent = new Intent(activity, BaseBottomNavActivity.class);
        intent.putExtra("from_branch_link_to_myway_reward", true);
        intent.putExtra("from_branch_quick_links", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void launchFromBranchNotificationSetting(Activity activity) {
        Intent intent = new Intent(activity, BaseBottomNavActivity.class);
        intent.putExtra("from_branch_link_to_notification_setting", true);
        intent.putExtra("from_branch_quick_links", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * id is sent as cart_id and accountId as delivery_id. handleBranchIntent passes both to the
     * order-detail screen once the stored fulfillment type allows it.
     */
    public static void launchFromBranchOrderDetail(Activity activity, String id, String accountId) {
        Intent intent = new Intent(activity, BaseBottomNavActivity.class);
        intent.putExtra("from_branch_link_to_order_detail_page", true);
        intent.putExtra("from_branch_quick_links", true);
        intent.putExtra("cart_id", id);
        intent.putExtra("delivery_id", accountId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void launchFromBranchOrderHistory(Activity activity) {
        Intent intent = new Intent(activity, BaseBottomNavActivity.class);
        intent.putExtra("from_branch_link_to_order_history", true);
        intent.putExtra("from_branch_quick_links", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * If the extra is absent, handleBranchIntent reads the product id as -1 and still hands it to
     * OrderActivity.
     */
    public static void launchFromBranchProductDetail(Activity activity, int masterProductId) {
        Intent intent = new Intent(activity, BaseBottomNavActivity.class);
        intent.putExtra("from_branch_link_to_product_detail_page", true);
        intent.putExtra("from_branch_quick_links", true);
        intent.putExtra("master_product_id", masterProductId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void launchFromBranchScanToPay(Activity activity) {
        Intent intent = new Intent(activity, BaseBottomNavActivity.class);
        intent.putExtra("from_branch_link_to_scan_to_pay", true);
        intent.putExtra("from_branch_quick_links", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Each list is written as a JSON string extra with Gson. The ContextProvider getters later
     * read them back with matching TypeTokens, and FROM_LOYALTY marks the launch until
     * clearLoyaltyFlag sets it to false.
     */
    public static void launchFromLoyalty(
            Activity activity,
            List<PaydiantPromotion> selectedOffersList,
            ArrayList<Certificate> certificates,
            List<RewardOffer> allOffersAndRewards) {
        Intent intent = new Intent(activity, BaseBottomNavActivity.class);
        intent.putExtra("FROM_LOYALTY", true);
        intent.putExtra("selectedOffersListExtra", new GsonBuilder()
                .create()
                .toJson(selectedOffersList));
        intent.putExtra("selectedRewardsListExtra", new GsonBuilder()
                .create()
                .toJson(certificates));
        intent.putExtra("allOffersAndRewardsExtra", new GsonBuilder()
                .create()
                .toJson(allOffersAndRewards));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void launchFromBranchStoreLocator(Activity activity) {
        Intent intent = new Intent(activity, BaseBottomNavActivity.class);
        intent.putExtra("from_branch_link_to_store_locator", true);
        intent.putExtra("from_branch_quick_links", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Reuses the store-locator flag and adds category_id. handleBranchIntent uses the category
     * only when no master_product_id is present.
     */
    public static void launchStoreLocatorForCategory(Activity activity, int categoryId) {
        Intent intent = new Intent(activity, BaseBottomNavActivity.class);
        intent.putExtra("from_branch_link_to_store_locator", true);
        intent.putExtra("from_branch_quick_links", true);
        intent.putExtra("category_id", categoryId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * master_product_id takes priority over category_id in handleBranchIntent. With a product id
     * of 42 the store finder opens for that product, even if a category is also set.
     */
    public static void launchStoreLocatorForProduct(Activity activity, int productId) {
        Intent intent = new Intent(activity, BaseBottomNavActivity.class);
        intent.putExtra("from_branch_link_to_store_locator", true);
        intent.putExtra("from_branch_quick_links", true);
        intent.putExtra("master_product_id", productId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void launchFromBranchSubmenu(Activity activity, int categoryId) {
        Intent intent = new Intent(activity, BaseBottomNavActivity.class);
        intent.putExtra("from_branch_link_to_submenu_page", true);
        intent.putExtra("from_branch_quick_links", true);
        intent.putExtra("category_id", categoryId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Sets a deals routing flag without from_branch_quick_links, so handleBranchIntent does not
     * run for this launch.
     */
    public static void launchDealsDeeplink(Activity activity) {
        Intent intent = new Intent(activity, BaseBottomNavActivity.class);
        intent.putExtra("DEEPLINK_ROUTE_TO_DEALS", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * This helper and returnToHome build the same Intent: bring the existing home screen forward
     * without extras.
     */
    public static void launchClearTop(Activity activity) {
        activity.startActivity(new Intent(activity, BaseBottomNavActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Only NEW_TASK is added, so an existing instance lower in the stack is not cleared.
     */
    public static void launchInNewTask(Activity activity) {
        activity.startActivity(new Intent(activity, BaseBottomNavActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void returnToHome(Activity activity) {
        activity.startActivity(new Intent(activity, BaseBottomNavActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Sends the extra_should_update_device_id flag with CLEAR_TOP so the existing home instance
     * receives it.
     */
    public static void launchUpdateDeviceId(Activity activity) {
        Intent intent = new Intent(activity, BaseBottomNavActivity.class);
        intent.putExtra("extra_should_update_device_id", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Sends one action event in the location section, built with the fixed id "010" and the menu
     * page name, through the injected analyticsManager.
     */
    public final void trackLocationPermissionDenied() {
        analyticsManager.track(
                new AnalyticsDataModelBuilder()
                        .setExcelId("010")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setActionCTAName("deny location permission")
                        .setActionCTAPageName("menu")
                        .setTrackingLabel("gps access allowed")
                        .addAdobeEvent(".gpsAccessAllowed")
                        .addSection("location"),
                1);
    }

    /**
     * Builds the same event shape as the method above, with different CTA name, label and Adobe
     * event values.
     */
    public final void trackLocationPermissionGranted() {
        analyticsManager.track(
                new AnalyticsDataModelBuilder()
                        .setExcelId("010")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setActionCTAName("allow location permission")
                        .setActionCTAPageName("menu")
                        .setTrackingLabel("gps access denied")
                        .addAdobeEvent(".gpsAccessDenied")
                        .addSection("location"),
                1);
    }

    /**
     * Stores the usable window size in storage so other screens can read it without asking the
     * WindowManager.
     */
    public void updateScreenSize() {
        // From API 30, the current window bounds minus the system-bar insets are used; insets are
        // counted even when the bars are hidden. Example: bounds of 1080x2400 with an 80 px top
        // inset and a 120 px bottom inset store a height of 2200.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics metrics = getWindowManager().getCurrentWindowMetrics();
            Insets insets = metrics.getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            storage.setScreenWidth(metrics.getBounds().width() - insets.left - insets.right);
            storage.setScreenHeight(metrics.getBounds().height() - insets.bottom - insets.top);
        } else {
            // Before API 30, the default display's metrics are stored as they are, with no inset
            // subtraction.
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            storage.setScreenHeight(metrics.heightPixels);
            storage.setScreenWidth(metrics.widthPixels);
        }
    }

    /**
     * Runs each quick-link destination whose flag is set, then clears that flag with a false value
     * or by removing it. When onStart runs again on the same Intent, nothing is launched a second
     * time. Several flags can be set at once, and they are handled in the order written here.
     */
    public final void handleBranchIntent() {
        if (getIntent() == null) {
            return;
        }
        // Cleared first. onStart checks this extra before calling, so later starts skip the whole
        // method.
        if (getIntent().hasExtra("from_branch_quick_links")) {
            if (getIntent().getBooleanExtra("from_branch_quick_links", false)) {
                presenter.setBannerShown(true);
            }
            getIntent().putExtra("from_branch_quick_links", false);
        }
        if (getIntent().hasExtra("from_branch_link_to_myway_reward")) {
            if (getIntent().getBooleanExtra("from_branch_link_to_myway_reward", false)) {
                presenter.openPayment();
            }
            getIntent().putExtra("from_branch_link_to_myway_reward", false);
        }
        // When the scan-to-pay feature flag is off, this whole block is skipped and its extra is
        // left as it is.
        if (getIntent().hasExtra("from_branch_link_to_scan_to_pay") && LaunchDarklyFlags.isScanToPayEnabled()) {
            if (getIntent().getBooleanExtra("from_branch_link_to_scan_to_pay", false)) {
                presenter.showScanCode();
            }
            getIntent().putExtra("from_branch_link_to_scan_to_pay", false);
        }
        if (getIntent().hasExtra("from_branch_link_to_deals_list_section")) {
            if (getIntent().getBooleanExtra("from_branch_link_to_deals_list_section", false)) {
                presenter.openDealsList();
            }
            getIntent().putExtra("from_branch_link_to_deals_list_section", false);
        }
        // Requires the flag and a non-empty deal id. The flag is cleared either way, so a link
        // without an id is dropped.
        if (getIntent().hasExtra("from_branch_link_to_deals_details_section")) {
            boolean shouldNavigateToDeal = getIntent().getBooleanExtra("from_branch_link_to_deals_details_section", false);
            String dealId = getIntent().getStringExtra("deals_details_param_1");
            if (shouldNavigateToDeal && !TextUtils.isEmpty(dealId)) {
                presenter.openDealDetails(dealId);
            }
            getIntent().putExtra("from_branch_link_to_deals_details_section", false);
        }
        if (getIntent().hasExtra("from_branch_link_to_deals_for_you_section")) {
            if (getIntent().getBooleanExtra("from_branch_link_to_deals_for_you_section", false)) {
                presenter.openDfy();
            }
            getIntent().putExtra("from_branch_link_to_deals_for_you_section", false);
        }
        if (getIntent().hasExtra("from_branch_link_to_gift_cards")) {
            if (getIntent().getBooleanExtra("from_branch_link_to_gift_cards", false)) {
                ObleBexActivity.start(this);
            }
            getIntent().putExtra("from_branch_link_to_gift_cards", false);
        }
        if (getIntent().hasExtra("from_branch_link_to_order_history")) {
            if (getIntent().getBooleanExtra("from_branch_link_to_order_history", false)) {
                // Passes the pending permission callback's purchase source when one is waiting,
                // otherwise null.
                PurchaseHistoryActivity.start(this,
                        pendingPermissionRequest != null ? pendingPermissionRequest.getPurchaseSource() : null, false);
            }
            getIntent().putExtra("from_branch_link_to_order_history", false);
        }
        // Tries master_product_id first, then category_id, then a plain store finder. An extra
        // that is missing reads as -1.
        if (getIntent().hasExtra("from_branch_link_to_store_locator")) {
            if (getIntent().getBooleanExtra("from_branch_link_to_store_locator", false)) {
                int productId = getIntent().getIntExtra("master_product_id", -1);
                int categoryId = getIntent().getIntExtra("category_id", -1);
                if (productId != -1) {
                    StoreFinderActivity.startWithMasterProductId(this, productId);
                } else if (categoryId != -1) {
                    StoreFinderActivity.startWithCategoryId(this, categoryId);
                } else {
                    StoreFinderActivity.startPlain(this);
                }
            }
            getIntent().putExtra("from_branch_link_to_store_locator", false);
        }
        if (getIntent().hasExtra("from_branch_link_to_product_detail_page")) {
            if (getIntent().getBooleanExtra("from_branch_link_to_product_detail_page", false)) {
                int productId = getIntent().getIntExtra("master_product_id", -1);
                OrderActivity.openMenuProductFromMenu(this, productId);
            }
            // Product, submenu and order-detail flags are removed rather than set to false.
            // hasExtra then turns false, which has the same effect on later calls.
            getIntent().removeExtra("from_branch_link_to_product_detail_page");
        }
        if (getIntent().hasExtra("from_branch_link_to_submenu_page")) {
            if (getIntent().getBooleanExtra("from_branch_link_to_submenu_page", false)) {
                int categoryId = getIntent().getIntExtra("category_id", -1);
                presenter.onOrderClicked(categoryId);
            }
            getIntent().removeExtra("from_branch_link_to_submenu_page");
        }
        if (getIntent().hasExtra("from_branch_link_to_menu_page")) {
            if (getIntent().getBooleanExtra("from_branch_link_to_menu_page", false)) {
                presenter.getDashboard().openMenu();
            }
            getIntent().putExtra("from_branch_link_to_menu_page", false);
        }
        if (getIntent().hasExtra("from_branch_link_to_favourite")) {
            if (getIntent().getBooleanExtra("from_branch_link_to_favourite", false)) {
                OrderActivity.openFavorites(this, "");
            }
            getIntent().putExtra("from_branch_link_to_favourite", false);
        }
        if (getIntent().hasExtra("from_branch_link_to_contact_info")) {
            if (getIntent().getBooleanExtra("from_branch_link_to_contact_info", false)) {
                AccountActivity.openContactInfo(this);
            }
            getIntent().putExtra("from_branch_link_to_contact_info", false);
        }
        if (getIntent().hasExtra("from_branch_link_to_notification_setting")) {
            if (getIntent().getBooleanExtra("from_branch_link_to_notification_setting", false)) {
                AccountActivity.openNotificationSettings(this);
            }
            getIntent().putExtra("from_branch_link_to_notification_setting", false);
        }
        // Opens the current-order screen only when storage holds a fulfillment type. Delivery
        // opens it at once. Pickup or curbside open it only when storage has a pickup time for the
        // cart id. Any other type, or an empty one, launches nothing.
        if (getIntent().hasExtra("from_branch_link_to_order_detail_page")) {
            if (getIntent().getBooleanExtra("from_branch_link_to_order_detail_page", false)) {
                String cartId = getIntent().getStringExtra("cart_id");
                String deliveryId = getIntent().getStringExtra("delivery_id");
                if (!TextUtils.isEmpty(storage.getFulfillmentType())) {
                    if (!storage.getFulfillmentType().equalsIgnoreCase("pickup")
                            && !storage.getFulfillmentType().equalsIgnoreCase("curbside")) {
                        if (storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
                            CurrentOrderDetailActivity.startWithDelivery(this, cartId, deliveryId, false);
                        }
                    } else if (!TextUtils.isEmpty(storage.getCurrentPickupTime(cartId))) {
                        CurrentOrderDetailActivity.startWithDelivery(this, cartId, deliveryId, false);
                    }
                }
            }
            getIntent().removeExtra("from_branch_link_to_order_detail_page");
        }
    }

    /**
     * Result checks run one after another and none of them returns early, so one requestCode can
     * trigger more than one branch. CHECKOUT_REQUEST_CODE, for example, can both open promotions
     * and set rewardsApplied.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The category arrives as a JSON string. A parse failure is swallowed and leaves the
        // previous selectedCategory in place.
        if (requestCode == CATEGORY_REQUEST_CODE
                && resultCode == RESULT_OK
                && data != null
                && data.getStringExtra("bottom_menu_selected_catagory") != null) {
            String extraData = data.getStringExtra("bottom_menu_selected_catagory");
            if (!TextUtils.isEmpty(extraData)) {
                try {
                    selectedCategory = new GsonBuilder().create().fromJson(extraData, LocationMenuCategoryDefinition.class);
                } catch (Exception ignored) {
                }
            }
        }
        // Store-finder and bag results are acted on only with RESULT_OK and non-null data.
        if (resultCode == RESULT_OK) {
            if (data != null && requestCode == FIND_STORE_REQUEST_CODE) {
                if (data.getBooleanExtra("FIND_STORE", false)) {
                    presenter.openProfile();
                }
            } else if (data != null && requestCode == BAG_REQUEST_CODE) {
                // Priority is a store change from a deeplink, then rewards, then the default. A
                // rewards return also dismisses the dashboard after opening loyalty, and the
                // default only opens loyalty.
                if (data.getBooleanExtra("deepLinkStoreUpdated", false)) {
                    presenter.openMenu();
                } else if (data.getBooleanExtra("isForRewards", false)) {
                    presenter.openLoyalty();
                    presenter.dismissDashboard();
                } else {
                    presenter.openLoyalty();
                }
            }
        }
        if (requestCode != EXTERNAL_BROWSER_REQUEST_CODE
                && requestCode == STORE_FINDER_CHECKOUT_RESULT && resultCode == RESULT_OK) {
            presenter.openCheckout();
        }
        // Matches the request code only, so the cart opens whatever the result code or data.
        if (requestCode == STORE_FINDER_CART_RESULT) {
            presenter.openCart();
        }
        // 1001 and 1002 are custom result codes set by the payment and reward-selection screens.
        // Each carries a JSON extra that is turned back into a model here.
        if (requestCode == PAYMENT_REQUEST_CODE && resultCode == 1001 && data != null) {
            String json = data.getStringExtra("select_payment_method_data");
            boolean isInStoreSelected = data.getBooleanExtra("is_in_store_selected", false);
            presenter.showPaymentMethod(new Gson().fromJson(json, PaymentMethod.class), isInStoreSelected);
        }
        // Offers and rewards are parsed from separate JSON extras with list TypeTokens and passed
        // to the presenter with the selection flag and the applied count. The count defaults to 0
        // when it is missing.
        if (requestCode == CHECKOUT_REQUEST_CODE && resultCode == 1002 && data != null) {
            String displayOfferJson = data.getStringExtra("select_offer_apply_data");
            String displayRewardJson = data.getStringExtra("select_reward_apply_data");
            boolean isRewardsSelected = data.getBooleanExtra("is_selected_rewards", false);
            int offersCountFromCheckout = data.getIntExtra("select_reward_offer_apply_count", 0);
            Type offersType = new TypeToken<List<PaydiantPromotion>>() {
            }.getType();
            Type rewardsType = new TypeToken<List<Certificate>>() {
            }.getType();
            List<PaydiantPromotion> displayOffers = new Gson().fromJson(displayOfferJson, offersType);
            List<Certificate> displayRewards = new Gson().fromJson(displayRewardJson, rewardsType);
            presenter.openPromotions(displayOffers, displayRewards, isRewardsSelected, offersCountFromCheckout);
        }
        // Runs on any checkout return, so the next refresh treats rewards as already applied until
        // the flag is reset.
        if (requestCode == CHECKOUT_REQUEST_CODE) {
            rewardsApplied = true;
        }
    }

    /**
     * Order matters here: injection fills presenter, storage, publicIpPlatform and the other
     * fields. createPresenter returns the injected field, and the receiver is built from those
     * fields, so both depend on injection having finished.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds the component and injects this activity in one call. The returned component is
        // not kept.
        ActivityComponent.Factory
                .create(BaseBottomNavActivity.this, new ActivityComponent.ComponentModule(BaseBottomNavActivity.this));
        super.onCreate(savedInstanceState);
        // Uses the older CONNECTIVITY_ACTION broadcast. The receiver is given the presenter, the
        // IP platform and storage.
        connectivityReceiver = new PublicIpReceiver(presenter, publicIpPlatform, storage);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs once per creation, so a size change that does not recreate the activity leaves the
        // stored size as it was.
        updateScreenSize();
    }

    /**
     * Unregisters before super.onDestroy so the receiver no longer receives broadcasts while the
     * activity is being destroyed.
     */
    @Override
    public void onDestroy() {
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
        super.onDestroy();
    }

    /**
     * Asks the presenter to refresh the dashboard each time the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.refreshDashboard();
    }

    /**
     * Only the first permission in the result is looked at. A location-code result with a waiting
     * callback is consumed here and does not reach super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // With no waiting callback, the method returns before super runs, so the base class never
        // sees these results.
        if (pendingPermissionRequest == null) {
            return;
        }
        if (requestCode == LOCATION_REQUEST_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pendingPermissionRequest.onPermissionGranted(permissions[0]);
                trackLocationPermissionDenied();
            } else {
                pendingPermissionRequest.onPermissionDenied(permissions[0]);
                trackLocationPermissionGranted();
            }
            // The callback is cleared so a later permission result cannot reach it again.
            pendingPermissionRequest = null;
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Checks the login state, then any offer deeplink, then the onboarding preferences, every time
     * the screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        // finish() does not end this method, so the deeplink and onboarding steps below still run
        // during this call.
        if (!session.isLoggedIn()) {
            LandingActivity.start(this);
            finish();
        }
        // The offer id is removed before the deal opens, so a later resume does not open it again.
        if (getIntent() != null && getIntent().hasExtra("DEEPLINK_OFFER_ID")) {
            String deeplinkOfferId = getIntent().getStringExtra("DEEPLINK_OFFER_ID");
            getIntent().removeExtra("DEEPLINK_OFFER_ID");
            presenter.openDealDetails(deeplinkOfferId);
        }
        // Shows loyalty onboarding when preferences exist and the onboarding value is missing or
        // false, which includes a missing notifications block. When preferences are missing or
        // onboarding is true, the else path restores the normal dashboard. The third clause can
        // only be reached with non-null notifications, because the first clause already catches
        // null.
        if (storage.getGetPreferencesResponse() != null
                && (storage.getGetPreferencesResponse().getNotifications() == null
                || (storage.getGetPreferencesResponse().getNotifications() != null
                && storage.getGetPreferencesResponse().getNotifications().getOnboarding() == null)
                || (storage.getGetPreferencesResponse().getNotifications().getOnboarding() != null
                && !storage.getGetPreferencesResponse().getNotifications().getOnboarding()))) {
            presenter.loadLoyaltyOnboarding(LocaleUtils.resolveLanguageTag(storage));
        } else {
            // Removes the no-limits layout flag so the normal screen returns, then refreshes the
            // dashboard if it is showing and reselects the saved tab.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            presenter.refreshDashboardIfVisible();
            presenter.restoreSelectedTab();
        }
    }

    /**
     * Handles quick links before the onboarding check on every start.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Quick links are processed only when the flag is true. handleBranchIntent sets it to
        // false, so this runs once per Intent.
        if (getIntent() != null && getIntent().hasExtra("from_branch_quick_links")) {
            if (getIntent().getBooleanExtra("from_branch_quick_links", false)) {
                handleBranchIntent();
            }
        }
        // Runs when the stored onboarding flag is set or the preferences record onboarding as
        // true. The window is reset, the bottom bar is refreshed, and the saved tab is restored.
        if (storage.isOnBoardingFlag()
                || (storage.getGetPreferencesResponse() != null
                && storage.getGetPreferencesResponse().getNotifications() != null
                && storage.getGetPreferencesResponse().getNotifications().getOnboarding() != null
                && storage.getGetPreferencesResponse().getNotifications().getOnboarding())) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            // Within this branch, setOnboardingSeen is reached only when preferences exist but
            // notifications or onboarding are missing. In practice that means the storage flag was
            // true. A stored true preference skips it.
            if (storage.getGetPreferencesResponse() != null) {
                if (storage.getGetPreferencesResponse().getNotifications() != null
                        && storage.getGetPreferencesResponse().getNotifications().getOnboarding() == null) {
                    presenter.setOnboardingSeen();
                } else if (storage.getGetPreferencesResponse().getNotifications() == null) {
                    presenter.setOnboardingSeen();
                }
            }
            presenter.refreshBottomBar(false);
            presenter.restoreSelectedTab();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Static setters and getters wrap the instance fields so the ContextProvider can reach them
     * through the activity reference.
     */
    public static void setPendingPermissionRequest(BaseBottomNavActivity activity, DashboardPresenter.PresenterCallback presenterCallback) {
        activity.pendingPermissionRequest = presenterCallback;
    }

    public static void setRewardsApplied(BaseBottomNavActivity activity, boolean b) {
        activity.rewardsApplied = b;
    }

    /**
     * Receives the result of notificationPermissionLauncher and currently does nothing with it.
     */
    public static void onNotificationPermissionResult(Boolean result) {
    }

    public static boolean isRewardsApplied(BaseBottomNavActivity activity) {
        return activity.rewardsApplied;
    }

    public static ActivityResultLauncher<String> getNotificationPermissionLauncher(BaseBottomNavActivity activity) {
        return activity.notificationPermissionLauncher;
    }

    /**
     * Returns the injected presenter rather than creating one, so it holds a value only once
     * injection has run.
     */
    @Override
    public NavigationPresenter createPresenter() {
        return presenter;
    }

    /**
     * The provider is how the presenter reaches Intent extras, activity fields and screen
     * launches. Each method runs on the activity's own Intent and state.
     */
    @Override
    public NavigationPresenter.ContextProvider createSupport() {
        return new NavigationPresenter.ContextProvider() {
            @Override
            public void onBack() {
                BaseBottomNavActivity.this.onBackPressed();
            }

            @Override
            public void openScanToPaySelect() {
                PaymentActivity.startScanToPaySelect(BaseBottomNavActivity.this, PAYMENT_REQUEST_CODE);
            }

            // Consumes the extra. The first call returns the id or -1, and later calls return -1.
            @Override
            public int getMasterProductIdExtra() {
                int masterProductId = getIntent().getIntExtra("master_product_id", -1);
                getIntent().removeExtra("master_product_id");
                return masterProductId;
            }

            // Passes whether the cart has items, which storage supplies. The fifth argument is
            // always false here.
            @Override
            public void openStoreFinder(String deeplink, boolean isCurbsideAvailable, String category) {
                StoreFinderActivity.startWithDeeplinkAndCurbside(BaseBottomNavActivity.this,
                        storage.getHasItemInCart(),
                        deeplink,
                        isCurbsideAvailable,
                        false,
                        category);
            }

            // Reads the JSON written by launchFromLoyalty. Without it, an empty list is returned
            // instead of null. The extra stays in place, so repeated calls parse it again.
            @Override
            public ArrayList<Certificate> getSelectedRewards() {
                String rewardsJson = getIntent().getStringExtra("selectedRewardsListExtra");
                if (rewardsJson == null) {
                    return new ArrayList<>();
                }
                return new Gson().fromJson(rewardsJson, new TypeToken<List<Certificate>>() {
                }.getType());
            }

            // The caller chooses whether to consume the id. Without removal, later reads keep
            // returning it; an absent extra reads as -1.
            @Override
            public int getCategoryIdExtra(boolean removeExtra) {
                int categoryId = getIntent().getIntExtra("category_id", -1);
                if (removeExtra) {
                    getIntent().removeExtra("category_id");
                }
                return categoryId;
            }

            // Picks the loyalty-claim sign-up policy string when storage has a loyalty claim,
            // otherwise the standard one.
            @Override
            public void openAzureSignUp() {
                int policyRes = storage.getLoyaltyClaim()
                        ? R.string.azureSignupPolicyLoyaltyClaim
                        : R.string.azureSignupPolicy;
                // An empty default locale tag sends the user to the unsupported-country screen.
                // Otherwise the fresh-launch flag is set and sign-up starts on the landing screen.
                if (TextUtils.isEmpty(LocaleUtils.getDefaultGbIeTag())) {
                    UnSupportCountryActivity.start(BaseBottomNavActivity.this, true);
                } else {
                    storage.setIsFreshLaunch(true);
                    LandingActivity.startWithPolicy(BaseBottomNavActivity.this,
                            policyRes,
                            null,
                            "msal_sign_up_action",
                            null);
                }
            }

            // Same pattern as getSelectedRewards: a missing extra gives an empty list, and
            // otherwise the JSON is parsed as a RewardOffer list.
            @Override
            public ArrayList<RewardOffer> getAllOffersAndRewards() {
                String allOffersAndRewardsJson = getIntent().getStringExtra("allOffersAndRewardsExtra");
                if (allOffersAndRewardsJson == null) {
                    return new ArrayList<>();
                }
                return new Gson().fromJson(allOffersAndRewardsJson, new TypeToken<List<RewardOffer>>() {
                }.getType());
            }

            // Parses the offers JSON from launchFromLoyalty, or returns an empty list when it is
            // missing.
            @Override
            public List<PaydiantPromotion> getSelectedOffers() {
                String offersJson = getIntent().getStringExtra("selectedOffersListExtra");
                if (offersJson == null) {
                    return new ArrayList<>();
                }
                return new Gson()
                        .fromJson(offersJson, new TypeToken<List<PaydiantPromotion>>() {
                        }.getType());
            }

            // The Paydiant promotion wins when both are given. When both are null, nothing opens.
            @Override
            public void handlePromotion(PaydiantPromotion xOfferBlueprint,
                                        AdobePromotion promotionalOffer,
                                        boolean isCurbsideAvailable) {
                if (xOfferBlueprint != null) {
                    StoreFinderActivity.startWithPaydiantPromotion(BaseBottomNavActivity.this,
                            storage.getHasItemInCart(),
                            xOfferBlueprint,
                            isCurbsideAvailable,
                            false,
                            storage.getFulfillmentType(),
                            false);
                } else if (promotionalOffer != null) {
                    StoreFinderActivity.startWithDeeplinkAndPromotion(BaseBottomNavActivity.this,
                            storage.getHasItemInCart(),
                            "",
                            promotionalOffer);
                }
            }

            // offerId is not passed on. The store finder opens with only the cart flag.
            @Override
            public void openStoreFinderForPromo(String offerId) {
                StoreFinderActivity.startWithCartFlag(BaseBottomNavActivity.this, storage.getHasItemInCart());
            }

            // The reward-selection screen is opened under CHECKOUT_REQUEST_CODE. Its 1002 result
            // returns to the promotions branch of onActivityResult and also sets rewardsApplied.
            @Override
            public void openRewardSelection(List<Certificate> certificates,
                                            List<PaydiantPromotion> paydiantPromotions) {
                PaymentActivity.startRewardSelection(BaseBottomNavActivity.this,
                        certificates,
                        paydiantPromotions,
                        CHECKOUT_REQUEST_CODE);
            }

            // From API 33 the runtime permission is asked for only when it is not already granted.
            // On older versions the app's notification settings screen opens instead.
            @Override
            public void requestNotificationPermission() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(BaseBottomNavActivity.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        // When the system says a rationale should be shown, a dialog comes first
                        // and the request happens only on Grant. Otherwise the registered launcher
                        // asks directly.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(BaseBottomNavActivity.this,
                                Manifest.permission.POST_NOTIFICATIONS)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(BaseBottomNavActivity.this);
                            builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // The result of this request arrives in
                                    // onRequestPermissionsResult under the location request code.
                                    // It reaches a callback only when one is waiting in
                                    // pendingPermissionRequest.
                                    ActivityCompat.requestPermissions(BaseBottomNavActivity.this,
                                            new String[]{Manifest.permission.POST_NOTIFICATIONS},
                                            LOCATION_REQUEST_CODE);
                                }
                            });
                            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                            builder.show();
                        } else {
                            // The launcher's result goes to onNotificationPermissionResult, not to
                            // onRequestPermissionsResult.
                            getNotificationPermissionLauncher(BaseBottomNavActivity.this).launch(Manifest.permission.POST_NOTIFICATIONS);
                        }
                    }
                } else {
                    // Uses the settings action and extra names as literal strings, with the
                    // package name and a fixed channel id. NEW_TASK is added to the Intent.
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                    intent.putExtra("android.provider.extra.CHANNEL_ID", "123");
                    startActivity(intent);
                }
            }

            @Override
            public void openStoreFinderWithCategory(LocationMenuCategoryDefinition category) {
                StoreFinderActivity.startForResultWithMenuCategory(BaseBottomNavActivity.this, category);
            }

            @Override
            public void openStoreFinderAsGuest() {
                StoreFinderActivity.startAsGuest(BaseBottomNavActivity.this);
            }

            @Override
            public void onEmptyAction() {
            }

            // Reports whether the launch came from launchFromLoyalty, until clearLoyaltyFlag sets
            // the extra to false.
            @Override
            public boolean isFromLoyalty() {
                return getIntent().getBooleanExtra("FROM_LOYALTY", false);
            }

            @Override
            public void openDeal(BasePromotion clickedDeal, int dealID) {
                DealsActivity.startWithPosition(BaseBottomNavActivity.this, clickedDeal, dealID);
            }

            @Override
            public void clearLoyaltyFlag() {
                getIntent().putExtra("FROM_LOYALTY", false);
            }

            @Override
            public void openStoreFinderForCheckout() {
                StoreFinderActivity.startWithCheckoutResult(BaseBottomNavActivity.this, storage.getHasItemInCart());
            }

            @Override
            public void closeScreen() {
                finish();
            }

            // Reads the rewardsApplied flag that checkout returns set.
            @Override
            public boolean shouldSkipRewardsRefresh() {
                return BaseBottomNavActivity.isRewardsApplied(BaseBottomNavActivity.this);
            }

            // Clears the category chosen through the category result so it is not applied again.
            @Override
            public void clearSelectedCategory() {
                selectedCategory = null;
            }

            @Override
            public LocationMenuCategoryDefinition getSelectedCategory() {
                return selectedCategory;
            }

            @Override
            public void setPendingPermissionRequest(DashboardPresenter.PresenterCallback presenterCallback) {
                BaseBottomNavActivity.setPendingPermissionRequest(BaseBottomNavActivity.this, presenterCallback);
            }

            @Override
            public void setSkipRewardsRefresh(boolean b) {
                BaseBottomNavActivity.setRewardsApplied(BaseBottomNavActivity.this, b);
            }

            @Override
            public void openBottomMenu(LocationMenuCategoryDefinition clickedProduct, String storeId, List<LocationMenuCategoryDefinition> categories) {
                OrderActivity.openBottomMenu(BaseBottomNavActivity.this, clickedProduct, storeId, categories);
            }

            /**
             * Rewards were taken from the cart after a checkout return; the next refresh loads
             * them again.
             */
            @Override
            public void refreshCertificates() {
                BaseBottomNavActivity.setRewardsApplied(BaseBottomNavActivity.this, false);
            }

            // The presenter's view shows loading when an item is added and hides it once the menu
            // loads.
            @Override
            public void onMenuLoaded() {
                presenter.getView().hideLoading();
            }

            @Override
            public void onFulfillmentChanged() {
            }

            // Closing a product and tapping the cart both open the checkout cart screen.
            @Override
            public void onProductClosed() {
                OrderActivity.openCheckoutCart(BaseBottomNavActivity.this);
            }

            @Override
            public void onCartClicked() {
                OrderActivity.openCheckoutCart(BaseBottomNavActivity.this);
            }

            @Override
            public void onAddedToCart() {
                presenter.getView().showLoading();
            }

            // Returns the activity as an Object; any caller has to cast it.
            @Override
            public Object getActivity() {
                return BaseBottomNavActivity.this;
            }
        };
    }

    /**
     * Exceptions from the base restore are caught and dropped. The activity then goes on with
     * whatever state was restored before the failure.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception ignored) {
        }
    }

    /**
     * Injection entry point. Factory builds the graph from the application's services plus a
     * ComponentModule, then injects the activity.
     */
    public interface ActivityComponent {

        BaseBottomNavActivity inject(BaseBottomNavActivity activity);

        class Factory {

            /**
             * BottomNavComponent's builder takes the application services and the module. inject
             * is called before the component is returned, so the caller's fields are already set.
             */
            public static ActivityComponent create(BaseBottomNavActivity activity, ComponentModule module) {
                ActivityComponent component = BottomNavComponent
                        .newBuilder()
                        .setAppDeps(SubwayApplication.getServices())
                        .setNavDeps(module)
                        .build();
                component.inject(activity);
                return component;
            }
        }

        /**
         * Every provider method creates a new view tied to the stored activity. The menu category
         * provider returns an empty definition instead.
         */
        class ComponentModule {

            public Activity activity;

            public ComponentModule(Activity activity) {
                this.activity = activity;
            }

            public CheckoutPresenter.BagView provideBagView() {
                return new CheckoutFragment(activity);
            }

            public ProductCartPresenter.ProductListView provideProductListView() {
                return new DrinksCarouselView(activity);
            }

            public PaymentMethodsPresenter.PaymentMethodsScreen providePaymentMethodsScreen() {
                return new PaymentMethodsView(activity);
            }

            public RewardsPresenter.RewardsView provideLoyaltyRewardsView() {
                return new LoyaltyTierScreen(activity);
            }

            public app.rewards2.RewardsPresenter.RewardsView provideRewardsView() {
                return new ManageCertificatesFragment(activity);
            }

            public AccountPresenter.AccountView provideAccountView() {
                return new AccountScreen(activity);
            }

            public NavigationPresenter.NavigationView provideNavigationView() {
                return new HomeNavigationView(activity);
            }

            public DashboardPresenter.DashboardView provideDashboardView() {
                return new DashboardView(activity);
            }

            public DealsPresenter.DealsView provideDealsView() {
                return new DealsListView(activity);
            }

            public ScanToPayPresenter.RewardsModalView provideRewardsModalView() {
                return new ScanToPayScreen(activity);
            }

            public PromoPresenter.PromoScreenCallbacks providePromoScreenCallbacks() {
                return new PromoModalView(activity);
            }

            public ProductDetailsPresenter.CartUpdateCallback provideCartUpdateCallback() {
                return new ProductDetailPage(activity);
            }

            /**
             * Supplies an empty category object rather than null to anything that is injected with
             * one.
             */
            public LocationMenuCategoryDefinition provideMenuCategory() {
                return new LocationMenuCategoryDefinition();
            }

            public ScanToEarnPresenter.ScanToEarnView provideScanToEarnView() {
                return new ScanToEarnView(activity);
            }

            public MissingPointsPresenter.MissingPointsScreen provideMissingPointsScreen() {
                return new MissingPointView(activity);
            }

            public BellaDexIntroPresenter.RewardsIntroView provideRewardsIntroView() {
                return new RewardsIntroFragment(activity);
            }

            public DrinksCarouselPresenter.DrinksView provideDrinksView() {
                return new app.drinks.DrinksCarouselView(activity);
            }

            public StoreMenuPresenter.StoreMenuFragmentView provideStoreMenuFragmentView() {
                return new StoreMenuFragment(activity);
            }

            public StoreProductsPresenter.StoreProductsView provideStoreProductsView() {
                return new StoreProductsMenuPage(activity);
            }

            public CategoryPresenter.ProductsView provideProductsView() {
                return new ProductsView(activity);
            }
        }
    }
}
