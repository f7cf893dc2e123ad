package com.gallavex.mobile.subwayapp03.ui.navigation;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.InAppNotification;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LoyaltyOnboarding;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyWalletResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig.NewPromoModalWindow;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardsConfig;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.UpdatePreferanceBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.ProductGroup;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.QuickAddonData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.RewardOffer;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.currentorderdetail.CurrentOrderDetailActivity;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardView;
import com.gallavex.mobile.subwayapp03.ui.howitworks.HowItWorksActivity;
import com.gallavex.mobile.subwayapp03.ui.loyalty.LoyaltyActivity;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;

import account.AccountPresenter;
import activeorders.ActiveOrdersPresenter;
import app.injection.Callback2;
import app.loyalty.MissingPointsPresenter;
import catalog.QuickAddPresenter;
import app.ui.common.PromotionPair;
import app.deals.DealsPresenter;
import delegate.BaseFormDelegate;
import feature.NavigationHelper;
import app.belladex.BellaDexIntroPresenter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.mvp.ErrorHandler;
import offers.OfferState;
import order.OrderPresenter;
import ordermenu.OrderMenuPresenter;
import payment.PaymentPreferencePresenter;
import presenter.BasePresenter;
import presenter.BasePresenter2;
import app.productdetails.ProductDetailsPresenter;
import profile.ProfilePresenter;
import app.promo.PromoPresenter;
import app.rewards.RewardItemAnalytics;
import app.menu2.StoreMenuPresenter;
import tracking.ScreenTracker;
import ui.transition.TransitionHelper;
import utils.ApplicationUtils;
import wallet.CertificatesPresenter;
import app.payment3.PaymentMethodsPresenter;
import whatsnew.WhatsNewPresenter;
import app.loyalty.rewards.CartView;

/**
 * Hosts the bottom-navigation screens and wires each child presenter to a navigator that routes
 * its requests to activities, to the view or to the context provider. The child presenters are
 * fields, and the navigators reach them and the view only through static accessors on this class.
 */
public class NavigationPresenter extends BasePresenter2<NavigationPresenter.NavigationView, NavigationPresenter.ContextProvider> {
    public static GuestLookUpResponse guestLookUpResponse;
    public LoyaltyWalletResponse loyaltyWallet;
    public List<PaydiantPromotion> paydiantPromotions;
    public String fulfillmentType;
    public ArrayList<PaydiantPromotion> paydiantPromotionList;
    public CardsConfig cardsConfig;
    public BasePresenter currentScreen;
    public List<PaydiantPromotion> availablePromotions;
    public boolean hasLoadedMenu;
    public ArrayList<String> cartItemIds;
    public Context context;
    public ArrayList<AdobePromotion> adobePromotions = new ArrayList<>();
    public boolean isLoading = false;
    public String searchQuery = "";
    public boolean shouldRefresh = true;
    public boolean bootstrapped = false;
    public boolean hasPendingDeeplink = false;
    public RewardItemAnalytics rewardItemAnalytics = new RewardItemAnalytics();
    public Runnable pendingAction;
    public int currentTabIndex;
    public final DashboardPresenter dashboard;
    public final Session session;
    public DealsPresenter dealsPresenter;
    public CertificatesPresenter certificatesPresenter;
    public PromoPresenter promoPresenter;
    public final OrderPlatform orderPlatform;
    public NavigationHelper navigationHelper;
    public final AzurePlatform azurePlatform;
    public final MBoxABTestPlatform mboxAbTestPlatform;
    public final ScreenTracker screenTracker;
    public final ProductDetailsPresenter productDetailsPresenter;
    public AccountPresenter accountPresenter;
    public StoreMenuPresenter storeMenuPresenter;
    public final BellaDexIntroPresenter bellaDexIntroPresenter;
    public final ProfilePresenter profilePresenter;
    public final WhatsNewPresenter whatsNewPresenter;
    public final ActiveOrdersPresenter activeOrdersPresenter;
    public final OrderPresenter orderPresenter;
    public QuickAddPresenter quickAddPresenter;
    public PaymentMethodsPresenter paymentMethodsPresenter;
    public final LocationPlatform locationPlatform;
    public PaymentPreferencePresenter paymentPreferencePresenter;
    public MissingPointsPresenter missingPointsPresenter;
    public DarPlatform darPlatform;

    /**
     * The contract the hosting screen fulfils. Several navigators call getActivity() on it and
     * then read intent extras or launch activities, so it must be attached whenever a navigator
     * callback can fire.
     */
    public interface NavigationView extends ErrorHandler, AddonCallback {
        void hideBag();

        void onCartUpdated();

        void hideProgress();

        void dismissDialog();

        void selectTab(int tabIndex);

        void hideBottomNav();

        void showLoyaltyOnboarding(LoyaltyOnboarding loyaltyOnboarding);

        void setUserName(String userName);

        void dismissTutorial();

        void onOffersRefreshed();

        void setBottomBarVisible(boolean visible);

        void showPromoModal(NewPromoModalWindow promo, PopupWindow popupWindow);

        void onOrderStarted();

        void setLoading(boolean isLoading);

        void showInAppNotifications(ArrayList<InAppNotification> inAppNotification, String ctaText, String color,
                List<String> imageList, String deeplink, AdobePromotion adobePromotionNotificationLink);

        void onProductNotFound();

        void onRedDotCleared();

        boolean isAttached();

        void showCartUpdated();

        CartView getCartView();

        void hideDialog();

        Activity getActivity();

        void showCartError(Callback2 cartListener);

        void setUserEmail(String userEmail);

        void showPromo(NewPromoModalWindow promoResponse);

        void onDealsRefreshed();

        void showLoading();

        void hideLoading();

        void showCartQuantity(int totalItems);

        void onCartLoaded();

        void openUrl(String url);

        void showMessage(String errorMessage);

        void clearNotifications();
    }

