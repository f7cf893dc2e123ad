package com.gallavex.mobile.subwayapp03.ui.storefinder;

import android.content.Context;
import android.text.TextUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatformGuest;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetLocationServicesInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FindStoresInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.RemoveCartItemRequest;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.SplashActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import filters.CurrentLocation;
import filters.Listener;
import filters.LocationEntry;
import filters.PendingPickupChange;
import filters.ShippingInfo;
import filters.StoreNumberFilter;
import presenter.BasePresenter;
import app.storelocator.StoreAnalyticsTracker;
import app.util.CartUtils;
import app.util.ErrorReporter;
import app.util.FeatureFlags2;

public class StoreFinderPresenter extends BasePresenter<StoreFinderPresenter.StoreFinderView, StoreFinderPresenter.ActivityHost> {

    public final AppConfigPlatformGuest appConfigPlatform;
    public final DarPlatform darPlatform;
    public final MBoxABTestPlatform mboxABTestPlatform;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final AnalyticsManager analyticsManager;
    public final Storage storage;
    public final LocationPlatform locationPlatform;
    public final Session session;
    public boolean isListMode = true;
    public int retryCount = 0;
    public static String lastSearchQuery;
    public String promotionJson = "";
    public String pickupStoreId;
    public String lastFulfillmentType;
    public String directDeliveryKey = "has_direct_delivery";
    public Integer categoryId;
    public boolean deliveryTabSelected;
    public RemoveCartItemRequest cartItemRemoval;
    public MasterProductGroupItem selectedGroupItem;
    public String selectedStoreId = null;
    public StoreAnalyticsTracker storeAnalyticsTracker;
    public List<ROStore> storeResults;
    public boolean isLoading;
    public StoreNumberFilter dealFilter;
    public PendingPickupChange pendingCart;
    public FindStoresInteraction findStoresInteraction;
    public boolean ignoreLocation;
    public Listener listener;
    public CurrentLocation currentLocation;
    public GetLocationServicesInteraction locationServicesInteraction;
    public ArrayList<LocationEntry> cartItems = new ArrayList<>();
    public int selectedPosition;
    public boolean deliveryEnabled;

    @Override
    public void onCreate() {

        isPickupAvailable();
        loadCurbsideConfig();
        loadGoProDisclaimer();
        loadMwErrorMapping();
        loadAppConfig();

        promotionJson = getHost().getPromotionJson();

        storeResults = new ArrayList<>();
        // Guests take the language chosen at splash and it is persisted. Signed-in users read back
        // the stored preference instead. The two branches write the same static field, so the last
        // presenter to be created wins.
        if (UserManager.getInstance().isGuestUser()) {
            lastSearchQuery = SplashActivity.selectedLanguage;
            storage.setPreferedLanguage(lastSearchQuery);
        } else lastSearchQuery = storage.getPreferedLanguage();

        // Once the search is skipped, setup stops here. selectedStoreId stays null, no permission
        // request or analytics is sent, and no pending cart is built.
        if (getHost().isStoreSearchSkipped()) {
            return;
        }

        selectedStoreId = getHost().getSelectedStoreId();

        if (!deliveryTabSelected && !getHost().isOpenedFromDashboard()) {
            if(!getHost().isOpenedFromCheckout()) requestLocationPermission();
        }
        trackStoreLocatorView();

        if (getHost().getSearchLocation() != null) {
            pendingCart = new PendingPickupChange((Context) getHost().getActivityContext(), getHost().getCartSessionId());
            getView().refreshCartState();
        }

        if(ignoreLocation){
            toggleNotificationPreferences(FeatureFlags2.isDeliveryEnabled());
        }
    }

    public void toggleNotificationPreferences(boolean setShow){
        if(setShow){
            getView().showNotificationPreferences();
        }else{
            getView().hideNotificationPreferences();
        }
    }

    public String findProductImagePath(final String offerId, final ArrayList<MasterProductDetailsResponse> products){
        for(MasterProductDetailsResponse masterProductDetailsResponse : products){
            for (Map.Entry<String, MasterProductGroupItem> entry : masterProductDetailsResponse.products.entrySet()) {
                final MasterProductGroupItem item = entry.getValue();
                // The "" + prefix turns a null offerId into the text "null" instead of throwing.
                // It never guards item.id, which must not be null.
                if(item.id.equalsIgnoreCase("" + offerId)){
                    // The image path comes from the response that contains the matching item, not
                    // from the item itself.
                    return masterProductDetailsResponse.getProductImagePath(CartUtils.getMediaChannelId(storage));
                }
            }
        }
        // An empty string means no product in any response carries the offer id. An empty product
        // list gives the same result.
        return "";
    }

