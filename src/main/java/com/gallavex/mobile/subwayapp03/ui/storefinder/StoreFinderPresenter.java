/*
 * Drives the store finder screen. It searches stores by coordinate, text or stored store id
 * through FindStoresInteraction, drops stores without operating hours and stores that fail the
 * user's filter entries, and passes the rest to a StoreListCallback. Choosing a store, delivery
 * address or fulfillment writes store info, nearest location and fulfillment type into the shared
 * Storage, then updates or recreates the cart; most cart calls hand region-mismatch errors to
 * CartUtils.updateCartForFulfillment. Favorites and past orders are rebuilt as cart items after
 * stock, substitution and combo checks, which run as a chain of callbacks that share the
 * storeCount cursor. onCreate loads remote configuration into Storage, and many methods build
 * analytics events from cart items.
 */
package com.gallavex.mobile.subwayapp03.ui.storefinder;

import app.storelocator.StoreAnalyticsTracker;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;
import com.google.android.gms.maps.model.LatLng;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatformGuest;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.interaction.NearestLocationInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.DeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetLocationServicesInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.AddOffersInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FindStoresInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderAddItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.RemoveCartItemRequest;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.BaseABTestBox;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import app.util.CartUtils;
import app.util.CartUtils2;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import app.util.StringUtils;
import app.util.DateUtils;
import filters.CartHandler;
import filters.CurrentLocation;
import filters.LocationEntry;
import filters.Listener;
import filters.PendingPickupChange;
import app.mvp.BasePresenter;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.CartDeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.LegalDisclaimer;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetFreshProductDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderStartOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.DeliveryData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import com.gallavex.mobile.subwayapp03.model.platform.vanity_code.response.VoucherInquiryResponse;
import java.util.Collections;
import java.util.HashMap;
import app.task.ObservableTask;
import app.menu2.ProductSortOrderComparator;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderCartSummaryDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.Detail;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.UpdateCartItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import java.util.LinkedList;
import java.util.Locale;
import app.util.CollectionUtils;
import app.util.CurrencyFormatter;
import app.util.LaunchDarklyFlags;
import app.injection.ConfirmCallback;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder.EventType;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.CartItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import android.location.Address;
import android.location.Location;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.CompleteMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetAddressByGeocoderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetCompleteStoreMenuInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.StoreDetailInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.OrderNewCartBody;
import app.menu2.CategorySortOrderComparator;
import android.view.View;
import rx.android.schedulers.AndroidSchedulers;
import logging.Logger;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import app.util.LocaleUtils;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.curbside.CurbsideConfigurationModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.gopro.GoProDisclamier;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.mwerrors.MwErrorMapping;
import com.gallavex.mobile.subwayapp03.model.platform.vanity_code.interaction.GetVoucherInquiryInteraction;
import com.gallavex.mobile.subwayapp03.ui.SplashActivity;
import com.google.gson.Gson;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.ValidateComboInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam.MainItemChoices;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam.ModifierGroup;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam.ModifierOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam.ValidateComboResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.AppConfig;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.RemoveCartItemInteraction;
import exceptions.NetworkException;
import exceptions.ServiceException;
import java.util.Iterator;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import filters.ShippingInfo;
import filters.StoreNumberFilter;
import app.util.ErrorReporter;
import checkout.SummaryCallback;
import app.ui.AbTestCallback;
import app.ui.ProgressDialog;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetLocationInteraction;
import app.mvp.ErrorView;
import app.ui.storelocator.StoreListAdapter;
import app.loyalty.RewardsPresenter;

/**
 * Presenter of the store finder.
 * @see BasePresenter
 * @see StoreFinderView
 *
 * Presenter for the store finder. It loads locale-specific configuration into storage, sets
 * fulfillment and store on the cart, validates vouchers, geocodes zip codes and reports last-order
 * analytics. Network work runs on the IO scheduler and results arrive on the main thread.
 *
 * Presenter for the store finder screen. It keeps search and selection state in public fields, and
 * it hands most navigation and fulfillment questions to the ActivityHost. It also runs the
 * location permission flows.
 */
public class StoreFinderPresenter extends BasePresenter<StoreFinderPresenter.StoreFinderView, StoreFinderPresenter.ActivityHost> {
    /**
     * This is the callback contract for store list loading: start, result, hiding the loading
     * state, and a failure message.
     *
     * Callback for a store list load. It reports a start, a loaded list, an empty result or an
     * error message.
     */
    public interface StoreListCallback {

        void onCancelled();

        /**
         * Receives the stores after the operating-hours filter and filterStores have both run, so
         * the list can be empty even when the server returned stores.
         */
        void onStoresLoaded(List<ROStore> stores);

        /**
         * The search callbacks call this instead of onError when the platform error is a timeout,
         * so a timeout shows no message.
         */
        void hideLoading();

        /**
         * Receives the platform error's messageBody for any search error that is not a timeout.
         */
        void onError(String message);

        /**
         * geocodeAddress calls this when the geocoder finds no address or fails, after it has
         * hidden the view's loader.
         */
        void onLoadingStarted();

        void onStart();

        void onEmpty();
    }

    public final MBoxABTestPlatform mboxABTestPlatform;

    /**
     * platforms and objects needed for the entire presenter
     */
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    /**
     * Serves the geocoder lookups and the one-off and continuous location requests.
     */
    public final LocationPlatform locationPlatform;
    /**
     * loadAppConfig is the only reader; it copies the guest configuration into storage.
     */
    public final AppConfigPlatformGuest appConfigPlatform;
/**
 * Shared with the rest of the app: cart session, fulfillment type, store info, nearest location
 * and remote configuration all live here, and nearly every flow in this presenter reads or writes
 * it.
 */
public final Storage storage;
    public final Session session;
    public final AnalyticsManager analyticsManager;
    /**
     * Used by checkVoucher, and by nothing else in this presenter, for the voucher inquiry.
     */
    public final SnaplogicPlatform snaplogicPlatform;
    /**
     * Supplies the curbside, disclaimer and error-mapping feeds that onCreate loads into storage.
     */
    public final DarPlatform darPlatform;


    /**
     * One of the single-slot filter entries. getFilters, refreshView and clearPendingChange read
     * it alongside dealFilter, currentLocation, pendingCart and cartItems; createStoreListAdapter
     * replaces it.
     */
    public Listener listener;
    /**
     * Set by updateSelectedLocation; its id is what getSelectedStoreId returns, so selectStore
     * compares against it to decide whether the cart must be cleared.
     */
    public CurrentLocation currentLocation;
    /**
     * Set by applyStoreNumberFilter to a StoreNumberFilter; its key is what getPendingCartChangeId
     * returns.
     */
    public CartHandler dealFilter;

    /**
     * Set by isPickupAvailable in onCreate. When true, onStart skips the permission request,
     * getStores returns the stored results, and in list mode refreshView shows nothing unless a
     * location or deal filter exists.
     */
    public boolean deliveryEnabled;



    /**
     * resetLocationAndRefresh sets this back to true before asking the host to reset the location.
     */
    public boolean autoSelect = true;

    /**
     * Holds the last group item whose id matched in addFavoriteItemToCart. When no id matches, it
     * is null.
     */
    public MasterProductGroupItem selectedGroupItem;
    public static String cachedValue;
    /**
     * When true, getSearchAddress sends an empty address to coordinate searches, and onCreate
     * shows or hides notification preferences from the delivery flag.
     */
    public boolean ignoreLocation = false;
    /**
     * While true, getLocationLabel sends an empty label and the offer branches in
     * applyStoreSelection and applyServiceSelection are skipped. resetPendingSearch writes it.
     */
    public boolean hasPendingSearch = false;
    /**
     * Written by loadFavoriteProductDetails from the product-category mapping; null there means
     * the complete menu must be fetched to find the category.
     */
    public Integer categoryId;
    /**
     * Created on the first subscribeToLocationUpdates call and reused by later calls; onStop
     * unsubscribes it.
     */
    public GetLocationServicesInteraction locationServicesInteraction;
    /**
     * Set to true by onLocationFound once a location result arrives.
     */
    public boolean locationRequested = false;
    /**
     * onResume sets this on the first dashboard resume, so later dashboard resumes skip the
     * permission request; within this class it is only ever set to true.
     */
    public boolean isLoading;
    /**
     * Counts the unavailable items put into the last request built by removeCartItems; that method
     * subtracts it from the stored cart quantity after the removal succeeds.
     */
    public int retryCount = 0;
    /**
     * The last request sent by removeCartItems, kept so a region-mismatch retry can pass the same
     * request to UpdateCartData.
     */
    public RemoveCartItemRequest cartItemRemoval;
    /**
     * Cursor for validateNextCombo: checkCartItemsForLocation sets it to -1, each call advances it
     * by one before validating that combo item, and the chain ends when it equals the last index.
     */
    public int storeCount;
    /**
     * When set, selectStore writes it to storage as the nutritional disclaimer before it touches
     * the store.
     */
    public String lastFulfillmentType;
    /**
     * The latest store search. refreshNearbyStores passes the previous search into its new
     * interaction before replacing it, so this must hold a search before that call.
     */
    public FindStoresInteraction findStoresInteraction;
    /**
     * When true, onCreate does not request the location permission.
     */
    public boolean deliveryTabSelected;
    /**
     * The last search result after the operating-hours filter but before filterStores.
     * getStoresCopy and getStores hand out copies of it.
     */
    public List<ROStore> storeResults;
    /**
     * Promotion JSON read from the host in onCreate. applyStoreSelection, selectStoreLocation and
     * applyServiceSelection parse it with Gson and apply it when it holds a promo code.
     */
    public String  promotionJson="";
    public String directDeliveryKey = "has_direct_delivery";
    /**
     * Written by setSearchQuery and returned by getSearchQuery.
     */
    public String deliveryPartnerName;
    /**
     * Sent as the selected store id by refreshNearbyStores.
     */
    public String pickupStoreId;
    public LatLng latLng;
    /**
     * Store id from the host, set in onCreate and by each search result. onResume compares it with
     * the host's current id and tells the view when it changed.
     */
    public String selectedStoreId = null;
    /**
     * Starts as an empty list rather than null, so getMenuItems returns a usable list before
     * setMenuItems is called.
     *
     * Rendered by refreshView. A null value suppresses the map-mode refresh.
     */
    public ArrayList<LocationEntry> cartItems = new ArrayList<>();

    /**
     * Created in onCreate and onResume when the host has a search location; clearPendingChange
     * nulls it and tells the host.
     */
    public PendingPickupChange pendingCart;

    /**
     * Built in the constructor over the same analyticsManager. setStoreMessage,
     * showStoreEmptyState, hideStoreList and hideLoading report through it and do nothing else.
     */
    public StoreAnalyticsTracker cartTracker;
    /**
     * Written by setStoreNumber, which updateSelectedLocation, applyStoreNumberFilter and
     * applyStoreIdSelection call, and returned by getStoreNumber.
     */
    public String pendingStoreId;

    /**
     * Picks refreshView's branch. updateSelectedLocation, applyStoreNumberFilter and
     * clearPendingChange set it back to true when the filter changes.
     */
    public boolean isListMode = true;
    public String cityName;


    /**
     * Stores the collaborators and derives cartTracker from the same analyticsManager, so both
     * report through one manager.
     */
    public StoreFinderPresenter(StoreFinderView view, OrderPlatform orderPlatform, AzurePlatform azurePlatform, LocationPlatform locationPlatform, Storage storage, Session session, AnalyticsManager analyticsManager, MBoxABTestPlatform mboxABTestPlatform, SnaplogicPlatform snaplogicPlatform, AppConfigPlatformGuest appConfigPlatform, DarPlatform darPlatform) {
        super(view);
        this.mboxABTestPlatform = mboxABTestPlatform;
        this.orderPlatform = orderPlatform;
        this.azurePlatform = azurePlatform;
        this.locationPlatform = locationPlatform;
        this.storage = storage;
        this.session = session;
        this.analyticsManager = analyticsManager;
        this.appConfigPlatform = appConfigPlatform;
        this.cartTracker = new StoreAnalyticsTracker(analyticsManager);
        this.snaplogicPlatform = snaplogicPlatform;
        this.darPlatform = darPlatform;
    }



    /**
     * Decides from an hours string whether a date falls in the store's hours. Null counts as
     * closed, text containing 24 counts as open, and text with a dash is split into from and to
     * times for isWithinDateRange. Text with neither marker counts as closed.
     */
    public boolean isStoreOpenAt(String baseOpenHours, Date date) {
        boolean isOpen=false;
        if(baseOpenHours==null)
            return isOpen;
        else if(baseOpenHours.contains("24")) {
            // The 24 check runs before the range check, so any text containing those digits
            // returns open without parsing a range.
            return true;
        }
        else if(baseOpenHours.contains("-")){
            // Only the parts before and after the first dash are used; any further parts are
            // ignored.
            String[] openHours=baseOpenHours.split("-");
            String timeFrom=openHours[0];
            String timeTo =openHours[1];
            // The range check is inclusive at both ends, and an exception while comparing, such as
            // from a null parsed time, makes isWithinDateRange return false.
            return isWithinDateRange(date,DateUtils.parseTime(timeFrom),DateUtils.parseTime(timeTo));
        }

        return isOpen;

    }


    /**
     * Looks for the master product whose products map holds a group item with this id (ignoring
     * case) and returns that master product's id.
     */
    public Integer findProductGroupId(String productGroupId, ArrayList<MasterProductDetailsResponse> finalMasterGroup){
        for(MasterProductDetailsResponse response : finalMasterGroup){

            for (Map.Entry entry : response.products.entrySet()) {
                // Concatenating with an empty string turns a null productGroupId into the text
                // null instead of throwing.
                if(((MasterProductGroupItem) entry.getValue()).id.equalsIgnoreCase(""+productGroupId)){
                    return response.id;
                }
            }
        }
        // 0 means no match; addFavoriteItemToCart passes it on as the item id in that case.
        return 0;

    }

    /**
     * Searches around a coordinate, sending the search address and the location label with it. The
     * result goes through the same steps as the other searches: utensil and straw flags,
     * operating-hours filter, stored copy, filterStores and the callback.
     */
    public void searchStoresNear(LatLng latLng, StoreListCallback callback){
        // Kept in findStoresInteraction so refreshNearbyStores can seed its next search from it.
        this.findStoresInteraction = new FindStoresInteraction(this, orderPlatform, azurePlatform, latLng, getSearchAddress(), getLocationLabel()) {
            @Override
            public void onStoresReturned(List<ROStore> stores, String searchQuery, String selectedStoreId) {
                getView().hideLoading();
                // A null list only hides the view's loader; the StoreListCallback is not called.
                if(stores!=null) {

                    // The utensil and straw flags come from the first store of the raw list,
                    // before stores without hours are dropped.
                    ROStore store = stores.isEmpty() ? null : stores.get(0);

                    storage.setHasUtensilSelection(store != null && store.getLocationFeatures() != null && store.getLocationFeatures().getHasUtensilSelection());
                    storage.setHasStrawSelection(store != null && store.getLocationFeatures() != null && store.getLocationFeatures().getHasStrawSelection());
                    // Returns a new list, so filterStores below trims this copy and not the server
                    // list.
                    List<ROStore> filteredStores = filterOperatingStores(stores);

                    setSelectedStoreId(selectedStoreId);
                    // A copy is stored because filterStores next removes entries from
                    // filteredStores in place; storeResults therefore keeps the stores before the
                    // user's filters.
                    setStoreResults(new ArrayList<>(filteredStores));
                    filterStores(filteredStores);
                    // The callback gets the list after filterStores, which can be shorter than
                    // storeResults.
                    callback.onStoresLoaded(filteredStores);
                    setLastSearchText(searchQuery);

                    // Among the searches in this presenter, only this path finishes the store
                    // locator page-load timer.
                    PageLoadTracker.getInstance().finishTimer(ScreenName.STORE_LOCATOR);
                }
            }

            @Override
            public void onSessionExpiredError() {
                // Session expiry hides the view's loader and tells the callback nothing.
                getView().hideLoading();
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                Logger.log("Error: %s", response.toString());
                // A timeout only hides the callback's loader, other errors pass their message to
                // onError; either way the error is tracked and the view's loader hidden.
                if (response.isTimeout()) {
                    callback.hideLoading();
                } else {
                    callback.onError(response.messageBody);
                }
                CartUtils.trackErrorResponse(analyticsManager, "select location", "location", response);
                getView().hideLoading();
            }
        };
        findStoresInteraction.start();

    }
    //search stores by query


    public void searchStoresByQuery(String query, StoreListCallback callback, boolean isMultipleFilter, boolean isDirectionalSearch, boolean isCategoryFilter) {
        // For a multiple-filter search the separators are tightened, so "a, b" is sent as "a,b".
        // For a category search the query text is sent empty and the category filter below carries
        // it instead.
        String searchQuery = query;
        // isMultipleFilter is checked first, so a call with both flags keeps its text query yet
        // still builds the category filter below.
        if(isMultipleFilter){
            searchQuery = query.replace(", ", ",");
        }else if (isCategoryFilter) {
            searchQuery ="";
        }

        // Built from the raw query, so "#abc" gives "abc"; without isCategoryFilter it is null.
        String categoryFilter = isCategoryFilter ? query.replace("#", "") : null;

        final String finalSearchQuery = searchQuery;

        // Asks for 10 results with the filter features from cartItems and the category flag, which
        // is true whenever any filter entry exists.
        this.findStoresInteraction = new FindStoresInteraction(this, orderPlatform, azurePlatform, searchQuery, getView().getDashboardScreen(), 10, isMultipleFilter, getFilterFeatures(), getLocationLabel(), getCategoryFilter(), categoryFilter) {
            @Override
            public void onStoresReturned(List<ROStore> stores, String searchQuery, String selectedStoreId) {
                if (stores != null) {
                    ROStore store = stores.isEmpty() ? null : stores.get(0);

                    storage.setHasUtensilSelection(store != null && store.getLocationFeatures() != null && store.getLocationFeatures().getHasUtensilSelection());
                    storage.setHasStrawSelection(store != null && store.getLocationFeatures() != null && store.getLocationFeatures().getHasStrawSelection());
                    List<ROStore> filteredStores = filterOperatingStores(stores);
                    setSelectedStoreId(selectedStoreId);
                    setStoreResults(new ArrayList<>(filteredStores));


                    // A directional search that leaves nothing falls back to searchStores with the
                    // same query and callback, and returns here before filtering or tracking.
                    if(isDirectionalSearch && getStoresCopy().isEmpty()){
                        searchStores(finalSearchQuery,callback);
                        return;
                    }

                    filterStores(filteredStores);


                    callback.onStoresLoaded(filteredStores);
                    // Tracks the query that was sent, not the server's echoed text, with the count
                    // after filterStores.
                    trackStoreSearch(finalSearchQuery, filteredStores.size());
                    // The server's echoed query is stored as the last search text.
                    setLastSearchText(searchQuery);
                }
            }

            // Session expiry is ignored here, unlike searchStoresNear, which hides the loader.
            @Override
            public void onSessionExpiredError() {
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                Logger.log("Error: %s", response.toString());
                if (response.isTimeout()) {
                    callback.hideLoading();
                } else {
                    callback.onError(response.messageBody);
                }
                CartUtils.trackErrorResponse(analyticsManager, "select location", "location", response);
            }
        };
        findStoresInteraction.start();
    }

    /**
     * Re-runs a search seeded with the previous one, asking for 5 stores with the current filter
     * features and pickupStoreId.
     */
    public void refreshNearbyStores(StoreListCallback callback) {


        // The field is read as a constructor argument before the assignment replaces it, so the
        // new interaction receives the previous search.
        this.findStoresInteraction = new FindStoresInteraction(this, orderPlatform, azurePlatform, findStoresInteraction, getView().getDashboardScreen(), 5, getFilterFeatures(), pickupStoreId, getLocationLabel()) {
            @Override
            public void onStoresReturned(List<ROStore> stores, String searchQuery, String selectedStoreId) {
                // There is no null check here; filterOperatingStores turns null into an empty
                // list, so the callback runs in every result case.
                List<ROStore> filteredStores = filterOperatingStores(stores);

                // Here the utensil and straw flags come from the first store after the hours
                // filter, not before it as in the other searches.
                ROStore store = filteredStores.isEmpty() ? null : filteredStores.get(0);
                storage.setHasUtensilSelection(store != null && store.getLocationFeatures() != null && store.getLocationFeatures().getHasUtensilSelection());
                storage.setHasStrawSelection(store != null && store.getLocationFeatures() != null && store.getLocationFeatures().getHasStrawSelection());


                // As in the other searches a copy is stored before filterStores trims the list in
                // place.
                setStoreResults(new ArrayList<>(filteredStores));
                setSelectedStoreId(selectedStoreId);
                filterStores(filteredStores);
                callback.onStoresLoaded(filteredStores);
                setLastSearchText(searchQuery);
            }

            // Session expiry is ignored: neither the view nor the callback hears of it.
            @Override
            public void onSessionExpiredError() {
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                Logger.log("Error: %s", response.toString());
                if (response.isTimeout()) {
                    callback.hideLoading();
                } else {
                    callback.onError(response.messageBody);
                }
                CartUtils.trackErrorResponse(analyticsManager, "select location", "location", response);
            }
        };
        findStoresInteraction.start();
    }