    /**
     * Sets a navigator on each child presenter. The child presenter fields must be assigned before
     * this runs, because each setNavigator call is made on the field directly.
     */
    @Override
    public void bindControllers() {
        // The dashboard's navigator. Most callbacks open StoreFinderActivity or OrderActivity from
        // the host activity and pass along whether the cart already holds an item.
        class DashboardCallback extends BaseFormDelegate implements DashboardPresenter.PresenterCallback {
            public DashboardCallback() {
                super(NavigationPresenter.dashboardHostOf(NavigationPresenter.this));
            }

            @Override
            public void onLoyaltyWalletLoaded(ArrayList<AdobePromotion> adobePromotion, LoyaltyWalletResponse loyaltyWallet) {
                NavigationPresenter presenter = NavigationPresenter.this;
                // Promotions are filtered against storage before they are stored, so only what
                // filterPromotions keeps reaches this presenter.
                NavigationPresenter.updateAdobePromotions(presenter,
                        ApplicationUtils.filterPromotions(NavigationPresenter.storageOf(presenter), adobePromotion));
                NavigationPresenter.updateLoyaltyWallet(NavigationPresenter.this, loyaltyWallet);
                // The dashboard is refreshed only while the onboarding flag is set in storage.
                // Otherwise the wallet and promotions are stored without a redraw.
                if (NavigationPresenter.storageOf(NavigationPresenter.this).isOnBoardingFlag()) {
                    NavigationPresenter.this.refreshIfDashboard();
                }
            }

            @Override
            public boolean shouldHandleDeeplink() {
                return ((NavigationView) NavigationPresenter.viewForDeeplinkFlag(NavigationPresenter.this)).getActivity()
                        .getIntent().getBooleanExtra("should_handle_deeplink", false);
            }

            @Override
            public void openStoreFinderForFavoriteWithMode(FreshFavoriteItem.FavoriteItem favoriteItem, String deliveryMode,
                    DashboardPresenter dashboardPresenter) {
                StoreFinderActivity.openWithFavoriteAndMode(
                        ((NavigationView) NavigationPresenter.viewForFavoriteWithMode(NavigationPresenter.this)).getActivity(),
                        NavigationPresenter.storageOf(NavigationPresenter.this).getHasItemInCart(), favoriteItem,
                        deliveryMode, dashboardPresenter);
            }

            @Override
            public void onRewardsSelected(ArrayList<BasePromotion> promo) {
                // The tab index is recorded before the view tab changes, so code that reads the
                // index during selectTab already sees 1.
                NavigationPresenter.updateTabIndex(NavigationPresenter.this, 1);
                ((NavigationView) NavigationPresenter.viewForRewardsTab(NavigationPresenter.this)).selectTab(1);
                NavigationPresenter.this.showRewards();
            }

            @Override
            public void onAccountSelected() {
                // The same order as the rewards path, with tab 3 for the account.
                NavigationPresenter.updateTabIndex(NavigationPresenter.this, 3);
                ((NavigationView) NavigationPresenter.viewForAccountTab(NavigationPresenter.this)).selectTab(3);
                NavigationPresenter.this.openDashboardView();
            }

            @Override
            public void onFavoriteItemSelected(FreshFavoriteItem.FavoriteItem favoriteItem) {
                StoreFinderActivity.openWithCart(
                        ((NavigationView) NavigationPresenter.viewForFavoriteItem(NavigationPresenter.this)).getActivity(),
                        NavigationPresenter.storageOf(NavigationPresenter.this).getHasItemInCart());
            }

            @Override
            public String getDeeplinkUri() {
                return ((NavigationView) NavigationPresenter.viewForDeeplinkUri(NavigationPresenter.this)).getActivity()
                        .getIntent().getStringExtra("deeplink_uri");
            }

            @Override
            public void openUrl(String url) {
                Activity activity = ((NavigationView) NavigationPresenter.viewForDashboardUrl(NavigationPresenter.this))
                        .getActivity();
                // Opens the link in a tab styled with the app's green colours and slide
                // animations. The deals and promo navigators build the same tab.
                Uri uri = Uri.parse(url);
                u.e_2.d_2 builder = new u.e_2.d_2();
                builder.b(2, new u.a_2.a_3().c(ContextCompat.getColor(activity, com.gallavex.mobile.emea.tuki.R.color.green))
                        .b(ContextCompat.getColor(activity, com.gallavex.mobile.emea.tuki.R.color.darkgreen)).a());
                builder.k(activity, com.gallavex.mobile.emea.tuki.R.anim.slide_in_right,
                        com.gallavex.mobile.emea.tuki.R.anim.slide_out_right);
                builder.e(activity, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                builder.a().a(activity, uri);
            }

            @Override
            public void openStoreFinderWithTab(String locationName, boolean enableDelivery, int startTabIndex, int location) {
                StoreFinderActivity.openWithTab(
                        ((NavigationView) NavigationPresenter.viewForStoreTab(NavigationPresenter.this)).getActivity(),
                        NavigationPresenter.storageOf(NavigationPresenter.this).getHasItemInCart(), locationName,
                        enableDelivery, startTabIndex, location);
            }

            @Override
            public void openStoreFinderWithSearch(String query) {
                StoreFinderActivity.openWithSearch(
                        ((NavigationView) NavigationPresenter.viewForStoreSearch(NavigationPresenter.this)).getActivity(),
                        NavigationPresenter.storageOf(NavigationPresenter.this).getHasItemInCart(), query);
            }

            @Override
            public void openStoreFinderWithPosition(int leftPosition, int categoryIndex, boolean hasCookies, String locationId) {
                StoreFinderActivity.openWithPosition(
                        ((NavigationView) NavigationPresenter.viewForStorePosition(NavigationPresenter.this)).getActivity(),
                        NavigationPresenter.storageOf(NavigationPresenter.this).getHasItemInCart(), leftPosition,
                        categoryIndex, hasCookies, locationId);
            }

            @Override
            public void openStoreFinder(String locationName, boolean enableDelivery, String locationId) {
                StoreFinderActivity.openWithLocation(
                        ((NavigationView) NavigationPresenter.viewForDashboardStoreFinder(NavigationPresenter.this))
                                .getActivity(),
                        NavigationPresenter.storageOf(NavigationPresenter.this).getHasItemInCart(), locationName,
                        enableDelivery, false, locationId);
            }

            @Override
            public boolean shouldNavigateToMenu() {
                // Reading the extra and then removing it makes the menu navigation a one-shot
                // signal. A second call for the same intent returns false.
                boolean navigateToMenu = ((NavigationView) NavigationPresenter.viewForMenuFlag(NavigationPresenter.this))
                        .getActivity().getIntent().getBooleanExtra("navigate_to_menu", false);
                ((NavigationView) NavigationPresenter.viewForMenuFlagRemoval(NavigationPresenter.this)).getActivity()
                        .getIntent().removeExtra("navigate_to_menu");
                return navigateToMenu;
            }

            @Override
            public void requestLocationPermission(DashboardPresenter.LocationPermissionCallback callback) {
                // Already granted: the callback runs at once and no analytics event is sent.
                if (hasLocationPermission()) {
                    callback.onPermissionGranted("android.permission.ACCESS_FINE_LOCATION");
                } else {
                    // The analytics event is tracked only when the permission is missing, before
                    // either the rationale or the system prompt.
                    NavigationPresenter.analyticsOf(NavigationPresenter.this)
                            .track(new AnalyticsDataModelBuilder().setExcelId("009")
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                            .setTrackingLabel("location:find your restaurant")
                            .addPageName("location:find your restaurant:allow location access").addSection("location"), 1);
                    // When the system says a rationale should be shown, the callback is stored and
                    // told to show it. No permission request is made on this path, so the caller
                    // has to ask again after the rationale.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            ((NavigationView) NavigationPresenter.viewForPermissionRationale(NavigationPresenter.this))
                                    .getActivity(),
                            "android.permission.ACCESS_FINE_LOCATION")) {
                        ((ContextProvider) NavigationPresenter.providerForPermissionRationale(NavigationPresenter.this))
                                .setPermissionCallback(callback);
                        callback.onPermissionRationale("android.permission.ACCESS_FINE_LOCATION");
                        return;
                    }
                    ((ContextProvider) NavigationPresenter.providerForPermissionRequest(NavigationPresenter.this))
                            .setPermissionCallback(callback);
                    ActivityCompat.requestPermissions(
                            ((NavigationView) NavigationPresenter.viewForPermissionRequest(NavigationPresenter.this))
                                    .getActivity(),
                            new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 100);
                }
            }

            @Override
            public void openStoreFinderForPromotion(String locationName, boolean enableDelivery, boolean hasCookies,
                    AdobePromotion adobePromotion) {
                StoreFinderActivity.openWithAdobePromotion(
                        ((NavigationView) NavigationPresenter.viewForDashboardPromotion(NavigationPresenter.this))
                                .getActivity(),
                        NavigationPresenter.storageOf(NavigationPresenter.this).getHasItemInCart(), locationName,
                        hasCookies, false, adobePromotion);
            }

            @Override
            public void openStoreFinderForFavorite(FreshFavoriteItem.FavoriteItem favoriteItem,
                    DashboardPresenter dashboardPresenter) {
                StoreFinderActivity.openWithFavorite(
                        ((NavigationView) NavigationPresenter.viewForFavorite(NavigationPresenter.this)).getActivity(),
                        NavigationPresenter.storageOf(NavigationPresenter.this).getHasItemInCart(), favoriteItem,
                        dashboardPresenter);
            }

            @Override
            public void restart() {
                // The new bottom-nav activity is started before this one finishes, so the task
                // never ends up without an activity.
                BaseBottomNavActivity.start(
                        ((NavigationView) NavigationPresenter.viewForRestart(NavigationPresenter.this)).getActivity(), false);
                ((NavigationView) NavigationPresenter.viewForFinish(NavigationPresenter.this)).getActivity().finish();
            }

            @Override
            public void onPromotionSelected(PaydiantPromotion paydiantPromotion, AdobePromotion adobePromotion,
                    boolean hasCookies) {
                // A Paydiant promotion takes precedence when both are given. When both are null
                // nothing is opened.
                if (paydiantPromotion != null) {
                    StoreFinderActivity.openWithPaydiantPromotion(
                            ((NavigationView) NavigationPresenter.viewForPaydiantPromotion(NavigationPresenter.this))
                                    .getActivity(),
                            NavigationPresenter.storageOf(NavigationPresenter.this).getHasItemInCart(), paydiantPromotion,
                            hasCookies, false, NavigationPresenter.storageOf(NavigationPresenter.this).getFulfillmentType(),
                            false);
                } else if (adobePromotion != null) {
                    // The location name passed here is empty.
                    StoreFinderActivity.openWithPromotion(
                            ((NavigationView) NavigationPresenter.viewForAdobePromotion(NavigationPresenter.this))
                                    .getActivity(),
                            NavigationPresenter.storageOf(NavigationPresenter.this).getHasItemInCart(), "", adobePromotion);
                }
            }

            @Override
            public boolean isCartInvalid() {
                // Same one-shot pattern as the menu flag: the extra is cleared after it is read.
                boolean cartInvalid = ((NavigationView) NavigationPresenter.viewForCartInvalidFlag(NavigationPresenter.this))
                        .getActivity().getIntent().getBooleanExtra("is_cart_invalid", false);
                ((NavigationView) NavigationPresenter.viewForCartInvalidRemoval(NavigationPresenter.this)).getActivity()
                        .getIntent().removeExtra("is_cart_invalid");
                return cartInvalid;
            }

            @Override
            public void showLanding() {
                // The landing screen is refreshed before it is shown, so it appears with fresh
                // data.
                NavigationPresenter.landingPresenterOf(NavigationPresenter.this).refresh(null, false);
                NavigationPresenter presenter = NavigationPresenter.this;
                presenter.showScreen(NavigationPresenter.landingPresenterOf(presenter), TransitionHelper.Direction.FORWARD);
            }

            @Override
            public void openMenuCategory(int startTabIndex, int leftPosition, String locationName) {
                // Category and location are stored on the order menu presenter before
                // OrderActivity starts, so that presenter holds the selection as well.
                NavigationPresenter.orderMenuPresenterOf(NavigationPresenter.this).setCategory(startTabIndex, leftPosition,
                        locationName);
                NavigationPresenter.orderMenuPresenterOf(NavigationPresenter.this).setLocationName(locationName);
                OrderActivity.startWithCategory(
                        ((NavigationView) NavigationPresenter.viewForDashboardMenu(NavigationPresenter.this)).getActivity(),
                        startTabIndex, leftPosition, true, locationName);
            }

            /**
             * Uses the pending promotions held by the presenter when it runs, not the list handed
             * to onPromotionsLoaded.
             */
            private void loadPreferences() {
                applyPreferences(NavigationPresenter.pendingPromotionsOf(NavigationPresenter.this));
            }

            @Override
            public void onBack() {}

            @Override
            public void reload() {
                NavigationPresenter.this.reloadAndRefresh();
            }

            @Override
            public void openOrderDetail(String orderNumber, boolean hasCookies, String locationName, boolean isActive) {
                CurrentOrderDetailActivity.start(
                        ((NavigationView) NavigationPresenter.viewForOrderDetail(NavigationPresenter.this)).getActivity(),
                        orderNumber, false, isActive);
            }

            @Override
            public void onDataLoaded() {}

            @Override
            public void openStoreFinderAtLocation(Activity activity, String label, String detail, double latitude,
                    double longitude, Address address) {
                StoreFinderActivity.openAtCoordinates(activity, latitude, longitude, address, false, false, true, label,
                        detail);
            }

            @Override
            public void openStoreList() {
                StoreFinderActivity.open(
                        ((NavigationView) NavigationPresenter.viewForStoreList(NavigationPresenter.this)).getActivity());
            }

            @Override
            public void onDealsLoaded(ArrayList<AdobePromotion> adobePromotionData) {
                NavigationPresenter.updateDealsPromotions(NavigationPresenter.this, adobePromotionData);
            }

            @Override
            public boolean hasLocationPermission() {
                // A result of 0 is PackageManager.PERMISSION_GRANTED.
                return ContextCompat.checkSelfPermission(
                        ((NavigationView) NavigationPresenter.viewForPermissionCheck(NavigationPresenter.this)).getActivity(),
                        "android.permission.ACCESS_FINE_LOCATION") == 0;
            }

            @Override
            public boolean isFirstStart() {
                return ((NavigationView) NavigationPresenter.viewForFirstStart(NavigationPresenter.this)).getActivity()
                        .getIntent().getBooleanExtra("firstStart", false);
            }

            /**
             * A null list is passed on as null rather than as an empty conversion.
             */
            public void applyPreferences(ArrayList<PaydiantPromotion> results) {
                NavigationPresenter presenter = NavigationPresenter.this;
                NavigationPresenter.updatePreferences(presenter,
                        NavigationPresenter.storageOf(presenter).getGetPreferencesResponse(),
                        results != null ? NavigationPresenter.this.toPreferencePromotions(results) : null);
            }

            @Override
            public void openReorder() {
                OrderActivity.startWithReorder(
                        ((NavigationView) NavigationPresenter.viewForReorder(NavigationPresenter.this)).getActivity());
            }

            @Override
            public void openOrder() {
                OrderActivity.start(
                        ((NavigationView) NavigationPresenter.viewForDashboardOrder(NavigationPresenter.this)).getActivity());
            }

            @Override
            public void onPromotionsLoaded(List<PaydiantPromotion> list) {
                // Give pending promotions time to settle before applying preferences.
                new Handler(Looper.getMainLooper()).postDelayed(() -> loadPreferences(), 500L);
            }

            @Override
            public void openCart() {
                OrderActivity.startWithCart(
                        ((NavigationView) NavigationPresenter.viewForDashboardCart(NavigationPresenter.this)).getActivity());
            }

            @Override
            public void openLoyalty(boolean hasCookies, boolean enableDelivery, int startTabIndex, String locationName,
                    DashboardView.TokenState tokenState) {
                LoyaltyActivity.start(
                        ((NavigationView) NavigationPresenter.viewForLoyalty(NavigationPresenter.this)).getActivity(),
                        enableDelivery, startTabIndex, locationName, tokenState);
            }

            @Override
            public CardsConfig getCardsConfig() {
                return NavigationPresenter.cardsConfigOf(NavigationPresenter.this);
            }

            @Override
            public Session getSession() {
                return NavigationPresenter.sessionOf(NavigationPresenter.this);
            }

            @Override
            public gl.d_2<OfferState> getPromotionsStream() {
                return NavigationPresenter.promotionsStreamOf(NavigationPresenter.this);
            }

            @Override
            public boolean readLaunchFlag() {
                return ((NavigationView) NavigationPresenter.viewForLaunchFlag(NavigationPresenter.this)).getActivity()
                        .getIntent().getBooleanExtra("", false);
            }

            @Override
            public void onPaydiantPromotionsLoaded(ArrayList<PaydiantPromotion> models) {
                NavigationPresenter.updatePaydiantPromotions(NavigationPresenter.this, models);
            }

            @Override
            public void setCardConfig(CardsConfig cardsConfig) {
                NavigationPresenter.updateCardsConfig(NavigationPresenter.this, cardsConfig);
            }

            @Override
            public void openRecentOrder() {
                OrderActivity.startWithReorder(
                        ((NavigationView) NavigationPresenter.viewForRecentOrder(NavigationPresenter.this)).getActivity());
            }

            @Override
            public void startOrder() {
                OrderActivity.start(
                        ((NavigationView) NavigationPresenter.viewForStartOrder(NavigationPresenter.this)).getActivity());
            }

            @Override
            public Object getHostActivity() {
                return ((NavigationView) NavigationPresenter.viewForDashboardHost(NavigationPresenter.this)).getActivity();
            }

            @Override
            public void openPromotion(BasePromotion promotion, int itemCode) {
                ((ContextProvider) NavigationPresenter.providerForDashboardPromotion(NavigationPresenter.this))
                        .openPromotion(promotion, itemCode);
            }
        }
        // The dashboard navigator is set first. Its callbacks reach the other presenters only
        // through the static accessors, not through the navigators set below.
        dashboard.setNavigator(new DashboardCallback());
        // Forwards certificate actions to the context provider. Only requestPayment is handled
        // through this presenter.
        class CertificatesCallback extends BaseFormDelegate implements CertificatesPresenter.Listener {
            public CertificatesCallback() {
                super(NavigationPresenter.certificatesHostOf(NavigationPresenter.this));
            }

