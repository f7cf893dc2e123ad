/*
 * Runs the guest home screen. The dashboard page and the scan-to-pay page are its child
 * presenters, and it can switch to the store menu or to other presenters. In refreshChildren it
 * builds one host adapter for each of the dashboard, store-menu and scan-to-pay presenters, and
 * those adapters turn the children's callbacks into screen launches or navigator calls. To pick a
 * delivery store, data flows through geocodeAddress, fetchNearestLocation, findStoresForLocation
 * and saveDeliveryAddressFromResponse, which write their results to Storage. The adapters share
 * state through fields: promotions, card config, product groups, currentTab and the one-shot
 * skipNextRefresh flag. onCreate must run before assignGuestOrder, because it creates
 * loadingDialog.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.net.Uri;
import android.text.TextUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.interaction.NearestLocationInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.DeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetAddressByGeocoderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.CallToActionLeft;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardsConfig;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.AssignGuestOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FindStoresInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.ProductGroup;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.RewardOffer;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;
import com.gallavex.mobile.subwayapp03.ui.azure.UnSupportCountryActivity;
import com.gallavex.mobile.subwayapp03.ui.currentorderdetail.CurrentOrderDetailActivity;
import com.gallavex.mobile.subwayapp03.ui.deals.DealsActivity;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.NavigationPresenter;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.cart.ProductCartPresenter;
import app.checkout.CheckoutPresenter;
import app.ui.common.PromotionPair;
import app.deals2.PromotionGroupBuilder;
import app.drinks.DrinksCarouselPresenter;
import app.belladex.BellaDexIntroPresenter;
import app.loyalty.rewards.ScanToPayPresenter;
import app.menu2.StoreMenuPresenter;
import okhttp3.ResponseBody;
import app.productdetails.ProductDetailsPresenter;
import app.ui.ProgressDialog;
import app.util.CartUtils;
import app.util.CartUtils2;
import app.util.LocaleUtils;
import app.util.PageLoadTracker;
import app.util.ScreenName;

/**
 * The type arguments give the screen view and the navigation host; getView() and getNavigator()
 * return them. createChildren lists only dashboardPage and secondaryPage, and the other presenter
 * fields are brought on screen through showChild.
 */
public class GardeLioPresenter extends app.mvp.CompositePresenter<GardeLioPresenter.GardeLioView, GardeLioPresenter.GardeLioNavigation> {
    /**
     * This is the initial child set in onCreate. In refreshChildren it gets a
     * DashboardHostAdapter, and many presenter methods below forward to it.
     */
    public GardeLio dashboardPage;
    /**
     * refreshChildren attaches a ScanToPayHostAdapter to it.
     */
    public ScanToPayPresenter secondaryPage;
    public final LocationPlatform locationPlatform;
    public Storage storage;
    public AzurePlatform azurePlatform;
    public OrderPlatform orderPlatform;
    public AnalyticsManager analyticsManager;
    public Session session;

    /**
     * onChildShown sets this to 0 when the dashboard is shown and to 1 when the store menu is
     * shown, and refreshTab re-selects it. trackFooterClick also maps the value 2 to the landing
     * page section.
     */
    public int currentTab = 0;
    public final ProductDetailsPresenter landingPresenter;
    public final CheckoutPresenter menuPresenter;
    public final StoreMenuPresenter menuCategoryPresenter;
    public final DrinksCarouselPresenter deliveryPresenter;
    public final ProductCartPresenter pickupPresenter;
    public final BellaDexIntroPresenter offersPresenter;
    /**
     * showProductDetail reads this. It re-shows whichever presenter field matches the runtime type
     * of this value, and when the value is null nothing is shown.
     */
    public app.mvp.BasePresenter activePresenter;
    public String savedLocationLabel;
    /**
     * onCreate creates this from the navigator's activity. Before onCreate the field is null, so
     * assignGuestOrder must not run earlier.
     */
    public ProgressDialog loadingDialog;
    /**
     * DashboardHostAdapter writes and reads this through setCardConfig and getCardsConfig, and it
     * is passed to PromotionGroupBuilder when promotion groups are built.
     */
    public CardsConfig cardsConfig;
    /**
     * StoreMenuHostAdapter stores this list in setProductGroups and hands the same reference back
     * from getProductGroups.
     */
    public List<ProductGroup> productGroups;
    /**
     * openDeliveryLocation passes this and storeSearchLabel to dashboardPage.handleOfferCta. Both
     * start as null.
     */
    public String storeSearchTerm = null;
    public String storeSearchLabel = null;
    /**
     * This is a one-shot flag that only consumeSkipRefreshFlag reads, and reading it resets it to
     * false. The dashboard's shouldRefresh returns its negation, and the menu's
     * isMenuSelectionShown returns it as is. Whichever asks first sees true, and every later call
     * sees false.
     */
    public boolean skipNextRefresh = false;
    /**
     * Together with adobePromotions and cardsConfig, this list goes to
     * PromotionGroupBuilder.buildPromotionGroups each time deals are requested.
     */
    public ArrayList<PaydiantPromotion> paydiantPromotions;
    /**
     * showAdobePromotions on the dashboard adapter replaces this list, without merging.
     */
    public ArrayList<AdobePromotion> adobePromotions;

    /**
     * Sends an action event whose page, CTA page and section are all "dashboard". The label is
     * used unchanged as both the tracking label and the CTA name, unlike trackStartOrderClick,
     * which lowercases it.
     */
    public void trackDashboardAction(String trackingLabel) {
        analyticsManager.track(
                new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .addPageName("dashboard")
                        .setActionCTAPageName("dashboard")
                        .setTrackingLabel(trackingLabel)
                        .setActionCTAName(trackingLabel)
                        .addSection("dashboard"), 1);
    }

    /**
     * promptForLocation passes an implementation of this to the navigator's location chooser. The
     * implementation in this class ignores the location argument in both callbacks.
     */
    public interface ActionListener {
        void onStoreFinderSelected(String location);
        void onCurrentLocationSelected(String location);
    }

    /**
     * The screen view. Each network interaction below calls showLoading before it starts and
     * hideLoading in every callback.
     */
    public interface GardeLioView extends app.mvp.ErrorHandler {
        void showGuestView();
        void showProductUnavailable();
        void onDashboardShown();
        void hideLoading();
        void showLoading();
        void showDefaultView();
        void selectTab(int position);
        boolean shouldResetTab();
    }

