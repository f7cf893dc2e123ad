package com.gallavex.mobile.subwayapp03.ui.navigation;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.GetPreferencesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.InAppNotification;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LoyaltyOnboarding;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction.GetLoyaltyOfferInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.interaction.GetDashboardBoxInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.interaction.GetFullScreenPromoModalWindowBoxInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.DashboardBox;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig.NewPromoModalWindow;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FindStoresInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.QuickAddonData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;

import account.AccountPresenter;
import app.rewards.RewardItemAnalytics;
import binding.ActivityNavigationBinding;
import app.ui.common.PromotionPair;
import app.deals.DealsPresenter;
import dialog.DialogCallback;
import app.drinks.DrinksCarouselPresenter;
import app.belladex.BellaDexIntroPresenter;
import app.lifecycle.ActivityLifecycleTracker;
import app.loyalty.rewards.ScanToEarnPresenter;
import app.loyalty.rewards.ScanToPayPresenter;
import app.menu2.StoreMenuPresenter;
import overview.RewardsOverviewPresenter;
import app.payment3.PaymentMethodsPresenter;
import presenter.BasePresenter;
import presenter.BasePresenter2;
import app.promo.PromoPresenter;
import app.loyalty.MissingPointsPresenter;
import rewards.RewardsPresenter;
import ui.transition.TransitionHelper;
import app.util.AnalyticsTracker;
import util.AppUtils;
import app.util.LocaleUtils;
import app.util.LoyaltyUtils;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import util.StringUtils;
import view.ContainerView;

import java.util.ArrayList;
import java.util.List;

public class NavigationPresenter extends BasePresenter2<NavigationPresenter.NavigationView, NavigationPresenter.ContextProvider> {

    public final MBoxABTestPlatform mboxAbTestPlatform;
    public final AzurePlatform azurePlatform;
    public final DashboardPresenter dashboard;
    public AccountPresenter checkoutController;
    public PromoPresenter menuController;
    public final Session session;
    public final Storage storage;
    public final OrderPlatform orderPlatform;
    public RewardsPresenter cartController;
    public ScanToEarnPresenter orderScreen;
    public MissingPointsPresenter cartScreen;
    public StoreMenuPresenter fulfillmentHelper;
    public ScanToPayPresenter navigationPresenter;
    public DealsPresenter loadingIndicator;
    public PaymentMethodsPresenter cartManager;
    public ActivityLifecycleTracker orderSession;
    public DarPlatform darPlatform;
    public final SnaplogicPlatform snaplogicPlatform;
    public final BellaDexIntroPresenter couponController;
    public final DrinksCarouselPresenter couponRepo;
    public List<PaydiantPromotion> availablePromotions;
    public int currentTabIndex;
    public boolean dealLoading;
    public boolean hasLoadedMenu;
    public ArrayList<AdobePromotion> adobePromotions = new ArrayList<>();
    public static GuestLookUpResponse guestLookUpResponse;
    public boolean isLoading = false;
    public final RewardsOverviewPresenter analyticsPlatform;
    public PromotionPair promotionList;
    public BasePresenter currentScreen;
    public RewardItemAnalytics cartUpdater = new RewardItemAnalytics();
    public Context context;

    public interface NavigationView extends ContainerView, NavigationActions {
        void openRewards();

        void hideProgress();

        void showDashboard();

        void onCartUpdated();

        void setSelectedTab(int tabIndex);

        void showMenu();

        void showLoyaltyOnboarding(LoyaltyOnboarding onboarding);

        void showToast(String message);

        void showLoadingDialog();

        void hideLoadingDialog();

        void setLoading(boolean loading);

        void showPromoPopup(NewPromoModalWindow window, PopupWindow popupWindow);

        void showBellaDexIntro();

        void setBottomBarVisible(boolean visible);

        void showInAppNotifications(ArrayList<InAppNotification> notifications, String title, String message, List<String> offerIds, String imageUrl, AdobePromotion promotion);

        void openDeals();

        void onDealsRefreshed();

        boolean isTutorialShowing();

        void openAccount();

        ActivityNavigationBinding getBinding();

        void closeDrawer();

        Activity getActivity();