            @Override
            public void refreshCertificates() {
                ((ContextProvider) NavigationPresenter.providerForCertificateRefresh(NavigationPresenter.this))
                        .refreshCertificates();
            }

            @Override
            public void onBack() {
                ((ContextProvider) NavigationPresenter.providerForCertificateBack(NavigationPresenter.this)).onBack();
            }

            @Override
            public void onCertificatesSelected(List<Certificate> certificates, List<PaydiantPromotion> paydiantPromotions) {
                ((ContextProvider) NavigationPresenter.providerForCertificateSelection(NavigationPresenter.this))
                        .applyCertificates(certificates, paydiantPromotions);
            }

            @Override
            public ArrayList<Certificate> getSelectedCertificates() {
                return ((ContextProvider) NavigationPresenter.providerForSelectedCertificates(NavigationPresenter.this))
                        .getSelectedCertificates();
            }

            @Override
            public void requestPayment(String locationName, int firstValue, int secondValue, int certificatesToApply) {
                NavigationPresenter.requestPaymentFor(NavigationPresenter.this, locationName, firstValue, secondValue,
                        certificatesToApply);
            }

            @Override
            public boolean hasAppliedCertificates() {
                return ((ContextProvider) NavigationPresenter.providerForAppliedCertificates(NavigationPresenter.this))
                        .hasAppliedCertificates();
            }

