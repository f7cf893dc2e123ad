/*
 * Hosts the guest dashboard and routes it to other screens. onResume takes a signed-in path, which
 * clears guest data and assigns the guest cart or leaves for bottom navigation, or a signed-out
 * path, which clears the session. It then consumes deep-link extras from the launching intent,
 * removing each trigger so a later resume does not replay it. Location permission is asked for in
 * showLocationChooser, which parks an ActionListener in permissionCallback until
 * onRequestPermissionsResult answers request code 100. The static start methods build the intents
 * whose extras this activity and its navigation object later read back.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.PlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.azure.UnSupportCountryActivity;
import com.gallavex.mobile.subwayapp03.ui.currentorderdetail.CurrentOrderDetailActivity;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;

import java.util.List;

import app.mvp.BaseUpdateActivity;
import app.util.LocaleUtils;
import app.loyalty.rewards.ScanToPayPresenter;
import app.loyalty.rewards.ScanToPayScreen;
import app.checkout.CheckoutFragment;
import app.checkout.CheckoutPresenter;
import app.cart.ProductCartPresenter;
import app.productdetails.ProductDetailPage;
import app.productdetails.ProductDetailsPresenter;
import app.menu2.StoreMenuPresenter;
import app.menu2.StoreMenuFragment;
import app.belladex.BellaDexIntroPresenter;
import app.belladex.RewardsIntroFragment;
import app.drinks.DrinksCarouselPresenter;
import app.drinks.DrinksCarouselView;

/**
 * Hosts the guest dashboard. The presenter and the session, storage and analytics fields are
 * filled by GardeLioComponent before super.onCreate runs. Navigation requests from the
 * presenter come back through the object built in createSupport.
 */
public class GardeLioActivity extends BaseUpdateActivity<GardeLioPresenter, GardeLioPresenter.GardeLioNavigation>{


    /**
     * All four are null until buildAndInject has run in onCreate, so onResume and the result
     * handlers depend on that having happened first.
     */
    public GardeLioPresenter presenter;
    public Session session;
    public Storage storage;
    public AnalyticsManager analyticsManager;

    /**
     * Read only on the signed-out path of onResume, where a true value is reset to false and the
     * presenter resets the store selection once.
     */
    public boolean awaitingSessionReset = false;

    /**
     * Set while a location decision is pending. onRequestPermissionsResult returns at once,
     * without calling super, while it is null, and clears it after answering request 100.
     */
    public GardeLioPresenter.ActionListener permissionCallback = null;

    /**
     * Decoded from the bottom-menu result in onActivityResult, handed to the presenter by
     * getPendingCategory, and dropped by closeCategoryDetail.
     */
    public LocationMenuCategoryDefinition selectedCategory;

