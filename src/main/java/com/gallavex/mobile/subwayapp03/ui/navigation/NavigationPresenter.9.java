package com.gallavex.mobile.subwayapp03.ui.navigation;

import activity.BaseActivity;
import app.rewards.RewardItemAnalytics;
import android.app.Activity;
import android.content.Context;
import android.widget.PopupWindow;
import app.cart.ProductCartPresenter;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.InAppNotification;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LoyaltyOnboarding;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig.NewPromoModalWindow;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardsConfig;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.ProductGroup;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.QuickAddonData;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.RewardOffer;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;
import dialog.DialogConfig;
import app.drinks.DrinksCarouselPresenter;
import app.belladex.BellaDexIntroPresenter;
import java.util.ArrayList;
import java.util.List;
import app.loyalty.RewardsPresenter;
import app.loyalty.rewards.Navigator;
import app.payment3.PaymentMethodsPresenter;
import presenter.BasePresenter;
import presenter.BasePresenter2;
import app.productdetails.ProductDetailsPresenter;
import app.promo.PromoPresenter;
import app.loyalty.rewards.ScanToEarnPresenter;
import app.loyalty.rewards.ScanToPayPresenter;
import app.storeproducts.StoreProductsPresenter;
import app.util.CartUtils2;
import view.BaseView;

/**
 * Screen-level presenter that forwards most navigation requests to the dashboard presenter. It
 * keeps per-screen state such as the selected tab, banner and loading flags, and loaded
 * promotions.
 */
public class NavigationPresenter extends BasePresenter2<NavigationPresenter.NavigationView, NavigationPresenter.ContextProvider> {
    /**
     * Static, so the last lookup is shared by every instance and outlives this presenter.
     */
    public static GuestLookUpResponse guestLookUpResponse;
    public final Storage storage;
    public final AnalyticsManager analytics;
    public final DashboardPresenter dashboard;
    public PromoPresenter menuController;
    public PaymentMethodsPresenter cartManager;
    public final Session session;
    public RewardsPresenter cartController;
    public ScanToEarnPresenter orderScreen;
    public final OrderPlatform orderPlatform;
    public DarPlatform darPlatform;
    public final ProductDetailsPresenter deeplinkController;
    public List<ProductGroup> productGroups;
    public final StoreProductsPresenter favoritesController;
    public final AzurePlatform azurePlatform;
    public final MBoxABTestPlatform mboxAbTestPlatform;
    /**
     * The only collection created up front. The other lists stay null until assigned, so readers
     * must null-check them.
     */
    public ArrayList<AdobePromotion> adobePromotions = new ArrayList<>();
    public CardsConfig cardsConfig;
    public List<PaydiantPromotion> paydiantPromotions;
    public ScanToPayPresenter navigationPresenter;
    public final DrinksCarouselPresenter couponRepo;
    public ArrayList<PaydiantPromotion> paydiantPromotionList;
    public final ProductCartPresenter couponController;
    public boolean isBannerShown = false;
    public boolean bootstrapped = false;
    public Context context;

    public ArrayList<String> cartItemIds;
    public final BellaDexIntroPresenter bellaDexIntro;
    /**
     * Starts at 0 until assigned, so restoring before any selection picks the first tab.
     */
    public int currentTabIndex;
    public List<PaydiantPromotion> availablePromotions;
    public String fulfillmentType;
    public boolean hasLoadedMenu;
    public boolean dealLoading;
    public Runnable pendingAction;
    /**
     * Both flags start false and are only raised explicitly, so an action is treated as pending
     * only after something sets it.
     */
    public boolean hasPendingDeeplink = false;
    public boolean hasPendingUpdate = false;
    public RewardItemAnalytics cartUpdater = new RewardItemAnalytics();
    public BasePresenter currentScreen;

    public void openCart() {
        dashboard.openCart();
    }

    public void dismissPromo() {
        // Goes through the activity context rather than the dashboard, since the promo is
        // dismissed by the hosting activity.
        getActivityContext().dismissPromo();
    }

    public void openOffer() {
        dashboard.openOffer();
    }

    public void openLoyalty() {
        dashboard.openLoyalty();
    }

    public void openMenu() {
        dashboard.openMenu();
    }

    public void openProfile() {
        dashboard.openProfile();
    }

    /**
     * These three routes go through setPendingRoute instead of a direct open call. The second
     * argument carries the route's parameter, and routes without one pass an empty string rather
     * than null.
     */
    public void openDfy() {
        dashboard.setPendingRoute("DFY", "");
    }

    /**
     * The id is handed over unchanged as the dealdetails route argument.
     */
    public void openDealDetails(String orderId) {
        dashboard.setPendingRoute("dealdetails", orderId);
    }

    public void openDealsList() {
        dashboard.setPendingRoute("dealslist", "");
    }

    public void openCheckout() {
        dashboard.openCheckout();
    }

    public void openCatering() {
        dashboard.openCatering();
    }

    public void openOrder() {
        dashboard.openOrder();
    }

    /**
     * Delegates to the inherited retryLoad, so a retry reruns whatever load the base presenter
     * tracks.
     */
    public void retry() {
        retryLoad();
    }

    public void openPayment() {
        dashboard.openPayment();
    }

    public void showScanCode() {
        getView().showScanCode();
    }