            @Override
            public void clearCertificates() {
                ((ContextProvider) NavigationPresenter.providerForCertificateClearing(NavigationPresenter.this))
                        .clearCertificates();
            }

            @Override
            public ArrayList<RewardOffer> getRewardOffers() {
                return ((ContextProvider) NavigationPresenter.providerForRewardOffers(NavigationPresenter.this))
                        .getRewardOffers();
            }

            @Override
            public List<PaydiantPromotion> getSelectedPromotions() {
                return ((ContextProvider) NavigationPresenter.providerForSelectedPromotions(NavigationPresenter.this))
                        .getSelectedPromotions();
            }

            @Override
            public Object getHostActivity() {
                return ((NavigationView) NavigationPresenter.viewForCertificatesHost(NavigationPresenter.this)).getActivity();
            }
        }
        certificatesPresenter.setNavigator(new CertificatesCallback());
        // The navigator for product details shown from navigation. It reports no cart origin,
        // quantity 0, no combo mode and no rounding rules. Cart and customise events are ignored
        // here.
        class ProductDetailsCallback extends BaseFormDelegate implements ProductDetailsPresenter.ProductListener {
            public ProductDetailsCallback() {
                super(NavigationPresenter.productDetailsHostOf(NavigationPresenter.this));
            }

            @Override
            public boolean isFromCart() {
                return false;
            }