    /**
     * The host activity side. Many methods here cast getActivity() to Activity or Context before
     * launching screens.
     */
    public interface GardeLioNavigation extends app.hierarchy.CompositeNode.SupportHost {
        void openStoreFinder(String storeId, boolean fromAndroidAuto, boolean activericing, AdobePromotion bogoPromotion);
        void showStoreMessage(String message);
        void showBagError();
        void navigateBack();
        void onStoreSelected(String storeId,
               boolean isDelivery,
               String storeName);
        int getMenuCategoryId(boolean isDelivery);
        void showCategoryMenu(LocationMenuCategoryDefinition signatureCategory, String signatureCategoryId,
                final List<LocationMenuCategoryDefinition> categories);
        void finishScreen();
        void openCategoryDetail(LocationMenuCategoryDefinition signatureCategory);
        void closeCategoryDetail();
        void refreshMenuView();
        void onGuestOrderAssigned();
        int getPendingProductId();
        LocationMenuCategoryDefinition getPendingCategory();
        boolean isLoggedIn();
        boolean isPickupMode();
        void hideMenuLoading();
        void showLocationChooser(ActionListener actionListener);
        void showBag();
        boolean isRefreshing();
        boolean isStoreOpen();
        boolean isOffline();
        boolean isFirstStart();
        void navigateToSignUp();
        void navigateToSignIn();
        void navigateToStoreLocator();
        boolean shouldNavigateToMenu();
        boolean isCartInvalid();
        boolean shouldUpdateDeviceId();
        boolean isFromBranchOrderDetailLink();
        void navigateToStoreFinder();
    }

    /**
     * Only stores its collaborators. Child wiring happens later in refreshChildren, and the
     * loading dialog is created in onCreate.
     */
    public GardeLioPresenter(final GardeLioView gardeLioPage,
                                   GardeLio dashboardPage,
                                   ScanToPayPresenter secondaryPage,
                                   LocationPlatform locationPlatform,
                                   Storage storage,
                                   AzurePlatform azurePlatform,
                                   OrderPlatform orderPlatform,
                                   AnalyticsManager analyticsManager,
                                   Session session,
                                   ProductDetailsPresenter landingPresenter,
                                   CheckoutPresenter menuPresenter,
                                   StoreMenuPresenter menuCategoryPresenter,
                                   DrinksCarouselPresenter deliveryPresenter,
                                   ProductCartPresenter pickupPresenter,
                                   BellaDexIntroPresenter offersPresenter) {
        super(gardeLioPage);
        this.dashboardPage = dashboardPage;
        this.secondaryPage = secondaryPage;
        this.locationPlatform = locationPlatform;
        this.storage = storage;
        this.azurePlatform = azurePlatform;
        this.orderPlatform = orderPlatform;
        this.analyticsManager = analyticsManager;
        this.session = session;
        this.landingPresenter = landingPresenter;
        this.menuPresenter = menuPresenter;
        this.menuCategoryPresenter = menuCategoryPresenter;
        this.deliveryPresenter = deliveryPresenter;
        this.pickupPresenter = pickupPresenter;
        this.offersPresenter = offersPresenter;
    }

    // Delivery geocodes the saved delivery address; with no store selected the guest is asked for
    // one (the nearest store by location, else the store finder); else the menu opens.
    public void routeFulfillmentSelection() {
        // The match ignores case, so "Delivery" and "DELIVERY" also take the geocoding branch. A
        // null or empty fulfillment type falls through to the store-id check.
        final String fulfillment = storage.getFulfillmentType();
        if (!TextUtils.isEmpty(fulfillment) && fulfillment.equalsIgnoreCase("delivery")) {
            geocodeSavedDeliveryAddress();
        } else if (storage.getStoreId() == null) {
            promptForLocation();
        } else {
            // Category selection is turned on before the menu is shown, in the same order that
            // findStoresForLocation uses after it stores a store.
            menuCategoryPresenter.setCategorySelectionEnabled(true);
            showChild(menuCategoryPresenter, ui.transition.TransitionHelper.Direction.FORWARD);
        }
    }

    public final void geocodeSavedDeliveryAddress() {
        // A null saved address becomes an empty string, so geocodeAddress always receives a
        // non-null value.
        geocodeAddress(storage.getDeliveryAddress() != null ? storage.getDeliveryAddress() : "");
    }

    @Override
    public boolean onBackPressed() {
        // When the view asks for a tab reset, a back press only re-selects the current tab and
        // returns false. The base class back handling is then skipped for that press.
        if (getView().shouldResetTab()) {
            refreshTab();
            return false;
        }
        return super.onBackPressed();
    }

