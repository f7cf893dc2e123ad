package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.challengedata.GameInfo;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.QuickRegistrationDescription;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.response.WarningResponse;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.notification.PushPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardsConfig;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import app.util.CartUtils2;

import app.ui.common.PromotionPair;
import app.base.StoreAwarePresenter;
import app.mvp.BasePresenter;
import app.mvp.ErrorView;
import app.view.DialogHelper.StoreChangeCallback;
import app.ui.ProgressDialog;
import app.ui.AbTestCallback;
import app.loading.LoadingIndicator;
import app.broadcast.LocalBroadcastHelper;
import app.flow.OrderFlowController;
import app.injection.Callback2;
import app.error.ServiceException;
import app.error.NetworkException;
import gardelio.DashboardListener;
import gardelio.CartListener;

/**
 * Presenter for the guest dashboard. It reads and writes cart, store and promotion state through
 * storage3 and forwards most UI work to the host or the view. Many accessors here are thin
 * pass-throughs, so a change to what storage3 returns changes the dashboard directly.
 */
public class GardeLio extends StoreAwarePresenter<GardeLio.GardeLioView, GardeLio.DashboardHost>
        implements DashboardListener, CartListener {

    public final SnaplogicPlatform snaplogicPlatform;
    public final AppConfigPlatform appConfigPlatform;
    public final AnalyticsManager analyticsManager;
    public final PushPlatform pushPlatform;
    public final MBoxABTestPlatform mboxABTestPlatform;
    public final LocationPlatform locationPlatform;
    public final PaymentPlatform paymentPlatform;
    public final Storage storage3;
    public final Session session;
    public LoadingIndicator loader;
    public ROStore roStore;
    public boolean hasPendingCartAdd;
    public boolean hasPendingUpdate;
    public String pendingParam;
    public String cachedGuestToken;
    public String deliveryMethod;
    public NearestLocationResponse nearestLocation;
    public BasePromotion selectedPromotion;
    public Boolean isBestSeller = false;
    public String couponCode = null;
    public String lastLocationId = null;
    public boolean isPromoEnabled = true;
    public HashMap<String, OrderFreshCartSummaryResponse> cartSummaries = new HashMap<>();
    public boolean hasLoadedMenu = false;
    public String lastAddress = "";
    public String analyticsSource = "";
    public Bundle arguments;
    /**
     * This key names the extra used to flag direct delivery. Readers and writers of that flag must
     * use the same string.
     */
    public String directDeliveryKey = "has_direct_delivery";
    public String deliveryAddressId = null;
    public PromotionPair callbacks;
    public ArrayList<String> dealIds = new ArrayList<>();
    /**
     * Analytics fields default to "n/a" so that reports get a placeholder instead of null when no
     * value has been set.
     */
    public String breadType = "n/a";
    public ArrayList<String> cardIds = new ArrayList<>();
    public ArrayList<String> cheeseNames = new ArrayList<>();
    public ArrayList<String> itemIds = new ArrayList<>();
    public String analyticsStatus = "n/a";
    public String defaultAnalyticsValue = "n/a";
    public DarPlatform darPlatform;
    public String deliveryStatus = "n/a";
    public DashboardListener dashboardDelegate;
    public boolean isRefreshing = false;
    /**
     * These two fields are static, so every GardeLio instance shares them and they outlive
     * any single presenter. A value set by one screen stays visible to the next until something
     * overwrites it.
     */
    public static GuestLookUpResponse guestLookUpResponse;
    public static WarningResponse warningResponse;


    /**
     * Any non-null intent sent to this receiver triggers a refresh of in-progress orders, whatever
     * its action or extras. The receiver has to be unregistered through unregisterRefreshReceiver
     * with the same instance, or it keeps firing after the screen is gone.
     */
    public BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                refreshInProgressOrders();
            }
        }
    };
    public Runnable pendingRunnable;

    @Override
    public boolean isViewReady() {
        return super.isViewReady();
    }

    /**
     * Intentionally has no effect, so calls leave loading behaviour unchanged.
     */
    public void setSkipLoading(boolean skip) {
    }

    public void showMessage(String message) {
        getHost().showError(message);
    }

    public QuickRegistrationDescription getQuickRegistrationDescription() {
        QuickRegistrationDescription quickRegDescription = storage3.getQuickRegistrationDescription();
        // Both branches return the value from storage unchanged, so a missing description comes
        // back as null and callers must handle it.
        return quickRegDescription == null ? null : quickRegDescription;

    }

    public ROStore getStoreInfo3() {
        return storage3.getStoreInfo();
    }

    public boolean isStoreOnline() {
        // getStoreInfo3 must return a store here, because isOnline is read without a null check.
        // hasLocation and hasStoreInfo test for a store first.
        return getStoreInfo3().isOnline;
    }

    public Session getViewSession() {
        return getHost().getSession();
    }

    public Storage getStorage() {
        return storage3;
    }

    public void removePickupTime(String storeId) {
        this.storage3.removePickupTime(storeId);
    }

    /**
     * Refreshing the dashboard currently means refreshing in-progress orders only. Menu and cart
     * are reloaded through requestMenu and reloadMenu instead.
     */
    public void refreshDashboard() {
        refreshInProgressOrders();
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public void removePaypalAccountName(String storeId) {
        storage3.removePaypalAccountNameForOrder(storeId);
    }

    /**
     * requestMenu goes to the view's loadMenu, while reloadMenu goes to the host. The two entry
     * points reach different objects.
     */
    public final void requestMenu() {
        getView().loadMenu();
    }

    public void showOrder(String message) {
        handleOfferCta(message, null);
    }

    public void setCurrentInProgressOrders(Set<String> inProgressOrderSet) {
        storage3.setCurrentInProgressOrders(inProgressOrderSet);
    }

    @Override
    public void onDismiss() {
        // loader is not set anywhere in this class. It must be assigned before onDismiss runs.
        loader.hide();
    }

    /**
     * The result depends only on whether storage3 reports an item in the cart, not on any login or
     * session state. isGuestUser2 returns exactly the same thing.
     */
    public boolean isGuestLoggedIn() {
        return CartUtils2.hasItemInCart(storage3);
    }

    public void setSelectedPromotion(BasePromotion promotion) {
        selectedPromotion = promotion;
    }

    public boolean hasInProgressOrders() {
        // getCurrentInProgressOrders must not return null, because isEmpty is called on it
        // directly.
        return !storage3.getCurrentInProgressOrders().isEmpty();
    }

    public void setShowBagAnimation(boolean show) {
        storage3.setShowBagAnimation(show);
    }

    /**
     * Same check as isGuestLoggedIn, so the two methods always agree.
     */
    public boolean isGuestUser2() {
        return CartUtils2.hasItemInCart(storage3);
    }

    public AnalyticsManager getAnalyticsTracker() {
        return analyticsManager;
    }

    public boolean hasLocation() {
        return getStoreInfo3() != null;
    }

    public void syncDeliveryOption() {
        DashboardHost host = getHost();
        PromotionPair pair = callbacks;
        // A null callbacks pair is tolerated. In that case the host receives null instead of a
        // promotion list, so showPromotions has to accept null.
        host.showPromotions(pair != null ? pair.getFirst() : null);

    }

    public void clearSelection() {
        // hides progress indicator
        DashboardHost host = getHost();
        host.hideProgress();
    }

    public void applyPromotion(final BasePromotion promotion, final int type) {
        DashboardHost host = getHost();
        host.applyPromotion(promotion, type);
    }

    public int getCartItemsQuantity() {
        return storage3.getCartItemsQuantity();
    }

    public boolean hasCouponCode() {
        // A coupon counts as present for any non-null couponCode, including an empty string.
        return couponCode != null;
    }

    public void dismissLoading() {
        DashboardHost host = getHost();
        host.dismissLoading();
    }

    /**
     * Returns the live map rather than a copy, so a caller's changes alter the presenter's state.
     * getCartSummaries returns the same map.
     */
    public HashMap<String, OrderFreshCartSummaryResponse> getFreshCartSummaries() {
        return cartSummaries;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public boolean isShowBagAnimation() {
        return storage3.isShowBagAnimation();
    }

    public boolean hasStoreInfo() {
        return storage3.getStoreInfo() != null;
    }

    public void reloadMenu() {
        getHost().reloadMenu();
    }

    public String getStoreCountry() {
        // The country comes from a fallback chain. The store country is used unless it equals "".
        // Next comes the account profile country unless that is empty. The last resort is "US".
        // For example, a store country of "" and a profile country of "CA" gives "CA", and both
        // empty gives "US". Both getters must return non-null, because equals and isEmpty are
        // called on them directly.
        return storage3.getStoreCountry().equals("")
                ? (storage3.getAccountProfileCountry().isEmpty()
                ? "US" : storage3.getAccountProfileCountry()) : storage3.getStoreCountry();
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void showPromotion(boolean show, AdobePromotion promotion) {
        getHost().showPromotionDialog(null, show, false, promotion);
    }

    public String getReferralCode() {
        // Returns lastLocationId, which starts as null. Callers get null until that field is
        // assigned.
        return lastLocationId;
    }

    public void showAlert(String message) {
        getHost().showMessage(null, false, message);
    }

    public void showPromotionFor(String promoCode, BasePromotion promo) {
        // The promotion is cast to AdobePromotion without a check. Passing any other BasePromotion
        // subtype throws ClassCastException, so callers must only pass Adobe promotions here. A
        // null promo passes the cast and reaches the dialog as null.
        getHost().showPromotionDialog(promoCode, false, false, (AdobePromotion) promo);
    }

    public HashMap<String, OrderFreshCartSummaryResponse> getCartSummaries() {
        return this.cartSummaries;
    }

    public void applyPaydiantPromotion(PaydiantPromotion promotion, AdobePromotion adobePromotion) {
        getHost().applyPromotions(promotion, adobePromotion);
    }

    public String getStoreId() {
        return storage3.getStoreId();
    }

    public PromotionPair getDeliveryOption() {
        return callbacks;
    }

    public void refreshPaymentState() {
        DashboardHost host = getHost();
        host.hideDialog();
    }

    public String getFulfillmentType3() {
        return storage3.getFulfillmentType();
    }

    public GuestLookUpResponse getGuestLookUpResponse() {
        return storage3.getGuestLookUpResponse();
    }

    public String getImageBaseUrl() {
        // The host activity is cast to Context to read the string resource. The host must
        // therefore supply an object that really is a Context.
        return ((Context) getHost().getHostActivity()).getString(com.gallavex.mobile.emea.tuki.R.string.imageBaseUrl);
    }

    public void unregisterRefreshReceiver() {
        // The same cast applies here, and the receiver passed in is the field instance.
        // Unregistering a different receiver object would leave this one registered.
        LocalBroadcastHelper.getInstance((Context) getHost().getHostActivity()).unregisterReceiver(localBroadcastReceiver);
    }

    /**
     * Hides the promotion dialog with show false and no promotion.
     */
    private void resetPromotionDialog() {
        showPromotion(false, null);
    }

    /**
     * Orders in-stock products before out-of-stock ones and treats every other pair as equal.
     * Collections.sort and List.sort are stable, so items within each group keep their incoming
     * order. Only the stock flag is compared, never names or prices.
     */
    public class ProductStockComparator implements Comparator<LocationMenuMasterProductSummaryDefinition> {

        public ProductStockComparator() {
        }

        @Override
        public int compare(LocationMenuMasterProductSummaryDefinition p1, LocationMenuMasterProductSummaryDefinition p2) {
            // Only mixed pairs get a nonzero result. Two in-stock or two out-of-stock products
            // return 0, which keeps the comparator consistent: sgn(compare(a,b)) ==
            // -sgn(compare(b,a)).
            if (p1.isInStock() && !p2.isInStock()) {
                return -1;
            } else if (!p1.isInStock() && p2.isInStock()) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * Callbacks the hosting screen provides for navigation, dialogs, promotions and session
     * access.
     */
    public interface DashboardHost extends BasePresenter.BaseView {

        String getSelectedStoreId();

        void showCheckout(String storeId, boolean isPickup, String userName, boolean tipEnabled);

        boolean isStoreOpen();

        boolean isCartEmpty();

        void openStoreLink(String targetUrl, Context context);

        void updateQuantity(int position, int quantity, String name);

        void showPromotions(ArrayList<BasePromotion> promotion);

        void showQuantityUpdate(String name, boolean isValid, int position, int type);

        void updateItem(int position, int quantity, boolean isDeleted, String parentId);

        void showEmptyState();

        void dismissLoading();

        void applyPromotion(BasePromotion promotion, int type);

        void showPromotionDialog(String promotionCode, boolean isError, boolean isFreshMode, AdobePromotion promotion);

        void showStoreName(String storeName);

        void applyPromotions(PaydiantPromotion onlinePromotion, AdobePromotion adobePromotion);

        void showAdobePromotions(ArrayList<AdobePromotion> promotions);

        boolean isPickupMode();

        void showMessage(String title, boolean isTitleVisible, String message);

        void hideDialog();

        void reloadMenu();

        void hideProgress();

        void showRetry();

        Session getSession();

        boolean isLoggedIn();

        boolean isOffline();

        void setCardConfig(CardsConfig cardConfig);

        boolean isRefreshing();

        CardsConfig getCardsConfig();

        OrderFlowController<PromotionPair> getDeliveryObservable();

        void showError(String message);

        void openLocationPicker(Activity context, String source, String storeId, double latitude,
                                double longitude, Address address);

        void refreshView();
    }

    /**
     * Rendering contract for the dashboard: menu, cart, store, errors and promotional content.
     */
    public interface GardeLioView extends ErrorView, AbTestCallback {

        void showCartError();

        String getStoreCode();

        void refreshLocation();

        void showStoreSelector();

        void showPaymentMethods();

        Activity getActivity();

        boolean hasStore();

        void showLoading();

        void showMenuEmpty();

        void setMenuEnabled(boolean isEnabled);

        void showServiceError(ServiceException error);

        void dismissDialog();

        void loadMenu();

        void showTitle(String title);

        void showProgress();

        void showCartSummary(PurchaseSummary freshCartSummary, ROStore freshProductDetailsResponse, String pickupTime);

        void showCartItems(PurchaseSummary purchaseSummary, ArrayList<OrderFreshCartSummaryResponse.CartItem> isDashboard, boolean isMine, boolean shouldHideClosedStores, boolean shouldFilterSeasonal, ROStore roStore, Activity context);

        void hideErrors();

        void showBestsellers();

        void showCartEmpty();

        void hideMenu();

        void showPickupSummary(PurchaseSummary purchaseSummary, String pickupTime,
                               ROStore storeInfo, String snackbarGeneric);

        void hideProgress();


        void clearCart();

        boolean hasCartItems();

        void hideStore();

        void clearErrors();

        void updateCartSummaries(HashMap<String, OrderFreshCartSummaryResponse> cartSummaries);

        void showStore(ROStore freshProductDetailsResponse);

        void showError(String message);

        void hideCart();

        void showCart();

        void clearStoreSelection();

        void setRefreshEnabled(boolean shouldRefresh);

        void showGameInfo(GameInfo gameInfo);

        void showCouponError(String data);

        void hideCartSummary();

        void hideOfflineService();

        void showNetworkError(NetworkException error);

        void addCallback(Callback2 callback);

        void hideMenuLoading();

        void showOfflineService(boolean is400Error, String errorMessage);

        void prepareCheckout(boolean isOnline, PurchaseSummary summary, Callback2 callback);

        void showMenuLoading();

        void showBanner(String title);

        void hideBanner();

        void hideGameInfo();

        void hideBestsellers();

        void setCartEnabled(boolean isEnabled);

        ProgressDialog getProgressDialog();

        void showStoreChangeDialog(String message, StoreChangeCallback callback);

        void showOrderSummary(PurchaseSummary purchaseSummary, String totalPrice,
                              ROStore api, String orderNumber);

        void hideNetworkError();

        void hideStoreSelector();

        void showPromoMessage(String errorMessage);

        void showMenu(List<LocationMenuMasterProductSummaryDefinition> products,
                      List<LocationMenuCategoryDefinition> categories,
                      String selectedCategoryId,
                      FreshFavoriteItem.FavoriteItem favouriteProduct,
                      FreshProductDetailsResponse unavailableFavoriteProduct,
                      String cartSize);
    }
}