    /**
     * Login state is read from the cart session in storage, not from the session field. The two
     * can disagree if one is cleared without the other.
     */
    public boolean isLoggedIn() {
        return CartUtils2.hasCartSession(storage);
    }

    public void handleDeeplink(String value) {
        dashboard.handleDeeplink(value);
    }

    // Re-selects the remembered tab in the view.
    public void restoreSelectedTab() {
        getView().selectTab(currentTabIndex);
    }

    public void setHasLoadedMenu(boolean hasLoadedMenu) {
        this.hasLoadedMenu = hasLoadedMenu;
    }

    public void setBannerShown(boolean shown) {
        isBannerShown = shown;
    }

    public void setDealLoading(boolean dealLoading) {
        this.dealLoading = dealLoading;
    }

    public Storage getStorage() {
        return storage;
    }

    public AnalyticsManager getAnalyticsManager() {
        return analytics;
    }

    public boolean isBannerShown() {
        return isBannerShown;
    }

    public DashboardPresenter getDashboard() {
        return dashboard;
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside 0..size-1, and a
     * NullPointerException if the entry has no product details response, because .id is read
     * directly.
     */
    public final int getQuickAddonProductId(int position, List<QuickAddonData> list) {
        return list.get(position).getMasterProductDetailsResponse().id;
    }

    /**
     * Same bounds rule as getQuickAddonProductId. The details object may be null here without an
     * exception, so callers must check it before use.
     */
    public final MasterProductDetailsResponse getQuickAddonProductDetails(int position, List<QuickAddonData> list) {
        return list.get(position).getMasterProductDetailsResponse();
    }

    /**
     * Plain positional lookup. The position must come from the same list instance the adapter is
     * bound to, or the item returned will not match the row tapped.
     */
    public MasterProductGroupItem getMasterProductGroupItem(int position, List<MasterProductGroupItem> list) {
        return list.get(position);
    }

    public String getProductName(int position, List<MasterProductGroupItem> list) {
        return list.get(position).productName;
    }

    /**
     * Operations the hosting activity must provide: progress, tab and category selection, opening
     * screens, and access to rewards and promotion data.
     */
    public interface ContextProvider extends BaseActivity.ActivityContext {
        void setSelectedCategory(LocationMenuCategoryDefinition category);

        void showProgress();

        void hideProgress();

        void openCart();

        int getSelectedTabIndex();

        LocationMenuCategoryDefinition getSelectedCategory();

        void onDashboardItemSelected(DashboardPresenter.DashboardItem item);

        void openMenuItem(String itemId, boolean fromDeal, String source);

        void setBottomNavigationVisible(boolean visible);

        ArrayList<Certificate> getCertificates();

        void openCategory(LocationMenuCategoryDefinition category, String name, List<LocationMenuCategoryDefinition> categories);

        int getTabIndex(boolean rewards);

        void openRewards();

        boolean isMenuVisible();

        void closeScreen();

        void openPromotion(BasePromotion promotion, int position);

        void openDeals();

        void openStoreFinder();

        void openAccount();

        ArrayList<RewardOffer> getRewardOffers();

        List<PaydiantPromotion> getPaydiantPromotions();

        void showPromotionDetails(PaydiantPromotion paydiantPromotion, AdobePromotion adobePromotion, boolean fromBanner);

        void openLink(String link);

        void setRewards(List<Certificate> certificates, List<PaydiantPromotion> promotions);

        void dismissPromo();

        boolean isGuestUser();
    }

    /**
     * Kept separate from NavigationView so a view can show quick add-ons without implementing full
     * navigation. Besides the add-on list it receives the rounding rules, storage, the source tag,
     * an optional promotion and the matching product group items.
     */
    public interface QuickAddonView {
        void showQuickAddons(List<QuickAddonData> quickAddons, String title, List<RoundingRule> roundingRules, Storage storage, String source, PaydiantPromotion promotion,
                List<MasterProductGroupItem> productGroupItems);
    }

    /**
     * View contract driven by this presenter. It includes QuickAddonView, so every navigation view
     * must also render quick add-ons.
     */
    public interface NavigationView extends BaseView, QuickAddonView {
        void showScanCode();

        void hideLoading();

        void showLoading();

        void refreshTabs();

        void selectTab(int index);

        void showOffersBadge();

        void showLoyaltyOnboarding(LoyaltyOnboarding onboarding);

        void showError(String message);

        void hideBottomSheet();

        void showBottomSheet();

        void setCartBadgeVisible(boolean visible);

        void showPromoPopup(NewPromoModalWindow promo, PopupWindow popupWindow);

        void dismissPromoPopup();

        void setScanButtonVisible(boolean visible);

        void showInAppNotifications(ArrayList<InAppNotification> notifications, String header, String body, List<String> tags, String source, AdobePromotion promotion);

        void showLogin();

        void hideInAppNotification();

        boolean isPromoShowing();

        void showNetworkError();

        Navigator getNavigator();

        void showTutorial();

        Activity getActivity();

        void showDialog(DialogConfig config);

        void showToast(String message);

        void showPromoModal(NewPromoModalWindow promo);

        void showRateApp();

        void openSettings();

        void showOrderStatus();

        void setCartCount(int count);

        void hidePromoModal();

        void setTitle(String title);

        void showPromoCode(String code);

        void scrollToTop();
    }
}