            @Override
            public List<RoundingRule> getRoundingRules() {
                return null;
            }

            @Override
            public void openOrder() {
                OrderActivity.start(
                        ((NavigationView) NavigationPresenter.viewForProductDetailsOrder(NavigationPresenter.this))
                                .getActivity());
            }

            @Override
            public String getStoreCountry() {
                return NavigationPresenter.storageOf(NavigationPresenter.this).getStoreCountry();
            }

            @Override
            public void onProductClosed() {}

            @Override
            public int getQuantity() {
                return 0;
            }

            @Override
            public boolean isComboMode() {
                return false;
            }

            @Override
            public void onPointsChanged(double offerPointBalance) {}

            @Override
            public void openStoreFinder(String fulfillmentType, boolean enableDelivery, String locationId) {}

            @Override
            public void onAddedToCart() {}

            @Override
            public void onCustomize() {}

            @Override
            public void onNutritionShown() {}

            @Override
            public void onDismiss() {}

            @Override
            public void addToCart(MasterProductGroupItem item, List<ModifierOptions> selectedOptions,
                    OrderFreshCartSummaryResponse.Combo combo, boolean isKioskUser, Integer storeId, String locationName,
                    String locationId, int quantity) {}

            @Override
            public void onUpsellItems(ArrayList<String> upsellItemGuids) {}

            @Override
            public Object getHostActivity() {
                return ((NavigationView) NavigationPresenter.viewForProductDetailsHost(NavigationPresenter.this))
                        .getActivity();
            }
        }
        productDetailsPresenter.setNavigator(new ProductDetailsCallback());
        // The navigator for deals. Promotion opening and selection are delegated to the context
        // provider.
        class DealsCallback extends BaseFormDelegate implements DealsPresenter.DealsNavigator {
            public DealsCallback() {
                super(NavigationPresenter.dealsHostOf(NavigationPresenter.this));
            }

            @Override
            public void openStoreFinderForDeal(String locationName, boolean enableDelivery, boolean hasCookies,
                    AdobePromotion adobePromotion) {
                StoreFinderActivity.openWithAdobePromotion(
                        ((NavigationView) NavigationPresenter.viewForDealStoreFinder(NavigationPresenter.this)).getActivity(),
                        NavigationPresenter.storageOf(NavigationPresenter.this).getHasItemInCart(), locationName,
                        hasCookies, false, null);
            }

            @Override
            public void openUrl(String url) {
                Activity activity = ((NavigationView) NavigationPresenter.viewForDealsUrl(NavigationPresenter.this))
                        .getActivity();
                Uri uri = Uri.parse(url);
                u.e_2.d_2 builder = new u.e_2.d_2();
                builder.b(2, new u.a_2.a_3().c(ContextCompat.getColor(activity, com.gallavex.mobile.emea.tuki.R.color.green))
                        .b(ContextCompat.getColor(activity, com.gallavex.mobile.emea.tuki.R.color.darkgreen)).a());
                builder.k(activity, com.gallavex.mobile.emea.tuki.R.anim.slide_in_right,
                        com.gallavex.mobile.emea.tuki.R.anim.slide_out_right);
                builder.e(activity, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                builder.a().a(activity, uri);
            }

            @Override
            public void openStoreFinder(String locationName, boolean enableDelivery, String locationId) {
                StoreFinderActivity.openWithLocation(
                        ((NavigationView) NavigationPresenter.viewForDealsStoreFinder(NavigationPresenter.this))
                                .getActivity(),
                        NavigationPresenter.storageOf(NavigationPresenter.this).getHasItemInCart(), locationName,
                        enableDelivery, false, locationId);
            }

            @Override
            public void openStoreFinderForPromotion(String locationName, boolean enableDelivery, boolean hasCookies,
                    AdobePromotion adobePromotion) {
                StoreFinderActivity.openWithAdobePromotion(
                        ((NavigationView) NavigationPresenter.viewForDealsPromotion(NavigationPresenter.this)).getActivity(),
                        NavigationPresenter.storageOf(NavigationPresenter.this).getHasItemInCart(), locationName,
                        hasCookies, false, adobePromotion);
            }

            @Override
            public void closeDialogs() {
                NavigationPresenter.homePresenterOf(NavigationPresenter.this).closeDialogs();
            }

            @Override
            public void onBack() {}

            @Override
            public void openMenuForPromotion(String adobePromotionId) {
                OrderActivity.startWithPromotion(
                        ((NavigationView) NavigationPresenter.viewForDealsMenu(NavigationPresenter.this)).getActivity(),
                        adobePromotionId, false);
            }

            @Override
            public void openPromotion(BasePromotion promotion, PromotionPair.Second second, int promotionId) {
                ((ContextProvider) NavigationPresenter.providerForDealsPromotion(NavigationPresenter.this))
                        .openPromotion(promotion, promotionId);
            }

            @Override
            public void onDealsReload(String url) {
                NavigationPresenter.this.reloadAndRefresh();
            }

            @Override
            public boolean isEmbedded() {
                return false;
            }

            @Override
            public void onPromotionSelected(PaydiantPromotion paydiantPromotion, AdobePromotion adobePromotion,
                    boolean hasCookies) {
                ((ContextProvider) NavigationPresenter.providerForDealsSelection(NavigationPresenter.this))
                        .onPromotionSelected(paydiantPromotion, adobePromotion, hasCookies);
            }
        }
        dealsPresenter.setNavigator(new DealsCallback());
        // The navigator for the promo modal. Closing and dismissing end up in the presenter and
        // home-screen dialogs.
        class PromoCallback extends BaseFormDelegate implements PromoPresenter.PromoView {
            public PromoCallback() {
                super(NavigationPresenter.promoHostOf(NavigationPresenter.this));
            }

