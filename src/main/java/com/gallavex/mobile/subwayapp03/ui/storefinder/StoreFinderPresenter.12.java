package com.gallavex.mobile.subwayapp03.ui.storefinder;

import android.content.Context;
import android.location.Address;
import android.location.Location;

import checkout.SummaryCallback;

import app.ui.AbTestCallback;
import app.ui.ProgressDialog;

import com.google.android.gms.maps.model.LatLng;
import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatformGuest;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetLocationInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetLocationServicesInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.RemoveCartItemRequest;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import errors.NetworkException;
import errors.ServiceException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.mvp.ErrorHandler;

import presenter.BasePresenter;

import app.loyalty.RewardsPresenter;

import storelist.CartHandler;
import storelist.CurrentLocation;
import storelist.Listener;
import storelist.LocationEntry;
import storelist.PendingPickupChange;

import support.Analytics2;

import app.storelocator.StoreAnalyticsTracker;

import app.util.CartUtils2;
import app.util.FeatureFlags2;

/**
 * Presenter for the store finder screen. It keeps search and selection state in public fields, and
 * it hands most navigation and fulfillment questions to the ActivityHost. It also runs the
 * location permission flows.
 */
public class StoreFinderPresenter extends BasePresenter<StoreFinderPresenter.StoreFinderView, StoreFinderPresenter.ActivityHost> {
    public List<ROStore> storeResults;
    public CurrentLocation currentLocation;
    public int storeCount;
    public LatLng latLng;
    public String cityName;
    public GetLocationServicesInteraction locationServicesInteraction;
    /**
     * These flags start false and are changed only through their fields or setters, such as
     * setIgnoreLocation.
     */
    public boolean hasPendingSearch = false;
    public boolean locationRequested = false;
    public boolean ignoreLocation = false;
    public String pendingStoreId;
    public boolean deliveryTabSelected;
    public String deliveryPartnerName;
    /**
     * Defaults to an empty string, so getSearchText never returns null unless something assigns
     * null.
     */
    public String  promotionJson="";
    /**
     * Stays null until loadSelectedStoreId copies the host's value in.
     */
    public String selectedStoreId = null;
    public StoreAnalyticsTracker cartTracker;
    /**
     * Starts as an empty list rather than null, so getMenuItems returns a usable list before
     * setMenuItems is called.
     */
    public ArrayList<LocationEntry> cartItems = new ArrayList<>();
    /**
     * Static, so the value is shared by every presenter instance and outlives any single screen.
     */
    public static String lastSearchQuery;
    public Listener listener;
    public RemoveCartItemRequest cartItemRemoval;
/**
 * These platforms and the storage are final, so each presenter keeps the same instances for its
 * whole lifetime.
 */
public final Storage storage;
public final LocationPlatform locationPlatform;
public final AzurePlatform azurePlatform;
public final OrderPlatform orderPlatform;
public final AnalyticsManager analyticsManager;
public final AppConfigPlatformGuest appConfigPlatform;
public final SnaplogicPlatform snaplogicPlatform;
public final DarPlatform darPlatform;

    /**
     * Both getters return the same analyticsManager instance.
     */
    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public AnalyticsManager getAnalytics() {
        return analyticsManager;
    }

    /**
     * Passed to ActivityHost.requestLocationPermission, which reports the outcome through
     * onGranted or onDenied.
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * Operations the presenter drives on the screen itself: map, list, loading indicators, dialogs
     * and cart displays.
     */
    public interface StoreFinderView extends BasePresenter.BaseView2, AbTestCallback, ErrorHandler {
        void showLocation(Location location);

        void showLocationLoading();

        void hideLocationLoading();

        boolean isMapReady();

        void close();

        boolean isReady();

        PurchaseSummary getPurchaseSummary();

