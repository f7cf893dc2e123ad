package com.gallavex.mobile.subwayapp03.ui.storefinder;

import app.storelocator.StoreAnalyticsTracker;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.util.CartUtils;
import util.CartSessionUtils;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import util.StringUtils;

import common.DateUtils;

import storestate.CartHandler;
import storestate.CurrentLocation;
import storestate.LocationEntry;
import storestate.Listener;
import storestate.PendingPickupChange;

import logging.Logger;

import mvp.BasePresenter;

public class StoreFinderPresenter extends BasePresenter<StoreFinderPresenter.StoreFinderView, StoreFinderPresenter.ActivityHost> {

    public interface StoreListCallback {
        void onCancelled();

        void onStoresLoaded(List<ROStore> stores);

        void hideLoading();

        void onError(String message);
    }

    public final MBoxABTestPlatform mboxABTestPlatform;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final LocationPlatform locationPlatform;
    public final AppConfigPlatformGuest appConfigPlatform;
    public final Storage storage;
    public final Session session;
    public final AnalyticsManager analyticsManager;
    public final SnaplogicPlatform snaplogicPlatform;
    public final DarPlatform darPlatform;


    public Listener listener;
    public CurrentLocation currentLocation;
    public CartHandler dealFilter;

    public boolean deliveryEnabled;



    public boolean autoSelect = true;
    public MasterProductGroupItem selectedGroupItem;
    public static String cachedValue;
    public boolean ignoreLocation = false;
    public boolean hasPendingSearch = false;
    public Integer categoryId;
    public GetLocationServicesInteraction locationServicesInteraction;
    public boolean locationRequested = false;
    public boolean isLoading;
    public int retryCount = 0;
    public RemoveCartItemRequest cartItemRemoval;
    public int storeCount;
    public String lastFulfillmentType;
    public FindStoresInteraction findStoresInteraction;
    public boolean deliveryTabSelected;
    public List<ROStore> storeResults;
    public String promotionJson = "";
    public String directDeliveryKey = "has_direct_delivery";
    public String deliveryPartnerName;
    public String pickupStoreId;
    public LatLng latLng;

    public String selectedStoreId= null;
    public ArrayList<LocationEntry> cartItems = new ArrayList<>();

    public PendingPickupChange pendingCart;

    public StoreAnalyticsTracker cartTracker;
    public String pendingStoreId;

    public boolean isListMode = true;
    public String cityName;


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
     * Decides whether a store is open at the given time from its opening-hours text. Null text
     * means closed. Any text containing "24" is treated as open all day. Text with a dash is read
     * as "from-to": only the first two pieces are used, so "09:00-21:00" is checked as 09:00 to
     * 21:00. Any other format counts as closed.
     */
    public boolean isStoreOpenAt(String baseOpenHours, Date date) {
        boolean isOpen=false;
        if(baseOpenHours==null)
            return isOpen;
        else if(baseOpenHours.contains("24")) {
            return true;
        }
        else if(baseOpenHours.contains("-")){
            String[] openHours=baseOpenHours.split("-");
            String timeFrom=openHours[0];
            String timeTo =openHours[1];
            return isWithinDateRange(date,DateUtils.parseTime(timeFrom),DateUtils.parseTime(timeTo));
        }

        return isOpen;

    }


    /**
     * Returns the id of the master group whose products include an item with this id. The match
     * ignores case. The first match wins. It returns 0, not null, when nothing matches. A null id
     * is compared as the text "null".
     */
    public Integer findProductGroupId(String productGroupId, ArrayList<MasterProductDetailsResponse> finalMasterGroup){
        for(MasterProductDetailsResponse response : finalMasterGroup){

            for (Map.Entry entry : response.products.entrySet()) {
                if(((MasterProductGroupItem) entry.getValue()).id.equalsIgnoreCase(""+productGroupId)){
                    return response.id;
                }
            }
        }
        return 0;

    }