            @Override
            public void openUrl(String url) {
                Activity activity = ((NavigationView) NavigationPresenter.viewForPromoUrl(NavigationPresenter.this))
                        .getActivity();
                Uri uri = Uri.parse(url);
                u.e_2.d_2 builder = new u.e_2.d_2();
                builder.b(2, new u.a_2.a_3().c(ContextCompat.getColor(activity, com.gallavex.mobile.emea.tuki.R.color.green))
                        .b(ContextCompat.getColor(activity, com.gallavex.mobile.emea.tuki.R.color.darkgreen)).a());
                builder.k(activity, com.gallavex.mobile.emea.tuki.R.anim.slide_in_right,
                        com.gallavex.mobile.emea.tuki.R.anim.slide_out_right);
                builder.e(activity, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                builder.a().a(activity, uri);
            }

            @Override
            public void onClose() {
                NavigationPresenter.this.closePromo();
            }

            @Override
            public void onBack() {}

            @Override
            public void openDeals(String url) {
                NavigationPresenter.openDealsFor(NavigationPresenter.this, url);
            }

            @Override
            public void dismissDialog() {
                NavigationPresenter.homePresenterOf(NavigationPresenter.this).closeDialogs();
            }

            @Override
            public gl.d_2<OfferState> getPromotionsStream() {
                return NavigationPresenter.promotionsStreamOf(NavigationPresenter.this);
            }
        }
        promoPresenter.setNavigator(new PromoCallback());
        class PaymentMethodsCallback extends BaseFormDelegate implements PaymentMethodsPresenter.PaymentMethodListener {
            public PaymentMethodsCallback() {
                super(NavigationPresenter.paymentMethodsHostOf(NavigationPresenter.this));
            }

            /**
             * The method is set on the payment presenter before that screen is shown, so it opens
             * with the selection.
             */
            @Override
            public void onPaymentMethodSelected(PaymentMethod selectedPayment) {
                NavigationPresenter.paymentPresenterOf(NavigationPresenter.this).setPaymentMethod(selectedPayment);
                NavigationPresenter presenter = NavigationPresenter.this;
                presenter.showScreen(NavigationPresenter.paymentPresenterOf(presenter), TransitionHelper.Direction.FORWARD);
            }

            @Override
            public void onClose() {
                NavigationPresenter presenter = NavigationPresenter.this;
                presenter.showScreen(NavigationPresenter.homePresenterOf(presenter), TransitionHelper.Direction.NONE);
            }
        }
        paymentMethodsPresenter.setNavigator(new PaymentMethodsCallback());
        // The navigator for missing points. Back and submit both reset that screen before showing
        // it again, so it reopens empty.
        class MissingPointsCallback extends BaseFormDelegate implements MissingPointsPresenter.MissingPointsNavigator {
            public MissingPointsCallback() {
                super(NavigationPresenter.missingPointsHostOf(NavigationPresenter.this));
            }

            @Override
            public void onBack() {
                // The dialog is hidden before the screen switch.
                NavigationPresenter.missingPointsScreenOf(NavigationPresenter.this).reset();
                ((NavigationView) NavigationPresenter.viewForMissingPointsBack(NavigationPresenter.this)).hideDialog();
                NavigationPresenter presenter = NavigationPresenter.this;
                presenter.showScreen(NavigationPresenter.missingPointsScreenOf(presenter), TransitionHelper.Direction.NONE);
            }

            @Override
            public void onSubmitted() {
                NavigationPresenter.missingPointsScreenOf(NavigationPresenter.this).reset();
                ((NavigationView) NavigationPresenter.viewForMissingPointsSubmit(NavigationPresenter.this)).hideDialog();
                NavigationPresenter presenter = NavigationPresenter.this;
                presenter.showScreen(NavigationPresenter.missingPointsScreenOf(presenter), TransitionHelper.Direction.NONE);
            }

            @Override
            public void openUrl(String url) {
                Activity activity = ((NavigationView) NavigationPresenter.viewForMissingPointsUrl(NavigationPresenter.this))
                        .getActivity();
                Uri uri = Uri.parse(url);
                u.e_2.d_2 builder = new u.e_2.d_2();
                builder.l(ContextCompat.getColor(activity, com.gallavex.mobile.emea.tuki.R.color.green));
                builder.f(ContextCompat.getColor(activity, com.gallavex.mobile.emea.tuki.R.color.darkgreen));
                builder.k(activity, com.gallavex.mobile.emea.tuki.R.anim.slide_in_right,
                        com.gallavex.mobile.emea.tuki.R.anim.slide_out_right);
                builder.e(activity, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                // The tab intent is first pinned to the Chrome package.
                u.e_2 customTab = builder.a();
                // Prefer Chrome; fall back to any browser when it cannot be launched.
                customTab.a.setPackage("com.android.chrome");
                ((ContextProvider) NavigationPresenter.providerForMissingPointsUrl(NavigationPresenter.this))
                        .setReturningFromBrowser(true);
                try {
                    // If launching with Chrome fails for any reason, the package is cleared and
                    // the same link is launched again with any handler. A failure on this second
                    // launch is not caught.
                    customTab.a(activity, uri);
                } catch (Exception e) {
                    customTab.a.setPackage(null);
                    customTab.a(activity, uri);
                }
            }

            @Override
            public void reload() {
                NavigationPresenter.this.reloadAndRefresh();
            }
        }
        missingPointsPresenter.setNavigator(new MissingPointsCallback());
        class PaymentPreferenceCallback extends BaseFormDelegate implements PaymentPreferencePresenter.PreferenceListener {
            public PaymentPreferenceCallback() {
                super(NavigationPresenter.paymentPreferenceHostOf(NavigationPresenter.this));
            }

            @Override
            public void setDefaultPaymentMethod(PaymentMethod paymentMethod) {
                // Builds a preference update that modifies only the scan-to-pay payment id and
                // deletes nothing. The delete list is empty rather than null.
                UpdatePreferanceBody updatePreferenceData = new UpdatePreferanceBody();
                UpdatePreferanceBody.Modify modify = updatePreferenceData.new Modify();
                UpdatePreferanceBody.ScanToPayResponse responseModel = updatePreferenceData.new ScanToPayResponse();
                responseModel.setPaymentId(paymentMethod.getPaymentId());
                updatePreferenceData.setDelete(new ArrayList<>());
                modify.setScanToPayResponse(responseModel);
                updatePreferenceData.setModify(modify);
                NavigationPresenter.this.updatePaymentPreference(updatePreferenceData, paymentMethod);
            }

            @Override
            public void onPaymentMethodRemoved(PaymentMethod paymentMethod) {}

            /**
             * Outside checkout: no guest, no scan-to-pay, no preselected id and no payment types.
             * Removal and edit events are ignored.
             */
            @Override
            public boolean isCheckout() {
                return false;
            }

            @Override
            public void onEditModeChanged(boolean isEdit) {}