        void showPurchaseSummary(PurchaseSummary purchaseSummary, ArrayList<OrderFreshCartSummaryResponse.CartItem> arrayList, boolean z, boolean z2, boolean z3, NearestLocationResponse nearestLocationResponse);

        void updateMenuItems(ArrayList<LocationEntry> arrayList);

        void showFavoriteDetails(FreshFavoriteItem.FavoriteItem favoriteItem, FreshProductDetailsResponse freshProductDetailsResponse, Integer num, Integer num2, boolean z, Boolean groupOptionId);

        void startDeliveryOrder(ROStore rOStore, FreshOrderPickupCartBody freshOrderPickupCartBody, String str, NearestLocationResponse nearestLocationResponse);

        void showStoreList(ArrayList<LocationEntry> arrayList, CurrentLocation currentLocation, PendingPickupChange pendingPickupChange, CartHandler cartHandler, Listener listener);

        void showNearestLocation(Double d, Double d1, NearestLocationResponse nearestLocationResponse);

        void showStoreDetails(ROStore rOStore, String str, NearestLocationResponse nearestLocationResponse);

        void setStoreCount(int i);

        void showMessage(String str);

        void showPermissionRationale();

        void onServiceError(ServiceException serviceException);

        void showCartItems(ArrayList<OrderFreshCartSummaryResponse.CartItem> arrayList, ROStore rOStore, boolean z, boolean z2, boolean z3, boolean z4, FreshOrderPickupCartBody freshOrderPickupCartBody, String str, NearestLocationResponse nearestLocationResponse, ArrayList<String> arrayList2, ArrayList<OrderFreshCartSummaryResponse.CartItem> arrayList3);

        void onNetworkError(NetworkException networkException);

        void showDialog(String str, String str2);

        void showAlert(String str, String str2);

        void showEmptyState();

        void setSearchText(String str);

        void hideKeyboard();

        ProgressDialog getProgressDialog();

        void showMap();

        void clearSearch();

        void showStartOrder();

        void moveMap(double d, double d2);

        int getSelectedTab();

        boolean isDeliveryTabSelected();

        void onLocationChanged(Location location);

        void refresh();

        void showNoResults();

        void showError(String str);

        void startPickupOrder(ROStore rOStore, FreshOrderPickupCartBody freshOrderPickupCartBody, String str, NearestLocationResponse nearestLocationResponse);

        void showAddress(Address address, double d, double d2);

        void hideAddress();

        void setAddress(Address address);

        void showFavoriteMenu(List<LocationMenuMasterProductSummaryDefinition> data, List<LocationMenuCategoryDefinition> list, String str, FreshFavoriteItem.FavoriteItem favoriteItem, FreshProductDetailsResponse freshProductDetailsResponse, String str2);

        void showDeliveryAddress(Address address, double d, double d2);

        void searchNearby(Location location);

        void onLocationUnavailable();

        void showOrderSummary(boolean z, PurchaseSummary purchaseSummary, SummaryCallback summaryCallback);
    }

    /**
     * Operations delegated to the hosting activity: fulfillment state, saved addresses, navigation
     * and store selection.
     */
    public interface ActivityHost extends BasePresenter.BaseView {
        boolean isFulfillmentSet();

        LocationMenuCategoryDefinition getSelectedCategory();

        void resetFulfillment(boolean z, boolean z2, boolean z3);

        Address getCurrentAddress();

        Address getSavedAddress();

        boolean isCartReady();

        String getCartId();

        PaydiantPromotion getPromotion();

        void updateMapPosition(double latitude, double longitude);

        void loadOrderStatus();

        void setFulfillmentEnabled(boolean isEnabled);

        boolean isDeliverySelected();

        String getPromoCode();

        void showSearchResults();

        boolean isSignedIn();

        boolean isStoreListVisible();

        int getStoreCount();

        void openMap();

        NearestLocationResponse getNearestLocation();

        String getOrderType();

        void clearSelection();

        RewardsPresenter getRewardsPresenter();