    public void searchStoresNear(LatLng latLng, StoreListCallback callback){
        // Searches around a point. The address and label are read now, when the interaction is
        // built, not when results arrive.
        this.findStoresInteraction = new FindStoresInteraction(this, orderPlatform, azurePlatform, latLng, getSearchAddress(), getLocationLabel()) {
            @Override
            public void onStoresReturned(List<ROStore> stores, String searchQuery, String selectedStoreId) {
                getInteractor().hideLoading();
                // A null list changes nothing except hiding the loader. An empty list still clears
                // both selection flags and sends an empty result.
                if(stores!=null) {

                    // The utensil and straw flags come from the first unfiltered store. Any
                    // missing store or features data sets them to false.
                    ROStore store = stores.isEmpty() ? null : stores.get(0);

                    storage.setHasUtensilSelection(store != null && store.getLocationFeatures() != null && store.getLocationFeatures().getHasUtensilSelection());
                    storage.setHasStrawSelection(store != null && store.getLocationFeatures() != null && store.getLocationFeatures().getHasStrawSelection());
                    List<ROStore> filteredStores = filterStoreList(stores);

                    // The selected id and cart items must be stored before filtering and the
                    // callback, because listeners may read them.
                    setSelectedStoreId(selectedStoreId);
                    setCartItems(new ArrayList<>(filteredStores));
                    filterStoresByFilters(filteredStores);
                    callback.onStoresLoaded(filteredStores);
                    setLastSearchQuery(searchQuery);

                    // Stops the store-locator load timer only after a non-null result has been
                    // delivered.
                    PageLoadTracker.getInstance().finishTimer(ScreenName.STORE_LOCATOR);
                }
            }

            @Override
            public void onSessionExpiredError() {
                getInteractor().hideLoading();
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                Logger.log("Error: %s", response.toString());
                // A timeout only hides the loader. Other errors show the server message. Both are
                // tracked.
                if (response.isTimeout()) {
                    callback.hideLoading();
                } else {
                    callback.onError(response.messageBody);
                }
                CartUtils.trackErrorResponse(analyticsManager, "select location", "location", response);
                getInteractor().hideLoading();
            }
        };
        findStoresInteraction.start();

    }
    //search stores by query