            @Override
            public ArrayList<PaymentType> getPaymentTypes() {
                return new ArrayList<>();
            }

            @Override
            public boolean isGuest() {
                return false;
            }

            @Override
            public String getSelectedPaymentId() {
                return null;
            }

            @Override
            public String getCountry() {
                return NavigationPresenter.storageOf(NavigationPresenter.this).getAccountProfileCountry();
            }

            @Override
            public void onLoading(boolean isLoading) {}

            @Override
            public void onPaymentMethodsLoaded(List<PaymentMethod> paymentMethods) {}

            @Override
            public boolean isScanToPay() {
                return false;
            }

            @Override
            public void onAddPaymentMethod() {}
        }
        paymentPreferencePresenter.setNavigator(new PaymentPreferenceCallback());
        class AccountCallback extends BaseFormDelegate implements AccountPresenter.AccountHost {
            public AccountCallback() {
                super(NavigationPresenter.accountHostOf(NavigationPresenter.this));
            }

            /**
             * Selects the account tab on the view and opens the dashboard view.
             */
            @Override
            public void openAccount() {
                ((NavigationView) NavigationPresenter.viewForAccountOpen(NavigationPresenter.this)).selectTab(3);
                NavigationPresenter.this.openDashboardView();
            }

            @Override
            public void onBack() {}
        }
        accountPresenter.setNavigator(new AccountCallback());
        class StoreMenuCallback extends BaseFormDelegate implements StoreMenuPresenter.StoreMenuActivityView {
            public StoreMenuCallback() {
                super(NavigationPresenter.storeMenuHostOf(NavigationPresenter.this));
            }

            /**
             * A category id of -1 means none is requested, and nothing is selected. Null entries
             * are skipped. If no category matches, the method returns without selecting anything.
             */
            @Override
            public void onCategoriesLoaded(List<LocationMenuCategoryDefinition> categoryDefs) {
                int categoryId = ((ContextProvider) NavigationPresenter.providerForCategoryId(NavigationPresenter.this))
                        .getSelectedCategoryId(true);
                if (categoryId != -1) {
                    Iterator<LocationMenuCategoryDefinition> iterator = categoryDefs.iterator();
                    LocationMenuCategoryDefinition category;
                    // Find the first category whose id matches the requested one.
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }
                        category = iterator.next();
                    } while (category == null || category.getId().intValue() != categoryId);
                    NavigationPresenter.menuPresenterOf(NavigationPresenter.this).selectCategory(category);
                }
            }

            /**
             * Shows again the screen of the same type as the current one, without animation. A
             * null current screen, or any other type, leaves navigation unchanged.
             */
            @Override
            public void navigateBack() {
                if (NavigationPresenter.currentScreenOf(NavigationPresenter.this) != null) {
                    if (NavigationPresenter.currentScreenOf(NavigationPresenter.this) instanceof WhatsNewPresenter) {
                        NavigationPresenter presenter = NavigationPresenter.this;
                        presenter.showScreen(NavigationPresenter.whatsNewPresenterOf(presenter),
                                TransitionHelper.Direction.NONE);
                    } else if (NavigationPresenter.currentScreenOf(NavigationPresenter.this) instanceof ActiveOrdersPresenter) {
                        NavigationPresenter presenter = NavigationPresenter.this;
                        presenter.showScreen(NavigationPresenter.activeOrdersPresenterOf(presenter),
                                TransitionHelper.Direction.NONE);
                    } else if (NavigationPresenter.currentScreenOf(NavigationPresenter.this) instanceof OrderMenuPresenter) {
                        NavigationPresenter presenter = NavigationPresenter.this;
                        presenter.showScreen(NavigationPresenter.orderMenuPresenterOf(presenter),
                                TransitionHelper.Direction.NONE);
                    } else if (NavigationPresenter.currentScreenOf(NavigationPresenter.this) instanceof OrderPresenter) {
                        NavigationPresenter presenter = NavigationPresenter.this;
                        presenter.showScreen(NavigationPresenter.orderPresenterOf(presenter),
                                TransitionHelper.Direction.NONE);
                    }
                }
            }

            @Override
            public void openStoreFinder(String locationName, boolean enableDelivery, String locationId) {
                // The delivery tab is recorded as selected exactly when a location id is given.
                NavigationPresenter.storageOf(NavigationPresenter.this).saveIsDeliveryTabSelected(locationId != null);
                ((ContextProvider) NavigationPresenter.providerForMenuStoreFinder(NavigationPresenter.this))
                        .openStoreFinder(locationName, enableDelivery, locationId);
            }

            /**
             * A product id of -1 means none is requested. Otherwise the first in-stock product
             * with that id is opened, after its category and name are set on the menu presenter.
             */
            @Override
            public void onProductsLoaded(List<LocationMenuCategoryDefinition> categoryDefs) {
                int productId = ((ContextProvider) NavigationPresenter.providerForProductId(NavigationPresenter.this))
                        .getSelectedProductId();
                if (productId != -1) {
                    for (LocationMenuCategoryDefinition category : categoryDefs) {
                        if (category == null) {
                            continue;
                        }
                        for (LocationMenuMasterProductSummaryDefinition item : category.masterProducts) {
                            // Out-of-stock matches are skipped like non-matches. A product that
                            // exists only out of stock still ends in onProductNotFound.
                            if (item == null || item.id.intValue() != productId || !item.isInStock()) {
                                continue;
                            }
                            NavigationPresenter.menuPresenterOf(NavigationPresenter.this).selectCategory(category);
                            NavigationPresenter.menuPresenterOf(NavigationPresenter.this).setProductName(item.name);
                            NavigationPresenter.menuPresenterOf(NavigationPresenter.this).openProduct(item, item.id);
                            return;
                        }
                    }
                    ((NavigationView) NavigationPresenter.viewForMissingProduct(NavigationPresenter.this))
                            .onProductNotFound();
                }
            }

            @Override
            public void onCategorySelected(LocationMenuCategoryDefinition category) {
                ((ContextProvider) NavigationPresenter.providerForCategorySelection(NavigationPresenter.this))
                        .onCategorySelected(category);
            }

            @Override
            public void onMenuClosed() {
                ((ContextProvider) NavigationPresenter.providerForMenuClose(NavigationPresenter.this)).onMenuClosed();
            }

            @Override
            public String getMenuSearchQuery() {
                return NavigationPresenter.menuQueryOf(NavigationPresenter.this);
            }

            @Override
            public void showCategory(LocationMenuCategoryDefinition category, String locationId,
                    List<LocationMenuCategoryDefinition> categoryDefs) {
                ((ContextProvider) NavigationPresenter.providerForCategoryDisplay(NavigationPresenter.this))
                        .showCategory(category, locationId, categoryDefs);
            }