    @Override
    public void onResume() {
        super.onResume();

        // Opened from the dashboard, this block runs once until isLoading is reset elsewhere.
        // Opened from checkout, it runs on every resume.
        if ((getHost().isOpenedFromDashboard() && !isLoading) || getHost().isOpenedFromCheckout()) {
            isLoading = true;
            requestLocationPermission();
            trackStoreLocatorView();
            if (getHost().getSearchLocation() != null) {
                pendingCart = new PendingPickupChange((Context) getHost().getActivityContext(), getHost().getCartSessionId());
                getView().refreshCartState();
            }

            if(TextUtils.isEmpty(getLocationLabel()) && !TextUtils.isEmpty(getHost().getSearchLocation())){
                getView().requestLocationLabel();
            }
        }

        getView().updateHeader();

        if (getHost().isStoreSearchSkipped()) {
            syncSelectedLocation();
            return;
        }

        storage.clearBestSellerResponse();
        storage.clearFreshFavoritesResponse();

        // Notify the view when the selected store has changed
        String newStoreId = getHost().getSelectedStoreId();
        // A change is reported only when an id was already recorded. If selectedStoreId is still
        // null, for example because onCreate returned early after a skipped search, the new id is
        // not stored and no change is reported.
        if (selectedStoreId != null && !selectedStoreId.equals(newStoreId)) {
            selectedStoreId = newStoreId;
            getView().onSelectedStoreChanged(selectedStoreId);
        }
        if (getHost().shouldRefreshStores()) {
            getView().refreshStoreList();
        }
        ErrorReporter.reportEvent(ErrorReporter.ErrorKey.STORE_ID, storage.getStoreId() == null ? " " : storage.getStoreId());
    }

    public void applyStoreNumberFilter(String storeNumber) {
        setStoreNumber(storeNumber);
        LocationEntry currentFilter = dealFilter;
        // List mode is forced back on only when the store number differs from the active filter,
        // or when there is none. Reapplying the same number, ignoring case, keeps the current
        // mode.
        if (currentFilter == null || !currentFilter.getLabel().equalsIgnoreCase(storeNumber)) {
            isListMode = true;
        }
        // The filter is rebuilt every time, even when the number is unchanged.
        dealFilter = new StoreNumberFilter((Context) getHost().getActivityContext(), storeNumber);
    }

    public void findStoresForLocation(final ROStore storeDetailRO,
                                      final String deliveryLocationDisplay,
                                      final NearestLocationResponse locationDetails) {
        // Only the part of locationId before the first "-" is used as the store key, e.g.
        // "12345-2" gives "12345"; an id with no "-" passes through whole.
        new FindStoresInteraction(this, orderPlatform, azurePlatform,
                storeDetailRO.locationId.split("-")[0],
                getHost().getSearchLocation(),
                null,
                getLocationLabel()) {
            @Override
            public void onStoresReturned(List<ROStore> locationROList,
                                         String searchText,
                                         String brandName) {
                getView().hideLoading();
                // A null or empty list means the store cannot deliver to this address. The view
                // then gets the store and address back, and nothing is written to storage.
                if (locationROList != null && !locationROList.isEmpty()) {
                    // A missing feature block counts as no utensil or straw selection.
                    storage.setHasUtensilSelection(storeDetailRO.getLocationFeatures() != null &&
                            storeDetailRO.getLocationFeatures().getHasUtensilSelection());
                    storage.setHasStrawSelection(storeDetailRO.getLocationFeatures() != null &&
                            storeDetailRO.getLocationFeatures().getHasStrawSelection());
                    // The fulfillment type is saved before the store is continued with, so later
                    // steps already see "delivery".
                    saveFulfillmentType("delivery");
                    saveFulfillmentTypeForAnalytics("Delivery");
                    storage.setDeliveryAddress(deliveryLocationDisplay);
                    storage.setNearestLocationInfo(locationDetails);
                    // locationDetails must not be null here, or this line throws after the earlier
                    // settings have already been written.
                    storage.setNearestLocationId(locationDetails.getPickupLocationId());
                    saveNearestLocation(locationDetails);
                    continueWithStore(storeDetailRO);
                    trackDeliveryConfirmAction();
                } else {
                    getView().onDeliveryStoreUnavailable(storeDetailRO, deliveryLocationDisplay, locationDetails);
                }
            }

            @Override
            public void onPlatformError(final BasicResponse basicResponse) {
                getView().hideLoading();
                getView().showError(basicResponse.title,
                        basicResponse.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "select location", "location", basicResponse);
            }

            // An expired session is ignored, so the loading indicator stays shown in that case.
            @Override
            public void onSessionExpiredError() {

            }
        }.start();
    }