    public void searchStoresByQuery(String query, StoreListCallback callback, boolean isMultipleFilter, boolean isDirectionalSearch, boolean isCategoryFilter) {
        // Builds the search text. With several filters, the space after each comma is removed, so
        // "a, b" becomes "a,b". A category search sends empty text and passes the query, minus its
        // "#", as the category, so "#x" becomes "x".
        String searchQuery = query;
        if(isMultipleFilter){
            searchQuery = query.replace(", ", ",");
        }else if (isCategoryFilter) {
            searchQuery ="";
        }

        String categoryFilter = isCategoryFilter ? query.replace("#", "") : null;

        final String finalSearchQuery = searchQuery;

        // Asks for up to 10 stores. The other searches ask for 5.
        this.findStoresInteraction = new FindStoresInteraction(this, orderPlatform, azurePlatform, searchQuery, getView().getDashboardScreen(), 10, isMultipleFilter, getSearchScope(), getLocationLabel(), getCategoryFilter(), categoryFilter) {
            @Override
            public void onStoresReturned(List<ROStore> stores, String searchQuery, String selectedStoreId) {
                if (stores != null) {
                    ROStore store = stores.isEmpty() ? null : stores.get(0);

                    storage.setHasUtensilSelection(store != null && store.getLocationFeatures() != null && store.getLocationFeatures().getHasUtensilSelection());
                    storage.setHasStrawSelection(store != null && store.getLocationFeatures() != null && store.getLocationFeatures().getHasStrawSelection());
                    List<ROStore> filteredStores = filterStoreList(stores);
                    setSelectedStoreId(selectedStoreId);
                    setCartItems(new ArrayList<>(filteredStores));


                    // A directional search with no results after filtering retries instead. The
                    // current callback receives nothing now, and the header and last query stay
                    // unchanged.
                    if(isDirectionalSearch && getCartItems().isEmpty()){
                        retrySearch(finalSearchQuery,callback);
                        return;
                    }

                    filterStoresByFilters(filteredStores);


                    callback.onStoresLoaded(filteredStores);
                    // The header uses the text as built here, not the query the server sends back.
                    updateSearchHeader(finalSearchQuery, filteredStores.size());
                    setLastSearchQuery(searchQuery);
                }
            }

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

    public void refreshNearbyStores(StoreListCallback callback) {


        // Reuses the previous interaction, so it must be called after an earlier search. It asks
        // for 5 stores around the pickup store id.
        this.findStoresInteraction = new FindStoresInteraction(this, orderPlatform, azurePlatform, findStoresInteraction, getView().getDashboardScreen(), 5, getSearchScope(), pickupStoreId, getLocationLabel()) {
            @Override
            public void onStoresReturned(List<ROStore> stores, String searchQuery, String selectedStoreId) {
                // Unlike the other searches, there is no null check here. The flags come from the
                // first filtered store, not the raw list.
                List<ROStore> filteredStores = filterStoreList(stores);

                ROStore store = filteredStores.isEmpty() ? null : filteredStores.get(0);
                storage.setHasUtensilSelection(store != null && store.getLocationFeatures() != null && store.getLocationFeatures().getHasUtensilSelection());
                storage.setHasStrawSelection(store != null && store.getLocationFeatures() != null && store.getLocationFeatures().getHasStrawSelection());


                // The cart items are set before the selected id here, which is the reverse of the
                // other two searches.
                setCartItems(new ArrayList<>(filteredStores));
                setSelectedStoreId(selectedStoreId);
                filterStoresByFilters(filteredStores);
                callback.onStoresLoaded(filteredStores);
                setLastSearchQuery(searchQuery);
            }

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

    public void trackConfirmDeliveryView() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("select location:confirm your delivery")
                .addPageName("select location:confirm your delivery")
                .addSection("location"), 1);
    }

    public void findNearestLocation(String street, String subLocality, String city, String country, String state, String postCode, double latitude, double longitude) {

        // If the view already holds an address value, it is shown right away and no request is
        // made.
        if (getView().getAddressValue() != null) {
            getInteractor().hideProgress();
            getInteractor().showNearestLocation(latitude, longitude, getView().getAddressValue());

        } else {
            // Null address parts become empty strings so the request body always has every field.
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
            this.getInteractor().showProgress();

            new NearestLocationInteraction(this, orderPlatform, azurePlatform, nearestLocationBody) {
                @Override
                public void onNext(NearestLocationResponse nearestLocationResponse) {
                    getInteractor().hideProgress();
                    getInteractor().showNearestLocation(latitude, longitude, nearestLocationResponse);
                    // The response is shown before it is stored. Readers of storage during the
                    // show call see the old value.
                    storage.setNearestLocationInfo(nearestLocationResponse);
                }

                @Override
                public void onSessionExpiredError() {
                    getInteractor().hideProgress();
                    Context context = (Context) getView().getActivity();
                    getInteractor().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
                    // Session expiry is reported with a fixed error code, and the combined title
                    // and message are used as the error text.
                    CartUtils.trackCtaAction(analyticsManager, "delivery details", "delivery details", "location", context.getString(R.string.default_error_title) + context.getString(R.string.platform_default_message_unexpected_error_title), "find location", "", "SECU-8000", true);
                }

                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    getInteractor().hideProgress();
                    getInteractor().showDeliveryError(basicResponse.title, basicResponse.messageBody);
                    // On error, the map still moves to the picked coordinates so the user keeps
                    // their place.
                    getInteractor().showMapPosition(latitude, longitude);
                    CartUtils.trackStateEvent(analyticsManager, "delivery details", "delivery details", "location", basicResponse.messageBody, basicResponse.getChildErrorCode(), basicResponse.errorCode, true);
                }
            }.start();
        }
    }

    public void trackPickupOptionView() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("select location:pickup option modal")
                .addPageName("select location:pickup option modal")
                .addSection("location"), 1);
    }


    /**
     * Makes the chosen store the current one. The last fulfillment type, if set, is saved as the
     * nutritional disclaimer first.
     */
    public void selectStore(ROStore selectedStore, String mode) {

        if (lastFulfillmentType != null) {
            storage.setNutritionalDisclaimer(lastFulfillmentType);
        }

        // The cart session and category mapping are cleared only when no store is selected or the
        // chosen store differs from it. Choosing the same store again keeps the cart.
        if (getSelectedStoreId() == null || !getSelectedStoreId().equals(selectedStore.getLocationId())
                || (!storage.getFulfillmentType().equalsIgnoreCase("delivery") && !getSelectedStoreId().equals(selectedStore.getLocationId()))) {

            storage.clearCartSession();
            storage.deleteProductCategoryMapping();
            storage.setStoreInfo(selectedStore);
        }

        // Stores with curbside pickup then go through curbside selection in the given mode.
        if (selectedStore != null && selectedStore.locationFeatures != null && selectedStore.locationFeatures.hasCurbSide) {
            selectCurbsideStore(selectedStore.getLocationId(), mode);
        }

    }


    /**
     * Applies an offer. If a cart and store already exist, the offer is added to that cart.
     * Otherwise a cart is created first with the offer.
     */
    public void applyOffersToCart(PaydiantPromotion selectedOffer, ROStore store, boolean isFromCart) {
        getInteractor().showProgress();

        // For delivery, the new cart goes to the nearest location id. Otherwise it goes to the
        // chosen store id.
        String implicitStoreId = storage.getFulfillmentType().equals("delivery") ? storage.getNearestLocationId() : storage.getStoreId();


        if (CartSessionUtils.hasCartSession(storage) && !TextUtils.isEmpty(storage.getStoreId())) {
            new AddOffersInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), selectedOffer) {
                @Override
                public void onNext(OrderFreshCartSummaryResponse response) {
                    // The cart response is saved before the flag and navigation so the next screen
                    // sees the updated cart.
                    CartUtils.saveCartResponse(storage, response);
                    getInteractor().hideLoading();
                    storage.setHasOffersInCart(true);
                    if (isFromCart)
                        getView().returnToCart();
                    else
                        setStoreSelection(store);
                }

                @Override
                public void onSessionExpiredError() {
                    getInteractor().hideLoading();
                }

                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    // If the region does not match, the cart is rebuilt for this fulfillment type
                    // and the loader stays visible. Other errors hide it and show the message.
                    if (CartUtils.isRegionMismatch(basicResponse, storage))
                        CartUtils.updateCartForFulfillment(new UpdateCartData(selectedOffer, false, store, isFromCart, (Activity) getView().getActivity(), storage, orderPlatform, azurePlatform, 45, presenter, getInteractor().getCartUpdateCallback()));
                    else {
                        getInteractor().hideLoading();
                        getInteractor().showMessage(basicResponse.title, basicResponse.messageBody);
                        CartUtils.trackErrorResponse(analyticsManager, "select location", "location", basicResponse);

                    }
                }
            }.start();


        } else {
            new CreateCartInteraction(this, this, orderPlatform, azurePlatform, implicitStoreId, storage.getPricingScheme(), storage.getFulfillmentType(), storage, selectedOffer, store, isFromCart).start();
        }


    }


    /**
     * Like findNearestLocation, but it always makes the request, shows no progress, and tells the
     * view once the result is stored.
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
        new NearestLocationInteraction(this, orderPlatform, azurePlatform, nearestLocationBody) {
            @Override
            public void onNext(NearestLocationResponse nearestLocationResponse) {
                storage.setNearestLocationInfo(nearestLocationResponse);
                getView().onNearestLocationFound();
            }

            @Override
            public void onSessionExpiredError() {
                getInteractor().hideProgress();
                Context context = (Context) getView().getActivity();
                getInteractor().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getInteractor().hideProgress();
                getInteractor().showMessage(basicResponse.title, basicResponse.messageBody);
            }
        }.start();
    }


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
     * Adds the bag-fee pickup body to the cart. Success and platform errors both continue the
     * flow. On error, the summary passed in is used instead of a new one.
     */
    public void addPickupItemsToCart(final String deliveryType, final NearestLocationResponse nearestLocationResponse, final ROStore selectedStore, boolean deliveryTabSelected, boolean showNearestStores, boolean findNearestLocation, final OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
        new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), CartUtils.addBagFeeToCart(storage,new FreshOrderPickupCartBody()), storage, null) {
            @Override
            public void onItemAdded(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {

                continueAddingPickupItems(deliveryType, nearestLocationResponse, selectedStore, deliveryTabSelected, showNearestStores, findNearestLocation, orderFreshCartSummaryResponse);
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {

                continueAddingPickupItems(deliveryType, nearestLocationResponse, selectedStore, deliveryTabSelected, showNearestStores, findNearestLocation, orderFreshCartSummaryResponse);

            }

            @Override
            public void onSessionExpiredError() {
                getInteractor().hideProgress();
                // On session expiry, the item-removed flag is reset so a later attempt starts
                // clean.
                storage.setItemRemoved(false);
                Context context = (Context) getView().getActivity();
                getInteractor().showError(
                        context.getString(R.string.default_error_title),
                        context.getString(R.string.platform_default_message_unexpected_error_title));
            }
        }.start();
    }

    /**
     * Returns "" when location permission is denied. Otherwise it returns the dashboard text,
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
     * Stores the new store number. List mode is forced on when there was no previous location or
     * the number changed, ignoring case. It is left as it was for the same store.
     */
    public void updateSelectedLocation(String selectedStoreNumber) {
        setStoreNumber(selectedStoreNumber);
        LocationEntry previousLocation = currentLocation;
        if (previousLocation == null || !previousLocation.getStoreNumber().equalsIgnoreCase(selectedStoreNumber)) {
            isListMode = true;
        }
        currentLocation = new CurrentLocation((Context) getView().getActivity(), selectedStoreNumber);

    }


    public String getSearchAddress() {
        // When location is ignored, the address is "" so the search does not use the dashboard
        // text.
        if (ignoreLocation)
            return "";
        return getView().getDashboardScreen();
    }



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




    public void showFavoriteItem(FreshFavoriteItem.FavoriteItem item, FreshProductDetailsResponse productDetailsResponse, Integer originCategoryId, boolean analyticsTrack, Boolean fromFavorites) {
        // The category id used to open the item can differ from the origin category passed in;
        // both are given to the interactor.
        Integer categoryId = findFavoriteCategoryId(item, originCategoryId);
        getInteractor().openFavoriteItem(item, productDetailsResponse, originCategoryId, categoryId, analyticsTrack, fromFavorites);
    }


    public void trackStoreLocatorView() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("090")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("select location")
                .addPageName("select location")
                .addSection("location"), 1);

        // A second event goes to a different tracker index (6) as viewed-content data.
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .addAnalyticsDataPoint("Viewed Content", "Store Locator"), 6);
    }

}