    /**
     * State event for the delivery confirmation page; trackDeliveryConfirmAction sends the
     * matching action event.
     */
    public void trackConfirmDeliveryView() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("select location:confirm your delivery")
                .addPageName("select location:confirm your delivery")
                .addSection("location"), 1);
    }

    /**
     * Shows the nearest delivery location for a point. If the view already holds a
     * nearest-location response it is shown with no request; otherwise the address parts are sent
     * to find one.
     */
    public void findNearestLocation(String street, String subLocality, String city, String country, String state, String postCode, double latitude, double longitude) {

        // The shortcut hides the loader and reuses the view's response, so none of the address
        // parameters are read.
        if (getView().getAddressValue() != null) {
            getView().hideLoading();
            getView().showNearestLocation(latitude, longitude, getView().getAddressValue());

        } else {
            // Each null part becomes an empty string, so none of the six parts passed to
            // DeliveryAddress is null.
            if (street == null)
                street = "";
            if (subLocality == null)
                subLocality = "";
            if (city == null)
                city = "";
            if (country == null)
                country = "";
            if (state == null)
                state = "";
            if (postCode == null)
                postCode = "";
            DeliveryAddress deliveryAddress = new DeliveryAddress(street, subLocality, city, country, state, postCode);
            NearestLocationBody nearestLocationBody = new NearestLocationBody(deliveryAddress);
            // The loader shows only on the request path; each callback hides it again.
            this.getView().showLoading();

            new NearestLocationInteraction(this, orderPlatform, azurePlatform, nearestLocationBody) {
                @Override
                public void onNext(NearestLocationResponse nearestLocationResponse) {
                    getView().hideLoading();
                    getView().showNearestLocation(latitude, longitude, nearestLocationResponse);
                    // The response is saved after it is shown; lookupNearestLocation saves before
                    // it notifies the view.
                    storage.setNearestLocationInfo(nearestLocationResponse);
                }

                @Override
                public void onSessionExpiredError() {
                    getView().hideLoading();
                    Context context = (Context) getView().getActivity();
                    getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
                    // Session expiry shows a generic localized error and tracks it as a CTA action
                    // with the combined title and message and a fixed error code.
                    CartUtils.trackCtaAction(analyticsManager, "delivery details", "delivery details", "location", context.getString(R.string.default_error_title) + context.getString(R.string.platform_default_message_unexpected_error_title), "find location", "", "SECU-8000", true);
                }

                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    getView().hideLoading();
                    getView().showError(basicResponse.title, basicResponse.messageBody);
                    // On a platform error the map still moves to the requested point, so the user
                    // sees where the search was.
                    getView().moveMap(latitude, longitude);
                    CartUtils.trackStateEvent(analyticsManager, "delivery details", "delivery details", "location", basicResponse.messageBody, basicResponse.getChildErrorCode(), basicResponse.errorCode, true);
                }
            }.start();
        }
    }

    /**
     * State event for the pickup option modal; trackPickupOptionModal sends the action when an
     * option is chosen.
     */
    public void trackPickupOptionView() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("select location:pickup option modal")
                .addPageName("select location:pickup option modal")
                .addSection("location"), 1);
    }


    /**
     * Makes selectedStore the stored store. The cart session and product-category mapping are
     * cleared when the store differs from the current selection, and stores that offer curbside
     * record whether the mode is curbside.
     */
    public void selectStore(ROStore selectedStore, String mode) {

        // A pending fulfillment type is written as the nutritional disclaimer before the store
        // changes.
        if (lastFulfillmentType != null) {
            storage.setNutritionalDisclaimer(lastFulfillmentType);
        }

        // The last clause holds only when the second does, so the outcome depends on a missing
        // selection or a different location id; reselecting the same store keeps the cart.
        if (getSelectedStoreId() == null || !getSelectedStoreId().equals(selectedStore.getLocationId())
                || (!storage.getFulfillmentType().equalsIgnoreCase("delivery") && !getSelectedStoreId().equals(selectedStore.getLocationId()))) {

            // The cart and its category mapping belong to the previous store, so they go before
            // the new store info is saved.
            storage.clearCartSession();
            storage.deleteProductCategoryMapping();
            storage.setStoreInfo(selectedStore);
        }

        // Stores without the curbside feature leave any earlier curbside choice in storage.
        if (selectedStore != null && selectedStore.locationFeatures != null && selectedStore.locationFeatures.hasCurbSide) {
            selectCurbsideStore(selectedStore.getLocationId(), mode);
        }

    }


    /**
     * Adds a promotion to the current cart, or creates a cart with the offer when there is no cart
     * session or no stored store id.
     */
    public void applyOffersToCart(PaydiantPromotion selectedOffer, ROStore store, boolean isFromCart) {
        getView().showLoading();

        // A new cart is created at the nearest location for delivery and at the selected store
        // otherwise.
        String implicitStoreId = storage.getFulfillmentType().equals("delivery") ? storage.getNearestLocationId() : storage.getStoreId();


        // Both a cart session and a stored store id are needed to add to an existing cart.
        if (CartUtils2.hasCartSession(storage) && !TextUtils.isEmpty(storage.getStoreId())) {
            new AddOffersInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), selectedOffer) {
                @Override
                public void onNext(OrderFreshCartSummaryResponse response) {
                    CartUtils.saveCartResponse(storage, response);
                    getView().hideLoading();
                    storage.setHasOffersInCart(true);
                    // From the cart the view returns there; otherwise the host's selectStore
                    // finishes the store choice.
                    if (isFromCart)
                        getView().returnToCart();
                    else
                        selectStore(store);
                }

                @Override
                public void onSessionExpiredError() {
                    getView().hideLoading();
                }

                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    // A region mismatch hands the retry to CartUtils.updateCartForFulfillment with
                    // the offer, store and flags; the loader is left for that helper.
                    if (CartUtils.isRegionMismatch(basicResponse, storage))
                        CartUtils.updateCartForFulfillment(new UpdateCartData(selectedOffer, false, store, isFromCart, (Activity) getView().getActivity(), storage, orderPlatform, azurePlatform, 45, presenter, getView().getProgressDialog()));
                    else {
                        getView().hideLoading();
                        getView().showDialog(basicResponse.title, basicResponse.messageBody);
                        CartUtils.trackErrorResponse(analyticsManager, "select location", "location", basicResponse);

                    }
                }
            }.start();


        } else {
            // The new cart gets the stored pricing scheme and fulfillment type together with the
            // offer and store.
            new CreateCartInteraction(this, this, orderPlatform, azurePlatform, implicitStoreId, storage.getPricingScheme(), storage.getFulfillmentType(), storage, selectedOffer, store, isFromCart).start();
        }


    }


    /**
     * Looks up the nearest delivery location for an address without the view shortcut or loader of
     * findNearestLocation; on success it saves the response and calls onNearestLocationFound.
     */
    public void lookupNearestLocation(String street, String subLocality, String city, String country, String state, String postCode) {

        if (street == null)
            street = "";
        if (subLocality == null)
            subLocality = "";
        if (city == null)
            city = "";
        if (country == null)
            country = "";
        if (state == null)
            state = "";
        if (postCode == null)
            postCode = "";
        DeliveryAddress deliveryAddress = new DeliveryAddress(street, subLocality, city, country, state, postCode);
        NearestLocationBody nearestLocationBody = new NearestLocationBody(deliveryAddress);
        // Null parts were replaced by empty strings above, as in findNearestLocation.
        new NearestLocationInteraction(this, orderPlatform, azurePlatform, nearestLocationBody) {
            @Override
            public void onNext(NearestLocationResponse nearestLocationResponse) {
                // Saved before the view is told, so onNearestLocationFound can read it from
                // storage.
                storage.setNearestLocationInfo(nearestLocationResponse);
                getView().onNearestLocationFound();
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideLoading();
                Context context = (Context) getView().getActivity();
                getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().hideLoading();
                getView().showDialog(basicResponse.title, basicResponse.messageBody);
            }
        }.start();
    }


    /**
     * Action event for confirming delivery; besides the restaurant-selected event it sets the
     * delivery counter data point to 1.
     */
    public void trackDeliveryConfirmAction() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("select location:confirm your delivery")
                .addPageName("select location:confirm your delivery")
                .setActionCTAPageName("location")
                .addSection("location")
                .setActionCTAName("deliver to this address")
                .addAdobeEvent(".restaurantSelected")
                .addAnalyticsDataPoint("fwhtrk.event.delivery", "1"), 1);
    }


    /**
     * Adds the bag-fee item to the cart, then passes on to applyServiceSelection through
     * onCartItemUpdated whether the add succeeds or fails, so a failed bag fee does not stop the
     * fulfillment change.
     */
    public void addPickupItemsToCart(final String deliveryType, final NearestLocationResponse nearestLocationResponse, final ROStore selectedStore, boolean deliveryTabSelected, boolean showNearestStores, boolean findNearestLocation, final OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
        // The body is filled by CartUtils.addBagFeeToCart and sent to the current cart session.
        new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), CartUtils.addBagFeeToCart(storage,new FreshOrderPickupCartBody()), storage, null) {
            @Override
            public void onItemAdded(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {

                // On success the new cart response is passed on.
                StoreFinderPresenter.onCartItemUpdated(StoreFinderPresenter.this, deliveryType, nearestLocationResponse, selectedStore, deliveryTabSelected, showNearestStores, findNearestLocation, orderFreshCartSummaryResponse);
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {

                // On failure the cart response the caller received is passed on instead.
                StoreFinderPresenter.onCartItemUpdated(StoreFinderPresenter.this, deliveryType, nearestLocationResponse, selectedStore, deliveryTabSelected, showNearestStores, findNearestLocation, orderFreshCartSummaryResponse);

            }

            @Override
            public void onSessionExpiredError() {
                getView().hideLoading();
                // Session expiry clears the item-removed flag and shows a generic error without
                // continuing.
                storage.setItemRemoved(false);
                Context context = (Context) getView().getActivity();
                getView().showError(
                        context.getString(R.string.default_error_title),
                        context.getString(R.string.platform_default_message_unexpected_error_title));
            }
        }.start();
    }

    /**
     * Empty when the location permission was denied; otherwise the view's dashboard-screen string,
     * which may be null.
     */
    public String currentSearchArea() {
        if (isPermissionDenied()) {
            return "";
        }


        String searchArea = getView().getDashboardScreen() != null ?
                getView().getDashboardScreen() :
                null;

        return searchArea;
    }



    /**
     * Called after createFreshCart stores a new session, so the event carries the new cart id and
     * the analytics order type.
     */
    public void trackClearCartAction() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("select location")
                .setActionCTAPageName("select location")
                .addPageName("select location")
                .setActionCTAName("clear cart")
                .addSection("location")
                .addAnalyticsDataPoint("fwhtrk.cartID", storage.getCartSession())
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics()), 1);
    }


    /**
     * Records the store number, returns to list mode when the location changed, and replaces
     * currentLocation with a new entry for that number.
     */
    public void updateSelectedLocation(String selectedStoreNumber) {
        setStoreNumber(selectedStoreNumber);
        LocationEntry previousLocation = currentLocation;
        // A null current location, or a store number that differs ignoring case, switches to list
        // mode; the same number keeps the current mode.
        if (previousLocation == null || !previousLocation.getStoreNumber().equalsIgnoreCase(selectedStoreNumber)) {
            isListMode = true;
        }
        // The new entry makes getSelectedStoreId return its id from now on.
        currentLocation = new CurrentLocation((Context) getView().getActivity(), selectedStoreNumber);

    }


    /**
     * Sent as the address of coordinate searches; empty while ignoreLocation is set.
     */
    public String getSearchAddress() {
        if (ignoreLocation)
            return "";
        return getView().getDashboardScreen();
    }



    /**
     * A null or empty partner name is reported as a fixed default name; any other name is
     * lower-cased.
     */
    public void trackPartnerRedirectCancel(String deliveryPartnerName) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("015")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("cancel")
                .setActionCTAPageName("location")
                .addPageName("select location:partner redirection modal")
                .addSection("location")
                .setTrackingLabel("delivery partner app cancel")
                .addAnalyticsDataPoint("fwhtrk.deliveryPartner", !StringUtils.isNullOrEmpty(deliveryPartnerName) ? deliveryPartnerName.toLowerCase() : "wolt"), 1);

    }




    /**
     * Shows a favorite's details with both the category it came from and the category mapped for
     * its product.
     */
    public void showFavoriteItem(FreshFavoriteItem.FavoriteItem item, FreshProductDetailsResponse productDetailsResponse, Integer originCategoryId, boolean analyticsTrack, Boolean fromFavorites) {
        // findFavoriteCategoryId prefers the stored product-category mapping and falls back to the
        // menu saved for favorites.
        Integer categoryId = findFavoriteCategoryId(item, originCategoryId);
        getView().showFavoriteDetails(item, productDetailsResponse, originCategoryId, categoryId, analyticsTrack, fromFavorites);
    }


    /**
     * Sends two events: the page state and a viewed-content attribute.
     */
    public void trackStoreLocatorView() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("090")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("select location")
                .addPageName("select location")
                .addSection("location"), 1);

        // The second event is tracked with a different second argument than the page state.
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .addAnalyticsDataPoint("Viewed Content", "Store Locator"), 6);
    }
    public boolean locationServicesChecked;
    public String selectedValue;
    public String selectedLabel;
    public boolean firstLoad = true;
    public String pendingAction = null;

    /**
     * Adds a favorite item to the cart, starting an order first when there is no cart session.
     */
    public void addFavoriteItemToCart(Integer categoryCode, FreshProductDetailsResponse productDetailsResponse, List<FreshFavoriteItem.Item.PortionData> portionData, Integer quantity, String productId, FreshFavoriteItem.Item.Combo combo) {

        // The progress dialog stays for the whole add, including the order start when there is no
        // cart session.
        getView().getProgressDialog().show();

        // clear false adds to the existing cart, with the stored pricing scheme and fulfillment
        // type.
        FreshOrderPickupCartBody cartBody = new FreshOrderPickupCartBody();
        cartBody.setClear(false);
        cartBody.setPricingScheme(storage.getPricingScheme());
        cartBody.setFulfillmentType(storage.getFulfillmentType());

        // Flattens every master product's group items into one map keyed by product id; a later
        // duplicate key overwrites an earlier one.
        Map<String, MasterProductGroupItem> masterProductGroupItemMap = mapMasterProducts(productDetailsResponse);

        ArrayList<MasterProductDetailsResponse> masterProductList = new ArrayList<MasterProductDetailsResponse>(productDetailsResponse.masterProducts.values());
        FreshItems freshItems = new FreshItems();
        List<OrderFreshCartSummaryResponse.CartItem> cartItems = new ArrayList<OrderFreshCartSummaryResponse.CartItem>();

        List<CartOption> options = new ArrayList<>();

        List<MasterProductGroupItem> productsGroup = new ArrayList<>(masterProductGroupItemMap.values());

        selectedGroupItem = null;
        for (MasterProductGroupItem productGroupItem : productsGroup) {
            if (productId.equals(productGroupItem.id)) {
                selectedGroupItem = productGroupItem;
            }
        }
        // Without a matching group item the favorite cannot be built, so nothing is added.
        if (selectedGroupItem == null) {
            getView().hideLoading();
            return;
        }
        // Collects the in-stock options of every modifier group, tagging each with its group's
        // name; out-of-stock options cannot be matched below and are dropped from the favorite.
        List<ModifierGroupMasterProduct> modifierGroupMasterProducts = selectedGroupItem.getOptionsList();
        List<ModifierOptions> mainOptions = new ArrayList<>();
        for (ModifierGroupMasterProduct modifierOption : modifierGroupMasterProducts) {
            List<ModifierOptions> modifiersOption = new ArrayList<>(modifierOption.options.values());
            for (ModifierOptions modifierOptions : modifiersOption) {
                if (modifierOptions.isInStock()) {
                    // The group name is written into the option object itself, so the shared
                    // response is changed.
                    modifierOptions.modifierGroupId = modifierOption.modifierName;
                    mainOptions.add(modifierOptions);
                }
            }
        }

        // Each favorite portion is tried against each in-stock option. A direct id match copies
        // the portion; a bread that is the portion's substitute adds the substitute when the
        // favorite flags it, and both paths carry over bread attributes.
        for (FreshFavoriteItem.Item.PortionData data : portionData) {
            for (ModifierOptions option : mainOptions) {
                if (data.getOptionId().equals(option.optionId)) {

                    CartOption chosenOption = new CartOption();
                    // The portion value is compared to the option's less and more values to set
                    // its attribute; a portion equal to neither leaves the attribute as it was.
                    if (data.getPortion() == option.getLess())
                        option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.LESS, option.isProtein());
                    if (data.getPortion() == option.getMore())
                        option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.MORE, option.isProtein());

                    // The option name for the cart is localized with the host's activity as
                    // context.
                    Context context = (Context) getNavigator().getActivity();
                    chosenOption.setOptionId(data.getOptionId());
                    chosenOption.setOptionName(option.getOptionNameForCart(context));
                    chosenOption.setPortion(data.getPortion());
                    options.add(chosenOption);

                    // For a bread, each bread attribute the favorite also lists is added as its
                    // own cart option; the inner break stops at the first matching portion per
                    // attribute.
                    if (option.isBread()) {
                        List<ModifierOptions> modifierAttributes = option.getBreadAttributes();
                        for (ModifierOptions attributeOption : modifierAttributes) {
                            for(FreshFavoriteItem.Item.PortionData favData : portionData){
                                if (favData.getOptionId().contentEquals(attributeOption.optionId)) {
                                    option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.TOASTED, option.isBread());

                                    CartOption extraChosenOption = new CartOption();
                                    extraChosenOption.setOptionId(favData.getOptionId());
                                    extraChosenOption.setOptionName(attributeOption.getTranslatedName());
                                    extraChosenOption.setPortion(attributeOption.getPortion());
                                    options.add(extraChosenOption);
                                    // One cart option per attribute, even if several portions
                                    // share its id.
                                    break;
                                }
                            }
                        }
                    }
                } else if (option.isBread() && option.optionId.equals(data.getSubstitutedOptionId())) {
                    /**
                     * Add the substitute option when the favorite's option needs substitution
                     */
                    if (data.isNeedSubstitution()) {
                        // The substitute's id, name and portion come from the favorite data, not
                        // from the menu option.
                        CartOption chosenOption = new CartOption();
                        chosenOption.setOptionId(data.getSubstitutedOptionId());
                        chosenOption.setOptionName(data.getSubstitutedOptionName());
                        chosenOption.setPortion(data.getSubstitutedOptionPortion());
                        options.add(chosenOption);
                    }
                    // Bread attributes are carried over the same way as for a directly matched
                    // bread.
                    List<ModifierOptions> modifierAttributes = option.getBreadAttributes();
                    for (ModifierOptions attributeOption : modifierAttributes) {
                        for(FreshFavoriteItem.Item.PortionData favData : portionData){
                            if (favData.getOptionId().contentEquals(attributeOption.optionId)) {
                                option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.TOASTED, option.isBread());

                                CartOption extraChosenOption = new CartOption();
                                extraChosenOption.setOptionId(favData.getOptionId());
                                extraChosenOption.setOptionName(attributeOption.getTranslatedName());
                                extraChosenOption.setPortion(attributeOption.getPortion());
                                options.add(extraChosenOption);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Sides, drinks and hot sides are named by the product alone unless they are fountain
        // drinks; other categories get the build name first.
        boolean isSidesCategory = CartUtils.isSidesCategory(storage, categoryCode);

        String productName = "";

        // Example: a build named A and product B give "A B". A fountain drink, looked up by the
        // master product id from findProductGroupId, gets the same prefix even in those
        // categories.
        if (!isSidesCategory && !CartUtils.matchesDrinkCount(storage, categoryCode) && !CartUtils.isHotSides(storage, categoryCode))
            productName =
                    String.format(
                            "%s %s",
                            masterProductGroupItemMap.get(productId).getBuild().getName(), findTranslatedProductName(productId, masterProductList));
        else if (CartUtils.isFountainDrink(storage, findProductGroupId(productId, masterProductList)))
            productName =
                    String.format(
                            "%s %s",
                            masterProductGroupItemMap.get(productId).getBuild().getName(), findTranslatedProductName(productId, masterProductList));
        else
            productName = findTranslatedProductName(productId, masterProductList);

        // Every item added here is tagged with the favorite source type for analytics.
        OrderFreshCartSummaryResponse.Analytics analytics = new OrderFreshCartSummaryResponse.Analytics();
        analytics.setSourceType("favorite");
        // A combo copies its id, name and each part's product id, name and quantity; the cart item
        // itself is built the same way in both branches.
        if (combo != null) {
            OrderFreshCartSummaryResponse.Combo comboObj = new OrderFreshCartSummaryResponse.Combo();
            comboObj.setComboId(combo.getComboId());
            comboObj.setComboName(combo.getComboName());
            List<OrderFreshCartSummaryResponse.ComboItem> comboItems = new ArrayList<>();
            for (int i = 0; i < combo.getItems().size(); i++) {
                OrderFreshCartSummaryResponse.ComboItem comboItem = new OrderFreshCartSummaryResponse.ComboItem();
                comboItem.setProductId(combo.getItems().get(i).getProductId());
                comboItem.setProductName(combo.getItems().get(i).getProductName());
                comboItem.setQuantity(combo.getItems().get(i).getQuantity());
                comboItems.add(comboItem);
            }
            comboObj.setComboItems(comboItems);

            // The image path comes from the master product that holds the product id, or is empty.
            OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem(productId, productName, quantity, findProductImagePath(productId, masterProductList), options);
            cartItem.setCombo(comboObj);
            cartItem.setAnalytics(analytics);
            cartItems.add(cartItem);
        } else {
            OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem(productId, productName, quantity, findProductImagePath(productId, masterProductList), options);
            cartItem.setAnalytics(analytics);
            cartItems.add(cartItem);
        }

        // Only the add list is set; the body adds one item with the requested quantity.
        freshItems.setAdd(cartItems);
        cartBody.setFreshItems(freshItems);

        // With a cart session the item is added directly; for delivery the body also carries the
        // stored delivery address, quote id and nearest location as location.
        if (CartUtils2.hasCartSession(storage)) {
            if(storage.getFulfillmentType().equals("delivery")) {
                DeliveryData deliveryData = new DeliveryData();
                // Built from the stored current delivery address; the postal code uses its
                // alternate form.
                CartDeliveryAddress cartDeliveryAddress = new CartDeliveryAddress(storage.getCurrentDeliveryAddress().getStreetAddress(),
                        storage.getCurrentDeliveryAddress().getOptionalAddress(),
                        storage.getCurrentDeliveryAddress().getCity(),
                        storage.getCurrentDeliveryAddress().getState(),
                        storage.getCurrentDeliveryAddress().getPostalCodeAlt(),
                        storage.getCurrentDeliveryAddress().getCountry());
                deliveryData.setQuoteId(storage.getNearestLocationQuoteId());
                deliveryData.setCartDeliveryAddress(cartDeliveryAddress);
                cartBody.setDelivery(deliveryData);
                cartBody.setLocationId(storage.getNearestLocationId());
            }
            // The item id is the master product id from findProductGroupId, 0 when none matched.
            addItemToCart(productId, cartBody, categoryCode, findProductGroupId(productId, masterProductList));
        } else {
            /**
             * We should start order first
             */
            new OrderStartOrderInteraction(
                    this,
                    orderPlatform,
                    azurePlatform,
                    storage.getStoreId(),
                    storage.getPricingScheme(),
                    storage.getFulfillmentType(),
                    storage) {

                // Without a session the favorite is dropped after the loader is hidden.
                @Override
                public void onSessionExpiredError() {
                    startOrderSessionView(StoreFinderPresenter.this).hideLoading();
                }

                @Override
                public void onPlatformError(BasicResponse errorResponse) {
                    // A start-order error is shown and tracked; the favorite is not added.
                    startOrderErrorView(StoreFinderPresenter.this).showError(errorResponse.title, errorResponse.messageBody);
                    CartUtils.trackErrorResponse(analyticsOf(StoreFinderPresenter.this), "select location", "location", errorResponse);
                }

                @Override
                public void onNext(OrderFreshCreateCartResponse orderSummaryResponse) {
                    // Only a non-null response stores the new cart id and then adds the item to
                    // that cart.
                    if (orderSummaryResponse != null) {

                        storageOf(StoreFinderPresenter.this).setCartSession(orderSummaryResponse.getCartId());
                        addItemToCart(productId, cartBody, categoryCode, findProductGroupId(productId, masterProductList));
                    }
                }
            }
                    .start();
        }
    }

    /**
     * Fetches product details and shows the favorite menu. createFavoriteMenuInteraction passes
     * the comma-separated product ids as categoryId, the bestseller category as
     * selectedTabCategoryName and the bestseller location as selectedStoreId.
     */
    public void loadFreshProductDetails(List<LocationMenuMasterProductSummaryDefinition> productsList, FreshFavoriteItem.FavoriteItem FavoriteItem,
                                        String categoryId, List<LocationMenuCategoryDefinition> categories, String selectedTabCategoryName, String selectedStoreId) {
        // The stored store wins; selectedStoreId is the fallback when storage has none.
        String storeID = "";
        getView().getProgressDialog().show();
        if (storage.getStoreId() != null) {
            storeID = storage.getStoreId();
        } else {
            storeID = selectedStoreId;
        }
        // Language ids are requested as "1,2", as in the other product-detail calls here.
        ObservableTask<FreshProductDetailsResponse> interaction = new GetFreshProductDetailsInteraction(this, orderPlatform, azurePlatform, storeID, categoryId, storage.getFulfillmentType(), "1,2") {

            @Override
            public void onSessionExpiredError() {
            }

            @Override
            public void onNext(FreshProductDetailsResponse fpdResponse) {
                // The category string handed to the view stays empty.
                String category = "";
                if (fpdResponse != null) {

                    // Sorts the caller's list in place; createFavoriteMenuInteraction passes an
                    // empty list.
                    Collections.sort(productsList, new ProductSortOrderComparator());

                    detailsView(StoreFinderPresenter.this).showFavoriteMenu(productsList, categories, category, FavoriteItem, fpdResponse, selectedTabCategoryName);
                    detailsLoadingView(StoreFinderPresenter.this).hideLoading();


                }
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                // Errors only hide the loader; nothing is shown to the user.
                detailsErrorView(StoreFinderPresenter.this).hideLoading();
            }
        };

        interaction.start();
    }

    /**
     * Merges the products maps of all master products; with duplicate keys the value seen last in
     * the values iteration wins.
     */
    public final Map<String, MasterProductGroupItem> mapMasterProducts(FreshProductDetailsResponse productDetailsResponse) {
        Map<String, MasterProductGroupItem> masterProductGroupItemMap = new HashMap<>();
        for (MasterProductDetailsResponse masterProductDetailsResponse : new ArrayList<>(productDetailsResponse.masterProducts.values())) {
            masterProductGroupItemMap.putAll(masterProductDetailsResponse.products);
        }
        return masterProductGroupItemMap;
    }

    /**
     * State event for the partner redirection modal, with the same partner-name default and
     * lower-casing as the other partner events.
     */
    public void trackPartnerRedirectionModal(String deliveryPartnerName) {
        AnalyticsDataModelBuilder myEvent1 = new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("select location:partner redirection modal")
                .addPageName("select location:partner redirection modal")
                .addSection("location")
                .addAnalyticsDataPoint("fwhtrk.deliveryPartner", !StringUtils.isNullOrEmpty(deliveryPartnerName) ? deliveryPartnerName.toLowerCase() : "wolt");
        analyticsManager.track(myEvent1, 1);
    }

    /**
     * Turns a voucher-inquiry offer into a promotion object, keeps the user's coupon text as its
     * promo code, and adds it to the current cart.
     */
    public void applyOfferToCart(VoucherInquiryResponse.OffersList offer, String couponInput) {
        PaydiantPromotion offerToApply = new PaydiantPromotion();
        offerToApply.offerId = offer.getOfferId();
        offerToApply.offerTitle = offer.getOfferTitle();
        offerToApply.offerDescription = offer.getOfferDescription();
        offerToApply.offerDetailedDescription = offer.getOfferDetailedDescription();
        offerToApply.startDate = offer.getStartDate();
        offerToApply.expirationDate = offer.getExpirationDate();
        offerToApply.offerStartDateTime = offer.getOfferStartDateTime();
        offerToApply.offerExpirationDateTime = offer.getOfferExpirationDateTime();
        offerToApply.offerStatus = offer.getOfferStatus();
        offerToApply.offerCampaignUri = offer.getOfferCampaignUri();
        // The campaign URI fills both the campaign field and the offer URI.
        offerToApply.setOfferUri(offer.getOfferCampaignUri());
        offerToApply.setOfferType(offer.getOfferType());
        // The user's coupon text, not the offer id, is the promo code sent to the cart.
        offerToApply.setPromoCode(couponInput);
        List<LegalDisclaimer> disclaimerList = new ArrayList<>();
        // Disclaimers are set only when the offer has some; null entries and entries without text
        // are skipped, so the set list can still be empty.
        if (offer.getLegalDisclaimersList() != null && !offer.getLegalDisclaimersList().isEmpty()) {
            for (VoucherInquiryResponse.LegalDisclaimersList legalDisclaimerObject : offer.getLegalDisclaimersList()) {
                if (legalDisclaimerObject != null && legalDisclaimerObject.getLegalDisclaimer() != null) {
                    LegalDisclaimer disclaimer = new LegalDisclaimer();
                    disclaimer.legalText = legalDisclaimerObject.getLegalDisclaimer();
                    disclaimerList.add(disclaimer);
                }
            }
            offerToApply.legalDisclaimersList = disclaimerList;
        }
        // Sent to the current cart session; applyOffersToCart uses the same interaction without
        // the extra flag.
        AddOffersInteraction addOfferInteraction = new AddOffersInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), offerToApply, true) {

            @Override
            public void onNext(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {


                CartUtils.saveCartResponse(storageOf(StoreFinderPresenter.this), orderFreshCartSummaryResponse);
                // Any exception from marking the promo or setting the location message is
                // swallowed, so the saved cart response stands.
                try {
                    storageOf(StoreFinderPresenter.this).setIsShopPromoAppliedOnCart(true);
                    // The host's A/B test box becomes the location message.
                    locationHostOf(StoreFinderPresenter.this).setLocationMessage(promoHostOf(StoreFinderPresenter.this).getAbTestBox());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                // A region mismatch retries through CartUtils.updateCartForFulfillment with the
                // voucher offer and coupon text.
                if (CartUtils.isRegionMismatch(errorResponse, storageOf(StoreFinderPresenter.this))) {
                    UpdateCartData data = new UpdateCartData(null, offer, null, couponInput, (Activity) activityHostOf(StoreFinderPresenter.this).getActivity(),
                            storageOf(StoreFinderPresenter.this), orderPlatformOf(StoreFinderPresenter.this), azurePlatformOf(StoreFinderPresenter.this), 46, presenter, offerArgView(StoreFinderPresenter.this).getProgressDialog());
                    CartUtils.updateCartForFulfillment(data);
                } else {
                    // Other errors hide the loader and show the server's title and message.
                    offerFailureView(StoreFinderPresenter.this).hideLoading();
                    offerMessageView(StoreFinderPresenter.this).showError(errorResponse.title, errorResponse.messageBody);

                }
            }

            @Override
            public void onSessionExpiredError() {
                offerSessionView(StoreFinderPresenter.this).hideLoading();
            }
        };
        addOfferInteraction.start();
    }

    /**
     * Action event for confirming the redirect to the partner app, with the same partner-name
     * default as the other partner events.
     */
    public void trackDeliveryPartnerOpen(String deliveryPartnerName) {

        AnalyticsDataModelBuilder myEvent1 = new AnalyticsDataModelBuilder()
                .setExcelId("015")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("okay, continue")
                .setActionCTAPageName("location")
                .addPageName("select location:partner redirection modal")
                .addSection("location")
                .setTrackingLabel("delivery partner app open")
                .addAnalyticsDataPoint("fwhtrk.deliveryPartner", !StringUtils.isNullOrEmpty(deliveryPartnerName) ? deliveryPartnerName.toLowerCase() : "wolt");
        analyticsManager.track(myEvent1, 1);
    }

    /**
     * Every store search sends this label; it is empty while a search is pending and otherwise the
     * host's search text.
     */
    public String getLocationLabel() {
        return hasPendingSearch ? "" : getNavigator().getSearchText();
    }

    /**
     * Same default for an empty partner name as the redirect events.
     */
    public void trackOpenDeliveryApp(String deliveryPartner) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("015")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("open app")
                .setActionCTAPageName("location")
                .addPageName("select location")
                .addSection("location")
                .setTrackingLabel("open delivery app")
                .addAnalyticsDataPoint("fwhtrk.deliveryPartner",
                        !StringUtils.isNullOrEmpty(deliveryPartner) ? deliveryPartner.toLowerCase() : "wolt"), 1);
    }

    /**
     * Used when the host skips the store search: re-shows the host's address and coordinates with
     * its message dialog; without an address nothing happens.
     */
    public void syncSelectedLocation() {
        if (getNavigator().getCurrentAddress() != null) {
            getView().showAddress(getNavigator().getCurrentAddress(), getNavigator().getSavedLatitude(), getNavigator().getSavedLongitude());
            getView().showDialog(getNavigator().getMessageTitle(), getNavigator().getMessageBody());
        }
    }

    /**
     * Re-reads the cart after an update error and, from the error detail, marks which items cannot
     * be ordered: whole products from the detail items, missing options from the detail options,
     * and combo parts from either or from the combo invalid choices. The result goes to
     * checkProductAvailability.
     */
    public void checkCartAvailability(final BasicResponse basicResponse, final ROStore store,
                                      final FreshOrderPickupCartBody cartBody, final String locationLabel,
                                      final NearestLocationResponse nearestLocation) {

        // Without a cart session nothing happens and no loader is shown.
        if (storage.getCartSession() != null) {
            getView().showLoading();
            new OrderCartSummaryDetailsInteraction(this,
                    orderPlatform,
                    azurePlatform,
                    storage.getCartSession(), storage, storage.getFulfillmentType()) {

                @Override
                public void onPlatformError(BasicResponse response) {
                    // A region mismatch retries through CartUtils.updateCartForFulfillment with
                    // the original error, store, body and location.
                    if (CartUtils.isRegionMismatch(response, StoreFinderPresenter.this.storage)) {
                        UpdateCartData updateCartData = new UpdateCartData(basicResponse, store, cartBody, locationLabel, nearestLocation,
                                (Activity) StoreFinderPresenter.this.getNavigator().getActivity(),
                                StoreFinderPresenter.this.storage,
                                StoreFinderPresenter.this.orderPlatform,
                                StoreFinderPresenter.this.azurePlatform,
                                75,
                                presenter,
                                StoreFinderPresenter.this.getView().getProgressDialog());
                        CartUtils.updateCartForFulfillment(updateCartData);
                    } else {
                        StoreFinderPresenter.this.getView().hideLoading();
                        // DORD-3003 opens the view's store-order error flow and DORD-9999 its
                        // cart-order error flow, both with the store and body so the user can go
                        // on; other errors show their message.
                        if (response != null && response.errorCode.equalsIgnoreCase("DORD-9999") ||
                                response != null && response.errorCode.equalsIgnoreCase("DORD-3003")) {
                            StoreFinderPresenter.this.getView().hideLoading();
                            if (response.errorCode.equalsIgnoreCase("DORD-3003")) {
                                StoreFinderPresenter.this.getView().onStoreOrderError(store, cartBody, locationLabel, nearestLocation);
                            } else {
                                StoreFinderPresenter.this.getView().onCartOrderError(store, cartBody, locationLabel, nearestLocation);
                            }
                        } else {
                            StoreFinderPresenter.this.getView().hideLoading();
                            if (response != null) {
                                StoreFinderPresenter.this.getView().showError(response.title, response.messageBody);
                            }
                        }
                        // Tracked for every error that is not a region mismatch, including the
                        // handled codes.
                        CartUtils.trackErrorResponse(StoreFinderPresenter.this.analyticsManager, "select location", "location", response);
                    }
                }

                @Override
                public void onSessionExpiredError() {
                    StoreFinderPresenter.this.getView().hideLoading();
                    Context context = (Context) StoreFinderPresenter.this.getNavigator().getActivity();
                    StoreFinderPresenter.this.getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
                }

                @Override
                public void onNext(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
                    // The refreshed cart is saved before its items are inspected.
                    CartUtils.saveCartResponse(StoreFinderPresenter.this.storage, orderFreshCartSummaryResponse);
                    StoreFinderPresenter.this.getView().hideLoading();
                    // Without an error detail the cart is only saved; the user sees no
                    // availability dialog.
                    if (basicResponse != null && basicResponse.detail != null) {
                        final ArrayList<String> trackingList = new ArrayList<>();
                        boolean isProductUnavailable = false;
                        ArrayList<OrderFreshCartSummaryResponse.CartItem> noAvailableItems = new ArrayList<>();
                        ArrayList<OrderFreshCartSummaryResponse.CartItem> unavailableItems = new ArrayList<>();
                        List<String> productIds = new ArrayList<>();
                        // Product ids in the detail items mark a whole item unavailable; option
                        // ids in the detail options mark single options missing.
                        List<String> availableOptionIds = basicResponse.detail.getItems();
                        List<String> optionIds = basicResponse.detail.getOptions();
                        List<Detail.Combo> comboDetail = basicResponse.detail.getCombos();
                        List<OrderFreshCartSummaryResponse.CartItem> items = orderFreshCartSummaryResponse.getCartItems();

                        // If all three detail lists are empty, nothing is shown after the save.
                        if (!(availableOptionIds.isEmpty() && optionIds.isEmpty() && comboDetail.isEmpty())) {
                            for (int i = 0; i < items.size(); i++) {
                                OrderFreshCartSummaryResponse.CartItem cartItem = items.get(i);

                                // A listed product id marks the whole item unavailable; it joins
                                // both lists and one product-unavailable message is tracked.
                                if (availableOptionIds.contains(cartItem.getProductId())) {
                                    cartItem.setShowAsUnavailable(true);

                                    if (cartItem.isShowAsUnavailable()) {
                                        unavailableItems.add(cartItem);
                                    }

                                    noAvailableItems.add(cartItem);

                                    // The localized message is added once per unavailable item.
                                    trackingList.add(((Context) StoreFinderPresenter.this.getNavigator().getActivity()).getString(R.string.product_carousel_product_unavailable_analytics));
                                } else {
                                    ArrayList<String> missingIngredients = new ArrayList<>();
                                    ArrayList<String> comboMissingItems = new ArrayList<>();
                                    ArrayList<String> missingIds = new ArrayList<>();
                                    if (!(optionIds.isEmpty() && availableOptionIds.isEmpty() && comboDetail.isEmpty())) {
                                        List<CartOption> cartoptions = cartItem.getOptions();
                                        if (cartoptions != null && !cartoptions.isEmpty()) {
                                            for (CartOption cartOption : cartoptions) {
                                                // Options whose id is in the detail options are
                                                // missing ingredients; their names are shown and
                                                // their ids stored as the item's unavailable
                                                // options.
                                                if (optionIds.contains(cartOption.getOptionId())) {
                                                    missingIngredients.add(cartOption.getOptionName());
                                                    missingIds.add(cartOption.getOptionId());
                                                }
                                            }
                                        }

                                        if (cartItem.getCombo() != null && cartItem.getCombo().getComboItems() != null && !cartItem.getCombo().getComboItems().isEmpty()) {
                                            for (OrderFreshCartSummaryResponse.ComboItem comboItem : cartItem.getCombo().getComboItems()) {

                                                // A combo part is missing when its product id is in
                                                // the detail items or in the first combo entry's
                                                // invalid choices; it is named by its first option's
                                                // name, or by its product name when it has no
                                                // options.
                                                if (availableOptionIds.contains(comboItem.getProductId()) ||
                                                        !comboDetail.isEmpty() && comboDetail.get(0) != null && !comboDetail.get(0).getInvalidChoices().isEmpty() && comboDetail.get(0).getInvalidChoices().contains(comboItem.getProductId())) {

                                                    if (comboItem.getCartOptions() != null && !comboItem.getCartOptions().isEmpty() && comboItem.getCartOptions().get(0) != null) {
                                                        comboMissingItems.add(!comboItem.getCartOptions().get(0).getOptionName().isEmpty() ? comboItem.getCartOptions().get(0).getOptionName() : "");
                                                    } else {
                                                        comboMissingItems.add(comboItem.getProductName());
                                                    }
                                                    cartItem.setComboUnavailable(true);
                                                    isProductUnavailable = true;
                                                }
                                                // Any combo part option listed in the detail options
                                                // also marks the combo unavailable.
                                                if (comboItem.getCartOptions() != null && !comboItem.getCartOptions().isEmpty()) {
                                                    for (CartOption cartOption : comboItem.getCartOptions()) {
                                                        if (optionIds.contains(cartOption.getOptionId())) {
                                                            comboMissingItems.add(cartOption.getOptionName());
                                                            cartItem.setComboUnavailable(true);
                                                            isProductUnavailable = true;
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // Only items with something missing are collected; their
                                        // product ids are what checkProductAvailability looks up.
                                        if (!missingIngredients.isEmpty() || !comboMissingItems.isEmpty()) {

                                            if (!missingIngredients.isEmpty()) {
                                                trackingList.add(((Context) StoreFinderPresenter.this.getNavigator().getActivity()).getString(R.string.unavailable_ingredients_analytics, TextUtils.join(", ", missingIngredients)));
                                                cartItem.setMissingIngredients(TextUtils.join(", ", missingIngredients));
                                            }
                                            if (!comboMissingItems.isEmpty()) {
                                                trackingList.add(((Context) StoreFinderPresenter.this.getNavigator().getActivity()).getString(R.string.meal_items_unavailable_message));
                                            }

                                            // Stored on the item so checkProductAvailability and
                                            // updateCartItems can find the missing option ids.
                                            cartItem.setUnavailableOptions(missingIds);

                                            // An item enters unavailableItems here only if it
                                            // already carried the unavailable flag.
                                            if (cartItem.isShowAsUnavailable()) {
                                                unavailableItems.add(cartItem);
                                            }

                                            noAvailableItems.add(cartItem);
                                            productIds.add(cartItem.getProductId());
                                        }
                                    }
                                }
                            }

                            // Runs once after every item has been classified; noAvailableItems can
                            // hold items that are not in unavailableItems.
                            StoreFinderPresenter.this.checkProductAvailability(noAvailableItems, items, store, isProductUnavailable, cartBody, locationLabel, nearestLocation, trackingList, productIds, unavailableItems);
                        }
                    }
                }
            }.start();
        }
    }

    /**
     * Fetches menu details for the partially missing products and decides, per missing option,
     * whether the whole item must go. Bread, egg, protein, bread-id and pasta-id options, and a
     * cheese on a melt build that has an in-stock cheese option, mark it unavailable; any other
     * missing option only clears the ingredient flag. The view then gets the items with counts.
     */
    public void checkProductAvailability(ArrayList<OrderFreshCartSummaryResponse.CartItem> noAvailableItems, List<OrderFreshCartSummaryResponse.CartItem> items,
                                         ROStore store, boolean isProductUnavailable, FreshOrderPickupCartBody
                                                 cartBody, String locationLabel,
                                         NearestLocationResponse nearestLocation, ArrayList<String> trackingList,
                                         List<String> productIds, ArrayList<OrderFreshCartSummaryResponse.CartItem> unavailableItems) {

        // Only products with missing options are requested; an empty list sends an empty id
        // string.
        final String commaSeparatedProductIds = TextUtils.join(",", productIds);
        final String languageId = "1,2";
        // A one-element array so the anonymous callback can change the flag.
        final boolean[] isIngredientAvailable = new boolean[1];
        isIngredientAvailable[0] = true;

        // locationLabel fills the argument that loadFreshProductDetails fills with the fulfillment
        // type; updateCartItem feeds it the value it received as orderTotal.
        GetFreshProductDetailsInteraction freshProductDetailsInteraction = new GetFreshProductDetailsInteraction(this,
                orderPlatform,
                azurePlatform,
                store.getLocationId(),
                commaSeparatedProductIds,
                locationLabel, languageId) {

            @Override
            public void onNext(FreshProductDetailsResponse freshProductDetailsResponse) {
                if (freshProductDetailsResponse != null) {
                    for (OrderFreshCartSummaryResponse.CartItem item : noAvailableItems) {
                        // Items already marked unavailable are skipped, as are items without
                        // stored unavailable options.
                        if (!item.isShowAsUnavailable() && item.getUnavailableOptions() != null && !item.getUnavailableOptions().isEmpty()) {
                            // The merged product map is rebuilt for each examined item.
                            if (freshProductDetailsResponse.masterProducts != null && freshProductDetailsResponse.masterProducts.size() > 0) {
                                HashMap<String, MasterProductGroupItem> masterProductItems = new HashMap<>();
                                for (MasterProductDetailsResponse masterProductDetailsResponse : freshProductDetailsResponse.masterProducts.values()) {
                                    if (masterProductDetailsResponse != null) {
                                        for (Map.Entry<String, MasterProductGroupItem> masterProductGroupItemMap : masterProductDetailsResponse.products.entrySet()) {
                                            masterProductItems.put(masterProductGroupItemMap.getKey(), masterProductGroupItemMap.getValue());
                                        }
                                    }
                                }

                                // Products missing from the response or without modifier options
                                // are left as they are.
                                MasterProductGroupItem masterProductGroupItem = masterProductItems.get(item.getProductId());
                                if (masterProductGroupItem != null && !masterProductGroupItem.getAllgetModifierOptionsList().isEmpty()) {
                                    for (String ingredientId : item.getUnavailableOptions()) {
                                        // Bread, egg or protein options and the configured bread
                                        // or pasta ids make the whole item unavailable.
                                        if (masterProductGroupItem.isBreadEggOrProteinOption(ingredientId)) {
                                            item.setShowAsUnavailable(true);
                                        } else if (CartUtils.getBreadIds(StoreFinderPresenter.this.storage).contains(ingredientId)
                                                || CartUtils.getPastaIds(StoreFinderPresenter.this.storage).contains(ingredientId)) {
                                            item.setShowAsUnavailable(true);
                                        } else if (CartUtils.isMeltBuildInUs(StoreFinderPresenter.this.storage, Integer.valueOf(masterProductGroupItem.getBuild().getId())) && masterProductGroupItem.isCheeseOption(ingredientId)) {
                                            List<CartOption> options = item.getOptions();
                                            int optionsSize = options.size();
                                            for (int i = 0; i < optionsSize; i++) {
                                                if (masterProductGroupItem.isCheeseInStockOption(options.get(i).getOptionId())) {
                                                    item.setShowAsUnavailable(true);
                                                }
                                            }
                                        } else {
                                            // Any other missing option leaves the item orderable
                                            // but tells the view that some ingredient is missing.
                                            isIngredientAvailable[0] = false;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Example: three cart items, two in noAvailableItems with one flagged: the
                    // count is 1 and, since 3 differs from 1, the view is told some items remain
                    // available.
                    int availabilityValue = 0;
                    if (!noAvailableItems.isEmpty()) {
                        for (OrderFreshCartSummaryResponse.CartItem item : noAvailableItems) {
                            if (item.isShowAsUnavailable()) {
                                availabilityValue += 1;
                            }
                        }
                    }

                    StoreFinderPresenter.this.getView().hideLoading();
                    // With no flagged items the view gets true for both the third and the sixth
                    // argument; otherwise false and whether the flagged count differs from the
                    // cart size.
                    if (availabilityValue == 0) {
                        StoreFinderPresenter.this.getView().showCartItems(noAvailableItems, store, true, isIngredientAvailable[0], isProductUnavailable, true, cartBody, locationLabel, nearestLocation, trackingList, unavailableItems);
                    } else {
                        StoreFinderPresenter.this.getView().showCartItems(noAvailableItems, store, false, isIngredientAvailable[0], isProductUnavailable, items.size() != availabilityValue, cartBody, locationLabel, nearestLocation, trackingList, unavailableItems);
                    }
                }
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                // Errors hide the loader, show the message and are tracked.
                StoreFinderPresenter.this.getView().hideLoading();
                StoreFinderPresenter.this.getView().showError(basicResponse.title, basicResponse.messageBody);
                CartUtils.trackErrorResponse(StoreFinderPresenter.this.analyticsManager, "select location", "location", basicResponse);
            }

            @Override
            public void onSessionExpiredError() {
                // Session expiry shows a generic dialog but does not hide the loader.
                Context context = (Context) StoreFinderPresenter.this.getNavigator().getActivity();
                StoreFinderPresenter.this.getView().showDialog(context.getString(R.string.default_error_title),
                        context.getString(R.string.platform_default_message_unexpected_error_title));
            }
        };
        freshProductDetailsInteraction.start();
    }

    /**
     * Builds one analytics product string per removed item and sends them, comma-joined, as an
     * item-removed event for the start-new-order choice on the out-of-stock modal.
     */
    public void trackItemsRemoved(ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItems) {
        List<String> itemTrackingList = new LinkedList<>();
        for (OrderFreshCartSummaryResponse.CartItem cartItem : cartItems) {
            ArrayList<String> optionsNameList = new ArrayList<>();
            ArrayList<String> optionsProteinList = new ArrayList<>();
            ArrayList<String> optionsVegetableList = new ArrayList<>();
            ArrayList<String> optionsSauceList = new ArrayList<>();
            ArrayList<String> optionsSeasoningList = new ArrayList<>();
            ArrayList<String> optionsPastaList = new ArrayList<>();
            ArrayList<String> optionsEggList = new ArrayList<>();
            // The bread flavor field starts as n/a and becomes the bread option's lower-cased
            // name, prefixed below by grilled and/or toasted.
            StringBuilder optionsExtraList = new StringBuilder(), optionsMenuBreadFlavor = new StringBuilder("n/a");
            StringBuilder strComboPr = new StringBuilder(), strCombo = new StringBuilder();
            String cheese = "n/a", bread = "n/a", breadFlavor = "n/a";
            // combo holds the upcharge sum or the combo price, comboPr the PR combo price and
            // extraPrice the summed extras.
            double extraPrice = 0.0, comboPr = 0.0, combo = 0.0;
            double lineItemCost;
            // The positional values are supplied in the same order in the format call below; US
            // locale keeps the decimal point a dot.
            String pattern = "%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;eVar75=%s|eVar76=%s|eVar77=%s|" +
                    "eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|" +
                    "eVar108=%s|eVar48=%s|eVar47=%s";
            String productName = "";
            String productId = "";
            ProductCategoryMapping productCategoryMapping;
            int categoryId = 0;
            // Category and product id come from the stored product-category mapping; unmapped
            // items keep category 0 and an empty product id.
            if (storage.getProductCategoryMapping().containsKey(cartItem.getProductId())) {
                productCategoryMapping = storage.getProductCategoryMapping().get(cartItem.getProductId());
                if (productCategoryMapping != null) {
                    categoryId = productCategoryMapping.getCategoryId();
                    productId = productCategoryMapping.getProductId();
                }
            }
            if (cartItem.getProductName() != null) {
                productName = cartItem.getProductName();
            }
            // Commas separate products in the final string, so commas inside names become slashes.
            if (productName.contains(",")) {
                productName = productName.replace(",", "/");
            }

            List<String> brTypes = storage.getBuildTypesName();
            // Names containing the literal checked here keep their breakfast build prefix; others
            // have it removed by CartUtils.
            if (!productName.contains("Flatizza"))
                productName = CartUtils.removeProductNameWithBreakfast(brTypes, productName);
            Context context = (Activity) getNavigator().getActivity();
            String categoryName = CartUtils.getCategoryName(storage, categoryId);
            // When the category has no name and the stored quick add-on name equals the localized
            // quick add-on label, that stored name is used.
            if (categoryName.isEmpty() && storage.getQuickaddonName() != null &&
                    context.getString(R.string.quick_add_on_category_name).equalsIgnoreCase(storage.getQuickaddonName())) {
                categoryName = getStorage().getQuickaddonName();
            }
            String entryPointString = "";
            // The entry point is the item's analytics source type, empty when missing.
            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null) {
                entryPointString = cartItem.getAnalytics().getSourceType();
            }
            int quantity = cartItem.getQuantity();
            List<CartOption> cartOptions = cartItem.getOptions();
            if (!CollectionUtils.isNullOrEmpty(cartOptions)) {
                int isToasted = 0, isGrilled = 0;
                // Each option is sorted by modifier group into the per-group lists; extras add
                // their unit price and name to the extras string, and a bread sets the flavor.
                for (CartOption cartOption : cartOptions) {
                    String optionGroupId = cartOption.getModifierGrpId();
                    String name = cartOption.getOptionName().trim();
                    if (name.contains(",")) {
                        name = name.replace(",", "/").trim();
                    }
                    if (optionGroupId.contentEquals("Protein")) {
                        optionsProteinList.add(name.toLowerCase());
                        optionsNameList.add(name);
                    } else if (optionGroupId.contentEquals("Cheese")) {
                        cheese = name.toLowerCase();
                        optionsNameList.add(name);
                    } else if (optionGroupId.contentEquals("Vegetable")) {
                        optionsVegetableList.add(name.toLowerCase());
                        optionsNameList.add(name);
                    } else if (optionGroupId.contentEquals("Sauce")) {
                        optionsSauceList.add(name.toLowerCase());
                        optionsNameList.add(name);
                    } else if (optionGroupId.contentEquals("Seasonings")) {
                        optionsSeasoningList.add(name.toLowerCase());
                        optionsNameList.add(name);
                    } else if (optionGroupId.contentEquals("Pasta")) {
                        optionsPastaList.add(cartOption.getOptionName().toLowerCase());
                        optionsNameList.add(cartOption.getOptionName());
                    } else if (optionGroupId.contentEquals("Egg")) {
                        optionsEggList.add(cartOption.getOptionName().toLowerCase());
                        optionsNameList.add(cartOption.getOptionName());
                    } else if (optionGroupId.contentEquals("Extra")) {
                        extraPrice += cartOption.getUnitPrice();
                        optionsExtraList.append("_").append(name);
                    } else if (optionGroupId.contentEquals("Bread")) {
                        optionsMenuBreadFlavor = new StringBuilder(name.toLowerCase());
                        breadFlavor = "regular";
                    } else
                        optionsNameList.add(cartOption.getOptionName());
                    // The toasted and grilled flags come from option names in any group.
                    if (isToasted == 0 && cartOption.getOptionName().equalsIgnoreCase("toasted"))
                        isToasted = 1;
                    if (isGrilled == 0 && cartOption.getOptionName().equalsIgnoreCase("grilled"))
                        isGrilled = 1;

                    optionsNameList.add(cartOption.getOptionName().toLowerCase());
                }
                // Both flags give "grilled and toasted " before the bread name, one gives "toasted
                // " or "grilled "; a toasted bread named X gives "toasted x" and flavor toasted.
                if (isGrilled != 0 && isToasted != 0) {
                    optionsMenuBreadFlavor.insert(0, "grilled and toasted ");
                    breadFlavor = "grilled and toasted";
                } else if (isToasted != 0) {
                    optionsMenuBreadFlavor.insert(0, "toasted ");
                    breadFlavor = "toasted";
                } else if (isGrilled != 0) {
                    optionsMenuBreadFlavor.insert(0, "grilled ");
                    breadFlavor = "grilled";
                }
            }
            // The bread type is matched from the upper-cased product name against the configured
            // bread type names.
            bread = CartUtils.findMatchingId(storage.getBreadTypesName(), cartItem.getProductName().toUpperCase(Locale.ROOT));
            // For sides and drink-count categories the first option's name replaces the product
            // name in the report.
            if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && !TextUtils.isEmpty(cartItem.productClassGroupID) && CartUtils.isSidesCategory(storage, Integer.parseInt(cartItem.productClassGroupID)))
                productName = cartItem.getOptions().get(0).getOptionName();
            else if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && !TextUtils.isEmpty(cartItem.productClassGroupID) && CartUtils.matchesDrinkCount(storage, Integer.parseInt(cartItem.productClassGroupID))) {
                productName = cartItem.getOptions().get(0).getOptionName();
            }

            // Upcharges are summed first. Outside PR, combo becomes bundled price plus that sum;
            // in PR stores it is comboPr, and combo keeps the bare upcharge sum. Example: bundled
            // 5.00 with upcharges 0.50 and 1.00 gives 6.50.
            OrderFreshCartSummaryResponse.Combo productCombo = cartItem.getCombo();
            if (productCombo != null) {
                try {
                    double upCharge = 0.0;
                    for (int i = 0; i < productCombo.getComboItems().size(); i++) {
                        upCharge = upCharge + productCombo.getComboItems().get(i).getUpCharge();
                    }
                    combo = upCharge;
                    for (int i = 0; i < productCombo.getComboItems().size(); i++) {
                        String name = "";
                        if (productCombo.getComboItems().get(i).getCartOptions() != null) {
                            name = productCombo.getComboItems().get(i).getCartOptions().get(0).getOptionName();
                        } else name = productCombo.getComboItems().get(i).getProductName();

                        // Each part's name is appended with a leading underscore; the underscore
                        // is cut off when the field is formatted.
                        if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                            comboPr = productCombo.getBundledPrice() + upCharge;
                            strComboPr.append("_").append(name);
                        } else {
                            combo = productCombo.getBundledPrice() + upCharge;
                            strCombo.append("_").append(name);
                        }
                    }
                } catch (Exception e) {
                    // incomplete combo data keeps the prices gathered so far
                }
            }
            // A positive line price times quantity is the cost; otherwise extras plus combo times
            // quantity. Example: line price 4.25 and quantity 2 give 8.50.
            if (cartItem.getLineItemPrice() > 0.0) {
                lineItemCost = cartItem.getLineItemPrice() * cartItem.getQuantity();
            } else {
                lineItemCost = ((extraPrice + combo) * cartItem.getQuantity());
            }
            Double lineItemCostProduct = lineItemCost;
            String finalEntryPointString = entryPointString;
            String finalProductName = productName;
            // CartUtils.getSourceTypeLabel may replace the category name with a label drawn from
            // the item.
            String categoryString = CartUtils.getSourceTypeLabel(cartItem, categoryName.toLowerCase());
            String subCategoryNameString = "";
            // Sub-category and combo source fall back to n/a when the item has no analytics data.
            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getSubCategoryName() != null) {
                subCategoryNameString = cartItem.getAnalytics().getSubCategoryName();
            } else {
                subCategoryNameString =  "n/a";
            }
            String comboSourceString = "";
            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getComboSource() != null) {
                comboSourceString = cartItem.getAnalytics().getComboSource();
            } else {
                comboSourceString =  "n/a";
            }
            // Quick add-on items are sent with quantity 1, zero prices and n/a in every option
            // field, keeping only the name, entry point and product id.
            if (categoryString.equalsIgnoreCase(((Activity) getNavigator().getActivity()).getString(R.string.quick_add_on_category_name))) {
                String quickAddon = String.format(Locale.US, "%s;%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|" +
                                "eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|" +
                                "eVar108=%s|eVar48=%s|eVar47=%s",
                        ((Activity) getNavigator().getActivity()).getString(R.string.quick_add_on_category_name), finalProductName.toLowerCase(), 1, 0.00, 0.00, 1, 0.00, 0.00, 0.00,
                        "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a",
                        "n/a", "n/a", "n/a", "n/a", finalEntryPointString, "n/a", "n/a", "n/a", "n/a", productId);
                itemTrackingList.add(quickAddon);
            } else {
                // The quantity field is sent as is, but event23 gets 1 when the quantity is 0.
                itemTrackingList.add(String.format(Locale.US, pattern,
                        categoryString + ";" + finalProductName.toLowerCase(),
                        quantity,
                        lineItemCostProduct,
                        lineItemCostProduct,
                        (quantity != 0) ? quantity : 1,
                        combo,
                        extraPrice,
                        comboPr,
                        optionsProteinList.isEmpty() ? "n/a" : TextUtils.join("_", optionsProteinList),
                        cheese,
                        optionsVegetableList.isEmpty() ? "n/a" : TextUtils.join("_", optionsVegetableList),
                        optionsSauceList.isEmpty() ? "n/a" : TextUtils.join("_", optionsSauceList),
                        optionsSeasoningList.isEmpty() ? "n/a" : TextUtils.join("_", optionsSeasoningList),
                        optionsMenuBreadFlavor,
                        bread.toLowerCase(),
                        breadFlavor.toLowerCase(),
                        optionsEggList.isEmpty() ? "n/a" : TextUtils.join("_", optionsEggList),
                        "n/a",
                        optionsPastaList.isEmpty() ? "n/a" : TextUtils.join("_", optionsPastaList),
                        StringUtils.isNullOrEmpty(strComboPr.toString()) ? "n/a" : strComboPr.substring(1).toLowerCase() + ":" + comboSourceString,
                        finalEntryPointString,
                        StringUtils.isNullOrEmpty(strCombo.toString()) ? "n/a" : strCombo.substring(1).toLowerCase(),
                        StringUtils.isNullOrEmpty(optionsExtraList.toString()) ? "n/a" : optionsExtraList.substring(1).toLowerCase(),
                        "n/a",
                        subCategoryNameString,
                        productId));
            }
        }
        // Products are joined with a comma after each; the trailing comma is removed below.
        StringBuilder productsBuilder = new StringBuilder("");
        for (int i = 0; i < itemTrackingList.size(); i++) {
            productsBuilder.append(itemTrackingList.get(i));
            productsBuilder.append(",");
        }
        AnalyticsDataModelBuilder eventBuilder = new AnalyticsDataModelBuilder();
        eventBuilder.setActionCTAName("out of stock modal - start new order");
        eventBuilder.addAnalyticsDataPoint("fwhtrk.event.startOnlineOrder", "1");
        // The length check keeps deleteCharAt away from index -1 when nothing was built.
        if (productsBuilder.length() > 0) {
            productsBuilder.deleteCharAt(productsBuilder.length() - 1);
        }
        // scRemove and the four events name which of the product's event fields count.
        eventBuilder.setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("item removed from bag")
                .setActionCTAPageName("location")
                .addPageName("out of stock modal")
                .addProductEvent("scRemove,event22,event23,event177,event178")
                .addSection("location")
                .addAnalyticsDataPoint("fwhtrk.event.itemRemoved", 1)
                .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addProduct(productsBuilder.toString());

        this.analyticsManager.track(eventBuilder, 1);
    }

    /**
     * Warning state event on the location page, sent with a zero store count and the restaurant
     * search counter.
     */
    public void trackLocationWarning(String message) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("015")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("select location")
                .addSection("location")
                .addPageName("select location")
                .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", Integer.valueOf(1))
                .addAnalyticsDataPoint("fwhtrk.page.warningMessage", message)
                .addAnalyticsDataPoint("fwhtrk.storeSearchNumber", 0)
                .addAnalyticsDataPoint("fwhtrk.event.restaurantsearch", Integer.valueOf(1)), 1);
    }

    /**
     * Sends a cart update, then on success either adds the bag fee first or passes straight to
     * applyServiceSelection through onCartItemUpdated. The value passed as orderTotal arrives
     * there as deliveryType.
     */
    public void updateCartItem(FreshOrderPickupCartBody updateCartBody, String orderTotal, NearestLocationResponse nearestLocationResponse, ROStore roStore, boolean goBack, boolean scanAndGo, boolean disableGoBack) {
        // The body is stored before sending so region-mismatch retries can reuse it.
        CartUtils.storeUpdateCartBody(storage, updateCartBody);
        new UpdateCartItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), updateCartBody) {

            @Override
            public void onSessionExpiredError() {
                getView().hideLoading();
                storage.setItemRemoved(false);
                Context context = (Context) getNavigator().getActivity();
                getView().showDialog(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse cartResponse) {
                // The bag-fee step runs only when the store charges bags, the bag-fee flag is on,
                // the store's country has a bag-fee config, the updated cart has items and
                // CartUtils.findCartItem finds nothing in the stored cart.
                if (roStore != null && roStore.locationFeatures.isHasBagFee() && LaunchDarklyFlags.isBagFeeEnabled()
                        && CartUtils.getTakeAwayBagFeeConfig(storage, roStore.getAddress().getCountry()) != null && !cartResponse.getCartItems().isEmpty()
                        && CartUtils.findCartItem(storage.getCartResponse().getCartItems(), storage, null) == null) {
                    addPickupItemsToCart(orderTotal, nearestLocationResponse, roStore, goBack, scanAndGo, disableGoBack, cartResponse);
                } else {
                    // Without the bag fee the updated cart goes straight to applyServiceSelection.
                    StoreFinderPresenter.onCartItemUpdated(StoreFinderPresenter.this, orderTotal, nearestLocationResponse, roStore, goBack, scanAndGo, disableGoBack, cartResponse);
                }
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                // A region mismatch retries through UpdateCartData with every argument of this
                // call.
                if (CartUtils.isRegionMismatch(error, storage)) {
                    CartUtils.updateCartForFulfillment(new UpdateCartData(orderTotal, nearestLocationResponse, roStore, goBack, scanAndGo, disableGoBack, orderPlatform, azurePlatform, 15, (Activity) getNavigator().getActivity(), storage, presenter, getView().getProgressDialog()));
                } else {
                    getView().hideLoading();
                    // DORD-3003 opens the unavailable-items dialog, DORD-3007 shows the message,
                    // and any other error with item, option or combo detail goes to
                    // checkCartAvailability; remaining errors only hide the loader.
                    if (error != null && error.errorCode.equalsIgnoreCase("DORD-3003")) {
                        getView().showUnavailableItemsDialog(roStore, updateCartBody, orderTotal, nearestLocationResponse);
                    } else if (error != null && error.errorCode.equalsIgnoreCase("DORD-3007")) {
                        getView().showError(error.title, error.messageBody);
                    } else if (error != null && error.detail != null && ((error.detail.getItems() != null && !error.detail.getItems().isEmpty())
                            || (error.detail.getOptions() != null && !error.detail.getOptions().isEmpty())
                            || (error.detail.getCombos() != null && !error.detail.getCombos().isEmpty()))) {
                        checkCartAvailability(error, roStore, updateCartBody, orderTotal, nearestLocationResponse);
                    }
                    // The item-removed flag is cleared and the error tracked for every error that
                    // is not a region mismatch.
                    storage.setItemRemoved(false);
                    CartUtils.trackErrorResponse(analyticsManager, "select location", "location", error);
                }
            }
        }.start();
    }


    /**
     * Reports the cart items dropped from the bag by the out of stock modal to analytics.
     */
    public void trackRemovedCartItems(ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItems,
                                      boolean showRemovedItems, ArrayList<OrderFreshCartSummaryResponse.CartItem> removedCartItems) {
        List<String> products = new LinkedList<>();
        double subTotal;
        String productCategoryName;
        ArrayList<OrderFreshCartSummaryResponse.CartItem> pItems;
        // updateCartItems passes isFromCheckout as showRemovedItems, so from checkout the filtered
        // update list is reported and otherwise the unavailable items.
        if (showRemovedItems) {
            pItems = removedCartItems;
        } else {
            pItems = cartItems;
        }

        // Each item becomes one product string; the analytics side mirrors trackItemsRemoved with
        // different source fields.
        for (OrderFreshCartSummaryResponse.CartItem cartItem : pItems) {
            int currentQ = cartItem.getQuantity();
            double uPrice = cartItem.getUnitPrice();
            int catId = 0;

            // Unmapped products keep category 0.
            if (storage.getProductCategoryMapping().containsKey(cartItem.getProductId())) {
                ProductCategoryMapping productData = storage.getProductCategoryMapping().get(cartItem.getProductId());
                if (productData != null)
                    catId = productData.getCategoryId();
            }

            String pId = cartItem.getProductId();
            String pName = cartItem.getProductName();
            if (pName.contains(",")) {
                pName = pName.replace(",", "/");
            }
            List<String> bKNames = storage.getBuildTypesName();
            if (!pName.contains("Flatizza"))
                pName = CartUtils.removeProductNameWithBreakfast(bKNames, pName);
            productCategoryName = CartUtils.getCategoryName(storage, catId);
            Context context = (Activity) getNavigator().getActivity();
            if (productCategoryName.isEmpty() && storage.getQuickaddonName() != null && context.getString(R.string.quick_add_on_category_name).equalsIgnoreCase(storage.getQuickaddonName()))
                productCategoryName = getStorage().getQuickaddonName();
            String category = "";
            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null) {
                category = cartItem.getAnalytics().getSourceType();
            }
            List<String> options;
            List<String> protien = new ArrayList<>();
            String cheese = "n/a";
            List<String> vegetables = new ArrayList<>();
            List<String> pasta = new ArrayList<>();
            List<String> sauce = new ArrayList<>();
            List<String> seasoning = new ArrayList<>();
            List<String> egg = new ArrayList<>();
            options = new ArrayList<>();
            double modSubTotal = 0.0;
            String breadName = "n/a";
            String Bread = "n/a";
            Boolean showToast = false;
            Boolean isGrill = false;
            StringBuilder sbProtienValue = new StringBuilder();
            StringBuilder sbPRComboModId = new StringBuilder();
            double comboPrice = 0.0;
            double prcomboSizePrice = 0.0;
            // As in trackItemsRemoved: group-named lists, extras added to modSubTotal and the
            // extras string, and a bread setting the bread name.
            if (!CollectionUtils.isNullOrEmpty(cartItem.getOptions())) {
                for (CartOption mod : cartItem.getOptions()) {
                    String modGrpId = mod.getModifierGrpId();
                    String modName = mod.getOptionName().trim();
                    if (modName.contains(",")) {
                        modName = modName.replace(",", "/").trim();
                    }
                    if (modGrpId.contentEquals("Protein")) {
                        protien.add(modName.toLowerCase());
                        options.add(modName);
                    } else if (modGrpId.contentEquals("Cheese")) {
                        cheese = modName.toLowerCase();
                        options.add(modName);
                    } else if (modGrpId.contentEquals("Vegetable")) {
                        vegetables.add(modName.toLowerCase(Locale.ROOT));
                        options.add(modName);
                    } else if (modGrpId.contentEquals("Sauce")) {
                        sauce.add(modName.toLowerCase());
                        options.add(modName);
                    } else if (modGrpId.contentEquals("Seasonings")) {
                        seasoning.add(modName.toLowerCase());
                        options.add(modName);
                    } else if (modGrpId.contentEquals("Pasta")) {
                        pasta.add(modName.toLowerCase());
                        options.add(modName);
                    } else if (modGrpId.contentEquals("Egg")) {
                        egg.add(modName.toLowerCase());
                        options.add(modName);
                    } else if (modGrpId.contentEquals("Extra")) {
                        modSubTotal = modSubTotal + mod.getUnitPrice();
                        sbProtienValue.append("_").append(modName);
                    } else if (modGrpId.contentEquals("Bread")) {
                        Bread = modName.toLowerCase();
                        breadName = "regular";
                    } else {
                        options.add(modName);
                    }

                    // The flags are set once from option names in any group and never cleared.
                    if (!showToast) {
                        if (modName.equalsIgnoreCase("toasted"))
                            showToast = true;
                    }
                    if (!isGrill) {
                        if (modName.equalsIgnoreCase("grilled"))
                            isGrill = true;
                    }
                    options.add(modName.toLowerCase());
                }
                // Both flags give "grilled and toasted " before the bread name; otherwise the
                // toasted and grilled prefixes are applied one after the other.
                if (isGrill && showToast) {
                    Bread = "grilled and toasted " + Bread;
                    breadName = "grilled and toasted";
                } else {
                    if (showToast) {
                        Bread = "toasted " + Bread;
                        breadName = "toasted";
                    }
                    if (isGrill) {
                        Bread = "grilled " + Bread;
                        breadName = "grilled";
                    }
                }
            }
            // The bread type comes from the upper-cased product name, as in trackItemsRemoved.
            String breadType = CartUtils.findMatchingId(storage.getBreadTypesName(), cartItem.getProductName().toUpperCase(Locale.ROOT));

            // For sides and drink-count categories the first option's name replaces the product
            // name.
            if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty()) {
                if (!TextUtils.isEmpty(cartItem.productClassGroupID) && CartUtils.isSidesCategory(storage, Integer.parseInt(cartItem.productClassGroupID)))
                    pName = cartItem.getOptions().get(0).getOptionName();
                else if (!TextUtils.isEmpty(cartItem.productClassGroupID) && CartUtils.matchesDrinkCount(storage, Integer.parseInt(cartItem.productClassGroupID)))
                    pName = cartItem.getOptions().get(0).getOptionName();

            }
            // Commas in the bread field would split the product string, so they become slashes.
            if (Bread != null && Bread.contains(",")) {
                Bread = Bread.replace(",", "/");
            }

            OrderFreshCartSummaryResponse.Combo combo = cartItem.getCombo();
            StringBuilder sbComboModId = new StringBuilder();
            if (combo != null) {
                double itemUpcharge = 0.0d;
                // Combo prices are only set once every upcharge has been summed;
                // a failure while naming the combo items keeps what was gathered so far.
                try {
                    for (int i = 0; i < combo.getComboItems().size(); i++) {
                        itemUpcharge = itemUpcharge + combo.getComboItems().get(i).getUpCharge();
                    }

                    // Each part is named by its first option or by its product name; PR stores
                    // fill the PR price and name fields instead.
                    for (int i = 0; i < combo.getComboItems().size(); i++) {
                        String ModifierOptionId;
                        if (combo.getComboItems().get(i).getCartOptions() != null) {
                            ModifierOptionId = combo.getComboItems().get(i).getCartOptions().get(0).getOptionName();
                        } else {
                            ModifierOptionId = combo.getComboItems().get(i).getProductName();
                        }
                        // In PR stores comboPrice stays 0 and prcomboSizePrice takes the bundled
                        // price plus upcharges.
                        if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                            prcomboSizePrice = combo.getBundledPrice() + itemUpcharge;
                            sbPRComboModId.append("_").append(ModifierOptionId);
                        } else {
                            comboPrice = combo.getBundledPrice() + itemUpcharge;
                            sbComboModId.append("_").append(ModifierOptionId);
                        }
                    }
                } catch (Exception ex) {
                    // keep the combo data gathered before the failure
                }
            }

            // A positive line price wins; otherwise unit price plus extras plus combo price, times
            // quantity. Example: unit 5.00, extras 1.00, no combo, quantity 2 give 12.00.
            if (cartItem.getLineItemPrice() > 0) {
                subTotal = cartItem.getLineItemPrice() * cartItem.getQuantity();
            } else {
                subTotal = (uPrice + modSubTotal + comboPrice) * cartItem.getQuantity();
            }

            String cat = CartUtils.getSourceTypeLabel(cartItem, productCategoryName.toLowerCase());
            String subCategory = cartItem.getAnalytics() != null && cartItem.getAnalytics().getSubCategoryName() != null ? cartItem.getAnalytics().getSubCategoryName() : "n/a";
            String comboSource = cartItem.getAnalytics() != null && cartItem.getAnalytics().getComboSource() != null ? cartItem.getAnalytics().getComboSource() : "n/a";
            // Quick add-on and upsell items are reported with quantity 1 and their unit price,
            // with n/a in the option fields.
            if (cat.equalsIgnoreCase(((Activity) getNavigator().getActivity()).getString(R.string.quick_add_on_category_name)) || cat.equalsIgnoreCase("upsell")) {
                products.add(
                        String.format(Locale.US, "%s;%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s",
                                ((Activity) getNavigator().getActivity()).getString(R.string.quick_add_on_category_name), pName.toLowerCase(), 1, uPrice, uPrice, 1, 0.0, 0.0, 0.0, "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", category, "n/a", "n/a", "n/a", "n/a", pId));
            } else {
                // The quantity field is sent as is, but event23 gets 1 when the quantity is 0.
                products.add(
                        String.format(Locale.US,
                                "%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s",
                                cat + ";" + pName.toLowerCase(), currentQ, subTotal, subTotal, currentQ == 0 ? 1 : currentQ, comboPrice, modSubTotal, prcomboSizePrice,
                                protien.isEmpty() ? "n/a" : TextUtils.join("_", protien), cheese, vegetables.isEmpty() ? "n/a" : TextUtils.join("_", vegetables),
                                sauce.isEmpty() ? "n/a" : TextUtils.join("_", sauce), seasoning.isEmpty() ? "n/a" : TextUtils.join("_", seasoning), Bread.toLowerCase(),
                                breadType.toLowerCase(), breadName.toLowerCase(), egg.isEmpty() ? "n/a" : TextUtils.join("_", egg), "n/a",
                                pasta.isEmpty() ? "n/a" : TextUtils.join("_", pasta), StringUtils.isNullOrEmpty(sbPRComboModId.toString()) ? "n/a" : sbPRComboModId.substring(1).toLowerCase() + ":" + comboSource,
                                category, StringUtils.isNullOrEmpty(sbComboModId.toString()) ? "n/a" : sbComboModId.substring(1).toLowerCase(), StringUtils.isNullOrEmpty(sbProtienValue.toString()) ? "n/a" : sbProtienValue.substring(1).toLowerCase(), "n/a",
                                subCategory, pId));
            }

        }
        // Joined like trackItemsRemoved, with the trailing comma removed below.
        StringBuilder productList = new StringBuilder("");
        for (int i = 0; i < products.size(); i++) {
            productList.append(products.get(i)).append(",");
        }

        AnalyticsDataModelBuilder analyticsDataModel = new AnalyticsDataModelBuilder();
        analyticsDataModel.setActionCTAName("out of stock modal - remove and continue");
        // The length check keeps deleteCharAt away from an empty builder.
        if (productList.length() > 0) {
            productList.deleteCharAt(productList.length() - 1);
        }
        // Same event shape as trackItemsRemoved, differing only in the CTA name and the product
        // list.
        analyticsDataModel.setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).setTrackingLabel("item removed from bag")
                .setActionCTAPageName("location")
                .addPageName("out of stock modal")
                .addProductEvent("scRemove,event22,event23,event177,event178")
                .addSection("location")
                .addAnalyticsDataPoint("fwhtrk.event.itemRemoved", 1)
                .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addProduct(productList.toString());
        analyticsManager.track(analyticsDataModel, 1);
    }



    /**
     * Drops the three single-slot filter entries; cartItems and pendingCart are kept.
     */
    public void clearReferences() {
        dealFilter = null;
        currentLocation = null;
        listener = null;
    }

    /**
     * Checks a past order's items against the nearest delivery location's menu. An item is marked
     * unavailable when its product is missing or out of stock; bread and egg options may get
     * substitutes, and other missing options become missing ingredients. Items whose combo has
     * parts are then validated one by one through validateNextCombo.
     */
    public void checkCartItemsForLocation(final PurchaseSummary purchaseSummary, final NearestLocationResponse nearestLocationResponse) {
        // The nearest location and its pickup id are saved before any request.
        storage.setNearestLocationInfo(nearestLocationResponse);
        storage.setNearestLocationId(nearestLocationResponse.getPickupLocationId());

        // Starts the combo cursor at -1 so the first validateNextCombo call checks index 0.
        storeCount = -1;

        getView().showLoading();
        final StringBuilder freshItemIdCSV = new StringBuilder();

        final ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItems = new ArrayList<>();

        // Without fresh order details the id list is empty and no items are checked.
        if (purchaseSummary.freshOrderDetails != null) {

            List<OrderFreshCartSummaryResponse.CartItem> tempCartItems = purchaseSummary.freshOrderDetails.getCartItems();

            int listSize = tempCartItems.size();

            for (int i = 0; i < listSize; i++) {
                OrderFreshCartSummaryResponse.CartItem item = tempCartItems.get(i);
                // Earlier unavailable marks are cleared so each check starts fresh; the same item
                // objects are changed in the summary.
                item.setShowAsUnavailable(false);
                cartItems.add(item);
                // Builds the id list without a trailing comma, so ids a, b, c give "a,b,c".
                if (i == listSize - 1) {
                    freshItemIdCSV.append(item.getProductId());
                } else {
                    freshItemIdCSV.append(item.getProductId()).append(",");
                }
            }
        }

        // Fulfillment is fixed to delivery for this lookup.
        new GetFreshProductDetailsInteraction(StoreFinderPresenter.this, orderPlatform, azurePlatform,
                nearestLocationResponse.getPickupLocationId(), freshItemIdCSV.toString(), "delivery", "1,2") {
            @Override
            public void onNext(final FreshProductDetailsResponse response) {

                final ArrayList<OrderFreshCartSummaryResponse.CartItem> removeCartItems = new ArrayList<>();
                final ArrayList<OrderFreshCartSummaryResponse.CartItem> comboCartItems = new ArrayList<>();

                int listSize = cartItems.size();
                boolean allAvailable = true;
                boolean hasSubstitutions = false;

                for (int i = 0; i < listSize; i++) {
                    OrderFreshCartSummaryResponse.CartItem cartItem = cartItems.get(i);

                    // An empty menu marks every item unavailable.
                    if (response.masterProducts == null || response.masterProducts.size() <= 0) {
                        removeCartItems.add(cartItem);
                        cartItem.setShowAsUnavailable(true);
                        continue;
                    }

                    // The map is rebuilt for each item; while scanning, the matching entry also
                    // gives the item its thumbnail image.
                    HashMap<String, MasterProductGroupItem> masterProductGroupItemHashMap = new HashMap<>();

                    for (MasterProductDetailsResponse masterProductDetailsResponse : response.masterProducts.values()) {
                        if (masterProductDetailsResponse != null) {
                            for (Map.Entry<String, MasterProductGroupItem> entry : masterProductDetailsResponse.products.entrySet()) {
                                masterProductGroupItemHashMap.put(entry.getKey(), entry.getValue());
                                // The id comparison ignores case, unlike the map lookup below.
                                if (!TextUtils.isEmpty(entry.getKey()) && entry.getKey().equalsIgnoreCase(cartItem.getProductId())) {
                                    cartItem.setImageUrl(masterProductDetailsResponse.getThumbnailImagePath(CartUtils.getMediaChannelId(StoreFinderPresenter.accessStorage(StoreFinderPresenter.this))));
                                }
                            }
                        }
                    }

                    // Cleared when a bread or egg needs a substitute; it decides whether the
                    // substitution note is added.
                    boolean cartItemAvailable = true;

                    MasterProductGroupItem masterProductGroupItem = masterProductGroupItemHashMap.get(cartItem.getProductId());

                    // A missing product, a missing build or an out-of-stock build removes the
                    // whole item.
                    if (masterProductGroupItem == null || masterProductGroupItem.getBuild() == null ||
                            !masterProductGroupItem.getBuild().isInStock()) {
                        removeCartItems.add(cartItem);
                        cartItem.setShowAsUnavailable(true);
                        continue;
                    }

                    // Options are checked only when the menu item has modifier options; otherwise
                    // the item's missing ingredients are left as they were.
                    if (!masterProductGroupItem.getAllgetModifierOptionsList().isEmpty()) {

                        HashMap<String, Boolean> modifierOptionsMapWithInStock = masterProductGroupItem.getModifierOptionsHashMapWithInStock();
                        HashMap<String, Boolean> breadModifierOptionsMapWithInStock = masterProductGroupItem.getBreadModifierOptionsHashMapWithInStock();
                        HashMap<String, Boolean> eggModifierOptionsMapWithInStock = masterProductGroupItem.getEggModifierOptionsHashMapWithInStock();

                        List<CartOption> cartItemOptions = new ArrayList<>();
                        String missingIngredients = "";

                        String toastedOptionId = "";
                        String grilledOptionId = "";

                        int cartItemOptionsSize = 0;

                        // An item without options skips the loop and keeps its options untouched.
                        if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty()) {
                            cartItemOptions = cartItem.getOptions();
                            cartItemOptionsSize = cartItemOptions.size();
                        }

                        for (int j = 0; j < cartItemOptionsSize; j++) {

                            CartOption cartOption = cartItemOptions.get(j);

                            if (breadModifierOptionsMapWithInStock != null && breadModifierOptionsMapWithInStock.containsKey(cartOption.getOptionId())) {

                                // Remember the toasted and grilled options that are in stock, so later options with those ids are marked in stock.
                                Boolean isInStock = breadModifierOptionsMapWithInStock.get(cartOption.getOptionId()) == null ? false : breadModifierOptionsMapWithInStock.get(cartOption.getOptionId());

                                // An in-stock bread looks in the item's options for in-stock
                                // toasted and grilled options and remembers their ids.
                                if (isInStock != null && isInStock == true) {

                                    ModifierOptions toastedOption = masterProductGroupItem.getBreadModifierOptionToastedAndInStock(cartItemOptions);
                                    ModifierOptions grilledOption = masterProductGroupItem.getBreadModifierOptionGrilledAndInStock(cartItemOptions);

                                    if (toastedOption != null && toastedOption.isInStock()) {
                                        toastedOptionId = toastedOption.getOptionId();
                                    }

                                    if (grilledOption != null && grilledOption.isInStock()) {
                                        grilledOptionId = grilledOption.getOptionId();
                                    }

                                    cartOption.setInStock(true);

                                } else {

                                    // An out-of-stock bread always counts as missing and as a
                                    // substitution; if the menu offers a substitute bread, the
                                    // option points to it and is marked in stock again.
                                    missingIngredients = missingIngredients.concat(cartOption.getOptionName())
                                            .concat(", ");
                                    cartOption.setInStock(false);
                                    hasSubstitutions = true;
                                    allAvailable = false;
                                    cartItemAvailable = false;

                                    // Without a substitute the option stays out of stock, and
                                    // createFreshCart later leaves it out.
                                    ModifierOptions substituteBread = masterProductGroupItem.getSubstituteBread();

                                    if (substituteBread != null) {
                                        cartOption.setNeedsSubstitution(true);
                                        cartOption.setSubstitutedOptionId(substituteBread.optionId);
                                        cartOption.setSubstitutedOptionName(substituteBread.getOptionNameForCart((Context) StoreFinderPresenter.hostForBreadSubstitute(StoreFinderPresenter.this).getActivity()));
                                        cartOption.setSubstitutedOptionPortion(substituteBread.getPortion());
                                        cartOption.setInStock(true);
                                    }
                                }

                                // The changed option is written back at the same index.
                                cartItemOptions.set(j, cartOption);

                            } else if (eggModifierOptionsMapWithInStock != null && eggModifierOptionsMapWithInStock.containsKey(cartOption.getOptionId())) {
                                // A missing map value counts as out of stock.
                                Boolean isInStock = eggModifierOptionsMapWithInStock.get(cartOption.getOptionId()) == null ? false : eggModifierOptionsMapWithInStock.get(cartOption.getOptionId());
                                if (isInStock != null && isInStock == true) {
                                    cartOption.setInStock(true);
                                } else {
                                    // An out-of-stock egg is replaced when the menu has a
                                    // substitute; without one the whole item is removed.
                                    ModifierOptions substituteEgg = masterProductGroupItem.getSubstituteEgg();

                                    if (substituteEgg != null) {
                                        missingIngredients = missingIngredients.concat(cartOption.getOptionName())
                                                .concat(", ");
                                        cartOption.setInStock(false);
                                        cartOption.setNeedsSubstitution(true);
                                        cartOption.setSubstitutedOptionId(substituteEgg.optionId);
                                        cartOption.setSubstitutedOptionName(substituteEgg.getOptionNameForCart((Context) StoreFinderPresenter.hostForEggSubstitute(StoreFinderPresenter.this).getActivity()));
                                        cartOption.setSubstitutedOptionPortion(substituteEgg.getPortion());
                                        hasSubstitutions = true;
                                        cartOption.setInStock(true);
                                        allAvailable = false;
                                        cartItemAvailable = false;
                                    } else {
                                        // The loop goes on after this, so later options of a
                                        // removed item are still examined.
                                        removeCartItems.add(cartItem);
                                        cartItem.setShowAsUnavailable(true);
                                    }
                                }
                                cartItemOptions.set(j, cartOption);
                            } else if (!toastedOptionId.isEmpty() && cartOption.getOptionId().equals(toastedOptionId)) {
                                cartOption.setInStock(true);
                                cartItemOptions.set(j, cartOption);
                            } else if (!grilledOptionId.isEmpty() && cartOption.getOptionId().equals(grilledOptionId)) {
                                cartOption.setInStock(true);
                                cartItemOptions.set(j, cartOption);
                            } else if (modifierOptionsMapWithInStock != null && modifierOptionsMapWithInStock.containsKey(cartOption.getOptionId())) {
                                Boolean isInStock = modifierOptionsMapWithInStock.get(cartOption.getOptionId()) == null ? false : modifierOptionsMapWithInStock.get(cartOption.getOptionId());
                                if (isInStock != null && isInStock == true) {
                                    cartOption.setInStock(true);
                                } else {
                                    missingIngredients = missingIngredients.concat(cartOption.getOptionName())
                                            .concat(", ");
                                    cartOption.setInStock(false);
                                    hasSubstitutions = true;
                                }
                                cartItemOptions.set(j, cartOption);
                            }
                        }

                        // Options are written back only when the item had some.
                        if (cartItemOptionsSize > 0) {
                            cartItem.setOptions(cartItemOptions);
                        }
                        // Overwrites the item's missing ingredients with the text built here,
                        // which may be empty.
                        cartItem.setMissingIngredients(missingIngredients);
                    }

                    // Strips the trailing comma and space left by the joins, so "Ham, Egg, "
                    // becomes "Ham, Egg".
                    if (!cartItem.getMissingIngredients().isEmpty()) {
                        cartItem.setMissingIngredients(cartItem.getMissingIngredients().replaceAll(", $",
                                ""));
                    }

                    // Items whose combo has parts wait for validateNextCombo; others get the
                    // substitution note here when something was replaced.
                    if (cartItem.getCombo() != null) {

                        // Combos that hold combo items are checked separately.
                        if (cartItem.getCombo().getComboItems() != null && !cartItem.getCombo().getComboItems().isEmpty()) {
                            comboCartItems.add(cartItem);
                        } else {
                            // Combos without parts are handled like plain items.
                            if (!cartItemAvailable) {

                                cartItem.setMissingIngredients(cartItem.getMissingIngredients().concat("\n" +
                                        ((Context) StoreFinderPresenter.hostForComboNotice(StoreFinderPresenter.this).getActivity()).getString(R.string.some_items_may_be_substituted)));

                            }
                            if (!cartItem.getMissingIngredients().isEmpty()) {
                                cartItem.setMissingIngredients(cartItem.getMissingIngredients().replaceAll(", $",
                                        ""));
                            }
                        }
                    } else {

                        // The note starts on a new line after the missing ingredient names.
                        if (!cartItemAvailable) {

                            cartItem.setMissingIngredients(cartItem.getMissingIngredients().concat("\n" +
                                    ((Context) StoreFinderPresenter.hostForItemNotice(StoreFinderPresenter.this).getActivity()).getString(R.string.some_items_may_be_substituted)));

                        }

                        if (!cartItem.getMissingIngredients().isEmpty()) {
                            cartItem.setMissingIngredients(cartItem.getMissingIngredients().replaceAll(", $",
                                    ""));
                        }
                    }
                }

                // True when at least one item was not removed.
                boolean hasValidItems = cartItems.size() != removeCartItems.size();

                // Arguments shift here: allAvailable arrives as isGetMissingIngredients,
                // hasValidItems as isFromPrevious, removeCartItems as updatedItems and
                // hasSubstitutions as isFromReload; comboUnavailable starts false.
                StoreFinderPresenter.this.validateNextCombo(purchaseSummary, comboCartItems, allAvailable, response, hasValidItems,
                        removeCartItems, hasSubstitutions, false, nearestLocationResponse);
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                // A menu error shows the message and is tracked; the combo chain does not start.
                StoreFinderPresenter.viewForDetailsLoading(StoreFinderPresenter.this).hideLoading();
                StoreFinderPresenter.viewForDetailsError(StoreFinderPresenter.this).showError(response.title, response.messageBody);
                CartUtils.trackErrorResponse(StoreFinderPresenter.accessAnalyticsManager(StoreFinderPresenter.this), "select location", "location", response);
            }

            @Override
            public void onSessionExpiredError() {

            }
        }.start();
    }

    /**
     * Re-fetches the stored store by the part of its id before the first dash and saves it. If the
     * store is open the favorite goes on to loadFavoriteProductDetails; a closed store shows a
     * dialog whose confirm reloads the store list.
     */
    public final void checkStoreForFavorite(final FreshFavoriteItem.FavoriteItem favoriteItem, final Integer quantity, final FreshProductDetailsResponse response) {
        Context context = (Context) getNavigator().getActivity();
        getView().showLoading();

        // A stored id "1234-5" is searched as "1234".
        new FindStoresInteraction(StoreFinderPresenter.this, orderPlatform, azurePlatform, storage.getStoreId().split("-")[0], null, null,
                null) {
            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                StoreFinderPresenter.viewForStoreLoading(StoreFinderPresenter.this).hideLoading();
                StoreFinderPresenter.viewForStoreError(StoreFinderPresenter.this).showError(basicResponse.title, basicResponse.messageBody);
                CartUtils.trackErrorResponse(StoreFinderPresenter.accessAnalyticsManager(StoreFinderPresenter.this), "select location", "location", basicResponse);
            }

            @Override
            public void onSessionExpiredError() {
                StoreFinderPresenter.viewForStoreSessionLoading(StoreFinderPresenter.this).hideLoading();
                Context context = (Context) StoreFinderPresenter.hostForStoreSessionExpiry(StoreFinderPresenter.this).getActivity();
                StoreFinderPresenter.viewForStoreSessionError(StoreFinderPresenter.this).showError(context.getString(R.string.default_error_title),
                        context.getString(R.string.platform_default_message_unexpected_error_title));
            }

            @Override
            public void onStoresReturned(List<ROStore> stores, String statusRequestId, String country) {
                StoreFinderPresenter.viewForStoresReturned(StoreFinderPresenter.this).hideLoading();
                ROStore roStore = null;

                if (stores != null && !stores.isEmpty()) {
                    roStore = stores.get(0);
                }

                // The utensil and straw flags are written even when no store came back, as false.
                StoreFinderPresenter.accessStorage(StoreFinderPresenter.this).setHasUtensilSelection(roStore != null && roStore.getLocationFeatures() != null && roStore.getLocationFeatures().getHasUtensilSelection());
                StoreFinderPresenter.accessStorage(StoreFinderPresenter.this).setHasStrawSelection(roStore != null && roStore.getLocationFeatures() != null && roStore.getLocationFeatures().getHasStrawSelection());

                // Store info is saved even when it is null.
                StoreFinderPresenter.accessStorage(StoreFinderPresenter.this).setStoreInfo(roStore);

                // A non-null but empty list does nothing more; only a null list shows the error.
                if (stores != null) {
                    if (roStore != null) {
                        if (!roStore.isStoreOpen()) {
                            StoreFinderPresenter.viewForStoreClosed(StoreFinderPresenter.this).showStoreClosedDialog(false, null, new ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    StoreFinderPresenter.this.loadStores();
                                }
                            });
                        } else {
                            // quantity is passed on as loadFavoriteProductDetails' fromCategoryId.
                            StoreFinderPresenter.this.loadFavoriteProductDetails(favoriteItem, quantity, response);
                        }
                    }
                } else {
                    // The context was taken before the request started, so it belongs to the
                    // activity of that moment.
                    StoreFinderPresenter.viewForStoreLookupError(StoreFinderPresenter.this).showError(context.getString(R.string.alertdialog_default_title),
                            context.getString(R.string.platform_default_message_unexpected_error_title));
                }
            }
        }.start();
    }

    /**
     * Sends a clearing body (or the given body) to the cart, resets the local cart counters and
     * then applies orderPickupCartBody through updateCartItem.
     */
    public void addItemsToCart(final ROStore roStore, final FreshOrderPickupCartBody orderPickupCartBody, final String cartSessionId, final NearestLocationResponse nearestLocationResponse, FreshOrderPickupCartBody cartBody) {

        getView().showLoading();

        final FreshOrderPickupCartBody body;

        // Without a body a clearing one is built: delivery uses the nearest location and the
        // body's delivery data, other types the stored store.
        if (cartBody == null) {
            body = new FreshOrderPickupCartBody();
            body.setClear(true);
            body.setPricingScheme(storage.getPricingScheme());
            body.setFulfillmentType(storage.getFulfillmentType());

            // Delivery data comes from orderPickupCartBody, so it must be set for a delivery cart.
            if (storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
                body.setLocationId(storage.getNearestLocationId());
                body.setDelivery(orderPickupCartBody.getDelivery());
            } else {
                body.setLocationId(storage.getStoreId());
            }

            FreshItems freshItems = new FreshItems();
            freshItems.setAdd(new ArrayList<OrderFreshCartSummaryResponse.CartItem>());
            body.setFreshItems(freshItems);
            // The built body is stored so a retry can reuse it.
            storage.setUpdateCartRequestBody(body);
        } else {
            // A given body is sent unchanged and is not stored here.
            body = cartBody;
        }

        new OrderAddItemInteraction(StoreFinderPresenter.this, orderPlatform, azurePlatform, storage.getCartSession(), body, storage,
                null) {

            @Override
            public void onItemAdded(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {

                // After the add, the checkout cart session is cleared and the local item counts
                // reset before the real update runs.
                CartUtils.saveCartResponse(StoreFinderPresenter.accessStorage(StoreFinderPresenter.this), orderFreshCartSummaryResponse);

                StoreFinderPresenter.accessStorage(StoreFinderPresenter.this).clearCartSessionFromCheckout();
                StoreFinderPresenter.accessStorage(StoreFinderPresenter.this).setHasItemInCart(false);
                StoreFinderPresenter.accessStorage(StoreFinderPresenter.this).setCartItemsQuantity(0);
                // cartSessionId is passed in updateCartItem's orderTotal position, which
                // applyServiceSelection later reads as the delivery type; goBack is true.
                StoreFinderPresenter.this.updateCartItem(orderPickupCartBody, cartSessionId, nearestLocationResponse, roStore, true, false, false);
            }

            @Override
            public void onPlatformError(BasicResponse platformErrorResponse) {
                // A region mismatch retries through UpdateCartData with the store, the same second
                // argument and the nearest location.
                if (CartUtils.isRegionMismatch(platformErrorResponse, StoreFinderPresenter.accessStorage(StoreFinderPresenter.this))) {
                    CartUtils.updateCartForFulfillment(new UpdateCartData(roStore, cartSessionId, nearestLocationResponse,
                            (Activity) StoreFinderPresenter.hostForCartUpdate(StoreFinderPresenter.this).getActivity(),
                            StoreFinderPresenter.accessStorage(StoreFinderPresenter.this),
                            StoreFinderPresenter.accessOrderPlatform(StoreFinderPresenter.this),
                            StoreFinderPresenter.accessAzurePlatform(StoreFinderPresenter.this), 32, presenter,
                            StoreFinderPresenter.viewForCartUpdate(StoreFinderPresenter.this).getProgressDialog()));
                } else {
                    StoreFinderPresenter.viewForCartLoading(StoreFinderPresenter.this).hideLoading();

                    // Errors without a message body hide the loader and stop without showing or
                    // tracking anything.
                    if (platformErrorResponse == null || TextUtils.isEmpty(platformErrorResponse.messageBody)) {
                        return;
                    }

                    StoreFinderPresenter.viewForCartError(StoreFinderPresenter.this).showError(platformErrorResponse.title, platformErrorResponse.messageBody);

                    CartUtils.trackErrorResponse(StoreFinderPresenter.accessAnalyticsManager(StoreFinderPresenter.this), "select location", "location", platformErrorResponse);
                }
            }

            @Override
            public void onSessionExpiredError() {

                StoreFinderPresenter.viewForCartSessionLoading(StoreFinderPresenter.this).hideLoading();

                Context context = (Context) StoreFinderPresenter.hostForCartSessionExpiry(StoreFinderPresenter.this).getActivity();

                StoreFinderPresenter.viewForCartSessionError(StoreFinderPresenter.this).showError(context.getString(R.string.default_error_title),
                        context.getString(R.string.platform_default_message_unexpected_error_title));
            }
        }.start();
    }

    /**
     * Action event named by the caller's search event for the Nearby button.
     */
    public void trackNearbySearch(String locationSearchEvent) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(EventType.EVENT_ACTION)
                .setTrackingLabel(locationSearchEvent)
                .addPageName(locationSearchEvent)
                .addSection("location")
                .setActionCTAPageName("location")
                .setActionCTAName("Nearby"), 1);
    }

    /**
     * Sends three events: the pickup option action and two Order Now events; the custom one
     * carries the store type and guest id.
     */
    public void trackPickupOptionModal(String storeType, String pickupOptionEvent) {

        // The guest id is empty without a session or profile.
        String guestId = storage.getSession() == null || storage.getSession().getProfile() == null ? "" : storage.getSession().getProfile().guestId;

        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("015")
                .setType(EventType.EVENT_ACTION)
                .setActionCTAName(pickupOptionEvent)
                .setActionCTAPageName("location")
                .addPageName("select location:pickup option modal")
                .addSection("location")
                .setTrackingLabel("pickup option modal")
                .addAdobeEvent(".restaurantSelected"), 1);
        // The second argument differs from the first event's, as in the other dual events here.
        analyticsManager.track(new AnalyticsDataModelBuilder().addAnalyticsEvent("Order Now"), 4);
        analyticsManager.track(new AnalyticsDataModelBuilder().addAnalyticsCustomAttributesEvent("Order Now", storeType, guestId, null, null, null), 2);
    }

    /**
     * Reports the out-of-stock modal; the menu item names are joined with "|", so ["a","b"] gives
     * "a|b".
     */
    public void trackOutOfStock(ArrayList<String> gmdBadMenuItems) {
        StringBuilder itemsCommaSeparated = new StringBuilder("");

        if (!gmdBadMenuItems.isEmpty()) {
            for (int i = 0; i < gmdBadMenuItems.size(); i++) {
                itemsCommaSeparated.append(gmdBadMenuItems.get(i)).append("|");
            }

            // Removes the trailing "|"; the list is non-empty here, so the index is valid.
            itemsCommaSeparated.deleteCharAt(itemsCommaSeparated.length() - 1);

            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setExcelId("017")
                    .setType(EventType.EVENT_STATE)
                    .setTrackingLabel("out of stock modal")
                    .addPageName("out of stock modal")
                    .addSection("location")
                    .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                    .addAnalyticsDataPoint("fwhtrk.page.warningMessage", itemsCommaSeparated.toString())
                    .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", 1), 1);
        } else {
            // An empty list sends the modal state without a warning message.
            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setExcelId("017")
                    .setType(EventType.EVENT_STATE)
                    .setTrackingLabel("out of stock modal")
                    .addPageName("out of stock modal")
                    .addSection("location")
                    .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics()), 1);
        }
    }

    /**
     * State event for search results with the lower-cased keyword and the number of stores shown.
     */
    public void trackStoreSearch(String searchText, int storeCount) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("016")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("select location:" + "search results")
                .addPageName("select location:search results")
                .addSection("location")
                .addAdobeEvent(".restaurantSearch")
                .addAnalyticsDataPoint("fwhtrk.storeSearchKeyword", searchText.toLowerCase())
                .addAnalyticsDataPoint("fwhtrk.storeSearchNumber", storeCount), 1);
    }

    /**
     * Drops the cart session and rebuilds the cart from the summary at the nearest pickup
     * location.
     */
    public void clearCartAndSearch(PurchaseSummary purchaseSummary, NearestLocationResponse nearestLocationResponse) {
        storage.clearCartSession();
        processPickupSubmission(purchaseSummary, true, nearestLocationResponse);
    }

    public void trackDeliverySelected() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(EventType.EVENT_ACTION)
                .setTrackingLabel("select location")
                .addPageName("select location")
                .setActionCTAPageName("location")
                .addSection("location")
                .setActionCTAName("Delivery"), 1);
    }

    /**
     * Clears the cart session and local counts. For delivery the quote is cleared and the stored
     * delivery address geocoded again to find a new nearest location; otherwise the host is told
     * the cart was cleared.
     */
    public void resetCartAndLocation() {
        storage.clearCartSession();
        storage.setHasItemInCart(false);
        storage.setCartItemsQuantity(0);

        // The fulfillment type is read after the cart is cleared but before any reset of it.
        if (getFulfillmentType().equalsIgnoreCase("delivery")) {
            storage.clearQuoteId();
            reverseGeocode(storage.getDeliveryAddress());
        } else {
            getNavigator().onCartCleared();
        }
    }

    /**
     * A saved text address is shown in the search box; else saved coordinates show the host's
     * nearest location. The delivery details timer finishes in every case.
     */
    public void navigateToDeliveryAddress() {

        if (getNavigator().getSavedDeliveryAddress() != null) {
            getView().setSearchText(getNavigator().getSavedDeliveryAddress());
        } else if (getNavigator().getDeliveryLatitude() != null) {
            getView().showNearestLocation(getNavigator().getDeliveryLatitude(), getNavigator().getDeliveryLongitude(), getNavigator().getNearestLocation());
        }

        PageLoadTracker.getInstance().finishTimer(ScreenName.DELIVERY_DETAILS);
    }


    /**
     * Static, so the last search text outlives the presenter and is shared by every instance.
     */
    public static String lastSearchText;
    public StoreListAdapter.StoreListListener storeListHandler;
    public StoreListAdapter storeListProvider;
    public String pendingSearchQuery = "";
    public String lastFilter = null;

    /**
     * Fetches the store, saves the fulfillment type and, for delivery, the formatted address and
     * nearest location, then continues with updateCartItem.
     */
    public final void loadStoreDetails(final FreshOrderPickupCartBody cartBody, final String fulfillmentType,
                                       final NearestLocationResponse nearestLocationResponse, String storeId,
                                       final boolean isFromFavorites, final boolean isFromBestsellers) {
        new StoreDetailInteraction(this, orderPlatform, storeId) {
            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().hideLoading();
                getView().showError(basicResponse.title, basicResponse.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "select location", "location", basicResponse);
            }

            @Override
            public void onNext(ROStore store) {
                if (store != null) {
                    // The fulfillment type is saved before the cart update runs.
                    saveFulfillmentType(fulfillmentType);
                    if (!TextUtils.isEmpty(fulfillmentType) && fulfillmentType.equalsIgnoreCase("delivery")) {
                        DeliveryAddress deliveryAddress = nearestLocationResponse.getDeliveryAddress();
                        StringBuilder addressBuilder = new StringBuilder();
                        addressBuilder.append(deliveryAddress.getStreetAddressLine1());
                        String streetAddressLine2 = deliveryAddress.getStreetAddressLine2();
                        if (!TextUtils.isEmpty(streetAddressLine2)) {
                            addressBuilder.append("\n");
                            addressBuilder.append(streetAddressLine2);
                        }
                        String fullAddress = addressBuilder.append("\n")
                                .append(deliveryAddress.getCity() + ", " + deliveryAddress.getState() + " "
                                        + deliveryAddress.getZip() + ", " + deliveryAddress.getCountry()).toString();
                        storage.setDeliveryAddress(fullAddress);
                        storage.setNearestLocationInfo(nearestLocationResponse);
                        storage.setNearestLocationId(nearestLocationResponse.getPickupLocationId());
                        storage.saveCurrentDeliveryAddress(CartUtils.toDeliveryAddress(nearestLocationResponse));
                    }
                    // goBack is false; the favorites and bestsellers flags fill the scanAndGo and
                    // disableGoBack positions, which applyServiceSelection reads as isFromCheckout
                    // and fromDeal.
                    updateCartItem(cartBody, fulfillmentType, nearestLocationResponse, store, false,
                            isFromFavorites, isFromBestsellers);
                }
            }
        }.start();
    }

    /**
     * Geocodes a text address and searches stores near the result.
     */
    public final void geocodeAddress(final String address, final StoreListCallback callback) {
        new GetAddressByGeocoderInteraction(this, locationPlatform, (Context) getNavigator().getActivity(), address) {
            @Override
            public void onNext(Address addresslocation) {
                if (addresslocation != null) {
                    double latitude = addresslocation.getLatitude();
                    double longitude = addresslocation.getLongitude();
                    searchStoresNear(new LatLng(latitude, longitude), callback);
                } else {
                    getView().hideLoading();
                    // No address, like an error, hides the loader and calls onLoadingStarted on
                    // the callback.
                    callback.onLoadingStarted();
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().hideLoading();
                callback.onLoadingStarted();
            }
        }.start();

    }

    /**
     * Clears the pending query whatever the flag, so a new pending search starts empty.
     */
    public void resetPendingSearch(boolean pendingSearch) {
        this.hasPendingSearch = pendingSearch;
        pendingSearchQuery = "";
    }

    /**
     * Looks up the store of the pickup location by the id part before the first dash, saves its
     * utensil and straw flags, clears the cart session and creates a new cart from the summary.
     */
    public void processPickupSubmission(final PurchaseSummary purchaseSummary, final boolean isHomePickup,
                                        final NearestLocationResponse nearestLocationResponse) {
        getView().showLoading();
        new FindStoresInteraction(this, orderPlatform, azurePlatform,
                nearestLocationResponse.getPickupLocationId().split("-")[0],
                null, null, null) {

            @Override
            public void onStoresReturned(List<ROStore> storeList, String originalFilter, String locationLabel) {
                getView().hideLoading();
                ROStore selected = null;
                // An empty list saves false flags and still goes on to create the cart.
                if (storeList.size() != 0) {
                    selected = storeList.get(0);
                }
                storage.setHasUtensilSelection(selected != null
                        && selected.getLocationFeatures() != null
                        && selected.getLocationFeatures().getHasUtensilSelection());
                storage.setHasStrawSelection(selected != null
                        && selected.getLocationFeatures() != null
                        && selected.getLocationFeatures().getHasStrawSelection());
                //Clear previous cart id before creating new cart
                storage.clearCartSession();
                // The cart is created at the nearest pickup location, not at the returned store.
                createCartFromSummary(purchaseSummary, nearestLocationResponse);

            }

            @Override
            public void onSessionExpiredError() {

            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().hideLoading();
                getView().showError(basicResponse.title, basicResponse.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "select location",
                        "location", basicResponse);
            }
        }.start();
    }

    /**
     * Shows the loader, then builds the cart through createFreshCart.
     */
    public void createCartFromSummary(PurchaseSummary purchaseSummary, NearestLocationResponse nearestLocationResponse) {
        getView().showLoading();
        createFreshCart(purchaseSummary, nearestLocationResponse);
    }

    /**
     * Builds a new cart from a past order: items marked unavailable are left out, only in-stock
     * options are kept, and substituted options use their substitute. Each item is tagged as a
     * recent order; on success the cart id is stored and the view told.
     */
    public final void createFreshCart(PurchaseSummary purchaseSummary, NearestLocationResponse nearestLocationResponse) {
        //Create New Cart and navigate to cart screen
        OrderNewCartBody newCartBody = new OrderNewCartBody();
        // Without a pickup id the body has no location.
        if (nearestLocationResponse.getPickupLocationId() != null) {
            newCartBody.setLocationId(nearestLocationResponse.getPickupLocationId());
        }

        newCartBody.setPricingScheme(storage.getPricingScheme());
        newCartBody.setFulfillmentType(purchaseSummary.fulfillmentType);
        newCartBody.setOrderInstructions(purchaseSummary.orderInstructions);
        FreshItems freshItems = new FreshItems();
        List<OrderFreshCartSummaryResponse.CartItem> cartItemsAdd = new ArrayList<>();
        if (purchaseSummary.freshOrderDetails != null && purchaseSummary.freshOrderDetails.getCartItems() != null && !purchaseSummary.freshOrderDetails.getCartItems().isEmpty()) {

            for (OrderFreshCartSummaryResponse.CartItem cartItem : purchaseSummary.freshOrderDetails.getCartItems()) {
                OrderFreshCartSummaryResponse.CartItem addItem = new OrderFreshCartSummaryResponse.CartItem();
                // Skipped items still get a new empty object, which is not added.
                if (!cartItem.isShowAsUnavailable()) {
                    addItem.setProductId(cartItem.getProductId());
                    addItem.setProductName(cartItem.getProductName());
                    addItem.setQuantity(cartItem.getQuantity());
                    addItem.setOrderItemCustomName(cartItem.getOrderItemCustomName());
                    addItem.setImageUrl(cartItem.getImageUrl());
                    List<CartOption> options = new ArrayList<>();
                    if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty()) {
                        for (CartOption o : cartItem.getOptions()) {
                            // Options marked out of stock by checkCartItemsForLocation are
                            // dropped.
                            if (o.isInStock())  {
                                CartOption option;
                                // A substituted option is sent as the substitute's id, name and
                                // portion.
                                if (o.isNeedsSubstitution()) {
                                    option = new CartOption();
                                    option.setOptionId(o.getSubstitutedOptionId());
                                    option.setOptionName(o.getSubstitutedOptionName());
                                    option.setPortion(o.getSubstitutedOptionPortion());
                                    options.add(option);
                                } else {
                                    option = new CartOption();
                                    option.setOptionId(o.getOptionId());
                                    option.setOptionName(o.getOptionName());
                                    option.setPortion(o.getPortion());
                                    options.add(option);
                                }
                            }
                        }
                    }
                    // A combo is copied only when it has an id; combos that validateNextCombo
                    // dropped are already null, so those items go in without one.
                    if (cartItem.getCombo() != null && cartItem.getCombo().getComboId() != null) {
                        addItem.setCombo(cartItem.getCombo());
                    }
                    // Tags every item as a recent order for analytics.
                    OrderFreshCartSummaryResponse.Analytics analytics = new OrderFreshCartSummaryResponse.Analytics();
                    analytics.setSourceType("recent order");
                    addItem.setAnalytics(analytics);
                    addItem.setOptions(options);

                    cartItemsAdd.add(addItem);
                }
            }
        }
        freshItems.setAdd(cartItemsAdd);
        newCartBody.setFreshItems(freshItems);
        // The delivery address comes from the stored nearest location, converted by
        // CartUtils.toDeliveryAddress.
        new OrderStartOrderInteraction(this, orderPlatform, azurePlatform, newCartBody, storage,
                CartUtils.toDeliveryAddress(storage.getNearestLocationInfo())) {
            @Override
            public void onNext(OrderFreshCreateCartResponse orderFreshCreateCartResponse) {
                // The cart id is stored before the event is tracked, so the event carries the new
                // id.
                storage.setCartSession(orderFreshCreateCartResponse.getCartId());
                getView().onCartCreated();
                trackClearCartAction();
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideLoading();

            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().hideLoading();
                getView().showError(basicResponse.title, basicResponse.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "select location",
                        "location", basicResponse);
            }
        }.start();

    }

    // Prefers the response's pickup location id, then the given fallback id, else an empty string
    public String resolvePickupLocationId(NearestLocationResponse nearestLocationResponse, String fallbackLocationId) {
        // Example: a response with an empty pickup id and a fallback of "12" gives "12".
        if (nearestLocationResponse != null && !StringUtils.isNullOrEmpty(nearestLocationResponse.getPickupLocationId())) {
            return nearestLocationResponse.getPickupLocationId();
        }
        if (!StringUtils.isNullOrEmpty(fallbackLocationId)) {
            return fallbackLocationId;
        }
        return "";
    }

    /**
     * Builds, without starting, a menu load for the stored store or the bestseller location; the
     * result orders categories with sides and drinks last and then loads product details for the
     * favorite and its combo parts.
     */
    public final GetCompleteStoreMenuInteraction createFavoriteMenuInteraction(
            final FreshFavoriteItem.FavoriteItem freshFavoriteItems, final NearestLocationResponse i) {
        getView().showLoading();
        // A given nearest location is saved before the request.
        if (i != null)
            storage.setNearestLocationInfo(i);

        final String bestSellerCategoryId = CartUtils.getBestsellerCategoryId(storage);
        final String bestsellerLocationId = CartUtils.getBestsellerLocationId(storage);

        // The stored store wins; the bestseller location is used only when none is stored.
        GetCompleteStoreMenuInteraction menuInteraction = new GetCompleteStoreMenuInteraction(this,
                orderPlatform,
                azurePlatform,
                storage.getStoreId() != null ? storage.getStoreId() : bestsellerLocationId,
                storage.getFulfillmentType()
        ) {
            @Override
            public void onSessionExpiredError() {
                getView().hideLoading();
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().hideLoading();
            }

            @Override
            public void onNext(CompleteMenuResponse result) {
                if (result != null) {

                    // The unsorted categories are stored for favorite mapping; a sorted copy is
                    // split so sides and drinks come after all others, in sort order.
                    List<LocationMenuCategoryDefinition> orderedCategoryList= new ArrayList<>(result.categories.values());
                    ArrayList<LocationMenuCategoryDefinition> list = new ArrayList<>();
                    storage.setMenuForMappingFavorites(new ArrayList<>(result.categories.values()));
                    Collections.sort(orderedCategoryList, new CategorySortOrderComparator());
                    List<LocationMenuCategoryDefinition> sidesAndDrinks = new ArrayList<>();
                    for (LocationMenuCategoryDefinition category : orderedCategoryList) {
                        if (category.getId().equals(CartUtils.getMenuCategoryId(storage, "sides"))
                                || category.getId().equals(CartUtils.getMenuCategoryId(storage, "drinks"))) {
                            sidesAndDrinks.add(category);
                        } else {
                            list.add(category);
                        }
                    }

                    // Sides and drinks keep their own sort order at the end.
                    list.addAll(sidesAndDrinks);

                    if (freshFavoriteItems != null) {
                        // Builds each combo part id followed by a comma, then the favorite's
                        // product id: parts 11 and 12 with product 10 give "11,12,10".
                        StringBuilder productIdBuilder = new StringBuilder();
                        if (freshFavoriteItems.item != null) {

                            if (freshFavoriteItems.item.combo != null && freshFavoriteItems.item.combo.getItems() != null) {
                                List<FreshFavoriteItem.Item.comboItem> comboItems = freshFavoriteItems.item.combo.getItems();
                                if (comboItems != null && !comboItems.isEmpty()) {
                                    for (int j = 0; j < comboItems.size(); j++) {
                                        productIdBuilder.append(comboItems.get(j).getProductId()).append(",");
                                    }
                                }
                            }
                            productIdBuilder.append(freshFavoriteItems.item.productId);
                        }
                        ArrayList<LocationMenuMasterProductSummaryDefinition> locationMenuMasterProductSummaryDefinitions = new ArrayList<>();
                        // Passes an empty product list, and the bestseller category and location
                        // ids in the tab-name and store-id positions.
                        loadFreshProductDetails(locationMenuMasterProductSummaryDefinitions, freshFavoriteItems, String.valueOf(productIdBuilder), list, bestSellerCategoryId, bestsellerLocationId);
                    }
                }
            }
        };
        return menuInteraction;
    }

    /**
     * Adds the prepared body to the cart with a product-category mapping for the product, then
     * updates the local cart counters and resets the location.
     */
    public void addItemToCart(final String addItemToCart, final FreshOrderPickupCartBody updateCartBody,
                       final Integer categoryId, final Integer itemId) {
        // Stored before sending so the region-mismatch retry can reuse it.
        storage.setUpdateCartRequestBody(updateCartBody);

        // The mapping pairs the category id and item id with the product id for later analytics
        // lookups.
        new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), updateCartBody, storage, new ProductCategoryMapping(categoryId, itemId, addItemToCart)) {
            @Override
            public void onSessionExpiredError() {
                getView().hideLoading();

            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                // A region mismatch retries through UpdateCartData with the product, category and
                // item ids.
                if (CartUtils.isRegionMismatch(basicResponse, storage)) {
                    UpdateCartData data = new UpdateCartData(addItemToCart, categoryId, itemId,
                            (Activity) getNavigator().getActivity(), storage,
                            orderPlatform, azurePlatform,
                            31, presenter, getView().getProgressDialog());
                    CartUtils.updateCartForFulfillment(data);
                } else {
                    getView().showError(basicResponse.title, basicResponse.messageBody);
                    CartUtils.trackErrorResponse(analyticsManager, "select location",
                            "location", basicResponse);
                }
            }

            @Override
            public void onItemAdded(final OrderFreshCartSummaryResponse addItemsInOffer) {
                CartUtils.saveCartResponse(storage, addItemsInOffer);
                getView().hideLoading();
                storage.setHasItemInCart(true);

                // The bag animation is flagged only when this is the first item in the local
                // count.
                if (storage.getCartItemsQuantity() == 0) {
                    storage.setShowBagAnimation(true);
                }
                // The local count grows by one per add, whatever quantity was added.
                storage.setCartItemsQuantity(storage.getCartItemsQuantity() + 1);
                storage.setProductAdded(true);
                // Remembers the category so the menu can return to it.
                CartUtils.saveSelectedCategoryId(storage, categoryId);
                // Ends with the host resetting the location and autoSelect back on.
                resetLocationAndRefresh();
            }
        }.start();
    }

    /**
     * Finds the favorite's category and adds it with quantity 1, fetching the complete menu first
     * when the product has no stored mapping.
     */
    public void loadFavoriteProductDetails(final FreshFavoriteItem.FavoriteItem orderFav,
                                           final Integer fromCategoryId,
                                           final FreshProductDetailsResponse response) {
        // The loader is hidden first and shown again only if the menu must be fetched.
        getView().hideLoading();
        // categoryId is reset first, so it stays null when no key matches. If several entries
        // matched, the last one seen would win.
        categoryId = null;
        for (Map.Entry<String, ProductCategoryMapping> entry : storage.getProductCategoryMapping().entrySet()) {
            if (entry.getKey().equals(orderFav.item.productId)) {
                categoryId = entry.getValue().getCategoryId();
            }
        }
        // Without a mapping the category is found from fromCategoryId in the fetched menu.
        if (categoryId == null) {
            getView().showLoading();
            new GetCompleteStoreMenuInteraction(this, orderPlatform, azurePlatform, storage.getStoreId(), storage.getFulfillmentType()) {

                @Override
                public void onNext(CompleteMenuResponse result) {
                    if (result != null) {
                        List<LocationMenuCategoryDefinition> locationMenuCategoryDefinitions = new ArrayList<>(result.categories.values());
                        ArrayList<FreshFavoriteItem.Item.PortionData> optionList = new ArrayList<>(orderFav.item.options);
                        // CartUtils picks the category from fromCategoryId and the menu
                        // categories.
                        Integer foundCategoryId = CartUtils.findCategoryForProduct(storage, fromCategoryId, locationMenuCategoryDefinitions);
                        // Favorites are added with quantity 1 and their stored options.
                        addFavoriteItemToCart(foundCategoryId, response, optionList, 1, orderFav.item.productId, orderFav.item.combo);
                    }
                }

                @Override
                public void onSessionExpiredError() {

                }

                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    getView().hideLoading();
                }

            }.start();
        } else {
            // With a mapping no request is made.
            ArrayList<FreshFavoriteItem.Item.PortionData> optionList = new ArrayList<>(orderFav.item.options);
            addFavoriteItemToCart(categoryId, response, optionList, 1, orderFav.item.productId, orderFav.item.combo);
        }
    }

    public void trackRecentSearch(String recentSearch) {

        analyticsManager.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                        setTrackingLabel(recentSearch).
                        addPageName(recentSearch).
                setActionCTAPageName("location").
                        addSection("location").setActionCTAName("Recent")
                , 1);
    }

    public void trackPickupClick() {
        analyticsManager.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                        setTrackingLabel("select location").
                        addPageName("select location").
                setActionCTAPageName("location").
                        addSection("location").setActionCTAName("Pickup")
                , 1);
    }

    /**
     * Three events: the pickup-here action, a named predictive search event, and the same name
     * with store number and guest id; the guest id is empty without a session profile.
     */
    public void trackPickupSelection(String storeNumber) {
        String guestId = "";
        if (storage.getSession() != null && storage.getSession().getProfile() != null) {
            guestId = storage.getSession().getProfile().guestId;
        }

        analyticsManager.track(new AnalyticsDataModelBuilder().setExcelId("015").
                        setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                        setActionCTAName("pickup here").
                setActionCTAPageName("location").
                        setTrackingLabel("select location:search results").
                        addPageName("select location:search results").
                        addAdobeEvent(".pickup").
                        addSection("location")
                , 1);

        analyticsManager.track(new AnalyticsDataModelBuilder().
                        addAnalyticsEvent("pickup predictive store search")
                , 4);

        analyticsManager.track(new AnalyticsDataModelBuilder().
                        addAnalyticsCustomAttributesEvent("pickup predictive store search",
                                storeNumber,
                                guestId,
                                null,
                                null,
                                null
                                )
                , 2);

    }

    /**
     * Reuses one interaction across calls; each location update goes to the view, and errors go to
     * showError as non-checkout errors.
     */
    public final void subscribeToLocationUpdates() {
        if (locationServicesInteraction == null) {
            locationServicesInteraction = new GetLocationServicesInteraction(this, locationPlatform) {
                @Override
                public void onNext(Location location) {
                    getView().showLocation(location);
                }

                @Override
                public void onError(Throwable e) {
                    showError(e, false);
                }
            };
        }
        // Subscribes again on every call, including when the interaction already existed.
        locationServicesInteraction.subscribe();
    }

    /**
     * One-off location fetch: a non-null result is shown and marks the location as found.
     */
    public void refreshCurrentLocation() {
        new GetLocationServicesInteraction(this, locationPlatform) {
            @Override
            public void onNext(Location location) {
                if (location != null) {
                    getView().showLocation(location);
                    persistLocation();
                }
            }

            @Override
            public void onError(Throwable e) {
                showError(e, false);
            }
        }.start();

    }

    /**
     * Returns a new list without the stores that lack operating hours; null or empty input gives a
     * new empty list, and the input is left unchanged.
     */
    public final List<ROStore> filterOperatingStores(List<ROStore> stores) {
        if (stores == null || stores.isEmpty())
            return new ArrayList<>();
        List<ROStore> stores1 = new ArrayList<>(stores);
        for (ROStore roStore : stores) {
            if (roStore.locationHours == null || roStore.locationHours.restaurantOperatingHours == null) {
                // Removal happens on the copy while iterating the original, so there is no
                // concurrent modification; remove drops the first equal element.
                stores1.remove(roStore);
            }
        }
        return stores1;
    }

    /**
     * Plain text search with every # removed and the text trimmed, so " #abc " is sent as "abc".
     */
    public void searchStores(final String filter, final StoreListCallback callback) {
        final String searchText = filter;
        // Remove '#' characters from the search text
        findStoresInteraction = new FindStoresInteraction(this, orderPlatform, azurePlatform,
                (filter.replace("#", "").trim()),
                 getView().getDashboardScreen(),getFilterFeatures(),getLocationLabel()) {
            @Override
            public void onSessionExpiredError() {
                getView().hideLoading();
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().hideLoading();
                if (basicResponse.isTimeout()) {
                    callback.hideLoading();
                } else
                    callback.onError(basicResponse.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "select location", "location",
                        basicResponse);
            }

            @Override
            public void onStoresReturned(List<ROStore> storeResults, String filter, String isLocation) {
                getView().hideLoading();
                if (storeResults != null) {
                    ROStore selected = null;
                    if (!storeResults.isEmpty()) {
                        selected = storeResults.get(0);
                    }
                    storage.setHasUtensilSelection(selected != null
                            && selected.getLocationFeatures() != null
                            && selected.getLocationFeatures().getHasUtensilSelection());
                    storage.setHasStrawSelection(selected != null
                            && selected.getLocationFeatures() != null
                            && selected.getLocationFeatures().getHasStrawSelection());
                    List<ROStore> roStores = filterOperatingStores(storeResults);
                    setStoreResults(new ArrayList<>(roStores));
                    filterStores(roStores);
                    callback.onStoresLoaded(roStores);
                    // Here filter is the callback's own parameter, the server's query, which
                    // shadows the method argument.
                    setLastSearchText(filter);
                    // Tracks the caller's original text, with # and spaces intact, and the count
                    // after filterStores.
                    trackStoreSearch(searchText, roStores.size());
                }
            }

        };
        findStoresInteraction.start();
    }

    /**
     * Fetches Curbside Config from the Dar Service based on locale data.
     */
    public final void loadCurbsideConfig() {
        Observable<CurbsideConfigurationModel>  curbsideAsObservable = null;
        // The splash screen's language wins over the stored preference; fr-CA and en-CA pick their
        // feeds, and any other value, or no language at all, picks the en-US feed.
        if (SplashActivity.selectedLanguage != null && !SplashActivity.selectedLanguage.isEmpty()) {
            if (SplashActivity.selectedLanguage.equalsIgnoreCase("fr-CA")) {
                curbsideAsObservable = darPlatform.getCurbsideFrCaData();
            } else if (SplashActivity.selectedLanguage.equalsIgnoreCase("en-CA")) {
                curbsideAsObservable = darPlatform.getCurbsideEnCaData();
            } else {
                curbsideAsObservable = darPlatform.getCurbsideEnUsData();
            }
        }else{
            // Used when the splash screen has no language.
            String language =storage.getPreferedLanguage();
            if (language != null && !TextUtils.isEmpty(language)) {
                if (language.equalsIgnoreCase("fr-CA")) {
                    curbsideAsObservable = darPlatform.getCurbsideFrCaData();
                } else if (language.equalsIgnoreCase("en-CA")) {
                    curbsideAsObservable = darPlatform.getCurbsideEnCaData();
                } else {
                    curbsideAsObservable = darPlatform.getCurbsideEnUsData();
                }
            } else {
                curbsideAsObservable = darPlatform.getCurbsideEnUsData();
            }
        }

        // Fetched on the IO scheduler and stored on the main thread; errors are ignored, so
        // storage keeps whatever config it had.
        curbsideAsObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CurbsideConfigurationModel>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CurbsideConfigurationModel curbsideCofig) {
                        // Each value the feed emits overwrites the stored config.
                        getStorageOf(StoreFinderPresenter.this).setCurbsideConfig(curbsideCofig);
                    }
                });
    }

    /**
     * Checks if deliveryEnabled is true
     *
     * @return store list if deliveryEnabled is true else an empty list
     */
    public ArrayList<ROStore> getStores(boolean deliveryEnabled) {
        if (deliveryEnabled) {
            return getStoresCopy();
        } else {
            return new ArrayList<ROStore>();
        }
    }


    /**
     * Selects the fulfillment type.
     *
     * @param fulfillmentType string representing the method of fulfillment.
     */
    public void selectFulfillment(String locationId, String fulfillmentType, NearestLocationResponse closestStores, ROStore closestStore, boolean deliverySelected, boolean IsCurButtonVisible) {
        FreshOrderPickupCartBody updateCartBody = new FreshOrderPickupCartBody();
        updateCartBody.setLocationId(locationId);
        // For a non-delivery cart at a store whose POS lacks SA tip support, tips are set to 0
        // when delivery is available.
        if(!getFulfillmentType().equalsIgnoreCase("delivery")&& closestStore!=null &&closestStore.getPosCapabilities()!=null) {
            if (!closestStore.getPosCapabilities().isSupportsSATip() && isDeliveryAvailable()) {
                updateCartBody.setTips(0);
            }
        }
        // With an empty fulfillment type only the location (and possibly tips) is sent.
        if (!TextUtils.isEmpty(fulfillmentType)) {

            updateCartBody.setFulfillmentType(fulfillmentType);

            // Only delivery adds the quote id and address; pickup and curbside send the type
            // alone.
            if (fulfillmentType.equalsIgnoreCase("delivery")) {
                DeliveryData delivery = new DeliveryData();
                delivery.setQuoteId(closestStores.getQuoteId());
                // Each address part falls back to an empty string when the response has no address
                // or the part is empty.
                CartDeliveryAddress deliveryAddress = new CartDeliveryAddress((closestStores.getDeliveryAddress() != null) && !TextUtils.isEmpty(closestStores.getDeliveryAddress().getStreetAddressLine1()) ? closestStores.getDeliveryAddress().getStreetAddressLine1() : "",
                        (closestStores.getDeliveryAddress() != null) && !TextUtils.isEmpty(closestStores.getDeliveryAddress().getStreetAddressLine2()) ? closestStores.getDeliveryAddress().getStreetAddressLine2() : "",
                        (closestStores.getDeliveryAddress() != null) && !TextUtils.isEmpty(closestStores.getDeliveryAddress().getCity()) ? closestStores.getDeliveryAddress().getCity() : "",
                        (closestStores.getDeliveryAddress() != null) && !TextUtils.isEmpty(closestStores.getDeliveryAddress().getState()) ? closestStores.getDeliveryAddress().getState() : "",
                        (closestStores.getDeliveryAddress() != null) && !TextUtils.isEmpty(closestStores.getDeliveryAddress().getZip()) ? closestStores.getDeliveryAddress().getZip() : "",
                        (closestStores.getDeliveryAddress() != null) && !TextUtils.isEmpty(closestStores.getDeliveryAddress().getCountry()) ? closestStores.getDeliveryAddress().getCountry() : "");
                delivery.setCartDeliveryAddress(deliveryAddress);
                updateCartBody.setDelivery(delivery);
            }

        }
        getView().showLoading();
        //if locationId is same then don't make service call again
        String cachedLocationId = storage.getStoreInfo() != null ? storage.getStoreInfo().getLocationId() : "";
        // Same store and same fulfillment type: the cart is updated directly without a store
        // object; otherwise the store is loaded first so it can be saved.
        if (locationId.equalsIgnoreCase(cachedLocationId) && storage.getFulfillmentType().equalsIgnoreCase(fulfillmentType)) {
            updateCartItem(updateCartBody, fulfillmentType, closestStores, null, false, deliverySelected, IsCurButtonVisible);
        } else {
            loadStoreDetails(updateCartBody, fulfillmentType, closestStores, locationId, deliverySelected, IsCurButtonVisible);
        }
    }

    /**
     * Fetches GoProDisclaimer from the Dar Service
     */
    public final void loadGoProDisclaimer() {
        // Fetched on the IO scheduler and stored on the main thread; errors are ignored.
        darPlatform.getGoProDisclaimer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoProDisclamier>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(GoProDisclamier goProDisclaimer) {
                        // An exception while storing is swallowed, so a bad disclaimer cannot
                        // crash the screen.
                        try {
                            getStorageOf(StoreFinderPresenter.this).setGoProDisclaimer(goProDisclaimer);
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Returns the translated name of the first master product holding a group item with that id
     * (ignoring case), or an empty string.
     */
    public String findTranslatedProductName(String productId, ArrayList<MasterProductDetailsResponse> masterProductsList) {
        for (MasterProductDetailsResponse masterProduct : masterProductsList) {
            for (Map.Entry<String, MasterProductGroupItem> products : masterProduct.products.entrySet()) {
                if (products.getValue().id.equalsIgnoreCase("" + productId)) {
                    return masterProduct.getTranslatedName();
                }
            }
        }
        return "";
    }

    public void refreshView() {
        if (isListMode) {
            // with delivery enabled the list is only shown once a location or a filter is present
            if (deliveryEnabled && ((currentLocation == null && dealFilter == null))) {

            } else {
                // With filter entries but no single-slot entry only the menu items are updated;
                // otherwise the full store list is shown with every entry.
                if (cartItems != null && !cartItems.isEmpty() && currentLocation == null && pendingCart == null && dealFilter == null && listener == null)
                    getView().updateMenuItems(cartItems);
                else
                    getView().showStoreList(cartItems, currentLocation, pendingCart, dealFilter, listener);
                getView().setListVisibility(View.GONE);
            }
        } else {
            if (cartItems != null) {
                getView().updateMenuItems(cartItems);
                getView().setListVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetch MW Error Mapping from the Dar Service
     */
    public final void loadMwErrorMapping() {
        // The locale comes from session and storage; the mapping and its update time are stored on
        // the main thread and errors are ignored.
        Locale selectedLocale = LocaleUtils.resolveLocale(session, storage);

        // The time is stored before the map, from the same response.
        darPlatform.getMwErrorMapping(selectedLocale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MwErrorMapping>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(MwErrorMapping mwErrorMapping) {
                        getStorageOf(StoreFinderPresenter.this).setErrorMappingLastUpdated(mwErrorMapping.getLastUpdatedOn());
                        getStorageOf(StoreFinderPresenter.this).setMwErrorMapping(mwErrorMapping.getMwErrorMap());
                    }
                });
    }

    /**
     * Observes a checkVoucher Request
     *
     * @param offerId the offer to look up.
     */
    public void checkVoucher(final String offerId) {
        new GetVoucherInquiryInteraction(this, snaplogicPlatform, azurePlatform,offerId) {
            
            @Override
            public void onNext(VoucherInquiryResponse response) {
                // The offer is applied only when the inquiry succeeded and the offer is active
                // with a non-empty id; any other response does nothing.
                if ((response.getOffer()!= null)
                        && (response.getStatus().equalsIgnoreCase("success")) && (response.getOffer().getOfferStatus() != null)
                          &&  (response.getOffer().getOfferStatus().equalsIgnoreCase("active"))) {
                    VoucherInquiryResponse.OffersList offersList = response.getOffer();
                    String appliedFqOfferId = response.getOffer().getOfferId();

                    if (appliedFqOfferId != null && !appliedFqOfferId.isEmpty()) {
                        // offerId, the caller's text, becomes the coupon text on the cart.
                        StoreFinderPresenter.this.applyOfferToCart(offersList, offerId);
                    }
                }
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                // An inquiry error hides the loader and shows the server's message.
                getVoucherView(StoreFinderPresenter.this).hideLoading();
                getVoucherErrorView(StoreFinderPresenter.this).showError(response.title, response.messageBody);
            }

            @Override
            public void onSessionExpiredError() {
                getSessionView(StoreFinderPresenter.this).hideLoading();
            }
        }.start();
    }

    /**
     * Reports adding a past order to the bag. With an existing cart that was not newly generated
     * it sends a plain add; otherwise it also reports a cart open and clears the new-cart flag.
     */
    public void trackLastOrderAddToBag(PurchaseSummary purchaseSummary ,String buildTypes) {
        // The product count defaults to 1 when the order has no item list.
        int numberOfProducts = 1;
        if ((purchaseSummary.orderDetails != null) &&
                (purchaseSummary.orderDetails.items != null)) {
            numberOfProducts = purchaseSummary.orderDetails.items.size();
        }
        // The product name is the build types text with any breakfast prefix removed.
        String buildtype =CartUtils.removeProductNameWithBreakfast(storage.getBuildTypesName(),buildTypes);
        // An existing, old cart means no cart-open event.
        if(!storage.isNewCartIdGenerated() && !TextUtils.isEmpty(storage.getCartSession())) {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setExcelId("4f")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setTrackingLabel("add to bag")
                    .setActionCTAPageName("location")
                    .setActionCTAName("last order error modal - add to bag")
                    .addPageName(" last order error modal")
                    .addSection("location")
                    .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                    .addAnalyticsDataPoint("fwhtrk.orderSourceType", "recent order")
                    .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                    .addProduct(String.format(Locale.US, "%s;%d;%.2f;event20=%.2f|event21=%d;eVar23=%s", "recent order;" + buildtype.toLowerCase(), numberOfProducts, purchaseSummary.total, purchaseSummary.total, numberOfProducts , "location-last order"))
                    .addProductEvent("scAdd,event20,event21"), 1);
        }else {
            // A new cart id adds the cart and store ids to the open event; a missing session sends
            // a plain open.
            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setExcelId("4f")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setTrackingLabel("add to bag")
                    .setActionCTAPageName("location")
                    .setActionCTAName("last order error modal - add to bag")
                    .addPageName(" last order error modal")
                    .addSection("location")
                    .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                    .addAnalyticsDataPoint("fwhtrk.orderSourceType", "recent order")
                    .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                    .addProduct(String.format(Locale.US, "%s;%d;%.2f;event20=%.2f|event21=%d;eVar23=%s", "recent order;" + buildtype.toLowerCase(), numberOfProducts, purchaseSummary.total, purchaseSummary.total, numberOfProducts , "location-last order"))
                    .addProductEvent(storage.isNewCartIdGenerated() ? "scOpen:"+getStorage().getCartIdAndStoreIdForScOpen()+",scAdd,event20,event21":"scOpen,scAdd,event20,event21").
                            addAdobeEvent(".cartOpen"), 1);
              // Clears the flag so a later event does not report the cart open again.
              storage.isNewCartIdGenerated(false);
        }
    }

    /**
     * Switches the cart's fulfillment, then for curbside or pickup saves the type, selects the
     * store and applies the selection.
     */
    public void updateCartFulfillment(ROStore closestStore, String fulfillmentType, FreshOrderPickupCartBody body) {
        getView().showLoading();

        FreshOrderPickupCartBody freshOrderPickupCartBody = new FreshOrderPickupCartBody();

        // Without a body one is built from the type and store and stored for retries.
        if (body == null) {
            freshOrderPickupCartBody.setFulfillmentType(fulfillmentType);

            if (closestStore != null) freshOrderPickupCartBody.setLocationId(closestStore.locationId);

            // A given body is sent unchanged and not stored.
            CartUtils.storeUpdateCartBody(storage, freshOrderPickupCartBody);
        } else {
            freshOrderPickupCartBody = body;
        }
        new UpdateCartItemInteraction(this, orderPlatform, azurePlatform,
                storage.getCartSession(), freshOrderPickupCartBody) {

            @Override
            public void onNext(OrderFreshCartSummaryResponse response) {
                getCartEventView(StoreFinderPresenter.this).hideLoading();
                CartUtils.saveCartResponse(getStorageOf(StoreFinderPresenter.this), response);

                // Delivery and other types only save the cart response.
                if(fulfillmentType.equalsIgnoreCase("curbside")){
                    StoreFinderPresenter.this.saveFulfillmentType("curbside");
                    StoreFinderPresenter.this.saveFulfillmentTypeForAnalytics("Curbside Pickup");
                    StoreFinderPresenter.this.selectStore(closestStore, "curbside");
                    StoreFinderPresenter.this.applyStoreSelection(closestStore);
                }

                if (fulfillmentType.equalsIgnoreCase("pickup")) {
                    StoreFinderPresenter.this.saveFulfillmentType("pickup");
                    StoreFinderPresenter.this.saveFulfillmentTypeForAnalytics("In-Store Pickup");
                    StoreFinderPresenter.this.selectStore(closestStore, "In-Store Pickup");
                    StoreFinderPresenter.this.applyStoreSelection(closestStore);

                }

            }

            @Override
            public void onSessionExpiredError() {
                getCartView(StoreFinderPresenter.this).hideLoading();
            }

            @Override
            public void onPlatformError(BasicResponse mwResponse) {
                // A region mismatch retries through UpdateCartData with the store and type.
                if (CartUtils.isRegionMismatch(mwResponse, getStorageOf(StoreFinderPresenter.this))) {
                    UpdateCartData updateCartData = new UpdateCartData(closestStore, fulfillmentType, getOrderPlatform(StoreFinderPresenter.this), getAzurePlatform(StoreFinderPresenter.this), 13,
                            (Activity) getActivityHostView(StoreFinderPresenter.this).getActivity(), getStorageOf(StoreFinderPresenter.this), presenter, getCartPlatformView(StoreFinderPresenter.this).getProgressDialog());
                    CartUtils.updateCartForFulfillment(updateCartData);
                } else {
                    // Other errors are only logged.
                    Logger.error("Error %s", mwResponse.messageBody);
                }
            }
        }.start();
    }

    /**
     * Observes a reverseGeocode Request
     */
    public void reverseGeocode(String zipCode) {
        // Geocodes the given text; resetCartAndLocation passes the stored delivery address. A
        // found address goes to lookupNearestLocation.
        new GetAddressByGeocoderInteraction(this, locationPlatform, (Context) getNavigator().getActivity(),zipCode) {

            @Override
            public void onNext(Address address) {
                if(address!=null){
                    // The first address line goes in as street with an empty sub-locality and the
                    // locality as city, then admin area, postal code and country code fill the
                    // country, state and postCode positions.
                    StoreFinderPresenter.this.lookupNearestLocation(address.getAddressLine(0), "", address.getLocality(), address.getAdminArea(), address.getPostalCode(),address.getCountryCode());
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.error("Error: %s", e.getMessage());
            }
        }.start();
    }

    /**
     * Reads currentLocation's id, so it is null until updateSelectedLocation runs.
     */
    public String getSelectedStoreId() {
        if (currentLocation != null) {
            return currentLocation.getId();
        }
        return null;
    }

    /**
     * Same structure as trackLastOrderAddToBag with the remove-and-continue labels and a different
     * eVar23 value.
     */
    public void trackLastOrderRemoveAndCheckout(PurchaseSummary purchaseSummary , String buildTypes) {
        int numberOfProducts = 1;
        if ((purchaseSummary.orderDetails != null) &&
                (purchaseSummary.orderDetails.items != null)) {
            numberOfProducts = purchaseSummary.orderDetails.items.size();
        }
        String buildtype =CartUtils.removeProductNameWithBreakfast(storage.getBuildTypesName(),buildTypes);
        if(!storage.isNewCartIdGenerated() && !TextUtils.isEmpty(storage.getCartSession())) {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setExcelId("4f")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setTrackingLabel("remove and checkout")
                    .setActionCTAPageName("location")
                    .setActionCTAName("last order error modal - remove and continue")
                    .addPageName(" last order error modal")
                    .addSection("location")
                    .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                    .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                    .addAnalyticsDataPoint("fwhtrk.orderSourceType", "recent order")
                    .addProduct(String.format(Locale.US, "%s;%d;%.2f;event20=%.2f|event21=%d;eVar23=%s", "recent order;" + buildtype.toLowerCase(), numberOfProducts,
                            purchaseSummary.total, purchaseSummary.total, numberOfProducts, "location| last order error modal"))
                    .addProductEvent("scAdd,event20,event21"), 1);
        }else {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setExcelId("4f")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setTrackingLabel("remove and checkout")
                    .setActionCTAPageName("location")
                    .setActionCTAName("last order error modal - remove and continue")
                    .addPageName(" last order error modal")
                    .addSection("location")
                    .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                    .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                    .addAnalyticsDataPoint("fwhtrk.orderSourceType", "recent order")
                    .addProduct(String.format(Locale.US, "%s;%d;%.2f;event20=%.2f|event21=%d;eVar23=%s", "recent order;" + buildtype.toLowerCase(), numberOfProducts,
                            purchaseSummary.total, purchaseSummary.total, numberOfProducts, "location| last order error modal"))
                    .addProductEvent(storage.isNewCartIdGenerated() ? "scOpen:"+getStorage().getCartIdAndStoreIdForScOpen()+",scAdd,event20,event21":"scOpen,scAdd,event20,event21").
                            addAdobeEvent(".cartOpen"), 1);
            storage.isNewCartIdGenerated(false);
        }

    }

    /**
     * Validates one combo item per call and calls itself from both response callbacks until
     * storeCount reaches the last index, then loads product categories. With three items
     * storeCount goes -1, 0, 1, 2 and the fourth call finishes; an empty list finishes at once.
     */
    public void validateNextCombo(PurchaseSummary purchaseSummary, List<OrderFreshCartSummaryResponse.CartItem> items, boolean isGetMissingIngredients, FreshProductDetailsResponse freshProductDetailsResponse, boolean isFromPrevious, ArrayList<OrderFreshCartSummaryResponse.CartItem> updatedItems, boolean isFromReload, boolean comboUnavailable, NearestLocationResponse nearestLocation) {
        // An array so the anonymous callbacks can set it.
        final boolean[] isComboUnavailable = {comboUnavailable};
        // Once the last index has been validated, the collected results go to
        // loadProductCategories.
        if (storeCount == items.size()-1) {
            loadProductCategories(freshProductDetailsResponse, purchaseSummary,
                    isFromPrevious, updatedItems, isFromReload, isComboUnavailable[0], nearestLocation);
            return;
        }

        storeCount++;
        final  OrderFreshCartSummaryResponse.CartItem cartItem = items.get(storeCount);

        OrderFreshCartSummaryResponse.Combo combo = items.get(storeCount).getCombo();
        final String masterProductId = items.get(storeCount).getProductId();
        final ArrayList<OrderFreshCartSummaryResponse.ComboItem> listOfComboItems = new ArrayList<>();
        String alacarteProductIds = "";
        // checkCartItemsForLocation passes only items whose combo has parts, so the combo is
        // present here.
        if(combo.getComboItems() != null && !combo.getComboItems().isEmpty()){
            List<OrderFreshCartSummaryResponse.ComboItem> comboItems = combo.getComboItems();
            // Builds the comma-separated part ids, skipping null parts: parts 11 and 12 give
            // "11,12".
            for(int i =0, j= comboItems.size();i < j; i++){
                OrderFreshCartSummaryResponse.ComboItem comboItem = comboItems.get(i);
                if(comboItem != null && comboItem.getProductId() != null) {
                    listOfComboItems.add(comboItem);
                    if(i == j -1){
                        alacarteProductIds = alacarteProductIds.concat(comboItem.getProductId());
                    } else{
                        alacarteProductIds = alacarteProductIds.concat(comboItem.getProductId().concat(","));
                    }
                }
            }
        }

        // Validated at the nearest pickup location with the master product id, the part ids and
        // the stored fulfillment type.
        new ValidateComboInteraction(StoreFinderPresenter.this, orderPlatform, nearestLocation.getPickupLocationId(), masterProductId, null, "1", alacarteProductIds, storage.getFulfillmentType()){
            @Override
            public void onNext(ValidateComboResponse response) {
                ArrayList<Boolean> isInStock = new ArrayList<>();
                int count = 0;
                boolean isObjectNotNull = false;
                boolean isDrinkInStock = true;
                // For each part found in the choices, an out-of-stock choice or an out-of-stock
                // chosen drink marks the combo unavailable.
                if(response.getMasterPromotions() != null && response.getMasterPromotions().getChoices() != null){
                    isObjectNotNull = true;
                    for (OrderFreshCartSummaryResponse.ComboItem comboItem : listOfComboItems){
                        MainItemChoices choice = response.getMasterPromotions().getChoices().get(comboItem.getProductId());
                        if(choice != null){
                            if(choice.isInStock()){
                                isInStock.add(true);
                                if(choice.getModifierGroup() != null && choice.getModifierGroup().size() > 0){
                                    // Only the Drinks modifier group is checked, against the
                                    // part's first option id.
                                    ModifierGroup modifierGroup = choice.getModifierGroup().get("Drinks");
                                    String optionId = "";
                                    if(modifierGroup != null && modifierGroup.getOptions() != null && modifierGroup.getOptions().size() > 0){
                                        if(comboItem.getCartOptions() != null && !comboItem.getCartOptions().isEmpty())
                                            optionId = comboItem.getCartOptions().get(0).getOptionId();
                                        if(!optionId.isEmpty() ) {
                                            ModifierOption option = modifierGroup.getOptions().get(optionId);
                                            if(option != null && !option.isInStock()){
                                                cartItem.setComboUnavailable(true);
                                                isDrinkInStock = false;
                                            }
                                        }
                                    }
                                }
                            } else {
                                isInStock.add(false);
                                cartItem.setComboUnavailable(true);
                            }
                        }
                    }
                    // count is the number of choices the server returned, which can differ from
                    // the parts matched.
                    count = response.getMasterPromotions().getChoices().size();
                }
                // For Combo Unavailability if combo is not part of selected store cart so removing combo
                if(!isDrinkInStock){
                    cartItem.setCombo(null);
                } else if(count > 0 && !isInStock.isEmpty() && isObjectNotNull && count == isInStock.size()){
                    for (boolean isAvailable : isInStock){
                        if(!isAvailable){
                            cartItem.setCombo(null);
                        }
                    }
                }

                if(!cartItem.getMissingIngredients().isEmpty()){
                    cartItem.setMissingIngredients(cartItem.getMissingIngredients().replaceAll(", $", ""));
                }

                // When not everything was available, the substitution note is added to the item.
                if(!isGetMissingIngredients){
                    String message =  "\n" + ((Context) getNavigator().getActivity()).getString(com.gallavex.mobile.emea.tuki.R.string.some_items_may_be_substituted);
                    cartItem.setMissingIngredients(cartItem.getMissingIngredients().concat(message));
                }

                // A dropped combo marks both the item and the whole chain as having an unavailable
                // combo.
                if(cartItem.getCombo() == null){
                    isComboUnavailable[0] = true;
                    cartItem.setComboUnavailable(true);
                    cartItem.setMissingIngredients(cartItem.getMissingIngredients());
                }
                // The next call starts from this callback, so the combos are validated one after
                // another.
                validateNextCombo(purchaseSummary, items, isGetMissingIngredients, freshProductDetailsResponse, isFromPrevious,
                        updatedItems, isFromReload, isComboUnavailable[0], nearestLocation);
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                boolean isValidChoices = false;
                List<String> invalidChoceItems = new ArrayList<>();
                // Reads the raw error body: MENU-3017 and MENU-3018 list invalid choice ids under
                // detail.errorDetails.invalidChoices; parse failures leave the list empty.
                if(response.httpBody != null) {
                    try {
                        JSONObject jsonResponseObj = new JSONObject(response.httpBody);
                        String errorCode = jsonResponseObj.getString("code");
                        if (errorCode.equals("MENU-3017") || errorCode.equals("MENU-3018")) {
                            JSONObject errorResponse = jsonResponseObj.getJSONObject("detail");
                            JSONArray invalidChoices = errorResponse.getJSONObject("errorDetails").getJSONArray("invalidChoices");
                            for (int i = 0; i < invalidChoices.length(); i++) {
                                invalidChoceItems.add(invalidChoices.getString(i));
                            }
                            isValidChoices = true;
                        }
                    }catch(JSONException e){
                    }
                }
                if(cartItem.getCombo() != null && cartItem.getCombo().getComboItems() != null && !cartItem.getCombo().getComboItems().isEmpty()){
                    for (OrderFreshCartSummaryResponse.ComboItem comboItems : cartItem.getCombo().getComboItems()){
                        // With a parsed list only listed parts mark the combo unavailable; without
                        // one every part does.
                        if(isValidChoices && !invalidChoceItems.contains(comboItems.getProductId()) )
                            continue;
                        cartItem.setComboUnavailable(true);
                    }
                }

                // The combo is dropped on every platform error, and the chain continues.
                cartItem.setCombo(null);
                isComboUnavailable[0] = true;
                cartItem.setComboUnavailable(true);
                cartItem.setMissingIngredients(cartItem.getMissingIngredients());
                validateNextCombo(purchaseSummary, items, isGetMissingIngredients, freshProductDetailsResponse, isFromPrevious,
                        updatedItems, isFromReload, isComboUnavailable[0], nearestLocation);
            }
        }.start();

    }

    // Removes every store that does not pass all of the active filters.
    public void filterStores(List<ROStore> stores) {
        // Without filter entries the list is left as it is.
        if (cartItems == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (LocationEntry entry : cartItems) {
            if (builder.length() > 0) {
                builder.append(" , ");
            }
            builder.append(entry.getName());
        }
        // An empty list needs no filtering.
        if (stores.isEmpty()) {
            return;
        }
        for (LocationEntry entry : cartItems) {
            // Iterates backward so removing index i does not shift entries still to be checked;
            // each entry removes the stores it does not match.
            for (int i = stores.size() - 1; i > -1; i--) {
                if (!entry.matchesStore((Context) getNavigator().getActivity(), stores.get(i))) {
                    stores.remove(i);
                }
            }
        }
    }

    /**
     * Reports the start-new-order choice on the last-order error modal with the start-online-order
     * counter.
     */
    public void trackStartNewOrder() {
        analyticsManager.track(new AnalyticsDataModelBuilder().setExcelId("4f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).setTrackingLabel(" start new order")
                .setActionCTAPageName("location").setActionCTAName("last order error modal - start new order")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addAnalyticsDataPoint("fwhtrk.orderSourceType", "recent order")
                .setActionCTAName(" last order error modal").addAnalyticsDataPoint("fwhtrk.event.startOnlineOrder", "1")
                .addPageName(" last order error modal").addSection("location"), 1);
    }

    /**
     * Reloads the stored store by its id before the first dash and saves it; when a store came
     * back it loads the order status and refreshes the cart.
     */
    public void loadStoreFromId() {
        getView().showLoading();
        FindStoresInteraction interaction = new FindStoresInteraction(this, orderPlatform, azurePlatform, storage.getStoreId().split("-")[0], null, null, "") {
            @Override
            public void onStoresReturned(List<ROStore> stores, String zone, String filter) {
                getView().hideLoading();
                ROStore s = null;
                if (stores != null && !stores.isEmpty())
                    s = stores.get(0);
                // Without a store the flags are saved false and store info null.
                storage.setHasUtensilSelection(s != null && s.getLocationFeatures()!=null && s.getLocationFeatures().getHasUtensilSelection() );//store has utensil selection
                storage.setHasStrawSelection(s != null && s.getLocationFeatures()!=null && s.getLocationFeatures().getHasStrawSelection() );//store has straw selection
                storage.setStoreInfo(s);

                if(s != null) {
                    loadOrderStatus();
                    getNavigator().refreshCart();
                }
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                getView().hideLoading();
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideLoading();
            }
        };
        interaction.start();
    }

    /**
     * Collects every active filter entry in a fixed order: listener, deal, location, pending cart,
     * then the list entries; null slots are skipped.
     */
    public ArrayList<LocationEntry> getFilters() {
        ArrayList<LocationEntry> result = new ArrayList<>();
        if (listener != null) result.add(listener);
        if (dealFilter != null) result.add(dealFilter);
        if (currentLocation != null) result.add(currentLocation);
        if (pendingCart != null) result.add(pendingCart);
        if (cartItems != null) result.addAll(cartItems);
        return result;
    }

    /**
     * Records the store number and shows it in the view.
     */
    public void applyStoreIdSelection(String storeId) {
        setStoreNumber(storeId);
        getView().setStoreId(storeId);
    }

    /**
     * autoSelect is set back on before the host resets the location.
     */
    public void resetLocationAndRefresh() {
        autoSelect = true;
        getNavigator().resetLocation();
    }

    /**
     * Without an address line or with delivery off, asks for pickup or delivery. Otherwise checks
     * the promotion voucher, unless the cart is for delivery and there is no nearest location,
     * which asks for delivery.
     */
    public final void routeAfterLocationSelected(boolean onlyPickupArea) {
        if (TextUtils.isEmpty(getNavigator().getAddressLine()) ||
                !getNavigator().isDeliveryEnabled()) {
            if (onlyPickupArea) {
                getNavigator().showPickupPrompt();
            } else if(getNavigator().isDeliveryEnabled()) {
                getNavigator().showDeliveryPrompt();

            }else
            {
                getNavigator().showPickupPrompt();
            }


        } else {
            if(getNavigator().getNearestLocation() != null)
            {
                checkVoucher(getNavigator().getPromotionPluOrOfferId());
            }
            else
            {
                if(storage.getFulfillmentType().equalsIgnoreCase("delivery"))
                    getNavigator().showDeliveryPrompt();
                else
                    checkVoucher(getNavigator().getPromotionPluOrOfferId());
            }
        }
    }


    /**
     * Routes a chosen store by what promotion is pending: a promo code in promotionJson, an advert
     * card, an applied offer, a selected offer, or none.
     */
    public void applyStoreSelection(final ROStore selected) {
        AdobePromotion adobePromotion = null;
        // Malformed JSON leaves the promotion null and falls through to the later branches.
        try {
            adobePromotion = new Gson().fromJson(promotionJson, AdobePromotion.class);
        } catch (Exception e) {

        }
        if(adobePromotion != null && !TextUtils.isEmpty(adobePromotion.getPromoCode())){
            storage.setStoreInfo(selected);
            applyPromotion(true, promotionJson, null);
        } else if(adobePromotion != null && adobePromotion.getCardType().equalsIgnoreCase("Advert")) {
            selectStore(selected);
        }
        else if (hasActiveOffers() && !hasPendingSearch && getAppliedPromotion() != null && getAppliedPromotion().getOfferId() != null) {
            storage.setStoreInfo(selected);
            if(getStoreRequest() != null)
                getStoreRequest().applyPromotion(getAppliedPromotion());
            getNavigator().closeStoreFinder();
        } else if (hasActiveOffers() && !hasPendingSearch) {
            storage.setStoreInfo(selected);
            // The host's selected offer is serialized with Gson and applied as a retail offer.
            applyPromotion(true, null,  new Gson().toJson(getNavigator().getSelectedOffer()));
        } else {
            // No promotion: the host selects the store, then the delivery prompt, a selected menu
            // category or the pickup prompt follows.
            selectStore(selected);
            if (getNavigator().isDeliveryEnabled()) {
                getNavigator().showDeliveryPrompt();
            } else if(getNavigator().getSelectedCategory() != null && !TextUtils.isEmpty(getNavigator().getSelectedCategory().getIdForMenu()))
                getNavigator().openMenuCategory(getNavigator().getSelectedCategory().getIdForMenu());
            else
                getNavigator().showPickupPrompt();
        }
    }


    /**
     * A selected offer goes to the cart first; without one the store is selected and the location
     * reset.
     */
    public void continueWithStore(final ROStore selected) {
        if(getNavigator().getSelectedOffer() != null){
            applyOffersToCart(getNavigator().getSelectedOffer(), selected, true);
        }else {
            selectStore(selected);
            resetLocationAndRefresh();
        }
    }

    /**
     * Fetches the store for the pickup id (or the stored store id) and branches on the flow:
     * confirmed delivery, delivery tab, return to cart, applied offer, selected offer, delivery
     * enabled, or a plain choice.
     */
    public void selectStoreLocation(final String address, final NearestLocationResponse nearestLocationResponse, final FreshFavoriteItem.FavoriteItem favoriteItem, boolean isOffer, boolean deliveryConfirmedAtStore) {
        getView().showLoading();
        // resolvePickupLocationId prefers the response's pickup id over the stored store id.
        StoreDetailInteraction storeDetailInteraction = new StoreDetailInteraction(this, orderPlatform, resolvePickupLocationId(nearestLocationResponse, storage.getStoreId())) {
            @Override
            public void onNext(final ROStore store) {
                if (store != null) {
                    storage.setStoreInfo(store);
                    // Store info is saved before any branch.
                    if(deliveryConfirmedAtStore){
                        saveFulfillmentType("delivery");
                        saveFulfillmentTypeForAnalytics("Delivery");
                        storage.setDeliveryAddress(address);
                        storage.setNearestLocationInfo(nearestLocationResponse);
                        storage.setNearestLocationId(nearestLocationResponse.getPickupLocationId());
                        saveNearestLocation(nearestLocationResponse);

                        // A favorite waiting on the dashboard is added once delivery is confirmed.
                        if(favoriteItem != null){
                            getDashboardScreen().addItemIfPresent(true, favoriteItem);
                        }
                        resetLocationAndRefresh();
                        trackDeliveryConfirmAction();

                    } else if (getNavigator().canSelectDelivery() && getView().isDeliveryTabSelected()) {
                        saveFulfillmentType("delivery");
                        saveFulfillmentTypeForAnalytics("Delivery");
                        storage.setDeliveryAddress(address);
                        storage.setNearestLocationInfo(nearestLocationResponse);
                        storage.setNearestLocationId(nearestLocationResponse.getPickupLocationId());
                        saveNearestLocation(nearestLocationResponse);
                        resetLocationAndRefresh();
                        trackDeliveryConfirmAction();
                    }else if (getView().shouldReturnToCart()) {
                        storage.setDeliveryAddress(address);
                        storage.setNearestLocationInfo(nearestLocationResponse);
                        storage.setNearestLocationId(nearestLocationResponse.getPickupLocationId());
                        saveNearestLocation(nearestLocationResponse);
                        openPurchaseHistory();
                        getNavigator().refreshCart();
                    } else if(!isOffer && getAppliedPromotion() != null && getAppliedPromotion().getOfferId() != null){
                        saveDeliveryLocation(address, nearestLocationResponse);
                        if(getNavigator().getNearestLocation() != null){
                            try{
                                if(!TextUtils.isEmpty(getNavigator().getNearestLocation().getPickupLocationId())){
                                    if(getStoreRequest() != null)
                                        getStoreRequest().applyPromotion(getAppliedPromotion());
                                    getNavigator().refreshCart();
                                }else
                                    finishStoreSelection();
                            }catch (Exception e){
                                finishStoreSelection();
                            }
                        }else
                            findStoresForLocation(store, address, nearestLocationResponse);
                    } else if(!isOffer && getNavigator().getSelectedOffer() != null){
                        // With a pending cart the selected offer is applied when both ids exist;
                        // without a pending cart the store is checked through
                        // findStoresForLocation.
                        if(getNavigator().hasPendingCart()){
                            saveDeliveryLocation(address, nearestLocationResponse);
                            trackDeliveryConfirmAction();
                            if(getNavigator().getNearestLocation() != null) {
                                try{
                                    if (!TextUtils.isEmpty(getNavigator().getSelectedOffer().getOfferId()) &&
                                            !TextUtils.isEmpty(getNavigator().getNearestLocation().getPickupLocationId())) {
                                        applyPromotion(true, null, new Gson().toJson(getNavigator().getSelectedOffer()));
                                    } else {
                                        finishStoreSelection();
                                    }
                                }catch (Exception e){
                                    finishStoreSelection();
                                }
                            }else{
                                finishStoreSelection();
                            }}else
                            findStoresForLocation(store, address, nearestLocationResponse);
                    } else if(getNavigator().isDeliveryEnabled() && getView().isDeliveryTabSelected()){
                        // Without a cart only the nearest location is saved and the pickup prompt
                        // shown.
                        if (storage.getCartSession() != null) {
                            selectFulfillment(nearestLocationResponse.getPickupLocationId(), "delivery", nearestLocationResponse, store, false, false);
                        } else {
                            storage.setNearestLocationInfo(nearestLocationResponse);
                            getNavigator().showPickupPrompt();
                        }
                        trackDeliveryConfirmAction();
                    } else if(!isOffer){
                        // A plain delivery choice drops an existing pickup or curbside cart before
                        // the address is saved.
                        if (CartUtils2.hasCartSession(storage) && (storage.getFulfillmentType().equals("pickup") || storage.getFulfillmentType().equals("curbside"))) {
                            storage.clearCartSession();
                        }
                        saveDeliveryLocation(address, nearestLocationResponse);
                        if(getNavigator().getNearestLocation() != null && !TextUtils.isEmpty(promotionJson)){
                            try{
                                AdobePromotion promotion = new Gson().fromJson(promotionJson, AdobePromotion.class);
                                if(promotion != null && !TextUtils.isEmpty(promotion.getPromoCode()) && !TextUtils.isEmpty(getNavigator().getNearestLocation().getPickupLocationId())){
                                    applyPromotion(true, promotionJson, null);
                                }else
                                    finishStoreSelection();
                            }catch (Exception e){
                                finishStoreSelection();
                            }

                        }else
                            finishStoreSelection();
                        // In this branch selectFulfillment runs after the promotion or finish
                        // step.
                        selectFulfillment(nearestLocationResponse.getPickupLocationId(), "delivery", nearestLocationResponse, store, false, true);
                        trackDeliveryConfirmAction();
                    }

                }
            }



            @Override
            public void onPlatformError(BasicResponse response) {
                getView().hideLoading();
                getView().showError(response.title, response.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "select location", "location", response);
            }
        };
        storeDetailInteraction.start();
    }
    public Integer selectedPosition;
    public boolean locationFlag;


    /**
     * Copies the guest app configuration into storage field by field on the main thread; a null
     * config or an error changes nothing.
     */
    public void loadAppConfig() {
        appConfigPlatform
                .getAppConfigGuest()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AppConfig>() {
                    @Override
                    public void onNext(AppConfig appConfig) {
                        if (appConfig != null) {

                            storage.setAmpMediaTypeIdMapping(appConfig.getAmpMediaTypeIdMapping());
                            storage.setRefreshTokenExpirationTime(
                                    appConfig.getRefreshTokenExpirationTimes());
                            storage.setPhoneNumberConfiguration(
                                    appConfig.getPhoneNumberConfiguration());
                            storage.setPhoneNumberPopupFrequency(
                                    appConfig.getPhoneNumberPopupFrequency());
                            storage.setLoyaltyGoogleWalletConfigUrl(
                                    appConfig.getLoyaltyGoogleWalletUrl()
                            );
                            storage.setInAppNotification(appConfig.getInAppNotification());
                            storage.setTiersData(appConfig.getTiersData());
                            storage.setMiamOptionsToHidden(
                                    appConfig.getMiamOptionsToHidden());
                            storage.setBreakfastCookiesMapping(appConfig.getBreakfastCookiesMapping());
                            storage.setDeliveryFeesNotification(appConfig.getDeliveryFeesNotification());
                            storage.setGenericToyMapping(appConfig.getGenericToyMapping());
                            storage.setProductFiltering(appConfig.getProductFiltering());
                            storage.setShareableDessertIdMapping(appConfig.getShareableDessertIdMapping());
                            storage.setHotDrinkBuildIdForDE(appConfig.getHotDrinkBuildIdForDE());
                            storage.setSidekicksMapping(appConfig.getSidekickMapping());
                            storage.setPayPalExpireDate(appConfig.getPaypalRemovaldate());
                            storage.setQuickRegistrationDescription(
                                    appConfig.getQuickRegistrationDescription());
                            storage.setOrderAgainModifier(appConfig.getorderAgainSpecialModifiers());
                            storage.setSmsOptionEnabled(appConfig.getIsSmsShowOption());
                            storage.setBreadTypeNames(appConfig.getBreadTypeNames());
                            storage.setCartConfigData(appConfig.getCartConfigurationData());
                            storage.setCurbsideSelectedData(appConfig.getCurbsideSelectedData());
                            storage.setCurbsideNotSelectedData(appConfig.getCurbsideNotSelectedData());
                            storage.setMenuProductCategories(appConfig.getMenuProductCategories());
                            storage.setMenuBuildSortOrder(appConfig.getMenuBuildSortOrder());
                            storage.setCustomizerMapping(appConfig.getCustomizerMapping());
                            storage.setVanityCodeError(appConfig.getVanityCodeError());
                            storage.setAllergenDisclaimer(appConfig.getNutritionalDisclaimer());
                            storage.setBreadMapping(appConfig.getBreadMapping());
                            storage.setPastaMapping(appConfig.getPastaMapping());
                            storage.setCheeseMapping(appConfig.getCheesedMapping());
                            storage.setBottleDepositMapping(appConfig.getBottleIDMapping());
                            storage.setCheeseIdMapping(appConfig.getCheeseIdMapping());
                            storage.setProteinMapping(appConfig.getProteinMapping());
                            storage.setHowItWorksConfiguration(appConfig.getHowItWorksConfiguration());
                            storage.setProfilePreferenceUnavailability(appConfig.getProfilePreferenceUnavailability());
                            storage.setCartClearDefaultTimeInterval(appConfig
                                    .getCartClearDefaultTimeInterval());
                            storage.seBottleDepositPDPDescription(appConfig.getBottleDepositPDPDescription());
                            storage.setCaliforniaLegislation(appConfig.getCaliforniaLegislation());
                            storage.setDeliveryNearby(appConfig.getDeliveryNearby());
                            storage.setBestSellerData(appConfig.getBestseller());
                            storage.setMenuDefaultCountryStore(appConfig.getMenuDefaultCountryStore());
                            storage.setUpSellData(appConfig.getUpsell());
                            storage.setSideKickProductConfigurations(appConfig.sideKickProductConfigurations());
                            storage.setFootLongProMappingBuildIds(appConfig.getFootLongProMappingBuildIds());
                            storage.setBuildSizeMapping(appConfig.getBuildSizeMapping());

                            storage.setMeltMapping(appConfig.getMeltMapping());

                            storage.setCookiesMapping(appConfig.getCookiesMapping());
                            storage.setDrinksIdMapping(appConfig.getDrinksMapping());
                            storage.setBuildTypesName(appConfig.getBuildTypeNames());

                            storage.setMediaChannelIdMappingData(appConfig.getMediaChannelIdMappingData());

                            storage.setOrderExtraFeeBannerConfig(appConfig.getOrderExtraFeeBanner());

                            storage.setDisclaimersForMenuPDP(appConfig.getDisclaimersForMenuPDP());

                            storage.setProductBadgeConfig(appConfig.getProductBadgeConfig());
                            storage.setCategoryBadgeConfig(appConfig.getCategoryBadgeConfig());
                            storage.setLegalCopyText(appConfig.getLegalCopyData());
                            storage.setLoyaltyDisableBannerText(appConfig.getLoyaltyDisableBannerData());
                            storage.setNutritionAllergenSOT(appConfig.getNutritionAllergenSOT());
                            storage.setMenuCategory(appConfig.getMenuSortingCategory());

                            storage.setUltimateBreakfastIds(appConfig.getUltimateBreakfastIds());
                            storage.setBottledDrinksProductIds(appConfig.getBottledDrinksProductIds());
                            storage.setSideOfBaconIdMapping(appConfig.getSideOfBaconIdMapping());
                            storage.setPhoneValidationMessage(appConfig.getphoneValidationMessage());
                            storage.setContextualUpsellMappingTimeInterval(appConfig.getContextualUpsellMappingTimeInterval());
                            storage.setRewardsExpirationYearValue(appConfig.getRewardsExpirationYearValue());
                            storage.setTakeAwayBagFeeConfiguration(appConfig.getBagFeeConfiguration());

                            storage.setNewUserRewardsTile(appConfig.getNewUserRewardsTile());

                            storage.setMissingPointsDesc(appConfig.getMissingPointsDesc());

                            // The go-pro flag is written only when the config has that section.
                            if(appConfig.getGoProConfiguration() != null) {
                                storage.setGoProFlag(appConfig.getGoProConfiguration().isProEnabled());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                        String error = null;
                        if (throwable.getMessage() != null) {
                            error = throwable.getMessage();
                            TextUtils.isEmpty(error);
                        }
                    }
                });


    }

   /**
    * A response without a pickup id saves nothing.
    */
   public void saveNearestLocation(NearestLocationResponse loc) {

       if (TextUtils.isEmpty(loc.getPickupLocationId())) {
           return;
       }

       storage.setNearestLocationInfo(loc);
       storage.setNearestLocationId(loc.getPickupLocationId());
       storage.saveCurrentDeliveryAddress(CartUtils.toDeliveryAddress(loc));
   }
    public void removeCartItems(final ArrayList<OrderFreshCartSummaryResponse.CartItem> freshCartItems,
                         final FreshOrderPickupCartBody updateRequestItems,
                         final String deliveryType,
                         final NearestLocationResponse nearestLoc,
                         final ROStore store, final boolean
                                 isNotAuthorized, RemoveCartItemRequest request) {

        // A request passed in by the caller is sent as is; otherwise one is built from the unavailable items
        cartItemRemoval = new RemoveCartItemRequest();
        // A built request deletes the cart ids of the items flagged unavailable.
        if (request == null) {
            retryCount = 0;
            RemoveCartItemRequest.Items items = cartItemRemoval. new Items();
            List<String> cartItems = new ArrayList<String>();
            for (OrderFreshCartSummaryResponse.CartItem cartItem : freshCartItems) {
                if (cartItem.isShowAsUnavailable()) {
                    // retryCount is reset when a new request is built, so it counts only this
                    // request's items. The quantity update after the response subtracts it.
                    retryCount++;
                    cartItems.add(cartItem.getId());
                }
            }
            // Tips are set to 0 only for non-delivery carts at stores that support SA tip, and
            // only when delivery is available.
            if (!getFulfillmentType().equalsIgnoreCase("delivery") && store != null)
                if (store.getPosCapabilities() != null && store
                        .getPosCapabilities().isSupportsSATip()) {
                    if (isDeliveryAvailable()) {
                        cartItemRemoval.setTips(0);
                    }
                }
            items.setDeleteItems(cartItems);
            cartItemRemoval.setItems(items);
        }
        else{
            cartItemRemoval = request;
        }
        // Sent to the current cart session.
        new RemoveCartItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(),
                cartItemRemoval) {
            @Override
            public void onNext(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {

                CartUtils.saveCartResponse(storage, orderFreshCartSummaryResponse);
                // Any exception while updating counts is swallowed, so the cart update still
                // follows.
                try {

                    // Example: 5 stored items and 2 removed give 3, capped at 99. With a given
                    // request the count left from the last built request is used.
                    if (storage.getCartItemsQuantity() > 0) {
                        storage.setCartItemsQuantity(Math.min(
                                (storage.getCartItemsQuantity() - retryCount), 99));
                        if (retryCount > 0) {
                            storage.setItemRemoved(true);
                        }
                    }

                } catch (Exception ex) {

                }
                // Continues with updateCartItem, passing isNotAuthorized as goBack.
                StoreFinderPresenter.this.updateCartItem(updateRequestItems, deliveryType, nearestLoc, store,
                        isNotAuthorized, false, false);
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                if (CartUtils.isRegionMismatch(response, storage)) {
                    CartUtils.updateCartForFulfillment(new UpdateCartData(freshCartItems,
                            updateRequestItems,
                            deliveryType,
                            nearestLoc,
                            store,
                            isNotAuthorized,
                            cartItemRemoval,
                            (Activity) StoreFinderPresenter.this.getNavigator().getActivity(),
                            storage,
                            orderPlatform,
                            azurePlatform,
                            57,
                            presenter,
                            StoreFinderPresenter.this.getView().getProgressDialog()));
                } else if (response != null) {
                    // Other errors are only tracked, under the product details page names.
                    CartUtils.trackErrorResponse(analyticsManager, "Product details page", "product details", response);
                }
            }

            @Override
            public void onSessionExpiredError() {

            }
        }.start();
    }
    /**
     * Network errors go to the view; service errors go to the host when fromCheckout is set and to
     * the view otherwise; anything else shows its message. The location callbacks pass true, so
     * their service errors reach the host.
     */
    public final void showError(Throwable th, boolean fromCheckout) {
        if (th instanceof NetworkException) {
            getView().onNetworkError((NetworkException) th);
        } else if (th instanceof ServiceException) {
            if (fromCheckout) {
                getNavigator().onServiceError((ServiceException) th);
            } else {
                getView().onServiceError((ServiceException) th);
            }
        } else {
            getView().showError(th.getMessage());
        }
    }

    /**
     * Clears the slot matching the entry's type and returns to list mode; any entry that is not a
     * CartHandler is also removed from cartItems by key, then the view refreshes.
     */
    public void clearPendingChange(LocationEntry entry) {
        if (entry instanceof Listener) {
            listener = null;
            isListMode = true;
        }
        if (entry instanceof CurrentLocation) {
            currentLocation = null;
            isListMode = true;
        } else if (entry instanceof PendingPickupChange) {
            pendingCart = null;
            isListMode = true;
            getNavigator().onPendingPickupCleared();
        }
        if (entry instanceof CartHandler) {
            dealFilter = null;
            isListMode = true;
        } else {
            // Walks backward and removes the entry object itself for each key match.
            for (int i = cartItems.size()-1; i >=0; i--) {
                if (cartItems.get(i).getKey().equalsIgnoreCase(entry.getKey())) {
                    cartItems.remove(entry);
                }
            }
        }
        refreshView();
    }




    /**
     * The favorite product's mapped category when one exists, else the category found from the
     * menu stored for favorites.
     */
    public int findFavoriteCategoryId(FreshFavoriteItem.FavoriteItem favItem,
                                      Integer favoriteid) {
        Map<String, ProductCategoryMapping> categoryIdMapping = storage
                .getProductCategoryMapping();
        for (Map.Entry<String, ProductCategoryMapping> categoryMappingEntry : categoryIdMapping
                .entrySet()
        ) {
            if (categoryMappingEntry.getKey().equals(favItem.item.productId)) {
                return categoryMappingEntry.getValue().getCategoryId();
            }
        }
        return CartUtils.findCategoryForProduct(storage, favoriteid, storage
                .getMenuForMappingFavorites());
    }

    /**
     * Saves the nearest location, location id and delivery address to storage
     */

    public void setDeliveryLocation(final String data, final NearestLocationResponse
            nearestLocation) {
        // Saves delivery as the fulfillment type and its analytics label first.
        saveFulfillmentType("delivery");
        saveFulfillmentTypeForAnalytics("Delivery");
        // saving selected the delivery address
        storage.setDeliveryAddress(data);
        storage.setNearestLocationInfo(nearestLocation);
        storage.setNearestLocationId(nearestLocation.getPickupLocationId());
        saveNearestLocation(nearestLocation);
        // Clears the offers-in-cart flag, then notifies the host.
        storage.setHasOffersInCart(false);
        getNavigator().onDeliveryLocationSelected();

    }

    /**
     * The deal filter's key, or null when none is set.
     */
    public String getPendingCartChangeId() {
        return dealFilter != null ? dealFilter.getKey() : null;
    }

    /**
     * Finishes a fulfillment change after the cart update: saves store, cart and fulfillment type,
     * formats the delivery address for delivery, then applies a pending promotion or routes on
     * through routeAfterLocationSelected.
     */
    public final void applyServiceSelection(final String deliveryType, final NearestLocationResponse
            nearestLoc, final ROStore rostore, boolean isClose, final boolean isFromCheckout,
                                       final boolean fromDeal, final OrderFreshCartSummaryResponse
                                               orderFreshCartSummaryResponse) {

        storage.setStoreInfo(rostore);
        getView().hideLoading();
        CartUtils.saveCartResponse(storage, orderFreshCartSummaryResponse);
        if (rostore != null)
            storage.setStoreInfo(rostore);
        saveFulfillmentType(deliveryType);
        // Each type gets its analytics label: curbside saves "Curbside Pickup".
        if (deliveryType.equalsIgnoreCase("delivery")) {
            saveFulfillmentTypeForAnalytics("Delivery");
        } else if (deliveryType.equalsIgnoreCase("curbside"))
            saveFulfillmentTypeForAnalytics("Curbside Pickup");
        else if (deliveryType.equalsIgnoreCase("pickup"))
            saveFulfillmentTypeForAnalytics("In-Store Pickup");

        if (!TextUtils.isEmpty(deliveryType) && deliveryType.equalsIgnoreCase("delivery")) {
            StringBuilder addressBuilder = new StringBuilder();
            DeliveryAddress address = nearestLoc.getDeliveryAddress();
            addressBuilder.append(address.getStreetAddressLine1());
            String addressLine2 = address.getStreetAddressLine2();
            if (!TextUtils.isEmpty(addressLine2)) {
                addressBuilder.append("\n");
                addressBuilder.append(addressLine2);
            }
            addressBuilder.append("\n");
            addressBuilder.append(address.getCity() + ", " + address.getState() + " " + address.getZip() + ", " +
                    address.getCountry());
            final String deliveryLocationString = addressBuilder.toString();
            storage.setDeliveryAddress(deliveryLocationString);
            storage.setNearestLocationInfo(nearestLoc);
            storage.setNearestLocationId(nearestLoc.getPickupLocationId());
            storage.saveCurrentDeliveryAddress(CartUtils.toDeliveryAddress(nearestLoc));


        }
        // From checkout with a delivery nearest location: a promo code in promotionJson, then a
        // selected offer (voucher or retail), else routing; any exception routes.
        if (isFromCheckout) {
            if ((getNavigator().getNearestLocation() != null) && (!TextUtils.isEmpty(deliveryType)) && (deliveryType
                    .equalsIgnoreCase("delivery"))) {
                if (!TextUtils.isEmpty(promotionJson)) {
                    try {
                        Gson gson = new Gson();
                        AdobePromotion adobePromotion = gson.fromJson(promotionJson,
                                AdobePromotion.class);
                        if (adobePromotion != null && (!TextUtils.isEmpty(adobePromotion
                                .getPromoCode())) && !TextUtils.isEmpty(getNavigator().getNearestLocation()
                                .getPickupLocationId()))
                            applyPromotion(true, promotionJson, null);
                        else
                            routeAfterLocationSelected(isClose);
                    } catch (Exception ex) {
                        routeAfterLocationSelected(isClose);
                    }
                } else if (getNavigator().getSelectedOffer() != null) {
                    try {
                        if ((!TextUtils.isEmpty(getNavigator().getSelectedOffer().getOfferId())) && (!TextUtils
                                .isEmpty(getNavigator().getNearestLocation().getPickupLocationId())))
                            if (!TextUtils.isEmpty(
                                    getNavigator().getOfferCode()) && getNavigator().isVoucherOffer()) {
                                checkVoucher(getNavigator().getVoucherId());
                            } else {
                                Gson gson = new Gson();
                                applyPromotion(true, null, gson.toJson(getNavigator().getSelectedOffer()));
                            }
                        else {
                            routeAfterLocationSelected(isClose);
                        }
                    } catch (Exception ex) {
                        routeAfterLocationSelected(isClose);
                    }
                } else {
                    routeAfterLocationSelected(isClose);
                }

            } else {
                // Outside delivery a promo code is applied; a bad or code-less promotionJson does
                // nothing further.
                if (!TextUtils.isEmpty(promotionJson)) {
                    AdobePromotion adobePromotion = null;
                    try {
                        Gson gson = new Gson();
                        adobePromotion = gson.fromJson(promotionJson,
                                AdobePromotion.class);
                    } catch (Exception ex) {

                    }
                    if (adobePromotion != null && (!TextUtils
                            .isEmpty(adobePromotion.getPromoCode()))) {
                        applyPromotion(true, promotionJson, null);
                    }
                } else if (isRewardsEnabled() && !hasPendingSearch && !getNavigator().isVoucherOffer()) {
                    Gson gson = new Gson();
                    applyPromotion(true, null, gson.toJson(getNavigator().getSelectedOffer()));
                } else {
                    routeAfterLocationSelected(isClose);
                }

            }
        } else {
            // Outside checkout a deal flow stops here; others route.
            if (!fromDeal) {
                routeAfterLocationSelected(isClose);
            }
        }
    }

    /**
     * Keeps the partly available items with unavailable options removed and unavailable combos
     * dropped, reports the removal, then deletes the fully unavailable items through
     * removeCartItems.
     */
    public void updateCartItems(
            final ArrayList<OrderFreshCartSummaryResponse.CartItem> freshCartItems, final
    ROStore store, final FreshOrderPickupCartBody updateRequestItems, final String deliveryType, final NearestLocationResponse nearestLoc, final boolean isFromCheckout,
            final ArrayList<OrderFreshCartSummaryResponse.CartItem> unavilableItems) {
        ArrayList<OrderFreshCartSummaryResponse.CartItem>
                updatedCartResponseList =
                new ArrayList
                        <OrderFreshCartSummaryResponse.CartItem>();

        if(freshCartItems != null) {
            for (OrderFreshCartSummaryResponse.CartItem cartItemObject : freshCartItems) {
                OrderFreshCartSummaryResponse.CartItem cartItem =
                        new OrderFreshCartSummaryResponse.CartItem();

                List<CartOption> filteredOptions = new ArrayList<CartOption>();
                // Only items not flagged unavailable but with unavailable options or an
                // unavailable combo go in the update list.
                if (!cartItemObject.isShowAsUnavailable() && (cartItemObject.getUnavailableOptions() != null &&
                        !cartItemObject.getUnavailableOptions().isEmpty() || cartItemObject.isComboUnavailable())) {
                    if (cartItemObject.getOptions() != null && !cartItemObject.getOptions().isEmpty()) {
                        for (CartOption option : cartItemObject.getOptions()) {
                            if (cartItemObject.getUnavailableOptions() != null && !cartItemObject.getUnavailableOptions().isEmpty()) {
                                if (!cartItemObject.getUnavailableOptions().contains(option
                                        .getOptionId())) {
                                    filteredOptions.add(option);
                                }
                            } else {
                                filteredOptions.add(option);
                            }
                        }
                    }
                    cartItem.setId(cartItemObject.getId());
                    cartItem.setProductId(cartItemObject.getProductId());
                    cartItem.setProductName(cartItemObject.getProductName());
                    cartItem.setQuantity(cartItemObject.getQuantity());
                    cartItem.setAnalytics(cartItemObject.getAnalytics());
                    cartItem.setLineItemPrice(cartItemObject.getLineItemPrice());
                    cartItem.setCombo(cartItemObject.getCombo());
                    cartItem.setOptions(filteredOptions);

                    updatedCartResponseList.add(cartItem);
                    // The combo is nulled after copying, so the update sends the item without it.
                    if (cartItemObject.isComboUnavailable()) {
                        cartItem.setCombo(null);
                        storage.setItemRemoved(true);
                    }
                }
            }
        }
        // The unavailable items and the update list go to analytics; isFromCheckout picks which
        // one is reported.
        trackRemovedCartItems(unavilableItems, isFromCheckout, updatedCartResponseList);
        FreshItems items = new FreshItems();
        items.setUpdateItems(updatedCartResponseList);
        // Without a body the update list is built but not sent.
        if(updateRequestItems != null) {
            updateRequestItems.setFreshItems(items);
        }
        getView().showLoading();
        // removeCartItems builds its own request from the flagged items.
        removeCartItems(freshCartItems, updateRequestItems, deliveryType, nearestLoc, store, false, null);
    }

    /**
     * Loads the delivery menu at the nearest pickup location, maps each product id to its
     * category, stores the mapping and shows the purchase summary. From checkCartItemsForLocation,
     * cartItems holds the removed items, isFromCart whether any item stayed, fromEditItem whether
     * substitutions happened and updateCart whether a combo was dropped.
     */
    public final void loadProductCategories(final FreshProductDetailsResponse productDetails, final PurchaseSummary purchaseSummary,
                                       final boolean isFromCart,
                                       final ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItems,
                                       final boolean fromEditItem, final boolean updateCart, final NearestLocationResponse nearestLocation) {

        new GetCompleteStoreMenuInteraction(this, orderPlatform, azurePlatform, nearestLocation.getPickupLocationId(), "delivery") {
            // The initializer reads the stored mapping when the interaction is created; new
            // entries are added to that map and stored back.
            public Map<String, ProductCategoryMapping> productCategories = storage.getProductCategoryMapping();

            @Override
            public void onNext(CompleteMenuResponse completeMenuResponse) {
                ArrayList list = new ArrayList<>(completeMenuResponse.categories.values());
                Iterator<Map.Entry<String, String>> itMa = productDetails.productIdMapping.entrySet().iterator();
                while (itMa.hasNext()) {
                    Map.Entry<String, String> prodMap = itMa.next();
                    // Each mapping value is parsed as an integer and also used to find its
                    // category in the menu.
                    productCategories.put(prodMap.getKey(), new ProductCategoryMapping
                            (CartUtils.getCategoryIdForMasterProduct(prodMap.getValue(), list), Integer.parseInt(prodMap.getValue()), prodMap.getKey()));
                }

                storage.setProductCategoryMapping(productCategories);
                StoreFinderPresenter.this.getView().hideLoading();
                StoreFinderPresenter.this.getView().showPurchaseSummary(purchaseSummary, cartItems, isFromCart, fromEditItem, updateCart, nearestLocation);

            }

            @Override
            public void onPlatformError(BasicResponse message) {
                StoreFinderPresenter.this.getView().hideLoading();
                StoreFinderPresenter.this.getView().showDialog(message.title, message.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "select location", "location", message);
            }

            @Override
            public void onSessionExpiredError() {
                StoreFinderPresenter.this.getView().hideLoading();
            }
        }.start();
    }
    /**
     * Static; onCreate stores the preferred language here.
     */
    public static String lastSearchQuery;

    /**
     * Loads pickup availability and the remote config feeds, reads the promotion and language, and
     * stops there when the host skips the store search.
     */
    @Override
    public void onCreate() {

        // Sets deliveryEnabled as a side effect; the return value is not needed here.
        isPickupAvailable();
        loadCurbsideConfig();
        loadGoProDisclaimer();
        loadMwErrorMapping();
        loadAppConfig();

        promotionJson = getNavigator().getPromotionJson();

        storeResults = new ArrayList<>();
        // Guests take the splash language and store it; signed-in users read the stored one.
        if (UserManager.getInstance().isGuestUser()) {
            lastSearchQuery = SplashActivity.selectedLanguage;
            storage.setPreferedLanguage(lastSearchQuery);
        } else lastSearchQuery = storage.getPreferedLanguage();

        if (getNavigator().isStoreSearchSkipped()) {
            return;
        }

        selectedStoreId = getNavigator().getSelectedStoreId();

        // The permission is requested only outside the delivery tab and not from the dashboard or
        // checkout.
        if (!deliveryTabSelected && !getNavigator().isFromDashboard()) {
            if(!getNavigator().isFromCheckout()) requestLocationPermission();
        }
        trackStoreLocatorView();

        // A search location from the host creates the pending cart entry.
        if (getNavigator().getSearchLocation() != null) {
            pendingCart = new PendingPickupChange((Context) getNavigator().getActivity(), getNavigator().getCartId());
            getView().refreshCartState();
        }

        // With ignoreLocation set, notification preferences follow the delivery flag.
        if(ignoreLocation){
            toggleNotificationPreferences(LaunchDarklyFlags.isDeliveryEnabled());
        }
    }

    public void toggleNotificationPreferences(boolean setShow){
        if(setShow){
            getView().showNotificationPreferences();
        }else{
            getView().hideNotificationPreferences();
        }
    }

    /**
     * Image path of the master product holding the id, in the configured media channel; empty when
     * none matches.
     */
    public String findProductImagePath(final String offerId, final ArrayList<MasterProductDetailsResponse> products){
        for(MasterProductDetailsResponse masterProductDetailsResponse : products){
            for (Map.Entry<String, MasterProductGroupItem> entry : masterProductDetailsResponse.products.entrySet()) {
                final MasterProductGroupItem item = entry.getValue();
                if(item.id.equalsIgnoreCase("" + offerId)){
                    return masterProductDetailsResponse.getProductImagePath(CartUtils.getMediaChannelId(storage));
                }
            }
        }
        return "";
    }

    /**
     * From the dashboard (first resume only, through isLoading) or from checkout, asks for
     * permission again, tracks the view and restores the pending cart entry.
     */
    @Override
    public void onResume() {
        super.onResume();

        if ((getNavigator().isFromDashboard() && !isLoading) || getNavigator().isFromCheckout()) {
            isLoading = true;
            requestLocationPermission();
            trackStoreLocatorView();
            if (getNavigator().getSearchLocation() != null) {
                pendingCart = new PendingPickupChange((Context) getNavigator().getActivity(), getNavigator().getCartId());
                getView().refreshCartState();
            }

            // Asks the view for a location label when none is set but the host has a search
            // location.
            if(TextUtils.isEmpty(getLocationLabel()) && !TextUtils.isEmpty(getNavigator().getSearchLocation())){
                getView().requestLocationLabel();
            }
        }

        getView().updateHeader();

        // A skipped search re-shows the saved address and stops.
        if (getNavigator().isStoreSearchSkipped()) {
            syncSelectedLocation();
            return;
        }

        // Cached bestseller and favorites responses are dropped on each resume past the skip
        // check.
        storage.clearBestSellerResponse();
        storage.clearFreshFavoritesResponse();

        // Notify the view when the selected store has changed
        String newStoreId = getNavigator().getSelectedStoreId();
        // A null selectedStoreId does not trigger the change callback.
        if (selectedStoreId != null && !selectedStoreId.equals(newStoreId)) {
            selectedStoreId = newStoreId;
            getView().onSelectedStoreChanged(selectedStoreId);
        }
        if (getNavigator().shouldRefreshStores()) {
            getView().refresh();
        }
        // A single space is reported when no store is stored.
        ErrorReporter.reportEvent(ErrorReporter.ErrorKey.STORE_ID, storage.getStoreId() == null ? " " : storage.getStoreId());
    }

    /**
     * Like updateSelectedLocation, but compares the deal filter's label and sets a new
     * StoreNumberFilter.
     */
    public void applyStoreNumberFilter(String storeNumber) {
        setStoreNumber(storeNumber);
        LocationEntry currentFilter = dealFilter;
        if (currentFilter == null || !currentFilter.getLabel().equalsIgnoreCase(storeNumber)) {
            isListMode = true;
        }
        dealFilter = new StoreNumberFilter((Context) getNavigator().getActivity(), storeNumber);
    }

    /**
     * Checks that the chosen store comes back from a search near the host's search location; if so
     * it saves delivery and continues, otherwise the view handles an unavailable delivery store.
     */
    public void findStoresForLocation(final ROStore storeDetailRO,
                                      final String deliveryLocationDisplay,
                                      final NearestLocationResponse locationDetails) {
        new FindStoresInteraction(this, orderPlatform, azurePlatform,
                storeDetailRO.locationId.split("-")[0],
                getNavigator().getSearchLocation(),
                null,
                getLocationLabel()) {
            @Override
            public void onStoresReturned(List<ROStore> locationROList,
                                         String searchText,
                                         String brandName) {
                getView().hideLoading();
                if (locationROList != null && !locationROList.isEmpty()) {
                    // The flags come from the given store, not from the returned list.
                    storage.setHasUtensilSelection(storeDetailRO.getLocationFeatures() != null &&
                            storeDetailRO.getLocationFeatures().getHasUtensilSelection());
                    storage.setHasStrawSelection(storeDetailRO.getLocationFeatures() != null &&
                            storeDetailRO.getLocationFeatures().getHasStrawSelection());
                    saveFulfillmentType("delivery");
                    saveFulfillmentTypeForAnalytics("Delivery");
                    storage.setDeliveryAddress(deliveryLocationDisplay);
                    storage.setNearestLocationInfo(locationDetails);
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

            @Override
            public void onSessionExpiredError() {

            }
        }.start();
    }

    /**
     * Stops continuous location updates when the screen stops.
     */
    @Override
    public void onStop() {
        if (locationServicesInteraction != null) {
            locationServicesInteraction.unsubscribe();
        }
    }

    /**
     * In delivery mode no permission is requested; otherwise a grant starts location updates and a
     * refusal tells the host with its search query and filters.
     */
    @Override
    public void onStart() {
        if (deliveryEnabled) return;
        getNavigator().requestLocationPermission(new PermissionCallback() {
            @Override
            public void onGranted() {
                getView().onLocationPermissionGranted();
                subscribeToLocationUpdates();
            }

            @Override
            public void onDenied() {
                getView().onLocationPermissionDenied();
                getNavigator().onLocationUnavailable(true, getNavigator().getSearchQuery(), getNavigator().getSearchFilter());
            }
        });
    }

    /**
     * True only with a host search location, a pending cart entry and a host cart.
     */
    public boolean hasDashboardAndCart(){
        return getNavigator().getSearchLocation() != null && pendingCart != null && getNavigator().getCart() != null;
    }

    /**
     * Same writes as setDeliveryLocation without the offers reset or the host notice.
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
     * Maps each filter entry whose label equals one of five localized filter names to its feature
     * key, each followed by a comma: two matching filters give "A,B,".
     */
    public final String getFilterFeatures(){
        final StringBuilder builder = new StringBuilder();
        final Context context = (Context) getNavigator().getActivity();
        if(cartItems != null && !cartItems.isEmpty()){

            for(LocationEntry entry : cartItems){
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

    /**
     * True when any filter entry is a ShippingInfo.
     */
    public final boolean hasShippingInfoEntry(){
        if(cartItems != null && !cartItems.isEmpty()){
            for(LocationEntry entry : cartItems){
                if(entry instanceof ShippingInfo){
                    return true;
                }
            } }
        return false;
    }

    /**
     * Result of the host's permission request.
     */
    public interface PermissionCallback {

        void onGranted();
        void onDenied();
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public AnalyticsManager getAnalytics() {
        return analyticsManager;
    }

    /**
     * What the presenter asks of the screen: loaders, dialogs, store lists, map and location
     * results.
     */
    public interface StoreFinderView extends BasePresenter.PresenterView, AbTestCallback, ErrorView, StoreListAdapter.StoreListListener, StoreListAdapter.DashboardActions {
        void showLoading();

        void hideLoading();

        void setListVisibility(int visibility);

        String getDashboardScreen();

        NearestLocationResponse getAddressValue();

        void onLocationPermissionGranted();

        void onLocationPermissionDenied();

        void setStoreId(String storeId);

        void returnToCart();

        boolean shouldReturnToCart();

        void onSelectedStoreChanged(String storeId);

        void showStoreClosedDialog(boolean cancelable, String message, ConfirmCallback callback);

        void showLocation(Location location);

        void showLocationLoading();

        void hideLocationLoading();

        boolean isMapReady();

        void close();

        boolean isReady();

        PurchaseSummary getPurchaseSummary();

        void showPurchaseSummary(PurchaseSummary purchaseSummary, ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItems, boolean isFromCart, boolean fromEditItem, boolean updateCart, NearestLocationResponse nearestLocationResponse);

        void updateMenuItems(ArrayList<LocationEntry> arrayList);

        void showFavoriteDetails(FreshFavoriteItem.FavoriteItem favoriteItem, FreshProductDetailsResponse freshProductDetailsResponse, Integer originCategoryId, Integer categoryId, boolean analyticsTrack, Boolean groupOptionId);

        void startDeliveryOrder(ROStore rOStore, FreshOrderPickupCartBody freshOrderPickupCartBody, String str, NearestLocationResponse nearestLocationResponse);

        void showStoreList(ArrayList<LocationEntry> arrayList, CurrentLocation currentLocation, PendingPickupChange pendingPickupChange, CartHandler cartHandler, Listener listener);

        void showNearestLocation(Double latitude, Double longitude, NearestLocationResponse nearestLocationResponse);

        void showStoreDetails(ROStore rOStore, String str, NearestLocationResponse nearestLocationResponse);

        void setStoreCount(int count);

        void showMessage(String message);

        void showPermissionRationale();

        void onServiceError(ServiceException serviceException);

        void showCartItems(ArrayList<OrderFreshCartSummaryResponse.CartItem> arrayList, ROStore rOStore, boolean delivery, boolean ingredientAvailable, boolean productUnavailable, boolean someItemsAvailable, FreshOrderPickupCartBody freshOrderPickupCartBody, String str, NearestLocationResponse nearestLocationResponse, ArrayList<String> arrayList2, ArrayList<OrderFreshCartSummaryResponse.CartItem> arrayList3);

        void onNetworkError(NetworkException networkException);

        void showDialog(String title, String message);

        void showAlert(String title, String message);

        void showEmptyState();

        void setSearchText(String text);

        void hideKeyboard();

        ProgressDialog getProgressDialog();

        void showMap();

        void clearSearch();

        void showStartOrder();

        void moveMap(double latitude, double longitude);

        int getSelectedTab();

        boolean isDeliveryTabSelected();

        void onLocationChanged(Location location);

        void refresh();

        void showNoResults();

        void showError(String message);

        void startPickupOrder(ROStore rOStore, FreshOrderPickupCartBody freshOrderPickupCartBody, String str, NearestLocationResponse nearestLocationResponse);

        void showAddress(Address address, double latitude, double longitude);

        void hideAddress();

        void setAddress(Address address);

        void showFavoriteMenu(List<LocationMenuMasterProductSummaryDefinition> data, List<LocationMenuCategoryDefinition> list, String category, FreshFavoriteItem.FavoriteItem favoriteItem, FreshProductDetailsResponse freshProductDetailsResponse, String selectedTabCategoryName);

        void showDeliveryAddress(Address address, double latitude, double longitude);

        void searchNearby(Location location);

        void onLocationUnavailable();

        void showOrderSummary(boolean z, PurchaseSummary purchaseSummary, SummaryCallback summaryCallback);

        void onNearestLocationFound();

        void onStoreOrderError(ROStore rOStore, FreshOrderPickupCartBody freshOrderPickupCartBody, String str, NearestLocationResponse nearestLocationResponse);

        void onCartOrderError(ROStore rOStore, FreshOrderPickupCartBody freshOrderPickupCartBody, String str, NearestLocationResponse nearestLocationResponse);

        void showUnavailableItemsDialog(ROStore rOStore, FreshOrderPickupCartBody freshOrderPickupCartBody, String str, NearestLocationResponse nearestLocationResponse);

        void onDeliveryStoreUnavailable(ROStore rOStore, String address, NearestLocationResponse nearestLocationResponse);

        void onCartCreated();

        void refreshCartState();

        void requestLocationLabel();

        void updateHeader();

        void showNotificationPreferences();

        void hideNotificationPreferences();
    }

    /**
     * What the presenter asks of the hosting activity, returned by getNavigator: navigation, saved
     * selection and address, offers and the permission request.
     */
    public interface ActivityHost extends BasePresenter.BaseView {
        PaydiantPromotion getSelectedOffer();

        String getPromotionJson();

        boolean isFromDashboard();

        boolean isFromCheckout();

        String getMessageTitle();

        String getMessageBody();

        void openMenuCategory(String categoryId);

        int consumeMasterProductId();

        int consumeCategoryId();

        boolean isFulfillmentSet();

        LocationMenuCategoryDefinition getSelectedCategory();

        void resetFulfillment(boolean clearCart, boolean isDelivery, boolean isPickup);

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

        void applyPromotion(boolean isShopPromoApplied, String appliedAdobePromotion, String appliedOffersPromotion);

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

        void setAddressText(String text);

        boolean isOrderInProgress();

        boolean canStartOrder();

        void setFulfillmentType(String fulfillmentType);

        boolean isRewardsEnabled();

        void onServiceError(ServiceException serviceException);

        boolean hasActiveOffers();

        void finishStoreSelection();

        boolean isPickupEnabled();

        void setOrderReady(boolean z);

        boolean isOrderReady();

        String getSavedDeliveryAddress();

        Double getDeliveryLatitude();

        Double getDeliveryLongitude();


        void showPickupPrompt();

        void showDeliveryPrompt();

        void openOrder();

        void openMenuWithOrder(boolean hasItem, String orderNumber, String orderId);

        void openOrderWithLink(String link);

        void openOrderScreen();

        void displayOrderScreen();

        void openStoreImpressum(ROStore store);

        void openMenu();

        void openStoreSearch(boolean isDeliverySelected, boolean isPickupSearchClicked, boolean isAvailableStoreNextDay);

        void openStoreFilter();

        boolean isRecentHistoryAddToBag();

        void openDeliveryLocation(double lati, double longi);

        boolean hasLocationPermission();

        void goBack();

        boolean isShopPromoOffersFlow();

        String getOfferTitle();

        boolean isProductUnavailable();

        boolean isFromEdit();

        boolean isStartOrder();

        void restartWithProductUnavailable(boolean productUnavailable);

        void showOrderScreen();

        void presentOrderScreen();

        void enterOrderScreen();

        void restartWithCart();


        boolean isCurbsidePickupFilterSelected();

        void clearOfferExtras();

        String getPromotionPluOrOfferId();

        String getPromotionId();

        void saveIsDeliveryTabSelected(boolean isDeliverySelected);

        boolean isSwitchToPickupFlow();

        boolean isRewardsSelectedPromoItems();

        boolean isFromFavoriteList();

        boolean isFromFindParticipatingCta();

        void openBestSellerProduct();

        boolean isBestSellerSelected();

        BaseABTestBox getAbTestBox();

        void setLocationMessage(BaseABTestBox box);

        String getSearchText();

        String getSearchLocation();

        boolean isStoreSearchSkipped();

        boolean shouldRefreshStores();

        void onCartCleared();

        void refreshCart();

        void resetLocation();

        boolean canSelectDelivery();

        boolean hasPendingCart();

        void onPendingPickupCleared();

        void onDeliveryLocationSelected();

        String getOfferCode();

        boolean isVoucherOffer();

        String getVoucherId();

        String getSearchQuery();

        ArrayList<LocationEntry> getSearchFilter();

        void onLocationUnavailable(boolean locationDenied, String searchQuery, ArrayList<LocationEntry> filters);

        String getCart();

        void clearCart();
    }

    public void loadOrderStatus() {
        getNavigator().loadOrderStatus();
    }

    @Override
    public boolean isViewReady() {
        return getView().isReady();
    }

    /**
     * Goes through reloadStores, which asks the view to refresh.
     */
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
        return getNavigator().isFulfillmentSet();
    }

    public boolean isPickupFlow() {
        return getNavigator().isPickupFlow();
    }

    public void updateMapPosition(double latitude, double longitude) {
        getNavigator().updateMapPosition(latitude, longitude);
    }

    public void setOrderReady(boolean isOrderReady) {
        getNavigator().setOrderReady(isOrderReady);
    }

    public boolean isOrderReady() {
        return getNavigator().isOrderReady();
    }

    public com.gallavex.mobile.subwayapp03.ui.account.purchasehistory.PurchaseHistoryPresenter getPurchaseHistoryScreen() {
        return getNavigator().getPurchaseHistoryScreen();
    }

    public com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter getDashboardScreen() {
        return getNavigator().getDashboardScreen();
    }

    public void loadStores() {
        getNavigator().loadStores();
    }

    public void refreshStores() {
        getNavigator().refreshStores();
    }

    /**
     * Unlike selectStore(store, mode), which updates storage, this lets the host finish the
     * choice.
     */
    public final void selectStore(ROStore rOStore) {
        getNavigator().selectStore(rOStore);
    }

    public void finishStoreSelection() {
        getNavigator().finishStoreSelection();
    }

    public void applyStoreSelection(ROStore rOStore, Location location, PurchaseSummary purchaseSummary, com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter dashboardPresenter) {
        getNavigator().applyStoreSelection(rOStore, location, purchaseSummary, dashboardPresenter);
    }

    /** The stores the last search returned (after the operating-hours filter). */
    public void setStoreResults(List<ROStore> stores) {
        this.storeResults = stores;
    }

    /** The query the last store search ran with, as the server reports it. */
    public void setLastSearchText(String searchText) {
        lastSearchText = searchText;
    }

    public void setSelectedStoreId(String selectedStoreId) {
        this.selectedStoreId = selectedStoreId;
    }

    // ── what the store search screen returned last (the host sends it back when the search reopens) ──

    /** A store (number) the search returned, a city (with its place) or a zip code; one at a time. */
    public String storeSearch;
    public String citySearch;
    public String zipSearch;
    public LatLng selectedPlaceLocation;
    public String selectedPlaceId;

    /**
     * Clears all five search fields together.
     */
    public void resetSearch() {
        storeSearch = null;
        citySearch = null;
        zipSearch = null;
        selectedPlaceLocation = null;
        selectedPlaceId = null;
    }

    public void setStoreSearch(String storeSearch) {
        this.storeSearch = storeSearch;
    }

    public String getStoreSearch() {
        return storeSearch;
    }

    public void setCitySearch(String citySearch) {
        this.citySearch = citySearch;
    }

    public String getCitySearch() {
        return citySearch;
    }

    public void setZipSearch(String zipSearch) {
        this.zipSearch = zipSearch;
    }

    public String getZipSearch() {
        return zipSearch;
    }

    public void setSelectedPlaceLocation(LatLng selectedPlaceLocation) {
        this.selectedPlaceLocation = selectedPlaceLocation;
    }

    public void setSelectedPlaceId(String selectedPlaceId) {
        this.selectedPlaceId = selectedPlaceId;
    }

    public String getSearchPlace() {
        return selectedPlaceId;
    }

    /**
     * Null when no place location is set.
     */
    public Double getSearchLatitude() {
        return selectedPlaceLocation == null ? null : selectedPlaceLocation.latitude;
    }

    public Double getSearchLongitude() {
        return selectedPlaceLocation == null ? null : selectedPlaceLocation.longitude;
    }

    /** The user turned the location services on (the resolution the host started): locate again. */
    public void onLocationSettingsResolved() {
        requestLocationPermission();
    }

    /** The user kept the location services off: the screen goes on without a location. */
    public void onLocationSettingsDeclined() {
        locationDenied = true;
        getView().onLocationUnavailable();
    }

    public void resetStoreList() {
        this.storeResults = new ArrayList();
    }

    /**
     * A copy, so callers can change it without touching storeResults.
     */
    public ArrayList<ROStore> getStoresCopy() {
        return new ArrayList(this.storeResults);
    }

    public void showSearch() {
        getNavigator().showSearch();
    }

    public void setIgnoreLocation(boolean z) {
        this.ignoreLocation = z;
    }

    /**
     * Hands the view's purchase summary and selected tab to the purchase history presenter.
     */
    public void openPurchaseHistory() {
        getPurchaseHistoryScreen().findNearestLocation(getView().getPurchaseSummary(), true, getView().getSelectedTab());
    }

    public void hideSearch() {
        getNavigator().hideSearch();
    }

    public PaydiantPromotion getAppliedPromotion() {
        return getNavigator().getAppliedPromotion();
    }

    public boolean isRewardsEnabled() {
        return getNavigator().isRewardsEnabled();
    }

    /**
     * On grant it clears the denied flag, fetches one location, shows it, marks it found and
     * searches nearby; a refusal marks denied and tells the view.
     */
    public void showLocationPermissionPrompt() {
        getNavigator().requestLocationPermission(new PermissionCallback() {
            public void onGranted() {
                StoreFinderPresenter.setLocationDenied(StoreFinderPresenter.this, false);
                getView().showLocationLoading();
                new GetLocationInteraction(StoreFinderPresenter.this, locationPlatform) {

                @Override
                public void onNext(Location location) {
                if (location != null) {
                    getView().hideLocationLoading();
                    getView().showLocation(location);
                    StoreFinderPresenter.onLocationFound(StoreFinderPresenter.this);

                    getView().searchNearby(location);
                }
            }

                @Override
                public void onError(Throwable throwable) {
                    // Errors hide the location loader and go to the host as checkout errors.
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
    /**
     * Like showLocationPermissionPrompt, but the location loader is not hidden on success or
     * error.
     */
    public void showLocationPrompt() {
        getNavigator().requestLocationPermission(new PermissionCallback() {
            public void onGranted() {
                StoreFinderPresenter.setLocationDenied(StoreFinderPresenter.this, false);
                getView().showLocationLoading();
                new GetLocationInteraction(StoreFinderPresenter.this, locationPlatform) {
                    public void onNext(Location location) {
                        if (location != null) {
                            getView().showLocation(location);
                            StoreFinderPresenter.onLocationFound(StoreFinderPresenter.this);

                            getView().searchNearby(location);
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

    /**
     * On grant, if the user had refused before, notification preferences follow the delivery flag;
     * the grant is stored and one location fetched without a nearby search. A refusal is stored,
     * the view told and, since the flag was just set, the rationale shown.
     */
    public void requestLocationPermission() {
        getNavigator().requestLocationPermission(new PermissionCallback() {
            public void onGranted() {
                if (StoreFinderPresenter.shouldRefreshAfterPermission(StoreFinderPresenter.this)) {
                    toggleNotificationPreferences(LaunchDarklyFlags.isDeliveryEnabled());
                }
                StoreFinderPresenter.setLocationDenied(StoreFinderPresenter.this, false);
                storage.setIsPermissionGranted(true);
                getView().showLocationLoading();
                new GetLocationInteraction(StoreFinderPresenter.this, locationPlatform) {
                    public void onNext(Location location) {
                        // The location is passed to the view even when null.
                        getView().showLocation(location);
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
                if (StoreFinderPresenter.shouldRefreshAfterPermission(StoreFinderPresenter.this)) {
                    getView().showPermissionRationale();
                }
            }
        });
    }

    // Inclusive range check; any failure counts as outside the range.
    public final boolean isWithinDateRange(Date date, Date start, Date end) {
        boolean z = false;
        try {
            // Example: start 08:00 and end 22:00 put 08:00, 12:00 and 22:00 inside and 23:00
            // outside.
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
        return getNavigator().isOrderInProgress();
    }

    public void setMenuItems(ArrayList<LocationEntry> menuItems) {
        this.cartItems = menuItems;
    }

    public RewardsPresenter getStoreRequest() {
        return getNavigator().getRewardsPresenter();
    }

    /**
     * Reloads the selected store id from the host and keeps it.
     */
    public String loadSelectedStoreId() {
        this.selectedStoreId = getNavigator().getSelectedStoreId();
        return this.selectedStoreId;
    }

    public void applyPromotion(boolean hasPromo, String promoCode, String retailOfferPromoId) {
        getNavigator().applyPromotion(hasPromo, promoCode, retailOfferPromoId);
    }

    public void showToast(String message) {
        Toast.makeText((Context) getNavigator().getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public String getSearchText() {
        // Returns promotionJson as read from the host in onCreate.
        return this.promotionJson;
    }

    public ArrayList<LocationEntry> getMenuItems() {
        return this.cartItems;
    }

    public void setSearchQuery(String search) {
        // Stored in deliveryPartnerName, which getSearchQuery returns.
        this.deliveryPartnerName = search;
    }

    public boolean hasActiveOffers() {
        return getNavigator().hasActiveOffers();
    }

    public void setStoreMessage(String message) {
        this.cartTracker.trackWarning(message);
    }

    public void createStoreListAdapter(String selectedStore) {
        this.listener = new Listener((Context) getNavigator().getActivity(), selectedStore);
    }

    public void setStoreNumber(String storeNumber) {
        this.pendingStoreId = storeNumber;
    }

    public void clearSelection() {
        getNavigator().clearSelection();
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
        // Only reports through cartTracker; the view's loader is hidden through
        // getView().hideLoading().
        this.cartTracker.trackLoadingHidden();
    }

    public String getFulfillmentType() {
        return this.storage.getFulfillmentType();
    }

    public void saveFulfillmentType(String fulfillmentType) {
        this.storage.saveFulfillmentType(fulfillmentType);
    }

    public void saveFulfillmentTypeForAnalytics(String fulfillmentType) {
        this.storage.saveFulfillmentTypeForAnalytics(fulfillmentType);
    }

    public boolean isDeliveryTabActive() {
        return getView().isDeliveryTabSelected();
    }

    public boolean isCartReady() {
        return getNavigator().isCartReady();
    }

    public boolean hasSavedAddress() {
        return getNavigator().hasSavedAddress();
    }

    public void showCartUnavailable() {
        getNavigator().showCartUnavailable();
    }

    public void setFulfillmentEnabled(boolean isEnabled) {
        getNavigator().setFulfillmentEnabled(isEnabled);
    }

    public void clearCart() {
        getNavigator().clearCart();
    }

    public void resetFulfillment() {
        getNavigator().resetFulfillment(false, getNavigator().isDeliverySelected(), getNavigator().isPickupFlow());
    }

    public void onPurchaseSummaryLoaded(PurchaseSummary purchaseSummary, NearestLocationResponse nearestLocationResponse) {
        showPurchaseSummary(purchaseSummary, nearestLocationResponse);
    }

    public void startFavoriteFlow(boolean z, FreshFavoriteItem.FavoriteItem item, NearestLocationResponse storeInfo) {
        // Builds the interaction with createFavoriteMenuInteraction and starts it.
        createFavoriteMenuInteraction(item, storeInfo).start();
    }

    public void showStoreCount() {
        // Calls the view's onLocationUnavailable.
        getView().onLocationUnavailable();
    }

    public void showFavoriteItem(FreshFavoriteItem.FavoriteItem item, Integer qty, FreshProductDetailsResponse detailResponse) {
        // Checks the stored store is open before adding the favorite.
        checkStoreForFavorite(item, qty, detailResponse);
    }

    public PaydiantPromotion getPromotion() {
        return getNavigator().getPromotion();
    }

    public Storage getStorage() {
        return storage;
    }

    public void saveSelectedStore(ROStore store) {
        getNavigator().saveSelectedStore(store);
    }

    public String getStoreId() {
        return storage.getStoreId();
    }

    public boolean isStoreListVisible() {
        return getNavigator().isStoreListVisible();
    }

    public boolean isSearchPending() {
        return hasPendingSearch;
    }

    public boolean isSignedIn() {
        return getNavigator().isSignedIn();
    }

    public boolean canStartOrder() {
        return getNavigator().canStartOrder();
    }

    // ── accessors the inner classes and interactions use (one per call site name) ──

    public static StoreFinderView startOrderSessionView(StoreFinderPresenter presenter) {
        // Each static accessor returns the view, host or a collaborator of the given presenter;
        // the anonymous callbacks above call them with StoreFinderPresenter.this.
        return presenter.getView();
    }

    public static StoreFinderView startOrderErrorView(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView detailsView(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView detailsLoadingView(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView detailsErrorView(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView offerArgView(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView offerFailureView(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView offerMessageView(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView offerSessionView(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView getVoucherView(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView getVoucherErrorView(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView getSessionView(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView getCartEventView(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView getCartView(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView getCartPlatformView(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView viewForDetailsLoading(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView viewForDetailsError(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView viewForStoreLoading(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView viewForStoreError(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView viewForStoreSessionLoading(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView viewForStoreSessionError(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView viewForStoresReturned(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView viewForStoreClosed(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView viewForStoreLookupError(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView viewForCartUpdate(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView viewForCartLoading(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView viewForCartError(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView viewForCartSessionLoading(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView viewForCartSessionError(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView getOffersView(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView getOffersSessionView(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView getOffersLoadingView(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView getErrorView(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView getOffersErrorView(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView getCartSessionView(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static StoreFinderView getView(StoreFinderPresenter presenter) {
        return presenter.getView();
    }

    public static ActivityHost locationHostOf(StoreFinderPresenter presenter) {
        return presenter.getNavigator();
    }

    public static ActivityHost promoHostOf(StoreFinderPresenter presenter) {
        return presenter.getNavigator();
    }

    public static ActivityHost activityHostOf(StoreFinderPresenter presenter) {
        return presenter.getNavigator();
    }

    public static ActivityHost getActivityHostView(StoreFinderPresenter presenter) {
        return presenter.getNavigator();
    }

    public static ActivityHost hostForBreadSubstitute(StoreFinderPresenter presenter) {
        return presenter.getNavigator();
    }

    public static ActivityHost hostForEggSubstitute(StoreFinderPresenter presenter) {
        return presenter.getNavigator();
    }

    public static ActivityHost hostForComboNotice(StoreFinderPresenter presenter) {
        return presenter.getNavigator();
    }

    public static ActivityHost hostForItemNotice(StoreFinderPresenter presenter) {
        return presenter.getNavigator();
    }

    public static ActivityHost hostForStoreSessionExpiry(StoreFinderPresenter presenter) {
        return presenter.getNavigator();
    }

    public static ActivityHost hostForCartUpdate(StoreFinderPresenter presenter) {
        return presenter.getNavigator();
    }

    public static ActivityHost hostForCartSessionExpiry(StoreFinderPresenter presenter) {
        return presenter.getNavigator();
    }

    public static ActivityHost getActivityHost(StoreFinderPresenter presenter) {
        return presenter.getNavigator();
    }

    public static ActivityHost getUpdateCartActivityHost(StoreFinderPresenter presenter) {
        return presenter.getNavigator();
    }

    public static Storage storageOf(StoreFinderPresenter presenter) {
        return presenter.storage;
    }

    public static Storage getStorageOf(StoreFinderPresenter presenter) {
        return presenter.storage;
    }

    public static Storage accessStorage(StoreFinderPresenter presenter) {
        return presenter.storage;
    }

    public static Storage getStorage(StoreFinderPresenter presenter) {
        return presenter.storage;
    }

    public static AnalyticsManager analyticsOf(StoreFinderPresenter presenter) {
        return presenter.analyticsManager;
    }

    public static AnalyticsManager accessAnalyticsManager(StoreFinderPresenter presenter) {
        return presenter.analyticsManager;
    }

    public static AnalyticsManager getAnalyticsManager(StoreFinderPresenter presenter) {
        return presenter.analyticsManager;
    }

    public static OrderPlatform orderPlatformOf(StoreFinderPresenter presenter) {
        return presenter.orderPlatform;
    }

    public static OrderPlatform getOrderPlatform(StoreFinderPresenter presenter) {
        return presenter.orderPlatform;
    }

    public static OrderPlatform accessOrderPlatform(StoreFinderPresenter presenter) {
        return presenter.orderPlatform;
    }

    public static AzurePlatform azurePlatformOf(StoreFinderPresenter presenter) {
        return presenter.azurePlatform;
    }

    public static AzurePlatform getAzurePlatform(StoreFinderPresenter presenter) {
        return presenter.azurePlatform;
    }

    public static AzurePlatform accessAzurePlatform(StoreFinderPresenter presenter) {
        return presenter.azurePlatform;
    }

    public static void selectStore(StoreFinderPresenter presenter, ROStore store) {
        presenter.selectStore(store);
    }

    public static void setLocationDenied(StoreFinderPresenter presenter, boolean locationDenied) {
        presenter.locationDenied = locationDenied;
    }

    /** Whether the user has refused the location permission (set by the permission callbacks). */
    public boolean locationDenied;

    public boolean isPermissionDenied() {
        return locationDenied;
    }

    public static boolean shouldRefreshAfterPermission(StoreFinderPresenter presenter) {
        // Returns the current denied flag; the permission callbacks read it before or after
        // changing it, which decides the outcome.
        return presenter.locationDenied;
    }

    public static void handleLocationError(StoreFinderPresenter presenter, Throwable throwable, boolean fromCheckout) {
        // Forwards to showError with the given checkout flag.
        presenter.showError(throwable, fromCheckout);
    }

    /** Hands the updated cart on like the other cart updates (same arguments as applyServiceSelection). */
    public static void onCartItemUpdated(StoreFinderPresenter presenter, String deliveryType, NearestLocationResponse nearestLocationResponse, ROStore roStore, boolean goBack, boolean scanAndGo, boolean disableGoBack, OrderFreshCartSummaryResponse cartResponse) {
        // goBack arrives as isClose, scanAndGo as isFromCheckout and disableGoBack as fromDeal.
        presenter.applyServiceSelection(deliveryType, nearestLocationResponse, roStore, goBack, scanAndGo, disableGoBack, cartResponse);
    }

    /** The location search reached a location: the presenter no longer waits for one. */
    public static void onLocationFound(StoreFinderPresenter presenter) {
        presenter.locationRequested = true;
    }

    /**
     * With filters chosen the search asks the server to filter the stores by their status as
     * well (FindStores' status flag).
     */
    public boolean getCategoryFilter() {
        // True with at least one filter entry, false for a null or empty list.
        return cartItems != null && !cartItems.isEmpty();
    }

    /** A store with curbside pickup: the chosen mode says whether the order is picked up at the curb. */
    public void selectCurbsideStore(String locationId, String mode) {
        // Stores true only for the mode curbside, ignoring case; selectStore passes its mode
        // argument here.
        storage.saveBeforeCurbside("curbside".equalsIgnoreCase(mode));
    }

    /** Keeps that the current location was found (refreshCurrentLocation). */
    public void persistLocation() {
        onLocationFound(this);
    }

    /**
     * Whether the host offers pickup; without it the screen runs in delivery mode
     * (deliveryEnabled), which onStart and refreshView read.
     */
    public boolean isPickupAvailable() {
        deliveryEnabled = !getNavigator().isPickupEnabled();
        // Example: a host with pickup enabled gives deliveryEnabled false and returns true.
        return !deliveryEnabled;
    }

    /** Reloads the nearby stores with the current filters. */
    public void reloadStores() {
        getView().refresh();
    }

    /** A loaded order summary without cart items: the view keeps the summary and its location. */
    public void showPurchaseSummary(PurchaseSummary purchaseSummary, NearestLocationResponse nearestLocationResponse) {
        // An empty item list and three false flags are passed with the nearest location.
        getView().showPurchaseSummary(purchaseSummary, new ArrayList<OrderFreshCartSummaryResponse.CartItem>(), false, false, false, nearestLocationResponse);
    }

    /** Set when the user confirmed dropping the offer (result of request 404); the host then ignores the offer id. */
    public boolean offerRemoved;

    public boolean isOfferRemoved() {
        return offerRemoved;
    }

    /** The offer was dropped: its extras go and the host no longer reads its id. */
    public void onResultConfirmed() {
        // The flag is set before the host clears the offer extras.
        offerRemoved = true;
        getNavigator().clearOfferExtras();
    }

    /** The offer stays. */
    public void onResultCanceled() {
        offerRemoved = false;
    }
}