    @Override
    public void onStop() {
        // Location updates are dropped when the screen stops and subscribed again from onStart
        // only after permission is granted.
        if (locationServicesInteraction != null) {
            locationServicesInteraction.unsubscribe();
        }
    }

    @Override
    public void onStart() {
        // With delivery enabled, no permission check or location subscription happens at start.
        if (deliveryEnabled) return;
        getHost().checkLocationPermission(new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                getView().onLocationPermissionGranted();
                subscribeToLocationUpdates();
            }

            @Override
            public void onPermissionDenied() {
                getView().onLocationPermissionDenied();
                // A denial still lets the host carry on with the typed query and filter in place
                // of a location.
                getHost().onLocationUnavailable(true, getHost().getSearchQuery(), getHost().getSearchFilter());
            }
        });
    }

    public boolean hasDashboardAndCart(){
        // True only when a search location exists, a pending cart was built for it, and the host
        // has a cart.
        return getHost().getSearchLocation() != null && pendingCart != null && getHost().getCart() != null;
    }

    /**
     * This repeats the storage steps of a successful delivery lookup, without checking the store
     * or tracking.
     */
    public final void saveDeliveryLocation(String deliveryLocationDisplay,
                                           NearestLocationResponse locationDeliverDetails){
        saveFulfillmentType("delivery");
        saveFulfillmentTypeForAnalytics("Delivery");
        storage.setDeliveryAddress(deliveryLocationDisplay);
        storage.setNearestLocationInfo(locationDeliverDetails);
        storage.setNearestLocationId(locationDeliverDetails.getPickupLocationId());
        saveNearestLocation(locationDeliverDetails);
    }

    /**
     * Each selected filter label is matched, ignoring case, to its feature key. Every match adds a
     * trailing comma, for example "key1,key2,". Unknown labels are skipped, and an empty or null
     * list gives "".
     */
    public final String getFilterFeatures(){
        final StringBuilder builder = new StringBuilder();
        final Context context = (Context) getHost().getActivityContext();
        if(cartItems != null && !cartItems.isEmpty()){

            for(LocationEntry entry : cartItems){
                // Label strings are looked up on each pass, so matching follows the current
                // locale.
                if(context.getResources().getString(R.string.storesearch_filter_mobile_order).equalsIgnoreCase(entry.getLabel())){
                    builder.append(context.getResources().getString(R.string.filter_mobile_order_feature));
                    builder.append(",");
                } else if(context.getResources().getString(R.string.storesearch_filter_breakfast).equalsIgnoreCase(entry.getLabel())){
                    builder.append(context.getResources().getString(R.string.filter_breakfast_feature));
                    builder.append(",");
                } else if(context.getResources().getString(R.string.storesearch_filter_drive_thru).equalsIgnoreCase(entry.getLabel())){
                    builder.append(context.getResources().getString(R.string.filter_drive_thru_feature));
                    builder.append(",");
                }  else if(context.getResources().getString(R.string.storesearch_filter_curbSide).equalsIgnoreCase(entry.getLabel())){
                    builder.append(context.getResources().getString(R.string.filter_curbside_feature));
                    builder.append(",");
                } else if(context.getResources().getString(R.string.storefinder_feature_halal).equalsIgnoreCase(entry.getLabel())){
                    builder.append(context.getResources().getString(R.string.filter_has_halal_feature));
                    builder.append(",");
                }
            }
        }
        return builder.toString();
    }

    public final boolean hasShippingInfoEntry(){
        if(cartItems != null && !cartItems.isEmpty()){
            for(LocationEntry entry : cartItems){
                // Only the entry type is checked. One ShippingInfo entry anywhere in the list is
                // enough.
                if(entry instanceof ShippingInfo){
                    return true;
                }
            } }
        return false;
    }

    public interface StoreListCallback {
        void onStoresLoaded(List<ROStore> stores);
        void onError(String message);
        void onLoadingStarted();
        void hideLoading();
    }

    public interface PermissionCallback {
        void onPermissionGranted();
        void onPermissionDenied();
    }

}