        void loadStores();

        void selectStore(ROStore rOStore);

        boolean isGuestCheckout();

        boolean hasSavedAddress();

        String getDeliveryAddress();

        String getStoreAddress();

        void onStoreListShown();

        void refreshStores();

        com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter getDashboardScreen();

        void requestLocationPermission(PermissionCallback permissionCallback);

        void saveSelectedStore(ROStore rOStore);

        void applyStoreSelection(ROStore rOStore, Location location, PurchaseSummary purchaseSummary, com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter dashboardPresenter);

        void showCartUnavailable();

        String getAddressLine();

        void closeStoreFinder();

        void applyPromotion(boolean z, String str, String str2);

        boolean isMapVisible();

        String getStoreName();

        void showSearch();

        Double getSavedLongitude();

        Double getSavedLatitude();

        int getSelectedTab();

        void hideSearch();

        String getSelectedStoreId();

        PaydiantPromotion getAppliedPromotion();

        boolean isDeliveryEnabled();

        com.gallavex.mobile.subwayapp03.ui.account.purchasehistory.PurchaseHistoryPresenter getPurchaseHistoryScreen();

        boolean isPickupFlow();

        boolean isFromCart();

        void setAddressText(String str);

        boolean isOrderInProgress();

        boolean canStartOrder();

        void setFulfillmentType(String str);

        boolean isRewardsEnabled();

        void onServiceError(ServiceException serviceException);

        boolean hasActiveOffers();

        void finishStoreSelection();

        boolean isPickupEnabled();

        void setOrderReady(boolean z);
    }

    public void loadOrderStatus() {
        getHost().loadOrderStatus();
    }

    @Override
    public boolean isViewReady() {
        // Readiness comes only from the view, so this must not be called before the view is
        // attached.
        return getView().isReady();
    }

    public void refresh() {
        reloadStores();
    }