    /**
     * isFirstStart reads the firstStart extra back. With CLEAR_TOP, if an instance is already in
     * the task, every activity above it is closed.
     */
    public static void startWithFirstStart(Activity context, boolean isFirst) {
        context.startActivity(new Intent(context, GardeLioActivity.class)
                .putExtra("firstStart", isFirst)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public static void start(Activity context) {
        context.startActivity(new Intent(context, GardeLioActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public static void startClearTop(Activity activity) {
        Intent intent = new Intent(activity, GardeLioActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * onResume sees the flag, removes it and opens the store finder with category_id. The id
     * itself stays in the intent, where getMenuCategoryId can still read it.
     */
    public static void startSubmenu(final Activity context, int categoryId) {
        Intent intent = new Intent(context, GardeLioActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("DEEPLINK_ROUTE_TO_SUBMENU", true);
        intent.putExtra("category_id", categoryId);
        context.startActivity(intent);
    }

    /**
     * onResume removes only the flag. master_product_id remains until getPendingProductId reads
     * and removes it.
     */
    public static void startProductDetails(final Activity context, int masterProductId) {
        Intent intent = new Intent(context, GardeLioActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("DEEPLINK_ROUTE_TO_PRODUCT_DETAILS", true);
        intent.putExtra("master_product_id", masterProductId);
        context.startActivity(intent);
    }

    /**
     * Uses setFlags, which replaces any flags already on the intent, unlike the addFlags calls
     * above. onResume reads cart_id and delivery_id back to open the order detail screen.
     */
    public static void startFromBranchOrder(final Activity context, String cartId, String deliveryId) {
        final Intent intent = new Intent(context, GardeLioActivity.class);
        intent.putExtra("from_branch_link_to_order_detail_page", true);
        intent.putExtra("from_branch_quick_links", true);
        intent.putExtra("cart_id", cartId);
        intent.putExtra("delivery_id", deliveryId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void setPermissionCallback(GardeLioActivity activity, GardeLioPresenter.ActionListener actionListener) {
        activity.permissionCallback = actionListener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(permissionCallback == null) return;

        // Only the first grant result is checked, matching the single permission requested in
        // showLocationChooser. The listener is then cleared so a second result cannot fire it
        // again. Any other request code, or an empty result array (which the platform sends when
        // the request is interrupted), falls through to super.
        if(requestCode == 100 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionCallback.onCurrentLocationSelected(permissions[0]);
                trackDenyLocationPermission();
            }
            else {
                permissionCallback.onStoreFinderSelected(permissions[0]);
                trackAllowLocationPermission();
            }
            permissionCallback = null;
        }
        else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Both tracking methods send one event under the same id with the section set to location.
     * They differ in CTA name, label and event name, and the allow form also adds a page name.
     */
    public final void trackDenyLocationPermission(){
        analyticsManager.track(new AnalyticsDataModelBuilder().setExcelId("010")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("deny location permission")
                .setActionCTAPageName("menu")
                .setTrackingLabel("gps access allowed")
                .addAdobeEvent(".gpsAccessAllowed")
                .addSection("location"), 1
        );
    }

    public final void trackAllowLocationPermission(){
        analyticsManager.track(new AnalyticsDataModelBuilder().setExcelId("010")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("allow location permission")
                .setActionCTAPageName("menu")
                .setTrackingLabel("gps access denied")
                .addAdobeEvent(".gpsAccessDenied")
                .addSection("location")
                .addPageName("select location"), 1
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 555 is the bottom-menu result, and its category arrives as a JSON string. The
        // string is checked for null and then for emptiness, so only a non-empty value reaches
        // Gson. Because the field is assigned only after fromJson returns, a parse failure leaves
        // selectedCategory as it was.
        if (requestCode == 555 && resultCode == Activity.RESULT_OK && data != null && (data.getStringExtra("bottom_menu_selected_catagory") != null)) {
            final String categorySelected = data.getStringExtra("bottom_menu_selected_catagory");
            if (!TextUtils.isEmpty(categorySelected)) {
                try {
                    Gson gson = new GsonBuilder().create();
                    selectedCategory = gson.fromJson(categorySelected, LocationMenuCategoryDefinition.class);
                } catch (Exception e) {
                }
            }
        }

        // Only successful results that carry data get here. Request 1 with FIND_STORE prompts for
        // a location. Request 11 tests its extras in order, so deepLinkStoreUpdated wins over
        // isForRewards, and a rewards result also turns dashboard skip-loading off.
        if (resultCode == RESULT_OK) {
            if (data != null && requestCode == 1) {
                if (data.getBooleanExtra("FIND_STORE", false)) {
                    presenter.promptForLocation();
                }
            } else if (data != null && requestCode == 11) {
                if (data.getBooleanExtra("deepLinkStoreUpdated", false)) {
                    presenter.refreshStoreAvailability();
                } else if (data.getBooleanExtra("isForRewards", false)) {
                    presenter.showDashboard();
                    presenter.setDashboardSkipLoading(false);
                } else {
                    presenter.showDashboard();
                }
            }
        }
        // Runs independently of the block above. Request 100 refreshes the tab whatever its result
        // code, request 404 only on RESULT_OK, and request 400 or any other code does nothing
        // here.
        if (requestCode == 400) {
            // Do Nothing...
        } else if (requestCode == 404 && resultCode == RESULT_OK) {
            presenter.refreshTab();
        } else if (requestCode == 100) {
            presenter.refreshTab();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // createPresenter only returns the field this call fills. If this call moved after
        // super.onCreate, a presenter lookup made during the base onCreate would get null.
        GardeLioComponent.Factory.buildAndInject(GardeLioActivity.this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public GardeLioPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Trace of the flag: on the first signed-in resume it is false, so nothing is cleared and
        // the flag is set. On each later signed-in resume it is true, so the guest session data is
        // cleared.
        if (session.isLoggedIn()) {
            if (storage.hasClearOrdersForLoggedIn()) {
                storage.clearGuestSessionData();
            }
            if (!storage.hasClearOrdersForLoggedIn()){
                storage.setClearOrdersForLoggedIn(true);
            }

            // With a delivery address, the stored cart session is assigned under the "cart" label,
            // and onGuestOrderAssigned in the navigation leads to the same bottom-navigation exit.
            // Without one, the activity leaves for bottom navigation at once.
            if (presenter.hasDeliveryAddress()){
                presenter.assignGuestOrder(storage.getCartSession(),"cart");
            }else{
                returnToBottomNav();
            }

        } else {
            // Signed-out path: the session is cleared on every resume, not only the first.
            session.clearSession();
            if (awaitingSessionReset) {
                awaitingSessionReset =false;
                presenter.resetStoreSelection();
            }
        }
        // Each trigger extra is removed before acting on it, so the action runs once even though
        // onResume runs again when the opened screen returns.
        if (getIntent() != null && getIntent().hasExtra("DEEPLINK_OFFER_ID")) {
            String offerId = getIntent().getStringExtra("DEEPLINK_OFFER_ID");
            getIntent().removeExtra("DEEPLINK_OFFER_ID");
            presenter.openOfferDeeplink(offerId);
        }
        // -1 is passed when master_product_id is absent. The id is left in the intent for
        // getPendingProductId.
        if (getIntent() != null && getIntent().hasExtra("DEEPLINK_ROUTE_TO_PRODUCT_DETAILS")) {
            getIntent().removeExtra("DEEPLINK_ROUTE_TO_PRODUCT_DETAILS");
            StoreFinderActivity.startAsGuestWithMasterProduct(GardeLioActivity.this, getIntent().getIntExtra("master_product_id", -1));
        }
        // -1 is passed when category_id is absent. The id stays for getMenuCategoryId.
        if (getIntent() != null && getIntent().hasExtra("DEEPLINK_ROUTE_TO_SUBMENU")) {
            getIntent().removeExtra("DEEPLINK_ROUTE_TO_SUBMENU");
            StoreFinderActivity.startAsGuestWithCategory(GardeLioActivity.this, getIntent().getIntExtra("category_id", -1));
        }

        // For pickup or curbside, the order detail screen opens only when a pickup time is stored
        // for the cart. For delivery it opens with no such check. An empty or other fulfillment
        // type opens nothing, and the extra is removed in every case.
        if (getIntent().hasExtra("from_branch_link_to_order_detail_page")) {
            if (getIntent().getBooleanExtra("from_branch_link_to_order_detail_page", false)) {
                String cartid = getIntent().getStringExtra("cart_id");
                String deliveryID = getIntent().getStringExtra("delivery_id");
                if (!TextUtils.isEmpty(storage.getFulfillmentType())) {
                    if (storage.getFulfillmentType().equalsIgnoreCase("pickup") || storage.getFulfillmentType().equalsIgnoreCase("curbside")) {
                        if (!TextUtils.isEmpty(storage.getCurrentPickupTime(cartid))) {
                            CurrentOrderDetailActivity.startWithDelivery(GardeLioActivity.this, cartid, deliveryID, false);
                        }
                    } else if (storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
                        CurrentOrderDetailActivity.startWithDelivery(GardeLioActivity.this, cartid, deliveryID, false);
                    }
                }
            }
            getIntent().removeExtra("from_branch_link_to_order_detail_page");
        }

    }

    /**
     * Finishing after the launch keeps this activity from staying on the back stack behind bottom
     * navigation.
     */
    public final void returnToBottomNav(){
        BaseBottomNavActivity.launchClearTop(GardeLioActivity.this);
        finish();
    }

    /**
     * Each call returns a new anonymous object. Its methods read this activity's current intent
     * and fields at call time, not a snapshot taken here.
     */
    @Override
    public GardeLioPresenter.GardeLioNavigation createSupport() {
        return new GardeLioPresenter.GardeLioNavigation() {
            @Override
            public boolean isFirstStart() {
                // Not removed after reading, so it gives the same answer on every call until the
                // intent changes.
                return getIntent().getBooleanExtra("firstStart", false);
            }

            @Override
            public void showStoreMessage(String enterdSearchStoreValue) {
                StoreFinderActivity.startWithCartFlag(GardeLioActivity.this, storage.getHasItemInCart());
            }

            @Override
            public void navigateToSignUp() {
                // The loyalty-claim flag picks which sign-up policy string is passed. If
                // LocaleUtils.getDefaultGbIeTag returns an empty value, the unsupported-country
                // screen opens instead and the fresh-launch flag is left as it was.
                int authScreen = storage.getLoyaltyClaim()?R.string.azureSignupPolicyLoyaltyClaim:R.string.azureSignupPolicy;
                if (TextUtils.isEmpty(LocaleUtils.getDefaultGbIeTag())) {
                    UnSupportCountryActivity.start(GardeLioActivity.this, true);
                } else {
                    storage.setIsFreshLaunch(true);
                    LandingActivity.startWithPolicy(GardeLioActivity.this, authScreen, null, "msal_sign_up_action", null);
                }
            }

            @Override
            public void navigateToSignIn() {
                // Marks the user as not a guest before the locale check, so that change happens
                // even when the unsupported-country screen opens. Apart from this, it differs from
                // sign-up only in the policy strings and the action name.
                UserManager.getInstance().setGuestUser(false);
                int authScreen = storage.getLoyaltyClaim()?R.string.azureSigninPolicyLoyaltyClaim:R.string.azureSigninPolicy;
                if (TextUtils.isEmpty(LocaleUtils.getDefaultGbIeTag())) {
                    UnSupportCountryActivity.start(GardeLioActivity.this, true);
                } else {
                    storage.setIsFreshLaunch(true);
                    LandingActivity.startWithPolicy(GardeLioActivity.this, authScreen, null, "msal_sign_in_action", null);
                }
            }

            @Override
            public int getMenuCategoryId(boolean clear) {
                // Returns -1 when no id was passed. With clear set, the extra is removed, so a
                // later call returns -1.
                int categoryId = getIntent().getIntExtra("category_id", -1);
                if (clear) {
                    getIntent().removeExtra("category_id");
                }
                return categoryId;
            }

            @Override
            public void openStoreFinder(String source, boolean flag, boolean ecProtectionPlanEnabled, AdobePromotion adobePromotion) {
                StoreFinderActivity.startWithAdobePromotion(GardeLioActivity.this, storage.getHasItemInCart(),
                        source, ecProtectionPlanEnabled, false, adobePromotion);
            }

            @Override
            public Object getActivity() {
                return GardeLioActivity.this;
            }

            @Override
            public void navigateToStoreLocator() {
                StoreFinderActivity.startWithCartFlag(GardeLioActivity.this, storage.getHasItemInCart());
            }

            @Override
            public boolean shouldNavigateToMenu() {
                // Read once: the extra is removed, so only the first call after launch can return
                // true. isCartInvalid below follows the same rule.
                boolean navigateToMenu = getIntent().getBooleanExtra("navigate_to_menu", false);
                getIntent().removeExtra("navigate_to_menu");
                return navigateToMenu;
            }

            @Override
            public boolean isCartInvalid() {
                boolean cartInvalid = getIntent().getBooleanExtra("is_cart_invalid", false);
                getIntent().removeExtra("is_cart_invalid");
                return cartInvalid;
            }

            @Override
            public boolean shouldUpdateDeviceId() {
                // Not removed, unlike the read-once flags around it, so every call repeats the
                // launch value.
                return getIntent().getBooleanExtra("extra_should_update_device_id", false);
            }

            @Override
            public int getPendingProductId() {
                // Read once, with -1 when absent. This is where the product id left behind by
                // onResume's product-details route is finally consumed.
                int masterProductId = getIntent().getIntExtra("master_product_id", -1);
                getIntent().removeExtra("master_product_id");
                return masterProductId;
            }

            @Override
            public void showLocationChooser(GardeLioPresenter.ActionListener actionListener) {
                // If the permission is already granted, the listener is told at once and no prompt
                // appears. Otherwise a state event is tracked. When the system asks for a
                // rationale, the listener is stored and sent down the store-finder path with no
                // request made. In the other case, the listener is stored and the request goes out
                // under code 100, the code onRequestPermissionsResult matches.
                if(hasLocationPermission()) {
                    actionListener.onCurrentLocationSelected(Manifest.permission.ACCESS_FINE_LOCATION);
                }
                else {
                    analyticsManager.track(new AnalyticsDataModelBuilder().setExcelId("009")
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                            .setTrackingLabel("location:find your subway")
                            .addPageName("location:find your subway:allow location access")
                            .addSection("location"), 1);
                    if (ActivityCompat.shouldShowRequestPermissionRationale(GardeLioActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        GardeLioActivity.setPermissionCallback(
                                GardeLioActivity.this, actionListener);
                        actionListener.onStoreFinderSelected(Manifest.permission.ACCESS_FINE_LOCATION);
                    } else {

                        // No explanation needed, we can request the permission.

                        GardeLioActivity.setPermissionCallback(
                                GardeLioActivity.this, actionListener);

                        ActivityCompat.requestPermissions(GardeLioActivity.this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                100);
                    }
                }
            }

            @Override
            public LocationMenuCategoryDefinition getPendingCategory() {
                // May be null, either before any bottom-menu result arrives or after
                // closeCategoryDetail.
                return selectedCategory;
            }

            @Override
            public void closeCategoryDetail() {
                selectedCategory = null;
            }

            @Override
            public void showCategoryMenu(LocationMenuCategoryDefinition category, String menuID, List<LocationMenuCategoryDefinition> categoryDefinitions) {
                OrderActivity.openBottomMenu(
                        GardeLioActivity.this,
                        category,
                        menuID,
                        categoryDefinitions);
            }

            @Override
            public void navigateBack() {
                finishScreen();
            }

            @Override
            public void onStoreSelected(String adobeSection, boolean ecProtectionPlanEnabled, String status) {
                StoreFinderActivity.startWithDeeplinkAndCurbside(
                        GardeLioActivity.this,
                        storage.getHasItemInCart(),
                        adobeSection,
                        ecProtectionPlanEnabled,
                        false,
                        status);
            }

            @Override
            public void openCategoryDetail(LocationMenuCategoryDefinition category) {
                StoreFinderActivity.startForResultWithMenuCategory(GardeLioActivity.this, category);
            }

            @Override
            public boolean isFromBranchOrderDetailLink() {
                return getIntent().getBooleanExtra("from_branch_link_to_order_detail_page", false);
            }

            @Override
            public void onGuestOrderAssigned() {
                // Goes through the static helper, which ends in returnToBottomNav and finishes
                // this activity.
                returnActivityToBottomNav(GardeLioActivity.this);
            }

            @Override
            public void refreshMenuView() {
            }

            @Override
            public void navigateToStoreFinder() {
                StoreFinderActivity.startPlain(GardeLioActivity.this);
            }

            @Override
            public void finishScreen() {
                finish();
            }

            @Override
            public boolean isLoggedIn() {
                return session.isLoggedIn();
            }

            @Override
            public boolean isPickupMode() {
                // Any value other than delivery counts as pickup, including null: equalsIgnoreCase
                // called on the constant returns false for a null argument rather than throwing.
                return !"delivery".equalsIgnoreCase(storage.getFulfillmentType());
            }

            @Override
            public boolean isRefreshing() {
                return isFinishing();
            }

            @Override
            public boolean isStoreOpen() {
                // Returns false when no store info is stored, instead of dereferencing null.
                return storage.getStoreInfo() != null && storage.getStoreInfo().isStoreOpen();
            }

            @Override
            public boolean isOffline() {
                return !PlatformInteraction.isOnline(GardeLioActivity.this);
            }

            @Override
            public void hideMenuLoading() {
                presenter.getView().hideLoading();
            }

            @Override
            public void showBag() {
                OrderActivity.openCheckoutCart(GardeLioActivity.this);
            }

            @Override
            public void showBagError() {
                // The positive button has no listener, so OK only dismisses the dialog.
                new AlertDialog.Builder(GardeLioActivity.this)
                        .setTitle(R.string.alertdialog_default_title)
                        .setMessage(R.string.platform_default_message_unexpected_error)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }

            public boolean hasLocationPermission() {
                // Checks only fine location, the same permission that showLocationChooser requests
                // and reports to the listener.
                return ContextCompat.checkSelfPermission(GardeLioActivity.this,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;
            }
        };
    }

    public static void returnActivityToBottomNav(GardeLioActivity gardeLioActivity) {
        gardeLioActivity.returnToBottomNav();
    }

    /**
     * DaggerGardeLioComponent.GardeLioComponentImpl implements this. inject fills the activity's
     * presenter, session, storage and analytics fields and returns the same activity.
     */
    public interface GardeLioComponent {

        GardeLioActivity inject(GardeLioActivity activity);

        class Factory {
            /**
             * Each call builds a new component from the application services and a new
             * ActivityModule wrapping this activity, so calling it again replaces the presenter
             * and services. The component is returned, but the activity does not keep it.
             */
            public static GardeLioComponent buildAndInject(GardeLioActivity activity) {
                GardeLioComponent component = DaggerGardeLioComponent.builder()
                        .setAppComponent(SubwayApplication.getServices())
                        .setActivityModule(new ActivityModule(activity))
                        .build();
                component.inject(activity);
                return component;
            }
        }

        /**
         * Every provide method creates a new object on each call, so two calls give two instances.
         * All but provideMenuCategory wrap the stored activity; that one returns a new default
         * LocationMenuCategoryDefinition.
         */
        class ActivityModule {
            public Activity activity;

            public ActivityModule(Activity activity) {
                this.activity = activity;
            }

            public CheckoutPresenter.BagView provideBagView() {
                return new CheckoutFragment(activity);
            }

            public ProductCartPresenter.ProductListView provideProductListView() {
                // Written fully qualified because the imported DrinksCarouselView is the
                // app.drinks class returned by provideDrinksView; the two are different types.
                return new app.cart.DrinksCarouselView(activity);
            }

            public GardeLio.GardeLioView provideGardeLioView() {
                return new PcFragment(activity);
            }

            public ScanToPayPresenter.RewardsModalView provideRewardsModalView() {
                return new ScanToPayScreen(activity);
            }

            public ProductDetailsPresenter.CartUpdateCallback provideCartUpdateCallback() {
                return new ProductDetailPage(activity);
            }

            public LocationMenuCategoryDefinition provideMenuCategory() {
                return new LocationMenuCategoryDefinition();
            }

            public StoreMenuPresenter.StoreMenuFragmentView provideStoreMenuFragmentView() {
                return new StoreMenuFragment(activity);
            }

            public BellaDexIntroPresenter.RewardsIntroView provideRewardsIntroView() {
                return new RewardsIntroFragment(activity);
            }

            public DrinksCarouselPresenter.DrinksView provideDrinksView() {
                return new DrinksCarouselView(activity);
            }

            public GardeLioPresenter.GardeLioView provideGardeLioPresenterView() {
                return new com.gallavex.mobile.subwayapp03.ui.dashboard.guest.GuestHomeView(activity);
            }


        }
    }
}