    @Override
    public void refreshChildren() {
        // Each call to refreshChildren builds a new adapter. ForwardingWrapper gives it the
        // navigator, and the adapter adds the dashboard callbacks. Many of these callbacks open
        // another activity with getActivity() cast to Activity.
        class DashboardHostAdapter extends app.hierarchy.ForwardingWrapper implements GardeLio.DashboardHost {
            public DashboardHostAdapter() {
                super(GardeLioPresenter.this.getNavigator());
            }

            @Override
            public void showPromotions(ArrayList<BasePromotion> promotions) {
            }

            @Override
            public void showAdobePromotions(ArrayList<AdobePromotion> deals) {
                // The reference is kept for getDeliveryObservable. A later call replaces the
                // earlier list.
                adobePromotions = deals;
            }

            @Override
            public void setCardConfig(CardsConfig cardsconfig) {
                cardsConfig = cardsconfig;
            }

            @Override
            public CardsConfig getCardsConfig() {
                return cardsConfig;
            }

            @Override
            public boolean isOffline() {
                GardeLioPresenter.this.getNavigator().isOffline();
                return false;
            }

            @Override
            public boolean isStoreOpen() {
                return GardeLioPresenter.this.getNavigator().isStoreOpen();
            }

            @Override
            public void showRetry() {
                // Restarts the guest home activity with first-start set to false, then finishes
                // the current screen. reload does the same.
                GardeLioActivity.startWithFirstStart((Activity) getActivity(), false);
                GardeLioPresenter.this.getNavigator().finishScreen();
            }

            @Override
            public void showError(String url) {
                // Opens the URL in a Custom Tab with green toolbars, sliding in from the right and
                // sliding out to the right when closed.
                Uri uri = Uri.parse(url);
                androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
                builder.setToolbarColor(androidx.core.content.ContextCompat.getColor((Context) getActivity(), R.color.green));
                builder.setSecondaryToolbarColor(androidx.core.content.ContextCompat.getColor((Context) getActivity(), R.color.darkgreen));
                builder.setStartAnimations((Context) getActivity(), R.anim.slide_in_right, R.anim.slide_out_right);
                builder.setExitAnimations((Context) getActivity(), android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                androidx.browser.customtabs.CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl((Context) getActivity(), uri);
            }

            @Override
            public void applyPromotion(BasePromotion mPromotion, int isStorePromotion) {
                // Opens the deals screen at the given promotion, passing the store-promotion int
                // through unchanged.
                DealsActivity.startWithPosition((Activity) getActivity(), mPromotion, isStorePromotion);
            }

            @Override
            public void showCheckout(String storeId,
                                     boolean isDeliveryOrder,
                                     String storeName,
                                     boolean isLoggedIn) {
                // Opens the current order detail screen for the store id with the caller's login
                // state. Both other booleans are fixed.
                CurrentOrderDetailActivity.startFromGardeLio((Activity) getActivity(), storeId, false, true, isLoggedIn);
            }

            @Override
            public void showStoreName(String storeName) {
                // Despite its name, this opens the upsell deeplink in OrderActivity, keyed by the
                // store name.
                OrderActivity.openUpsellDeeplink((Activity) getActivity(), storeName, false);
            }

            @Override
            public void showMessage(String deliveryServiceAreaID,
                                    boolean isDelivery,
                                    String storeName) {
                // Every StoreFinderActivity launch from this adapter passes the stored
                // has-item-in-cart flag as its second argument.
                StoreFinderActivity.startWithDeeplinkAndCurbside((Activity) getActivity(),
                        GardeLioPresenter.this.storage.getHasItemInCart(),
                        deliveryServiceAreaID,
                        isDelivery,
                        false,
                        storeName);
            }

            @Override
            public void showPromotionDialog(String storeId,
                                            boolean isDeliveryOrder,
                                            boolean isLoggedIn,
                                            AdobePromotion mPromotion) {
                // Opens the store finder with the given Adobe promotion, the store id and the
                // login state.
                StoreFinderActivity.startWithAdobePromotion((Activity) getActivity(),
                        GardeLioPresenter.this.storage.getHasItemInCart(),
                        storeId,
                        isLoggedIn,
                        false,
                        mPromotion);
            }

            @Override
            public void openStoreLink(String storeId, Context context) {
                // Casts the supplied context rather than getActivity(), so callers must pass an
                // Activity or the cast fails.
                StoreFinderActivity.startFromBottomNav(
                        (Activity) context,
                        GardeLioPresenter.this.storage.getHasItemInCart(),
                        storeId
                );
            }

            @Override
            public void updateItem(int productId,
                                   int increment,
                                   boolean isPickupMode,
                                   String sCartEntryId) {
                // Forwards the product, the increment, the pickup mode and the cart entry id to
                // the store finder's best-seller entry.
                StoreFinderActivity.startWithBestSeller(
                        (Activity) getActivity(),
                        GardeLioPresenter.this.storage.getHasItemInCart(),
                        productId,
                        increment,
                        isPickupMode,
                        sCartEntryId
                );
            }

            @Override
            public void updateQuantity(int i,
                                       int i1,
                                       String sCartEntryId) {
                // Passes the two ints and the cart entry id to OrderActivity.openBestSeller, with
                // the boolean argument fixed to true.
                OrderActivity.openBestSeller((Activity) getActivity(), i, i1, true, sCartEntryId);
            }

            @Override
            public void dismissLoading() {
                // Despite its name, this starts the order flow for a result.
                OrderActivity.startOrderForResult((Activity) getActivity());
            }

            @Override
            public void refreshView() {
                // Starts the same order screen as showOrder and openCheckout.
                OrderActivity.startOrder((Activity) getActivity());
            }

            @Override
            public void showOrder() {
                OrderActivity.startOrder((Activity) getActivity());
            }

            @Override
            public void hideDialog() {
                // Opens the menu in OrderActivity.
                OrderActivity.openMenu((Activity) getActivity());
            }

            @Override
            public boolean isPickupMode() {
                return GardeLioPresenter.this.getNavigator().isPickupMode();
            }

            @Override
            public boolean isCartEmpty() {
                return false;
            }

            @Override
            public void showQuantityUpdate(String dsID,
                                           boolean isPickup,
                                           int storeId,
                                           int value) {
                // Passes the service area id, the pickup flag, the int store id and the value to
                // the store finder's product-group entry.
                StoreFinderActivity.startWithProductGroup((Activity) getActivity(),
                        GardeLioPresenter.this.storage.getHasItemInCart(),
                        dsID,
                        isPickup,
                        storeId, value);
            }

            @Override
            public boolean isLoggedIn() {
                return GardeLioPresenter.this.getNavigator().isLoggedIn();
            }

            @Override
            public boolean isRefreshing() {
                GardeLioPresenter.this.getNavigator().isRefreshing();
                return false;
            }

            @Override
            public void applyPromotions(PaydiantPromotion paydiantPromotion, AdobePromotion adobePromotion) {
                // A Paydiant promotion takes priority. When both promotions are given, only the
                // Paydiant one opens, and when both are null nothing happens.
                if (paydiantPromotion != null) {
                    StoreFinderActivity.startWithPaydiantPromotion((Activity) getActivity(), storage.getHasItemInCart(), paydiantPromotion, true, false, storage.getFulfillmentType(), false);
                } else if (adobePromotion != null) {
                    StoreFinderActivity.startWithDeeplinkAndPromotion((Activity) getActivity(),
                            GardeLioPresenter.this.storage.getHasItemInCart(),
                            "",
                            adobePromotion);
                }
            }

            @Override
            public void reloadMenu() {
                // The sign-up policy string is chosen by the stored loyalty-claim flag. With an
                // empty country code, the unsupported-country screen opens and the fresh-launch
                // flag is left as it is.
                int loyaltyClaimStrId = storage.getLoyaltyClaim() ? R.string.azureSignupPolicyLoyaltyClaim : R.string.azureSignupPolicy;
                if (TextUtils.isEmpty(LocaleUtils.getCountryCode())) {
                    UnSupportCountryActivity.start((Activity) getActivity(), true);
                } else {
                    storage.setIsFreshLaunch(true);
                    LandingActivity.startWithPolicy((Activity) getActivity(),
                            loyaltyClaimStrId,
                            null,
                            "msal_sign_up_action", null);
                }
            }

            @Override
            public void showEmptyState() {
                StoreFinderActivity.startPlain((Activity) getActivity());
            }

            @Override
            public rx.Observable<PromotionPair> getDeliveryObservable() {
                // The fields are read at call time, so each call builds groups from whatever lists
                // and config are stored at that moment.
                return PromotionGroupBuilder
                        .buildPromotionGroups(paydiantPromotions, adobePromotions, cardsConfig,
                                (Context) getActivity(), storage);
            }

            @Override
            public void openLocationPicker(Activity activity,
                                           String initialAddressQuery,
                                           String addressLabel,
                                           double latitude,
                                           double longitude,
                                           Address address) {
                // Opens the store finder at the given coordinates and address with the query and
                // label. It uses the activity argument rather than getActivity().
                StoreFinderActivity.startWithErrorMessage(activity,
                        latitude,
                        longitude,
                        address,
                        false,
                        false,
                        true,
                        initialAddressQuery, addressLabel);
            }

            @Override
            public Session getSession() {
                return session;
            }

            @Override
            public String getSelectedStoreId() {
                return null;
            }

            @Override
            public void hideProgress() {
                // Routes progress hiding to the presenter's view.
                GardeLioPresenter.this.getView().hideLoading();
            }

            @Override
            public boolean hasPendingOrder() {
                // A pending order exists only when the navigator reports a launch from a branch
                // order-detail link.
                return GardeLioPresenter.this.getNavigator().isFromBranchOrderDetailLink();
            }

            @Override
            public String getPendingOrderId() {
                // Reads the "cart_id" extra from the launching intent. Intent.getStringExtra
                // returns null when that extra is absent.
                return ((Activity) getActivity()).getIntent().getStringExtra("cart_id");
            }

            @Override
            public boolean hasLaunchAction() {
                // The "from_branch_quick_links" extra defaults to false when the intent lacks it.
                return ((Activity) getActivity()).getIntent().getBooleanExtra("from_branch_quick_links", false);
            }

            @Override
            public boolean hasPendingNavigation() {
                return GardeLioPresenter.this.getNavigator().shouldNavigateToMenu();
            }

            @Override
            public boolean isNavigationComplete() {
                // Navigation counts as complete once the store menu presenter is the current
                // child.
                return getCurrentChild() == menuCategoryPresenter;
            }

            @Override
            public void resumeNavigation() {
                // Runs the fulfillment routing again, which may geocode, prompt for a location or
                // open the menu.
                routeFulfillmentSelection();
            }

            @Override
            public boolean isPushPermissionGranted() {
                // the push permission the app asks for (BaseBottomNavActivity), not whether notifications are on
                return androidx.core.content.ContextCompat.checkSelfPermission((Context) getActivity(), android.Manifest.permission.POST_NOTIFICATIONS)
                        == android.content.pm.PackageManager.PERMISSION_GRANTED;
            }

            @Override
            public rx.Observable<PromotionPair> loadDeals() {
                // Builds the same observable as getDeliveryObservable, a new one on each call.
                return getDeliveryObservable();
            }

            @Override
            public void onCartSessionUpdated() {
                GardeLioPresenter.this.getView().showGuestView();
            }

            @Override
            public void reload() {
                GardeLioActivity.startWithFirstStart((Activity) getActivity(), false);
                GardeLioPresenter.this.getNavigator().finishScreen();
            }

            @Override
            public boolean shouldRefresh() {
                // Consumes the flag. If skipNextRefresh is true, this returns false once and
                // clears it, and every later call returns true until the flag is set again.
                return !consumeSkipRefreshFlag();
            }
        }
        // The adapter must be attached before the dashboard calls any host method.
        dashboardPage.attachSupport(new DashboardHostAdapter());

        // Handles the store-menu presenter's host callbacks, mostly by forwarding them to the
        // navigator or acting on menuCategoryPresenter.
        class StoreMenuHostAdapter extends app.hierarchy.ForwardingWrapper implements StoreMenuPresenter.StoreMenuActivityView {
            public StoreMenuHostAdapter() {
                super(GardeLioPresenter.this.getNavigator());
            }

            @Override
            public void setProductGroups(List<ProductGroup> mProductGroups) {
                productGroups = mProductGroups;
            }

            @Override
            public void showDeliveryTab(String title, boolean showSuccess, String message) {
                // The delivery tab is saved as selected exactly when message is non-null. The
                // three arguments are then forwarded to onStoreSelected in the same order.
                storage.saveIsDeliveryTabSelected(message != null);
                GardeLioPresenter.this.getNavigator().onStoreSelected(title, showSuccess, message);
            }

            @Override
            public void showFavorites() {
            }

            @Override
            public void showMenuCategories(List<LocationMenuCategoryDefinition> locationMenuCategoryDefinitionList) {
                // -1 means no product is pending. Otherwise, the first in-stock product whose id
                // matches has its category selected, a bestseller click tracked and the product
                // added to the bag. For example, if id 42 exists but is out of stock everywhere,
                // or does not exist, the unavailable message is shown.
                int productId = GardeLioPresenter.this.getNavigator().getPendingProductId();
                if (productId != -1) {
                    for (LocationMenuCategoryDefinition categoryDefinition : locationMenuCategoryDefinitionList) {
                        if (categoryDefinition != null) {
                            // Null categories and null products are skipped, but each category's
                            // masterProducts list is iterated directly.
                            for (LocationMenuMasterProductSummaryDefinition signatureProduct : categoryDefinition.masterProducts) {
                                if (signatureProduct != null) {
                                    // The id is unboxed here, so a product with a null id throws.
                                    if (signatureProduct.id.intValue() == productId) {
                                        if (signatureProduct.isInStock()) {
                                            menuCategoryPresenter.selectCategory(categoryDefinition);
                                            menuCategoryPresenter.trackBestsellerClick(signatureProduct.name);
                                            menuCategoryPresenter.addProductToBag(signatureProduct,
                                                    signatureProduct.id);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    GardeLioPresenter.this.getView().showProductUnavailable();
                }
            }

            @Override
            public void showCategoryMenu(LocationMenuCategoryDefinition category,
                                         String categoryName,
                                         final List<LocationMenuCategoryDefinition> locationMenuCategoryDefinitionList) {
                // Passes the category, its name and the full list to the navigator unchanged.
                GardeLioPresenter.this.getNavigator().showCategoryMenu(
                        category,
                        categoryName,
                        locationMenuCategoryDefinitionList
                );
            }

            @Override
            public int getMenuCount(boolean refreshCount) {
                // Returns the navigator's category id, passing refreshCount as its boolean
                // argument.
                return GardeLioPresenter.this.getNavigator().getMenuCategoryId(refreshCount);
            }

            @Override
            public void showCategoryDetail(LocationMenuCategoryDefinition category) {
                GardeLioPresenter.this.getNavigator().openCategoryDetail(category);
            }

            @Override
            public void hideCategoryDetail() {
                GardeLioPresenter.this.getNavigator().closeCategoryDetail();
            }

            @Override
            public String getImageBaseUrl() {
                return savedLocationLabel;
            }

            @Override
            public void showCategoryItems(List<LocationMenuCategoryDefinition> categories) {
                // Select the category whose id the navigation asks for.
                int categoryId = GardeLioPresenter.this.getNavigator().getMenuCategoryId(true);
                // -1 means no category is requested. Only the first non-null match is selected,
                // because the loop breaks, so any later duplicate id is ignored.
                if (categoryId != -1) {
                    for (LocationMenuCategoryDefinition category : categories) {
                        if (category != null && category.getId() == categoryId) {
                            menuCategoryPresenter.selectCategory(category);
                            break;
                        }
                    }
                }
            }

            @Override
            public void showProductDetail() {
                // The instanceof checks go in this order, and the matching presenter field is
                // shown with no transition. A value of any other type shows nothing.
                if (activePresenter != null) {
                    if (activePresenter instanceof DrinksCarouselPresenter) {
                        GardeLioPresenter.this.showChild(deliveryPresenter, ui.transition.TransitionHelper.Direction.NONE);
                    } else if (activePresenter instanceof ProductCartPresenter) {
                        GardeLioPresenter.this.showChild(pickupPresenter, ui.transition.TransitionHelper.Direction.NONE);
                    } else if (activePresenter instanceof ProductDetailsPresenter) {
                        GardeLioPresenter.this.showChild(landingPresenter, ui.transition.TransitionHelper.Direction.NONE);
                    } else if (activePresenter instanceof BellaDexIntroPresenter) {
                        GardeLioPresenter.this.showChild(offersPresenter, ui.transition.TransitionHelper.Direction.NONE);
                    }
                }
            }

            @Override
            public void showStoreMessage(String storeName) {
                GardeLioPresenter.this.getNavigator().showStoreMessage(storeName);
            }

            @Override
            public void closeOrderFlow() {
                // Closing the order flow finishes the whole host screen.
                GardeLioPresenter.this.getNavigator().finishScreen();
            }

            public void showBagError() {
                GardeLioPresenter.this.getNavigator().showBagError();
            }

            @Override
            public void goBack() {
                // Returning from the menu shows the dashboard with a forward transition.
                // onChildShown then resets currentTab to 0.
                GardeLioPresenter.this.showChild(dashboardPage, ui.transition.TransitionHelper.Direction.FORWARD);
            }

            @Override
            public void openCheckout() {
                // Opens the same order screen as the dashboard adapter's showOrder.
                OrderActivity.startOrder((Activity) getActivity());
            }

            @Override
            public void showBag() {
                GardeLioPresenter.this.getNavigator().showBag();
            }

            @Override
            public void showSpinner() {
                // The spinner request is delegated to the navigator's refreshMenuView.
                GardeLioPresenter.this.getNavigator().refreshMenuView();
            }

            @Override
            public void updateProductQuantity(int categoryId,
                                              int productId,
                                              String sCartEntryId) {
                // Forwards the category id, the product id and the cart entry id to
                // OrderActivity.openBestSeller, with the boolean argument fixed to true.
                OrderActivity.openBestSeller((Activity) getActivity(), categoryId, productId, true, sCartEntryId);
            }

            @Override
            public void onMenuShown() {
                // Once the menu is on screen, the navigator hides its menu loading.
                GardeLioPresenter.this.getNavigator().hideMenuLoading();
            }

            @Override
            public boolean isMenuSelectionShown() {
                // Consumes the same flag as the dashboard's shouldRefresh but returns it without
                // negation, so a pending skip reads here as true once.
                return consumeSkipRefreshFlag();
            }

            @Override
            public List<ProductGroup> getProductGroups() {
                // Returns the list last stored by setProductGroups, or null if nothing was stored.
                return productGroups;
            }
        }
        menuCategoryPresenter.attachSupport(new StoreMenuHostAdapter());

        // Serves the scan-to-pay presenter. Its three list getters return null, isBusy returns
        // false and the other callbacks have empty bodies.
        class ScanToPayHostAdapter extends app.hierarchy.ForwardingWrapper implements ScanToPayPresenter.CartView {
            public ScanToPayHostAdapter() {
                super(GardeLioPresenter.this.getNavigator());
            }

            @Override
            public void showAppliedRewards(List<Certificate> rewardOffers,
                                           List<PaydiantPromotion> paydiantPromotions) {

            }

            @Override
            public void sendPaymentRequest(String paymentProcessor,
                                           int total,
                                           int tip,
                                           int totalWithTip) {

            }

            @Override
            public boolean isBusy() {
                return false;
            }

            @Override
            public void dismissView() {

            }

            @Override
            public void refreshRewards() {
            }

            @Override
            public List<PaydiantPromotion> getPromotionsInCart() {
                return null;
            }

            @Override
            public ArrayList<RewardOffer> getRewardOffers() {
                return null;
            }

            @Override
            public ArrayList<Certificate> getCertificatesInCart() {
                return null;
            }
        }
        // Attaching this adapter completes the wiring of all three child presenters.
        secondaryPage.attachSupport(new ScanToPayHostAdapter());

    }

    @Override
    public app.mvp.BasePresenter[] createChildren() {
        // A new array is returned on each call, holding the dashboard and the scan-to-pay page.
        return new app.mvp.BasePresenter[]{dashboardPage, secondaryPage};
    }

    @Override
    public void onChildShown(app.mvp.BasePresenter presenter) {
        // The base class handles the child first, and then the tab is synced. Presenters other
        // than the dashboard and the store menu leave currentTab unchanged.
        super.onChildShown(presenter);

        if (presenter instanceof GardeLio) {
            currentTab = 0;
            // Only the dashboard gets onDashboardShown, which is called before the tab selection.
            getView().onDashboardShown();
            getView().selectTab(currentTab);
        }

        if (presenter instanceof StoreMenuPresenter) {
            currentTab = 1;
            getView().selectTab(currentTab);
        }
    }

    public void refreshTab() {
        // Re-applies the stored tab index to the view without changing it.
        getView().selectTab(currentTab);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The dashboard is the first child, and child navigation is enabled right after.
        setInitialChild(dashboardPage);
        setChildNavigationEnabled(true);
        // Starts the load timer for the dashboard screen.
        PageLoadTracker.getInstance().startScreenTimer(ScreenName.DASHBOARD);
        // The dialog needs the navigator's activity as its context, so it is created here rather
        // than in the constructor.
        loadingDialog = new ProgressDialog((Context) getNavigator().getActivity());
    }

    public void assignGuestOrder(String orderId, String orderType) {
        // On session expiry, platform error and success alike, the callbacks tell the navigator
        // the guest order was assigned and dismiss the dialog. The response body is not inspected.
        loadingDialog.show();
        new AssignGuestOrderInteraction(this, this.orderPlatform,
                azurePlatform,
                orderId,
                orderType
        ) {

            @Override
            public void onSessionExpiredError() {
                GardeLioPresenter.this.getNavigator().onGuestOrderAssigned();
                loadingDialog.dismiss();
            }

            @Override
            public void onPlatformError(final BasicResponse basicResponse) {
                GardeLioPresenter.this.getNavigator().onGuestOrderAssigned();
                loadingDialog.dismiss();
            }

            @Override
            public void onNext(final ResponseBody assignResponse) {
                GardeLioPresenter.this.getNavigator().onGuestOrderAssigned();
                loadingDialog.dismiss();
            }

        }.start();
    }

    public final void assignGuestOrderAndLoad(String orderId, String orderType) {
        // This variant uses the view's loading indicator instead of the dialog and does not notify
        // the navigator. Each callback only hides loading.
        getView().showLoading();
        new AssignGuestOrderInteraction(
                this,
                this.orderPlatform,
                azurePlatform,
                orderId,
                orderType) {

            @Override
            public void onSessionExpiredError() {
                GardeLioPresenter.this.getView().hideLoading();
            }

            @Override
            public void onPlatformError(final BasicResponse basicResponse) {
                GardeLioPresenter.this.getView().hideLoading();
            }

            @Override
            public void onNext(final ResponseBody assignResponse) {
                GardeLioPresenter.this.getView().hideLoading();
            }

        }.start();
    }

    public void resetStoreSelection() {
        // Delegates to the dashboard to clear its store selection.
        dashboardPage.clearStoreSelection();
    }

    public void openDeliveryLocation() {
        // The stored search term and label go to the dashboard's offer handler before the store
        // selection is cleared. Both may be null.
        dashboardPage.handleOfferCta(storeSearchTerm, storeSearchLabel);
        dashboardPage.clearStoreSelection();
    }

    public void showStoreFinder(boolean fromAndroidAuto, AdobePromotion bogoPromotion) {
        // No store id is passed and the third flag is false. Only the Android Auto flag and the
        // promotion vary.
        this.getNavigator().openStoreFinder(
                null, fromAndroidAuto, false,
                bogoPromotion);
    }

    public void showDashboard() {
        showChild(dashboardPage, ui.transition.TransitionHelper.Direction.FORWARD);
    }

    public void refreshStoreAvailability() {
        dashboardPage.checkStoreAvailability();
    }

    public void setDashboardSkipLoading(boolean skipLoading) {
        dashboardPage.setSkipLoading(skipLoading);
    }

    public void promptForLocation() {
        // The store-finder choice opens the store finder with no promotion, and the
        // current-location choice asks the dashboard to request the device location.
        getNavigator().showLocationChooser(new ActionListener() {
            @Override
            public void onStoreFinderSelected(String location) {
                showStoreFinder(false, null);
            }

            @Override
            public void onCurrentLocationSelected(String location) {
                dashboardPage.requestLocation();
            }
        });
    }

    /**
     * The join / sign-in tab of the guest home.
     */
    public void showOrderPage() {
        // Opens the sign-in screen through the navigator.
        getNavigator().navigateToSignIn();
    }

    public void onNavigateBack() {
        // onClose performs the same back navigation.
        getNavigator().navigateBack();
    }

    public void onClose() {
        getNavigator().navigateBack();
    }

    public void openOfferDeeplink(String signInAction) {
        // The guest lookup response from storage must be non-null here. When no CTA matches the
        // action, nothing happens.
        final CallToActionLeft callToAction = storage.getGuestLookUpResponse().getDeeplinkForOffer(signInAction);
        if (callToAction != null) {
            dashboardPage.handleOfferCta(callToAction.deeplink, callToAction.title);
        }
    }

    public void pauseDashboard() {
        // notifyDashboardPaused makes the same call.
        dashboardPage.onDashboardPaused();
    }

    public void notifyDashboardPaused() {
        dashboardPage.onDashboardPaused();
    }

    /**
     * The label is lowercased, so a null label throws. The ".startOnlineOrder" Adobe event is
     * always added.
     */
    public void trackStartOrderClick(String trackingLabel) {
        analyticsManager.track(
                new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .addPageName("dashboard")
                        .setTrackingLabel(trackingLabel.toLowerCase())
                        .setActionCTAName(trackingLabel.toLowerCase())
                        .setActionCTAPageName("dashboard")
                        .addAdobeEvent(".startOnlineOrder")
                        .addSection("dashboard"), 1);
    }

    public void trackFooterClick(String trackingLabel, int id) {
        // The comparison ignores case: "Start Order" yields "dashboard", and any other label
        // yields "footer links".
        String trackingLabelValue = trackingLabel.equalsIgnoreCase("start order") ?
                "dashboard" : "footer links";
        String actionCTAPageName = "";
        String section = "";

        // With a stored store id the menu page is "menu:overview", otherwise "national
        // menu:overview". This is used only when tab 1 is current.
        String pageName = storage != null && storage.getStoreId() != null
                ? "menu:overview"
                : "national menu:overview";

        // A tab value outside 0 to 2 leaves the page name and section as empty strings.
        switch (currentTab) {
            case 2:
                actionCTAPageName = "landing page";
                section = "landing page";
                break;
            case 1:
                actionCTAPageName = pageName;
                section = "menu";
                break;
            case 0:
                actionCTAPageName = "dashboard";
                section = "dashboard";
                break;
        }

        AnalyticsDataModelBuilder builder = new AnalyticsDataModelBuilder()
                .setExcelId("093")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName(actionCTAPageName)
                .setTrackingLabel(trackingLabelValue)
                .setActionCTAPageName("")
                .setActionCTAName(trackingLabel)
                .addSection(section);

        // Only the order button adds the start-online-order event. Other ids are tracked without
        // it.
        if (id == R.id.fab_order) {
            builder.addAdobeEvent(".startOnlineOrder");
        }

        analyticsManager.track(builder, 1);
    }

    public void fetchNearestLocation(final Address address) {
        // A null address does nothing: no loading is shown and no request is sent.
        if (address != null) {
            // Street address line 1: street number followed by the street name.
            ArrayList<String> lines = new ArrayList<>();
            // Example: sub-thoroughfare "12" and thoroughfare "Main St" give "12 Main St". A
            // thoroughfare alone gives "Main St", and neither gives an empty line.
            if (!TextUtils.isEmpty(address.getSubThoroughfare())) {
                lines.add(address.getSubThoroughfare());
            } else if (!TextUtils.isEmpty(address.getFeatureName())) {
                // The feature name is not used for the street line.
            }
            if (!TextUtils.isEmpty(address.getThoroughfare())) {
                if (lines.isEmpty()) {
                    lines.add(address.getThoroughfare());
                } else {
                    lines.add(" " + address.getThoroughfare());
                }
            }

            String line1 = "";
            for (String line : lines) {
                line1 += line;
            }

            // set the Street Address
            String streetAddr = line1;
            String streetAddrLine2 = ""; // set the line 2 to empty
            // Missing city, state, postal code or country code become empty strings, so the body
            // never carries nulls for these fields.
            String streetCity = address.getLocality() != null ? address.getLocality() : "";
            String streetState = address.getAdminArea() != null ? address.getAdminArea() : "";
            String zip = address.getPostalCode() != null ? address.getPostalCode() : "";
            String country = address.getCountryCode() != null ? address.getCountryCode() : "";
            DeliveryAddress deliveryAddress = new DeliveryAddress(streetAddr, streetAddrLine2, streetCity, streetState, zip, country);
            NearestLocationBody body = new NearestLocationBody(deliveryAddress);
            // Loading is shown before the request, and each callback hides it again.
            getView().showLoading();
            new NearestLocationInteraction(this,
                    orderPlatform,
                    azurePlatform,
                    body) {

                @Override
                public void onSessionExpiredError() {
                    // Session expiry shows the generic error title and message and records a state
                    // event with the two strings concatenated.
                    GardeLioPresenter.this.getView().hideLoading();
                    Context context = (Context) GardeLioPresenter.this.getNavigator().getActivity();
                    GardeLioPresenter.this.getView().showError(context.getString(R.string.default_error_title),
                            context.getString(R.string.platform_default_message_unexpected_error_title));
                    CartUtils.trackStateEvent(analyticsManager, "dashboard",
                            "dashboard", "dashboard",
                            context.getString(R.string.default_error_title) +
                                    context.getString(R.string.platform_default_message_unexpected_error_title),
                            "", "SECU-8000", true);
                }

                @Override
                public void onNext(NearestLocationResponse nearestLocationResponse) {
                    // A null response only hides loading. It starts no store lookup and shows no
                    // error.
                    if (nearestLocationResponse != null) {
                        GardeLioPresenter.this.getView().hideLoading();
                        // The nearest location is stored before the store lookup, so it remains
                        // stored even if that lookup fails.
                        storage.setNearestLocationInfo(nearestLocationResponse);
                        findStoresForLocation(nearestLocationResponse);
                    } else {
                        GardeLioPresenter.this.getView().hideLoading();
                    }
                }

                @Override
                public void onPlatformError(final BasicResponse basicResponse) {
                    GardeLioPresenter.this.getView().hideLoading();
                    // Shows the server's title and message body as given.
                    GardeLioPresenter.this.getView().showError(basicResponse.title, basicResponse.messageBody);
                }
            }.start();
        }
    }

    public final void findStoresForLocation(NearestLocationResponse nearestLocationResponse) {
        getView().showLoading();

        // Uses the text before the first dash of the pickup location id: "1234-5" becomes "1234",
        // and an id with no dash is used whole. A null id throws here.
        String code = nearestLocationResponse.getPickupLocationId().split("-")[0];
        new FindStoresInteraction(
                this,
                orderPlatform,
                azurePlatform,
                code, null, null, null) {

            @Override
            public void onSessionExpiredError() {
                GardeLioPresenter.this.getView().hideLoading();
                Context context = (Context) GardeLioPresenter.this.getNavigator().getActivity();
                GardeLioPresenter.this.getView().showError(context.getString(R.string.default_error_title),
                        context.getString(R.string.platform_default_message_unexpected_error_title));
            }

            @Override
            public void onPlatformError(final BasicResponse basicResponse) {
                GardeLioPresenter.this.getView().hideLoading();
                GardeLioPresenter.this.getView().showError(basicResponse.title, basicResponse.messageBody);
                // Only the platform error path records an error response in analytics.
                CartUtils.trackErrorResponse(analyticsManager, "dashboard", "dashboard",
                        basicResponse
                );
            }

            @Override
            public void onStoresReturned(List<ROStore> stores,
                                         String lat,
                                         String lon) {
                GardeLioPresenter.this.getView().hideLoading();
                // Only the first returned store is used. A null or empty list hides loading and
                // does nothing more, with no error shown.
                ROStore roStore = null;
                if (stores != null && !stores.isEmpty()) {
                    roStore = stores.get(0);
                }

                if (roStore != null) {
                    // The store info must be stored before saveDeliveryAddressFromResponse runs,
                    // because that method persists the address only when the stored store info has
                    // an address.
                    storage.setStoreInfo(roStore);
                    menuCategoryPresenter.setCategorySelectionEnabled(true);
                    saveDeliveryAddressFromResponse(nearestLocationResponse);
                    GardeLioPresenter.this.showChild(menuCategoryPresenter, ui.transition.TransitionHelper.Direction.FORWARD);
                }
            }
        }.start();
    }

    public final void saveDeliveryAddressFromResponse(final NearestLocationResponse nearestLocationResponse) {
        if (nearestLocationResponse != null && nearestLocationResponse.getDeliveryAddress() != null) {
            DeliveryAddress addrObj = nearestLocationResponse.getDeliveryAddress();
            StringBuilder streetAddrBuilder = new StringBuilder();
            streetAddrBuilder.append(addrObj.getStreetAddressLine1());
            String line2 = addrObj.getStreetAddressLine2();
            if (!TextUtils.isEmpty(line2)) {
                streetAddrBuilder.append("\n");
                streetAddrBuilder.append(line2);
            }
            streetAddrBuilder.append("\n");
            streetAddrBuilder.append(addrObj.getCity() + ", "
                    + addrObj.getState() + " "
                    + addrObj.getZip() + ", "
                    + addrObj.getCountry());
            String streetAddress = streetAddrBuilder.toString();

            if (!TextUtils.isEmpty(line2)) {
                DeliveryAddress deliveryAddress = nearestLocationResponse.getDeliveryAddress();
                deliveryAddress.setStreetAddressLine2(line2);
                nearestLocationResponse.setDeliveryAddress(deliveryAddress);
            }

            // Nothing is persisted unless the stored store info has an address.
            if (storage.getStoreInfo() != null && storage.getStoreInfo().getAddress() != null) {
                // With fulfillment saved as "delivery", a later routeFulfillmentSelection takes
                // the geocoding branch with this saved address.
                storage.saveFulfillmentType("delivery");
                storage.setDeliveryAddress(streetAddress);
                storage.setNearestLocationInfo(nearestLocationResponse);
                storage.setNearestLocationId(nearestLocationResponse.getPickupLocationId());
                // This call also writes the current delivery address built from the response. It
                // rewrites the info and id only when the id is non-empty.
                saveNearestLocation(nearestLocationResponse);
            }
        }
    }

    public void saveNearestLocation(NearestLocationResponse nearestLocationResponse) {
        // An empty or null pickup location id stops here, before any write.
        if (TextUtils.isEmpty(nearestLocationResponse.getPickupLocationId())) {
            return;
        }
        storage.setNearestLocationInfo(nearestLocationResponse);
        storage.setNearestLocationId(nearestLocationResponse.getPickupLocationId());
        // The delivery address saved here is derived from the response by
        // CartUtils.toDeliveryAddress.
        storage.saveCurrentDeliveryAddress(CartUtils.toDeliveryAddress(nearestLocationResponse));
    }

    /**
     * Loading is hidden on success and on error; a failed geocode shows an error message.
     */
    public void geocodeAddress(final String address) {
        // The geocoder gets the navigator's activity as its context.
        getView().showLoading();
        new GetAddressByGeocoderInteraction(this, locationPlatform,
                (Context) getNavigator().getActivity(), address) {

            @Override
            public void onError(Throwable e) {
                GardeLioPresenter.this.getView().hideLoading();
                Context context = (Context) GardeLioPresenter.this.getNavigator().getActivity();
                GardeLioPresenter.this.getView().showError(context.getString(R.string.default_error_title),
                        context.getString(R.string.platform_default_message_unexpected_error_title));
            }

            @Override
            public void onNext(final Address address) {
                GardeLioPresenter.this.getView().hideLoading();
                // fetchNearestLocation shows loading again before its own request, and for a null
                // address it does nothing.
                fetchNearestLocation(address);
            }
        }.start();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Login state is read once, and the guest flag is its inverse.
        final boolean loggedIn = session.isLoggedIn();
        UserManager.getInstance().setGuestUser(!loggedIn);

        try {
            // When no sign-in is pending and the user is logged in, one in-progress order is
            // assigned if there is any, otherwise the cart session if the cart has items. The
            // clear-orders flag is then set to false and the screen is finished.
            if (!AzureActivity.isAwaitingSignIn()) {
                if (loggedIn) {
                    Set<String> orders = getCurrentInProgressOrders();
                    if (!orders.isEmpty()) {
                        // Only the first element of a copy of the set is used. Which order that is
                        // depends on the set's iteration order.
                        assignGuestOrderAndLoad(new ArrayList<>(orders).get(0), "order");
                    } else {
                        if (dashboardPage.getStorage().getHasItemInCart() &&
                                !TextUtils.isEmpty(dashboardPage.getStorage().getCartSession())) {
                            assignGuestOrderAndLoad(dashboardPage.getStorage().getCartSession(), "cart");
                        }
                    }
                    storage.setClearOrdersForLoggedIn(false);
                    getNavigator().finishScreen();
                }
            } else if (session.isLoggedIn()) {
                storage.setClearOrdersForLoggedIn(false);
                getNavigator().finishScreen();
            }
        } catch (Exception e) {
            if (session.isLoggedIn()) {
                storage.setClearOrdersForLoggedIn(false);
                getNavigator().finishScreen();
            }
        }
        // This runs even after finishScreen was requested above, so the view is still updated.
        if (this.dashboardPage.hasItemsInCart()) {
            getView().showGuestView();
        } else {
            getView().showDefaultView();

            // A pending category is restored only while the store menu is the current child and
            // that category has a non-empty menu id. It is then passed to the menu before the
            // access check.
            if (getCurrentChild() instanceof StoreMenuPresenter &&
                    getNavigator().getPendingCategory() != null &&
                    !TextUtils.isEmpty(getNavigator().getPendingCategory().getIdForMenu())
            ) {
                menuCategoryPresenter.showProgress();
                menuCategoryPresenter.setPendingCategory(getNavigator().getPendingCategory());
                menuCategoryPresenter.checkMenuAccess();
            }
        }
    }

    public final boolean consumeSkipRefreshFlag() {
        // Returns the flag's previous value and clears it. For example, true returns true and the
        // next call returns false.
        boolean original = skipNextRefresh;
        skipNextRefresh = false;
        return original;
    }

    public Set<String> getCurrentInProgressOrders() {
        // Delegates to storage.
        return storage.getCurrentInProgressOrders();
    }

    public boolean hasDeliveryAddress() {
        // Despite the name, this returns CartUtils2's has-item-in-cart check on storage.
        return CartUtils2.hasItemInCart(storage);
    }

    public Storage getStorage() {
        // Exposes the same Storage instance this presenter reads and writes.
        return storage;
    }
}