    public boolean isStoreFinderEnabled() {
        return CartUtils2.isStoreFinderEnabled(storage);
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public boolean isFulfillmentSet() {
        return getHost().isFulfillmentSet();
    }

    public boolean isPickupFlow() {
        return getHost().isPickupFlow();
    }

    public void updateMapPosition(double latitude, double longitude) {
        getHost().updateMapPosition(latitude, longitude);
    }

    public void setOrderReady(boolean isOrderReady) {
        getHost().setOrderReady(isOrderReady);
    }

    public com.gallavex.mobile.subwayapp03.ui.account.purchasehistory.PurchaseHistoryPresenter getPurchaseHistoryScreen() {
        return getHost().getPurchaseHistoryScreen();
    }

    public com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter getDashboardScreen() {
        return getHost().getDashboardScreen();
    }

    public void loadStores() {
        getHost().loadStores();
    }

    public void refreshStores() {
        getHost().refreshStores();
    }

    public final void selectStore(ROStore rOStore) {
        getHost().selectStore(rOStore);
    }

    public void finishStoreSelection() {
        getHost().finishStoreSelection();
    }

    public void applyStoreSelection(ROStore rOStore, Location location, PurchaseSummary purchaseSummary, com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter dashboardPresenter) {
        getHost().applyStoreSelection(rOStore, location, purchaseSummary, dashboardPresenter);
    }

    public void resetStoreList() {
        // Assigns a new list instead of clearing the old one, so lists handed out earlier keep
        // their contents.
        this.storeResults = new ArrayList();
    }

    /**
     * Returns a new list holding the same ROStore references, so adding or removing here does not
     * touch storeResults. The stores themselves are shared. If storeResults is still null, the
     * ArrayList constructor throws NullPointerException, so resetStoreList or a search result has
     * to come first.
     */
    public ArrayList<ROStore> getStoresCopy() {
        return new ArrayList(this.storeResults);
    }

    public void showSearch() {
        getHost().showSearch();
    }

    public void setIgnoreLocation(boolean z) {
        this.ignoreLocation = z;
    }

    public void openPurchaseHistory() {
        // The purchase history screen receives the view's current summary and tab, read at call
        // time, with the flag set to true.
        getPurchaseHistoryScreen().showPurchaseHistory(getView().getPurchaseSummary(), true, getView().getSelectedTab());
    }

    public void hideSearch() {
        getHost().hideSearch();
    }

    public boolean isRewardsEnabled() {
        return getHost().isRewardsEnabled();
    }

    public void showLocationPermissionPrompt() {
        // All three permission methods clear or set the denied flag first, before any view call.
        // This holds on both the granted and the denied path.
        getHost().requestLocationPermission(new PermissionCallback() {
            public void onGranted() {
                StoreFinderPresenter.setLocationDenied(StoreFinderPresenter.this, false);
                getView().showLocationLoading();
                new GetLocationInteraction(StoreFinderPresenter.this, locationPlatform) {

                @Override
                public void onNext(Location location) {
                // A null location is ignored, so no location is shown and no nearby search starts
                // for that emission.
                if (location != null) {
                    ((StoreFinderView) getView()).hideLocationLoading();
                    ((StoreFinderView) getView()).showLocation(location);
                    // Presenter state is updated for the found location before the view starts the
                    // nearby search. The search therefore runs with the state already marked as
                    // found.
                    StoreFinderPresenter.onLocationFound(StoreFinderPresenter.this);

                    ((StoreFinderView) getView()).searchNearby(location);
                }
            }

                @Override
                public void onError(Throwable throwable) {
                    // The loading indicator is hidden before the error is handled, so an error
                    // dialog shown by the handler is not covered by it.
                    getView().hideLocationLoading();
                    StoreFinderPresenter.handleLocationError(StoreFinderPresenter.this, throwable, true);
                }
            }.start();
            }

            public void onDenied() {
                StoreFinderPresenter.setLocationDenied(StoreFinderPresenter.this, true);
                getView().onLocationUnavailable();
            }
        });
    }
    public void showLocationPrompt() {
        getHost().requestLocationPermission(new PermissionCallback() {
            public void onGranted() {
                StoreFinderPresenter.setLocationDenied(StoreFinderPresenter.this, false);
                getView().showLocationLoading();
                new GetLocationInteraction(StoreFinderPresenter.this, locationPlatform) {
                    // In this flow the loading indicator is not hidden on success or on error.
                    // Only showLocationPermissionPrompt hides it.
                    public void onNext(Location location) {
                        if (location != null) {
                            ((StoreFinderView) getView()).showLocation(location);
                            StoreFinderPresenter.onLocationFound(StoreFinderPresenter.this);

                            ((StoreFinderView) getView()).searchNearby(location);
                        }
                    }

                    public void onError(Throwable throwable) {
                        StoreFinderPresenter.handleLocationError(StoreFinderPresenter.this, throwable, true);
                    }
                }.start();
            }

            public void onDenied() {
                StoreFinderPresenter.setLocationDenied(StoreFinderPresenter.this, true);
                getView().onLocationUnavailable();
            }
        });
    }

    public void requestLocationPermission() {
        getHost().requestLocationPermission(new PermissionCallback() {
            public void onGranted() {
                // This check runs before the denied flag is cleared below. It therefore sees the
                // state from before this grant, so moving it after setLocationDenied would change
                // what it returns.
                if (StoreFinderPresenter.shouldRefreshAfterPermission(StoreFinderPresenter.this)) {
                    updateLocationMode(FeatureFlags2.isLocationFeatureEnabled());
                }
                StoreFinderPresenter.setLocationDenied(StoreFinderPresenter.this, false);
                // Only this flow persists the permission result to storage. The two prompt methods
                // above change only the in-memory denied flag.
                storage.setIsPermissionGranted(true);
                getView().showLocationLoading();
                new GetLocationInteraction(StoreFinderPresenter.this, locationPlatform) {
                    // Unlike the two prompt flows, the location is passed on without a null check.
                    // No nearby search is started from this flow.
                    public void onNext(Location location) {
                        ((StoreFinderView) getView()).showLocation(location);
                        StoreFinderPresenter.onLocationFound(StoreFinderPresenter.this);
                    }

                    public void onError(Throwable throwable) {
                        StoreFinderPresenter.handleLocationError(StoreFinderPresenter.this, throwable, true);
                    }
                }.start();
            }

            public void onDenied() {
                StoreFinderPresenter.setLocationDenied(StoreFinderPresenter.this, true);
                storage.setIsPermissionGranted(false);
                getView().onLocationUnavailable();
                // Here the check runs after the denied flag has been set to true, the reverse of
                // the order in onGranted. The rationale is shown only when it returns true.
                if (StoreFinderPresenter.shouldRefreshAfterPermission(StoreFinderPresenter.this)) {
                    getView().showPermissionRationale();
                }
            }
        });
    }

    // Inclusive range check; any failure counts as outside the range.
    public final boolean isWithinDateRange(Date date, Date start, Date end) {
        boolean z = false;
        // The endpoints are compared by exact millisecond value, so both of them count as inside.
        // With start 10:00:00.000 and end 12:00:00.000, a date of 12:00:00.000 gives true and
        // 12:00:00.001 gives false. If start is after end, only a date exactly equal to one
        // endpoint passes.
        try {
            if (date.getTime() == start.getTime()
                    || (date.after(start) && date.before(end))
                    || date.getTime() == end.getTime()) {
                z = true;
            }
        } catch (Exception e) {
        }
        return z;
    }

    public boolean isOrderInProgress() {
        return getHost().isOrderInProgress();
    }

    public void setMenuItems(ArrayList<LocationEntry> menuItems) {
        // Stores the caller's list itself, not a copy. Later changes the caller makes to it show
        // up here.
        this.cartItems = menuItems;
    }

    public RewardsPresenter getStoreRequest() {
        return getHost().getRewardsPresenter();
    }

    public String loadSelectedStoreId() {
        // Caches the host's current value in selectedStoreId on every call, overwriting any
        // earlier value, including with null.
        this.selectedStoreId = getHost().getSelectedStoreId();
        return this.selectedStoreId;
    }

    public void applyPromotion(boolean hasPromo, String promoCode, String retailOfferPromoId) {
        getHost().applyPromotion(hasPromo, promoCode, retailOfferPromoId);
    }

    public void showToast(String message) {
        // The host activity is cast to Context. A host whose activity is not a Context would throw
        // ClassCastException.
        Analytics2.showMessage((Context) getHost().getActivity(), message);
    }

    public String getSearchText() {
        return this.promotionJson;
    }

    /**
     * Returns the live list, so edits by the caller change presenter state.
     */
    public ArrayList<LocationEntry> getMenuItems() {
        return this.cartItems;
    }

    public void setSearchQuery(String search) {
        this.deliveryPartnerName = search;
    }

    public boolean hasActiveOffers() {
        return getHost().hasActiveOffers();
    }

    public void setStoreMessage(String str) {
        // cartTracker is never assigned in this class. It must be set before this call, or before
        // showStoreEmptyState, hideStoreList and hideLoading, or they throw NullPointerException.
        this.cartTracker.trackStoreMessage(str);
    }

    public void createStoreListAdapter(String selectedStore) {
        // Builds a new Listener on each call and replaces the previous one. Only the last selected
        // store passed in is kept.
        this.listener = new Listener((Context) getHost().getActivity(), selectedStore);
    }

    public void setStoreNumber(String storeNumber) {
        this.pendingStoreId = storeNumber;
    }

    public void clearSelection() {
        getHost().clearSelection();
    }

    public String getSearchQuery() {
        return this.deliveryPartnerName;
    }

    public void showStoreEmptyState() {
        this.cartTracker.trackEmptyState();
    }

    public void hideStoreList() {
        this.cartTracker.trackStoreListHidden();
    }

    public boolean isDeliveryAvailable() {
        return CartUtils2.isDeliveryAvailable(storage);
    }

    public void setDeliveryTabSelected(boolean isDeliveryTabSelected) {
        this.deliveryTabSelected = isDeliveryTabSelected;
    }

    public void saveDeliveryTabSelected(boolean isDeliveryTabSelected) {
        this.storage.saveIsDeliveryTabSelected(isDeliveryTabSelected);
    }

    public String getOrderId() {
        return this.cityName;
    }

    public String getStoreNumber() {
        return this.pendingStoreId;
    }

    public void hideLoading() {
        this.cartTracker.trackLoadingHidden();
    }

    public String getFulfillmentType() {
        return this.storage.getFulfillmentType();
    }

    public void saveFulfillmentType(String str) {
        this.storage.saveFulfillmentType(str);
    }

    public void saveFulfillmentTypeForAnalytics(String str) {
        this.storage.saveFulfillmentTypeForAnalytics(str);
    }

    public boolean isDeliveryTabActive() {
        return getView().isDeliveryTabSelected();
    }

    public boolean isCartReady() {
        return getHost().isCartReady();
    }

    public boolean hasSavedAddress() {
        return getHost().hasSavedAddress();
    }

    public void showCartUnavailable() {
        getHost().showCartUnavailable();
    }

    public void setFulfillmentEnabled(boolean isEnabled) {
        getHost().setFulfillmentEnabled(isEnabled);
    }

    public void clearCart() {
        getHost().clearCart();
    }

    public void resetFulfillment() {
        // The first flag is always false here. The other two reflect the host's current delivery
        // and pickup state at the moment of the call.
        getHost().resetFulfillment(false, getHost().isDeliverySelected(), getHost().isPickupFlow());
    }

    public void onPurchaseSummaryLoaded(PurchaseSummary purchaseSummary, NearestLocationResponse nearestLocationResponse) {
        showPurchaseSummary(purchaseSummary, nearestLocationResponse);
    }

    public void startFavoriteFlow(boolean z, FreshFavoriteItem.FavoriteItem item, NearestLocationResponse storeInfo) {
        // A new interaction is created and started on every call. Calling twice runs two requests,
        // and the boolean argument is not used.
        createFavoriteMenuInteraction(item, storeInfo).start();
    }

    public void showStoreCount() {
        // Reports to the view that location is unavailable. It does not set or read storeCount.
        getView().onLocationUnavailable();
    }

    public void showFavoriteItem(FreshFavoriteItem.FavoriteItem item, Integer qty, FreshProductDetailsResponse detailResponse) {
        displayFavoriteItem(item, qty, detailResponse);
    }

    public PaydiantPromotion getPromotion() {
        return getHost().getPromotion();
    }

    public Storage getStorage() {
        return storage;
    }

    public void saveSelectedStore(ROStore store) {
        getHost().saveSelectedStore(store);
    }

    public String getStoreId() {
        return storage.getStoreId();
    }

    public boolean isStoreListVisible() {
        return getHost().isStoreListVisible();
    }

    public boolean isSearchPending() {
        return hasPendingSearch;
    }

    public boolean isSignedIn() {
        return getHost().isSignedIn();
    }

    public boolean canStartOrder() {
        return getHost().canStartOrder();
    }

    /**
     * Callback for a store list load. It reports a start, a loaded list, an empty result or an
     * error message.
     */
    public interface StoreListCallback {
        void onError(String str);

        void onStart();

        /**
         * The list passed here comes from the loader. Whether it can be empty is decided by the
         * caller, since onEmpty is separate.
         */
        void onStoresLoaded(List<ROStore> list);

        void onEmpty();
    }
}