        void showStoreClosedDialog(DialogCallback callback);

        void openUrl(String url);

        void showFullScreenPromo(NewPromoModalWindow window);

        void openScanToPay();

        void openMissingPoints();

        void refreshToolbar();

        void setCartCount(int count);

        void dismissPromo();

        void showDeepLink(String link);

        void showMessage(String message);

        void openPaymentMethods();
    }

    /**
     * Decoded results go to the scan-to-pay presenter's assignOffers, and failures go to
     * onLoadError.
     */
    public final void displayImageFromUrlAsync(final String imgURL, final int compWidth, final int compHeight, final int screenWidth) {

        gl.d_2.m(imgURL)
                .o(url -> decodeImage(imgURL, compWidth, compHeight,
                        screenWidth, url))
                .t(jl.a_2.b())
                .D(ul.a_2.d())
                .C(navigationPresenter::assignOffers, this::onLoadError);
    }

    public void openFulfillmentScreen() {
        final String fulfillment = storage.getFulfillmentType();
        // Delivery is matched case-insensitively and bypasses the store menu entirely.
        if(!TextUtils.isEmpty(fulfillment) && fulfillment.equalsIgnoreCase("delivery")){
            refreshDeliveryAddress();
            return;
        }
        fulfillmentHelper.setCategorySelectionEnabled(true);
        navigateTo(fulfillmentHelper, TransitionHelper.Direction.FORWARD);
    }

    /**
     * Never returns null; a missing first name gives an empty string.
     */
    public String getProfileFirstName() {
        if(!StringUtils.isNullOrEmpty(storage.getAccountProfileFirstName())){
            return storage.getAccountProfileFirstName();
        }
        return "";
    }

    /**
     * Shows the red dot on deals and rewards when an offer is not yet in the seen lists of the preferences.
     */
    public final void updateRedDots(final GetPreferencesResponse getPreferencesResponse, List<PaydiantPromotion> offersList){
        availablePromotions=offersList;
        getView().setLoading(true);
        String astRemoveHyphen;
        getView().setBottomBarVisible(true);
        final PromotionPair second = dashboard.getDeliveryLocation();
        List<BasePromotion> allOffers =new ArrayList<>();
        if(second!=null) {
            allOffers.addAll(second.getFirst());
            allOffers.addAll(second.getSecond());
        }
        // With no offers from either half of the pair there is nothing to flag, so loading is
        // cleared whatever the preferences say.
        if(allOffers.isEmpty()){
           getView().setLoading(false);

       }
       else if(getPreferencesResponse!=null && getPreferencesResponse.getDealsListRedDot()!=null && getPreferencesResponse.getDealsListRedDot().getOffersList()!=null && !getPreferencesResponse.getDealsListRedDot().getOffersList().isEmpty()){
            // The loading flag ends false only when every offer is already seen. At the first
            // unseen offer it is set true, the promo is dismissed and the scan stops. If
            // preferences or their deal list are missing, the flag keeps the true set at the
            // start.
            for (BasePromotion oddPromo:allOffers) {
                // The seen check matches each offer PLU as text inside the string form of the seen
                // list, not by element equality, so any seen entry that contains the PLU counts as
                // seen.
                astRemoveHyphen=getPreferencesResponse.getDealsListRedDot().getOffersList().toString();
                if(astRemoveHyphen.contains(oddPromo.getOfferPLUForAnalytics())){
                    getView().setLoading(false);
                } else {
                    getView().setLoading(true);
                    getView().dismissPromo();
                    break;
                }
            }
        }

        // The bottom bar flag follows the same rule for rewards. It stays false while every reward
        // is seen. It turns true and refreshes deals at the first unseen one, and it is false when
        // there are no promotions. With promotions but no rewards seen list, it keeps the true set
        // earlier in the method.
        if(availablePromotions!=null && !availablePromotions.isEmpty()) {
            if(getPreferencesResponse!=null && getPreferencesResponse.getRewardsListRedDot()!=null && getPreferencesResponse.getRewardsListRedDot().getOffersList()!=null && !getPreferencesResponse.getRewardsListRedDot().getOffersList().isEmpty()) {
                for (PaydiantPromotion offer : availablePromotions) {
                    astRemoveHyphen = getPreferencesResponse.getRewardsListRedDot().getOffersList().toString();

                    if (astRemoveHyphen.contains(offer.getOfferPLUForAnalytics())) {
                        getView().setBottomBarVisible(false);
                    } else {
                        getView().setBottomBarVisible(true);
                        getView().onDealsRefreshed();
                        break;
                    }

                }
            }
        }else {
           getView().setBottomBarVisible(false);
        }
    }