            @Override
            public void onBack() {
                NavigationPresenter presenter = NavigationPresenter.this;
                presenter.showScreen(NavigationPresenter.homePresenterOf(presenter), TransitionHelper.Direction.FORWARD);
            }

            @Override
            public List<ProductGroup> getProductGroups() {
                return NavigationPresenter.productGroupsOf(NavigationPresenter.this);
            }

            @Override
            public boolean isPromoShown() {
                return NavigationPresenter.promoShownOf(NavigationPresenter.this);
            }

            @Override
            public void onMenuLoaded() {
                ((ContextProvider) NavigationPresenter.providerForMenuLoaded(NavigationPresenter.this)).onMenuLoaded();
            }

            @Override
            public void setProductGroups(List<ProductGroup> productGroups) {
                NavigationPresenter.updateProductGroups(NavigationPresenter.this, productGroups);
            }

            @Override
            public void openOrder() {
                OrderActivity.start(
                        ((NavigationView) NavigationPresenter.viewForMenuOrder(NavigationPresenter.this)).getActivity());
            }

            @Override
            public void onFulfillmentChanged() {
                ((ContextProvider) NavigationPresenter.providerForFulfillmentChange(NavigationPresenter.this))
                        .onFulfillmentChanged();
            }

            @Override
            public void onProductClosed() {
                ((ContextProvider) NavigationPresenter.providerForProductClose(NavigationPresenter.this)).onProductClosed();
            }

            @Override
            public void onCartClicked() {
                ((ContextProvider) NavigationPresenter.providerForCartClick(NavigationPresenter.this)).onCartClicked();
            }

            @Override
            public void onAddedToCart() {
                ((ContextProvider) NavigationPresenter.providerForAddToCart(NavigationPresenter.this)).onAddedToCart();
            }

            @Override
            public void onLocationChanged(String locationId) {
                ((ContextProvider) NavigationPresenter.providerForLocationChange(NavigationPresenter.this))
                        .onLocationChanged(locationId);
            }

            @Override
            public int getSelectedCategoryId(boolean showFulfillmentFromCart) {
                return ((ContextProvider) NavigationPresenter.providerForSelectedCategory(NavigationPresenter.this))
                        .getSelectedCategoryId(showFulfillmentFromCart);
            }

            @Override
            public void openMenuCategory(int categoryId, int productId, String locationName) {
                // The host activity is cast to Activity. The category and product ids go into
                // OrderActivity's category and position slots.
                OrderActivity.startWithCategory((Activity) getHostActivity(), categoryId, productId, true, locationName);
            }
        }
        storeMenuPresenter.setNavigator(new StoreMenuCallback());
        class QuickAddCallback extends BaseFormDelegate implements QuickAddPresenter.ProductListener {
            public QuickAddCallback() {
                super(NavigationPresenter.quickAddHostOf(NavigationPresenter.this));
            }

            @Override
            public void openStoreSelection() {
                // Opens the store finder with no location name and no promotion.
                StoreFinderActivity.openWithPromotion(
                        ((NavigationView) NavigationPresenter.viewForQuickAddStoreFinder(NavigationPresenter.this))
                                .getActivity(),
                        NavigationPresenter.storageOf(NavigationPresenter.this).getHasItemInCart(), null, null);
            }

            @Override
            public void openQuickAdd(PaydiantPromotion promotion, QuickAddPresenter quickAddPresenter) {
                // A null promotion is ignored and nothing opens. The promotion is passed twice,
                // alongside the quick-add presenter.
                if (promotion != null) {
                    StoreFinderActivity.openWithQuickAdd(
                            ((NavigationView) NavigationPresenter.viewForQuickAdd(NavigationPresenter.this)).getActivity(),
                            NavigationPresenter.storageOf(NavigationPresenter.this).getHasItemInCart(), promotion, false,
                            false, NavigationPresenter.storageOf(NavigationPresenter.this).getFulfillmentType(), false,
                            true, promotion, quickAddPresenter);
                }
            }

            @Override
            public void showAllProducts() {
                ((NavigationView) NavigationPresenter.viewForAllProducts(NavigationPresenter.this)).hideBottomNav();
                // The bottom navigation is hidden before the product list screen is shown.
                NavigationPresenter presenter = NavigationPresenter.this;
                presenter.showScreen(NavigationPresenter.productListPresenterOf(presenter),
                        TransitionHelper.Direction.FORWARD);
            }

            @Override
            public void onPromotionSelected(PaydiantPromotion paydiantPromotion, AdobePromotion adobePromotion,
                    boolean hasCookies) {
                StoreFinderActivity.openWithPaydiantPromotion(
                        ((NavigationView) NavigationPresenter.viewForQuickAddPromotion(NavigationPresenter.this))
                                .getActivity(),
                        NavigationPresenter.storageOf(NavigationPresenter.this).getHasItemInCart(), paydiantPromotion,
                        hasCookies, false, NavigationPresenter.storageOf(NavigationPresenter.this).getFulfillmentType(),
                        false);
            }

            @Override
            public void showQuickAddons(List<QuickAddonData> items, String quickAddItemCode, List<RoundingRule> roundingRules,
                    Storage storage, String productCode, PaydiantPromotion promotion,
                    List<MasterProductGroupItem> subProducts) {
                ((NavigationView) NavigationPresenter.viewForQuickAddons(NavigationPresenter.this)).showQuickAddons(items,
                        quickAddItemCode, roundingRules, storage, productCode, promotion, subProducts);
            }

            @Override
            public List<RoundingRule> getRoundingRules() {
                return NavigationPresenter.storageOf(NavigationPresenter.this).getStoreCaloriesRoundingRules();
            }

            @Override
            public void openOrder() {
                OrderActivity.start(
                        ((NavigationView) NavigationPresenter.viewForQuickAddOrder(NavigationPresenter.this)).getActivity());
            }

            @Override
            public boolean isFromMenu() {
                return false;
            }

            @Override
            public void openMenu() {
                OrderActivity.startWithMenu(
                        ((NavigationView) NavigationPresenter.viewForQuickAddMenu(NavigationPresenter.this)).getActivity());
            }

            @Override
            public void openPickupStores() {
                StoreFinderActivity.openWithFlags(
                        ((NavigationView) NavigationPresenter.viewForPickupStores(NavigationPresenter.this)).getActivity(),
                        false, true);
            }

            @Override
            public void openHowItWorks() {
                HowItWorksActivity.start(
                        ((NavigationView) NavigationPresenter.viewForHowItWorks(NavigationPresenter.this)).getActivity());
            }
        }
        quickAddPresenter.setNavigator(new QuickAddCallback());
    }
}