    public void showRewards() {
        // The rewards screen is marked as updating and given the promotions before navigation so
        // it does not render stale data.
        cartController.setUpdating(true);
        cartController.setAdobePromotions(adobePromotions);
        sendRewardsRedDot(hasLoadedMenu,availablePromotions);
        navigateTo(cartController, TransitionHelper.Direction.FORWARD);
    }

    /**
     * Cookies are checked before drinks, so a product in both categories reports the cookies id.
     */
    public final int getAddonCategoryId(int position, List<QuickAddonData> addons) {
        try {
            int drinksCategoryId = AppUtils.getCategoryId(storage, "drinks");
            int cookiesCategoryId = AppUtils.getCategoryId(storage, "cookies");
            if (addons.get(position).getMasterProductDetailsResponse().getCategoryIds().contains(String.valueOf(cookiesCategoryId))) {
                return cookiesCategoryId;
            }
            if (addons.get(position).getMasterProductDetailsResponse().getCategoryIds().contains(String.valueOf(drinksCategoryId))) {
                return drinksCategoryId;
            }
        } catch (Exception e) {
            // missing product data falls back to no category
        }
        return 0;
    }

    public void startOrder() {
        String fulfillmentType = storage.getFulfillmentType();
        boolean storeSelected = dashboard.hasSelectedStore();
        if (getStorage().getStoreInfo() != null) {
            ROStore storeInfo = getStorage().getStoreInfo();
            if (storeInfo.getLocationHours() != null
                    && storeInfo.getLocationHours().getRestaurantOperatingHours() != null) {
                // Stores open around the clock never get the warning banner. If the store has no
                // hours data, the flag is left as it was.
                if (!storeInfo.getLocationHours().getRestaurantOperatingHours().isOpen24Hours((Context) getHost().getValue())) {
                    Integer orderCutOffTime = storeInfo.orderCutOffTime;
                    // The cut-off is the order cut-off plus the same-day preparation time, and a
                    // missing part counts as 0. For example, 15 + 10 gives 25 minutes.
                    int cutOffMinutes = (orderCutOffTime != null ? orderCutOffTime.intValue() : 0)
                            + (storeInfo.getIndividualOrderSettings() != null
                            && storeInfo.getIndividualOrderSettings().getOrderSameDayPreparationTime() != null
                            ? storeInfo.getIndividualOrderSettings().getOrderSameDayPreparationTime().intValue() : 0);
                    long storeTimeDiff = storeInfo.getStoreTimeDiff((Context) getHost().getValue(), cutOffMinutes);
                    // warn when the store stops taking orders within the next 30 minutes past the cut-off
                    getStorage().setStoreMenuWarningBannerFlag(storeTimeDiff <= cutOffMinutes + 30 && storeTimeDiff >= cutOffMinutes);
                } else {
                    getStorage().setStoreMenuWarningBannerFlag(false);
                }
            }
        }
        if (storeSelected) {
            Context activityContext = (Context) getHost().getValue();
            getView().showLoadingDialog();
            // Only the part of the store id before the first hyphen is sent; "1234-5" becomes
            // "1234". An id without a hyphen is sent whole.
            new FindStoresInteraction(this, dashboard.getStorePlatform(), azurePlatform, storage.getStoreId().split("-")[0], null, null, null) {
                @Override
                public void onPlatformError(BasicResponse response) {
                    NavigationPresenter.this.getView().hideLoadingDialog();
                    NavigationPresenter.this.getView().showErrorDialog(response.title, response.messageBody);
                    AppUtils.trackPlatformError(NavigationPresenter.getAnalyticsManager(NavigationPresenter.this), "dashboard", "dashboard", response);
                }

                @Override
                public void onSessionExpiredError() {
                    NavigationPresenter.this.getView().hideLoadingDialog();
                    Context hostContext = (Context) NavigationPresenter.this.getHost().getValue();
                    NavigationPresenter.this.getView()
                            .showErrorDialog(hostContext.getString(com.gallavex.mobile.emea.tuki.R.string.default_error_title),
                            hostContext.getString(com.gallavex.mobile.emea.tuki.R.string.platform_default_message_unexpected_error_title));
                }

                @Override
                public void onStoresReturned(List<ROStore> stores, String message, String status) {
                    NavigationPresenter.this.getView().hideLoadingDialog();
                    ROStore store;
                    if (stores != null && !stores.isEmpty()) {
                        // Only the first returned store is checked. An empty or null list is
                        // treated like a missing store and shows the generic error.
                        store = stores.get(0);
                    } else {
                        store = null;
                    }
                    if (store != null) {
                        if (!store.isStoreOpen()) {
                            NavigationPresenter.this.getView().showStoreClosedDialog(new DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    dashboard.openStoreFinder();
                                }
                            });
                        } else {
                            // A pending cart takes priority over starting a new order, and in that
                            // case the start-order analytics are not sent.
                            if (dashboard.hasPendingCart()) {
                                dashboard.resumePendingCart();
                                return;
                            }
                            // Selection and fulfillment type are read again here because they may
                            // have changed while the lookup ran. If the store is no longer
                            // selected, nothing further happens.
                            boolean selected = dashboard.hasSelectedStore();
                            String currentFulfillmentType = storage.getFulfillmentType();
                            if (selected) {
                                if (!TextUtils.isEmpty(currentFulfillmentType)
                                        && currentFulfillmentType.equalsIgnoreCase("delivery")) {
                                    dashboard.startDeliveryFlow();
                                } else {
                                    dashboard.showStoreMenu(true);
                                }
                                AnalyticsTracker.trackStartOrder(NavigationPresenter.getAnalyticsManager(NavigationPresenter.this), (Context) NavigationPresenter.this.getHost().getValue(), storage);
                                return;
                            }
                        }
                    } else {
                        NavigationPresenter.this.getView()
                                .showErrorDialog(activityContext.getString(com.gallavex.mobile.emea.tuki.R.string.alertdialog_default_title),
                                activityContext.getString(com.gallavex.mobile.emea.tuki.R.string.platform_default_message_unexpected_error_title));
                    }
                }
            }.start();
        } else {
            // With no store selected, delivery goes straight to the delivery flow
            // (case-insensitive). Every other type opens the store finder.
            if (!TextUtils.isEmpty(fulfillmentType) && fulfillmentType.equalsIgnoreCase("delivery")) {
                dashboard.startDeliveryFlow();
                return;
            }
            dashboard.openStoreFinder();
        }
    }

    public final void loadLaunchPromo() {
        new GetDashboardBoxInteraction(this, mboxAbTestPlatform, azurePlatform) {
            @Override
            public void onNext(DashboardBox box) {
                // The full-screen promo is requested only if the dashboard is still the current
                // screen when the box arrives and the box enables it.
                if (box != null && NavigationPresenter.this.getCurrentPresenter() instanceof DashboardPresenter
                        && box.showLaunchPromoScreen) {
                    new GetFullScreenPromoModalWindowBoxInteraction(NavigationPresenter.this, mboxAbTestPlatform, azurePlatform) {
                        @Override
                        public void onNext(NewPromoModalWindow window) {
                            // The promo is stored as JSON before the shown check, so storage is
                            // updated even when the promo is not displayed again.
                            String promoJson = new Gson().toJson(window);
                            if (!StringUtils.isNullOrEmpty(promoJson)) {
                                storage.setFullScreenPromoJsonData(promoJson);
                            }
                            if (window != null && !NavigationPresenter.this.isPromoShown()) {
                                menuController.setPromoWindow(window);
                                // The promo is shown when no previous promo is recorded or when
                                // its header differs from the last one, ignoring case. Repeating
                                // the same header stays hidden.
                                if (NavigationPresenter.this.getStorage().getLastPrmomo() == null) {
                                    NavigationPresenter.this.getView().showFullScreenPromo(window);
                                } else if (NavigationPresenter.this.getStorage().getLastPrmomo() != null
                                        && !NavigationPresenter.this.getStorage().getLastPrmomo().equalsIgnoreCase(window.getPromoHeaderText())) {
                                    NavigationPresenter.this.getView().showFullScreenPromo(window);
                                }
                            }
                        }

                        // Errors in either promo request are ignored so that launch is never
                        // interrupted by a missing promo.
                        @Override
                        public void onPlatformError(BasicResponse response) {}

                        @Override
                        public void onSessionExpiredError() {}
                    }.start();
                }
            }

            @Override
            public void onPlatformError(BasicResponse response) {}

            @Override
            public void onSessionExpiredError() {}
        }.start();
    }

    /**
     * With no selected store, a given category is carried into the store finder so it can be
     * opened after a store is chosen.
     */
    public final void openMenuCategory(String categoryId) {
        if (dashboard.hasSelectedStore()) {
            dashboard.openMenu(categoryId, null);
        } else if (categoryId != null) {
            dashboard.openStoreFinderFor(categoryId);
        } else {
            dashboard.openStoreFinder();
        }
    }

    public void refreshDashboardIfVisible() {
        if (getCurrentPresenter() instanceof DashboardPresenter) {
            refreshDashboard();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The dashboard is shown first so that currentScreen below captures it.
        showPresenter(dashboard);
        // Children are retained so that switching tabs keeps each presenter's state.
        setRetainChildren(true);
        PageLoadTracker.getInstance().startScreenTimer(ScreenName.DASHBOARD);
        currentScreen = getCurrentPresenter();
        // Onboarding is fetched only when preferences exist but carry no notifications or no
        // onboarding entry. With no preferences at all, nothing is fetched.
        if (storage.getGetPreferencesResponse() != null && (storage.getGetPreferencesResponse().getNotifications() == null
                || storage.getGetPreferencesResponse().getNotifications() != null
                && storage.getGetPreferencesResponse().getNotifications().getOnboarding() == null)) {
            fetchLoyaltyOnboarding(LocaleUtils.getLocaleCode(storage));
        }
    }

    public void loadLoyaltyOffers() {
        new GetLoyaltyOfferInteraction(this, snaplogicPlatform, azurePlatform) {
            private void onDealsLoaded(PromotionPair deals) {
                NavigationPresenter.this.getView().hideLoadingDialog();
                ((DealsPresenter) NavigationPresenter.this.getCurrentPresenter()).setDeals(deals);
            }

            private void onDealsError(Throwable throwable) {
                NavigationPresenter.this.getView().hideLoadingDialog();
                k5.c_2.c("Error getting deals results: %s", throwable.getMessage());
            }

            @Override
            public void onNext(GuestLookUpResponse response) {
                if (response != null) {
                    NavigationPresenter.setOffers(NavigationPresenter.this, response.offersList);
                    // guestLookUpResponse is static and replaced with a fresh instance on every
                    // resume, so it only holds offers from the latest response.
                    guestLookUpResponse.setOffersList(NavigationPresenter.getOffers(NavigationPresenter.this));
                    LoyaltyUtils.storeGuestLookUp(guestLookUpResponse, storage);
                    // Cached responses are stored through LoyaltyUtils but never written back as
                    // the saved guest lookup.
                    if (!response.isCachedResponse()) {
                        storage.setGuestLookUpResponse(guestLookUpResponse);
                    }
                    if (NavigationPresenter.this.getCurrentPresenter() instanceof DealsPresenter && response.getOffersList() != null
                            && NavigationPresenter.getDealOffers(NavigationPresenter.this) != null) {
                        NavigationPresenter.getDealOffers(NavigationPresenter.this).clear();
                        NavigationPresenter.getDealOffers(NavigationPresenter.this).addAll(guestLookUpResponse.getOffersList());
                        // This branch returns early, so the loading dialog is hidden by the deals
                        // success or error handler instead of the line at the end.
                        NavigationPresenter.loadDeals(NavigationPresenter.this).t(jl.a_2.b()).D(ul.a_2.d())
                                .C(deals -> onDealsLoaded(deals), error -> onDealsError(error));
                        return;
                    }
                    // The scan-to-pay screen refreshes its offers in place instead of reloading
                    // deals.
                    if (NavigationPresenter.this.getCurrentPresenter() instanceof ScanToPayPresenter) {
                        ((ScanToPayPresenter) NavigationPresenter.this.getCurrentPresenter()).refreshOffers();
                    }
                }
                NavigationPresenter.this.getView().hideLoadingDialog();
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                AppUtils.trackPlatformError(NavigationPresenter.getAnalyticsManager(NavigationPresenter.this), "dashboard", "dashboard", response);
                // On any failure the saved guest lookup is cleared so stale offers are not reused.
                storage.setGuestLookUpResponse(null);
            }

            @Override
            public void onSessionExpiredError() {
                storage.setGuestLookUpResponse(null);
            }
        }.start();
    }

    public void showPaymentMethod(PaymentMethod paymentMethod, boolean removeCode) {
        // The token setting is applied before navigation so the screen opens with it already set.
        navigationPresenter.setPaymentTokenDisabled(removeCode);
        navigationPresenter.setSelectedPaymentMethod(paymentMethod);
        navigateTo(navigationPresenter, TransitionHelper.Direction.FORWARD);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host context is refreshed on each resume because the activity may have been
        // recreated.
        context = (Context) getHost().getValue();
        openCartOrMenu();
        updateProfileHeader();
        // Resetting here drops offers from an earlier session before any new lookup fills them.
        guestLookUpResponse = new GuestLookUpResponse();

        if(isLoading) {
            getView().onCartUpdated();
            // The flag is flipped after one use, so the cart update fires only once per set.
            isLoading = !isLoading;
        }
        // Scan to pay is shown before the per-screen checks below, so those checks see it as the
        // current presenter.
        if (getHost().shouldOpenScanToPay()) {
            showPresenter(navigationPresenter);
        }
        if(getCurrentPresenter() instanceof PromoPresenter){
            menuController.onDismissClicked();
        }
        if(getCurrentPresenter() instanceof AccountPresenter){
            checkoutController.showAccountPrompt();
        }
        if (getCurrentPresenter() instanceof StoreMenuPresenter) {
            // A pending category is applied only when it has a non-empty menu id; it triggers a
            // menu access check with progress shown.
            if(getHost().getPendingMenuCategory() != null && !TextUtils.isEmpty(getHost().getPendingMenuCategory().getIdForMenu())) {
                fulfillmentHelper.showProgress();
                fulfillmentHelper.setPendingCategory(getHost().getPendingMenuCategory());
                fulfillmentHelper.checkMenuAccess();
            }
        }
        if(getCurrentPresenter() instanceof DealsPresenter ){
            loadingIndicator.reload();
        }
        if(storage.getIsFromCheckoutToRewards()&&storage.getCheckoutRewardsList()!=null) {
            cartController.setUpdating(true);
            PageLoadTracker.getInstance().startScreenTimer(ScreenName.MY_REWARDS);
            // the red dot stays on unless every checkout reward is already in the seen list
            boolean showRedDot = true;

            if(storage.getGetPreferencesResponse() != null && (storage.getGetPreferencesResponse().getRewardsListRedDot() != null && !storage.getGetPreferencesResponse().getRewardsListRedDot().getOffersList().isEmpty())){
                for (BasePromotion oddPromo:storage.getCheckoutRewardsList()) {
                    if (!storage.getGetPreferencesResponse().getRewardsListRedDot().getOffersList().toString().contains(oddPromo.getOfferPLUForAnalytics())) {
                        showRedDot = true;
                        break;
                    }
                    showRedDot = false;
                }
            }

            sendRewardsRedDot(showRedDot, storage.getCheckoutRewardsList());

            showPresenter(cartController);
            getView().hideProgress();
            // The checkout flag is cleared after use so later resumes do not reopen rewards.
            storage.setIsFromCheckoutToRewards(false);
        }
        if(getCurrentPresenter() instanceof RewardsPresenter&& !getHost().shouldSkipRewardsRefresh()){
            cartController.refreshAll();
        }
        // The skip flag covers only this resume and is always reset afterwards.
        getHost().setSkipRewardsRefresh(false);
    }

}
