/*
 * Drives a store-search screen by turning a device location, a typed query or a chosen suggestion
 * into an address. That address is either handed to the navigator to open a store order or, when a
 * promotion is pending, sent to the order platform to find the nearest participating store. Screen
 * output goes through getView(), the LocationSelectionView given to the constructor, while
 * selection state, cart entries, promotion JSON and navigation go through getNavigator(), typed as
 * StoreSearchView. Each remote step is an interaction object whose onNext/onError callbacks are
 * overridden inline and then started. onStart caches the last device location, which later biases
 * place suggestions, and loads saved delivery addresses when storage holds both a session and a
 * state.
 */
package com.gallavex.mobile.subwayapp03.ui.storesearch;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationOffersBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationPromoBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.interaction.NearestLocationInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.DeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetAddressByGeocoderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetAddressFromLatLongByGeoCoderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetLocationInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetPlacesSuggestionsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.location.transfer.AutocompleteResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.transfer.Prediction;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetDeliveryAddressInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.DeliveryAddressResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.DeliveryAddresses;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;

import app.util.CartUtils;

import filters.LocationEntry;

import app.mvp.BasePresenter;

/**
 * The first type argument is the rendering view and the second the navigator; only the view is
 * passed to the base constructor here.
 */
public class StoreSearchPresenter extends BasePresenter<StoreSearchPresenter.LocationSelectionView, StoreSearchPresenter.StoreSearchView> {

    public final LocationPlatform locationPlatform;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final Storage storage;
    /**
     * Holds the latest fix from onStart, or null when location is disabled or no fix has arrived
     * yet; fetchPlaceSuggestions passes it as is, including null.
     */
    public Location lastLocation = null;

    public final AnalyticsManager analyticsManager;

    /**
     * Navigator side of the presenter: it owns the selected address, coordinates and store id, the
     * fulfillment type, the pending promotion JSON and the cart, and it performs navigation such
     * as starting a store order.
     */
    public interface StoreSearchView extends BasePresenter.BaseView {

        String getFulfillmentType();

        void updateSelectedLocation(String address, LatLng latLng, boolean currentlocation);

        String getSelectedAddressText();

        LatLng getSelectedLatLng();

        boolean isUsingCurrentLocation();

        boolean isPromoApplied();

        boolean hasPendingOrder();

        boolean isDeliveryTabSelected();

        String getPromoOfferJson();

        String getPaydiantPromotionJson();

        void startStoreOrder(Activity activity, double latitude, double longitude, Address storeAddress, boolean fromSearch, String storeId);

        void selectStore(Activity activity, Address storeAddress, NearestLocationResponse response, boolean mFromSearch);

        void showNearestStore(Activity activity, double latitude, double longitude, Address storeAddress, NearestLocationResponse response, boolean mFromSearch);


        void showDeliveryAddresses(DeliveryAddressResponse response);

        DeliveryAddressResponse getDeliveryAddressResponse();

        ArrayList<LocationEntry> getCartEntries();

        void clearCart();

        String getSelectedAddressLabel();

        void setLocationPromptShown(boolean shown);

        void setSearchText(String query);

        void addCartEntry(LocationEntry autoCompleteLocationEntry);

        String getSelectedStoreId();

        void close();
    }

    /**
     * Rendering side of the presenter: suggestion lists, loading state, the found store and saved
     * delivery addresses are all pushed here.
     */
    public interface LocationSelectionView extends BasePresenter.PresenterView {
        boolean isLocationEnabled();

        void showPredictions(List<Prediction> predictions, String query);

        void showSearchError();

        void showStoreFound(Address storeFound, Address searchAddress);

        void showLoading();

        void showAddressAtLocation(Address address, double latitude, double longitude);

        void hideLoading();

        void showDeliveryAddresses(List<DeliveryAddresses> deliveryAddresses);
    }

    /**
     * These getters read straight from the navigator on every call; the presenter has no field of
     * its own for any of these values.
     */
    public DeliveryAddressResponse getDeliveryAddressResponse() {
        return getNavigator().getDeliveryAddressResponse();
    }

    public String getFulfillmentType() {
        return getNavigator().getFulfillmentType();
    }

    public ArrayList<LocationEntry> getCartItems() {
        return getNavigator().getCartEntries();
    }

    public String getSelectedAddressLabel() {
      return getNavigator().getSelectedAddressLabel();
    }

    public boolean hasPendingOrder() {
        return getNavigator().hasPendingOrder();
    }

    public boolean isDeliveryTabSelected() {
        return getNavigator().isDeliveryTabSelected();
    }

    public boolean isUsingCurrentLocation() {
        return getNavigator().isUsingCurrentLocation();
    }

    /**
     * The keyboard comes up when the search field gains focus only if the user types the
     * location, not while the current location is used.
     */
    public boolean shouldShowKeyboard() {
        return !isUsingCurrentLocation();
    }

    /**
     * Delivery availability is read from the navigator's promo-applied flag, with no other check
     * in this class.
     */
    public boolean isDeliveryAvailable() {
        return getNavigator().isPromoApplied();
    }

    /**
     * Platforms, analytics and storage are fixed for the presenter's lifetime; lastLocation starts
     * as null until onStart receives a fix.
     */
    public StoreSearchPresenter(LocationSelectionView locationSelectionView, OrderPlatform orderPlatform, AzurePlatform azurePlatform, LocationPlatform locationPlatform, AnalyticsManager analyticsManager, Storage storage) {
        super(locationSelectionView);
        this.orderPlatform = orderPlatform;
        this.azurePlatform = azurePlatform;
        this.locationPlatform = locationPlatform;
        this.analyticsManager = analyticsManager;
        this.storage = storage;
    }

    /**
     * Location lookup and the delivery-address fetch are independent: the address fetch depends
     * only on storage, not on whether location is enabled.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getView().isLocationEnabled()) {
            // Every fix delivered to onNext replaces lastLocation, so later suggestion requests
            // use the newest fix.
            new GetLocationInteraction(this, locationPlatform) {
                @Override
                public void onNext(Location location2) {
                    lastLocation = location2;
                    // The fix is turned into an address only on the delivery tab, so the pickup
                    // tab never gets showAddressAtLocation from this path.
                    if(isDeliveryTabSelected()) {
                        reverseGeocode(location2.getLatitude(), location2.getLongitude());
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            }.start();
        } else {
            // Clearing the cached fix when location is off keeps a stale position from biasing
            // suggestions.
            lastLocation = null;
        }

        // Without both a session and a state in storage, no saved delivery addresses are
        // requested.
        if (hasSessionAndState()) {
            fetchDeliveryAddresses();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Geocodes the coordinates with the navigator's activity as the Context; the original latitude
     * and longitude are passed on with the result rather than the address's own coordinates.
     */
    public final void reverseGeocode(final double latitude, final double longitude) {
        Context context = (Context) getNavigator().getActivity();
        new GetAddressFromLatLongByGeoCoderInteraction(this, locationPlatform, context, latitude, longitude) {
            @Override
            public void onNext(Address address) {
                // A null address or a failed lookup produces no view update at all.
                if (address != null) {
                    getView().showAddressAtLocation(address, latitude, longitude);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }.start();
    }


    /**
     * The query, the fromSearch flag and lastLocation go to the suggestion interaction; with
     * lastLocation null the request carries no position.
     */
    public void fetchPlaceSuggestions(final String query, final boolean fromSearch) {
        new GetPlacesSuggestionsInteraction((Context) getNavigator().getActivity(), this, locationPlatform, query, lastLocation, fromSearch) {
            @Override
            public void onNext(AutocompleteResponse autoCompleteResponse) {
                // The query is echoed back with the predictions so the view knows which input this
                // list answers.
                getView().showPredictions(autoCompleteResponse.getPredictions(), query);
            }

            @Override
            public void onError(Throwable e) {
                getView().showSearchError();
            }
        }.start();
    }

    /**
     * Fetches the user's saved delivery addresses through the order platform; platform and
     * session-expired errors are ignored, so the screen simply shows none.
     */
    public final void fetchDeliveryAddresses() {
        new GetDeliveryAddressInteraction(this, orderPlatform, azurePlatform) {
            @Override
            public void onNext(DeliveryAddressResponse deliveryAddressResponse) {
                // A null response, a null list or an empty list all return quietly, and neither
                // the view nor the navigator is updated.
                if (deliveryAddressResponse == null || deliveryAddressResponse.getDeliveryAddresses() == null
                        || deliveryAddressResponse.getDeliveryAddresses().isEmpty())
                    return;

                // The view gets only the list, while the navigator gets the whole response, which
                // getDeliveryAddressResponse later reads back.
                getView().showDeliveryAddresses(deliveryAddressResponse.getDeliveryAddresses());
                getNavigator().showDeliveryAddresses(deliveryAddressResponse);

            }

            @Override
            public void onPlatformError(BasicResponse response) {
            }

            @Override
            public void onSessionExpiredError() {
            }
        }.start();
    }

    /**
     * Passes a null nearest-location response, so the navigator selects a store from the address
     * alone.
     */
    public void selectStoreForAddress(final Address address, final boolean mFromSearch) {
        getNavigator().selectStore((Activity) getNavigator().getActivity(), address, null, mFromSearch);
    }

    /**
     * Re-sends the navigator's current address text and coordinates with the current-location flag
     * set to true.
     */
    public void reselectCurrentLocation() {
        getNavigator().updateSelectedLocation(getNavigator().getSelectedAddressText(), getNavigator().getSelectedLatLng(), true);
    }

    /**
     * Builds a DeliveryAddress from six string parts and asks the order platform for the nearest
     * store that honours promoId, with isPayDiantPromo choosing which promotion body applies. Both
     * bodies are built from the same address and id.
     */
    public void fetchNearestLocations(String firstLine, String postalCode, String city, String state, String postal, String countryCode, final Address address, int promoId,
                                      boolean isPayDiantPromo) {
        // Each null part becomes an empty string, so a null city yields "" in the request rather
        // than a null field.
        String foundFirstLine = "";
        if (firstLine != null) {
            foundFirstLine = firstLine;
        }

        String postalCodeFound = "";
        if (postalCode != null) {
            postalCodeFound = postalCode;
        }

        String cityFound = "";
        if (city != null) {
            cityFound = city;
        }

        String stateFound = "";
        if (state != null) {
            stateFound = state;
        }

        String postalFound = "";
        if (postal != null) {
            postalFound = postal;
        }

        String countryCodeFound = "";
        if (countryCode != null) {
            countryCodeFound = countryCode;
        }

        //build deliveryAddressRequest and pass it in
        DeliveryAddress deliveryAddress = new DeliveryAddress(foundFirstLine, postalCodeFound,
                cityFound, stateFound, postalFound, countryCodeFound);

        // The same address and promo id feed both request bodies; the interaction receives both
        // together with the flag that picks between them.
        NearestLocationOffersBody nearestLocationOffersBody = new NearestLocationOffersBody(deliveryAddress, promoId);
        NearestLocationPromoBody nearestLocationPromoBody = new NearestLocationPromoBody(deliveryAddress, promoId);
        new NearestLocationInteraction(this, orderPlatform, azurePlatform, true, nearestLocationOffersBody, nearestLocationPromoBody, isPayDiantPromo) {
            @Override
            public void onNext(NearestLocationResponse nearestLocationResponse) {
                // Loading started by buildAddressAndFetchStores is hidden on every outcome:
                // success, platform error and expired session.
                getView().hideLoading();
                // The store screen is opened with the searched address's coordinates and
                // fromSearch true, and only afterwards is the response saved to storage.
                getNavigator().showNearestStore(((Activity) getNavigator().getActivity()), address.getLatitude(), address.getLongitude(), address,
                        nearestLocationResponse, true);
                storage.setNearestLocationInfo(nearestLocationResponse);
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                getView().hideLoading();
                // A null store tells the view that no store was found for this address; the
                // expired-session callback below gives the same result.
                getView().showStoreFound(null, address);
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideLoading();
                getView().showStoreFound(null, address);
            }
        }.start();
    }

    /**
     * Both a session and a state must be present in storage; either one missing returns false.
     */
    public boolean hasSessionAndState() {
        return storage.getSession() != null && storage.getState() != null;
    }

    /**
     * isPredictiveSearch picks the action name: true gives the predictive label, false the
     * recent-address label. query must be non-null because it is lowercased for the keyword data
     * point.
     */
    public void trackDeliverySearch(final String query, boolean isPredictiveSearch) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("select location")
                .addPageName("select location")
                .setActionCTAPageName("location")
                .setActionCTAName(isPredictiveSearch ? "delivery:predictive store search " : "delivery:predictive store search-recent address")
                .addAnalyticsDataPoint("fwhtrk.storeSearchKeyword", query.toLowerCase())
                .addSection("location"), 1);
    }

    /**
     * The action is appended to both the label and the action name, so an action of "close"
     * records "deal not available modal-close".
     */
    public void trackDealUnavailable(final String action) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("deal not available modal-" + action)
                .setActionCTAPageName("location")
                .setActionCTAName("deal not available modal-" + action)
                .addPageName("deal not available modal")
                .addSection("location"), 1);
    }

    /**
     * Records the modal as a state event carrying the error message, through CartUtils rather than
     * a builder here.
     */
    public void trackDealUnavailableState(String errorMessage) {
        CartUtils.trackEvent(AnalyticsDataModelBuilder.EventType.EVENT_STATE, analyticsManager, "location", "deal not available modal",
                "deal not available modal", errorMessage, "");
    }

    /**
     * Unlike the delivery variant, isPredictiveSearch changes the tracking label too: "select
     * location" versus "store search". The query is lowercased, so it must be non-null.
     */
    public void trackPickupSearch(final String query, boolean isPredictiveSearch) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel(isPredictiveSearch  ? "select location" : "store search")
                .setActionCTAPageName("location")
                .setActionCTAName(isPredictiveSearch  ? "predictive store search" : "store search")
                .addPageName("select location")
                .addAnalyticsDataPoint("fwhtrk.storeSearchKeyword", query.toLowerCase())
                .addSection("location"), 1);
    }

    /**
     * Records the given state string as a state event on the select location page.
     */
    public void trackLocationState(String state) {
        CartUtils.trackEvent(AnalyticsDataModelBuilder.EventType.EVENT_STATE, analyticsManager, "select location", "location", "location", state, "");
    }

    public void enableLocationPrompt() {
        getNavigator().setLocationPromptShown(true);
    }

    /**
     * No store id is passed, so the navigator opens the order flow from the address's coordinates
     * alone.
     */
    public void openStoreWithAddress(Activity activity, Address address, boolean fromSearch) {
        getNavigator().startStoreOrder(activity, address.getLatitude(), address.getLongitude(), address, fromSearch, null);
    }

    /**
     * Geocodes a suggestion text and applies any pending promotion to the result.
     */
    public void geocodeDeliveryAddress(final Activity activity, final String deliverySuggestion) {
        new GetAddressByGeocoderInteraction(this, locationPlatform, (Context) getNavigator().getActivity(), deliverySuggestion){

            @Override
            public void onNext(Address address) {
                // The delivery tab is checked when the result arrives, not when the lookup starts,
                // so switching tabs meanwhile drops the result; a null address or an error also
                // does nothing.
                if(getNavigator().isDeliveryTabSelected() && address != null) {
                    applyPromotion(activity, address);
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        }.start();
    }

    /**
     * On the delivery tab the text is geocoded and passed to applyPromotion; on any other tab no
     * lookup runs and the location prompt is enabled instead.
     */
    public void geocodeAddressOrSelect(final Activity activity, String searchAddress) {
        if(getNavigator().isDeliveryTabSelected()) {
            new GetAddressByGeocoderInteraction(this, locationPlatform, (Context) getNavigator().getActivity(), searchAddress){

                @Override
                public void onNext(Address address) {
                    if(address != null) {
                        applyPromotion(activity, address);
                    }
                }

                @Override
                public void onError(Throwable error) {
                }
            }.start();
        } else {
            enableLocationPrompt();
        }
    }

    /**
     * Chooses how to continue with a resolved address. The promo-offer JSON takes precedence over
     * the second promotion JSON, and only when both are empty is the navigator's selected store id
     * passed on.
     */
    public final void applyPromotion(Activity activity, Address address) {
        if (!TextUtils.isEmpty(getNavigator().getPromoOfferJson())) {
            try {
                // Any failure from here on falls back to a plain store order without a store id:
                // malformed JSON, or an id such as "abc" that makes Integer.parseInt throw
                // NumberFormatException.
                AdobePromotion adobePromotion = new Gson().fromJson(getNavigator().getPromoOfferJson(), AdobePromotion.class);
                if (!TextUtils.isEmpty(adobePromotion.getPromoId())) {
                    // A numeric id such as "42" becomes promoId 42 and a nearest-store search with
                    // the flag false; the second promotion branch below passes true.
                    buildAddressAndFetchStores(activity, address, Integer.parseInt(adobePromotion.getPromoId()), false);
                } else {
                    // A promotion with an empty id needs no store lookup, so the order starts
                    // directly from the address.
                    getNavigator().startStoreOrder(activity, address.getLatitude(), address.getLongitude(), address, false, null);
                }
            } catch (Exception e) {
                getNavigator().startStoreOrder(activity, address.getLatitude(), address.getLongitude(), address, false, null);
            }
        } else if (!TextUtils.isEmpty(getNavigator().getPaydiantPromotionJson())) { //USED for PayDiant offers
            try {
                PaydiantPromotion adobePromotion = new Gson().fromJson(getNavigator().getPaydiantPromotionJson(), PaydiantPromotion.class);
                if (!TextUtils.isEmpty(adobePromotion.getOfferId())) {
                    buildAddressAndFetchStores(activity, address, Integer.parseInt(adobePromotion.getOfferId()), true);
                } else {
                    getNavigator().startStoreOrder(activity, address.getLatitude(), address.getLongitude(), address, false, null);
                }
            } catch (Exception e) {
                getNavigator().startStoreOrder(activity, address.getLatitude(), address.getLongitude(), address, false, null);
            }
        } else {
            // With no promotion pending, the previously selected store id is carried into the
            // order.
            getNavigator().startStoreOrder(activity, address.getLatitude(), address.getLongitude(), address, false, getNavigator().getSelectedStoreId());
        }
    }

    /**
     * Records a generic search event for the term with its own builder helper.
     */
    public final void trackSearchEvent(String searchTerm) {
        analyticsManager.track(new AnalyticsDataModelBuilder().addAnalyticsSearchEvent("Searched", "Restaurant", searchTerm), 4);
    }

    /**
     * The generic search event is recorded for every submission, even an empty query, and the
     * search text is always handed to the navigator.
     */
    public void onSearchSubmitted(String query, boolean fromSearch) {
        trackSearchEvent(query);
        // Fulfillment-specific tracking needs a non-empty query and a fulfillment type matching
        // "delivery" or "pickup", ignoring case, so "Delivery" counts too; fromSearch is passed as
        // the predictive flag.
        if (!query.isEmpty()) {
            if (getFulfillmentType() != null && !getFulfillmentType().isEmpty() && getFulfillmentType().equalsIgnoreCase("delivery")) {
                trackDeliverySearch(query, fromSearch);
            }
            if (getFulfillmentType() != null && !getFulfillmentType().isEmpty() && getFulfillmentType().equalsIgnoreCase("pickup")) {
                trackPickupSearch(query, fromSearch);
            }
        }

        getNavigator().setSearchText(query);
    }

    /**
     * Shows loading, assembles the address text from Android Address fields and starts the
     * nearest-store request. A null address starts nothing, and loading stays shown in that case.
     */
    public void buildAddressAndFetchStores(Activity activity, Address address, int promoId, boolean isPayDiantPromo) {
        try {
            getView().showLoading();
            if (address != null) {
                ArrayList<String> streetParts = new ArrayList<>();
                ArrayList<String> regionParts = new ArrayList<>();
                // The house number and street are joined with one space: subThoroughfare "12" and
                // thoroughfare "Main St" give "12 Main St", and a missing number gives just "Main
                // St".
                if (!TextUtils.isEmpty(address.getSubThoroughfare())) {
                    streetParts.add(address.getSubThoroughfare());
                }
                if (!TextUtils.isEmpty(address.getThoroughfare())) {
                    if (streetParts.isEmpty()) {
                        streetParts.add(address.getThoroughfare());
                    } else {
                        streetParts.add(" ".concat(address.getThoroughfare()));
                    }
                }
                // Region parts follow the same rule: "Kern", "CA" and "90210" give "Kern, CA
                // 90210", while with no sub-admin area "CA" and "90210" give "CA, 90210".
                if (!TextUtils.isEmpty(address.getSubAdminArea())) {
                    regionParts.add(address.getSubAdminArea());
                }
                if (!TextUtils.isEmpty(address.getAdminArea())) {
                    if (regionParts.isEmpty()) {
                        regionParts.add(address.getAdminArea().concat(","));
                    } else {
                        regionParts.add(", ".concat(address.getAdminArea()));
                    }
                }
                if (!TextUtils.isEmpty(address.getPostalCode())) {
                    if (regionParts.isEmpty()) {
                        regionParts.add(address.getPostalCode());
                    } else {
                        regionParts.add(" ".concat(address.getPostalCode()));
                    }
                }
                String regionLine = "";
                String streetLine = "";
                for (String part : streetParts) {
                    streetLine = streetLine.concat(part);
                }
                // the region line is assembled but not sent with the request
                for (String part : regionParts) {
                    regionLine = regionLine.concat(part);
                }
                // The joined street line goes in as the first line and the second slot is sent
                // empty; locality, admin area, postal code and country code fill the remaining
                // slots, and nulls become "" in fetchNearestLocations.
                fetchNearestLocations(streetLine, "", address.getLocality(), address.getAdminArea(), address.getPostalCode(),
                        address.getCountryCode(), address, promoId, isPayDiantPromo);
            }
        } catch (Exception e) {
            // A failure while building the request hides loading and falls back to opening a store
            // order from the address.
            getView().hideLoading();
            getNavigator().startStoreOrder(activity, address.getLatitude(), address.getLongitude(), address, false, null);
        }
    }

    public void addCartItem(LocationEntry autoCompleteLocationEntry) {
        getNavigator().addCartEntry(autoCompleteLocationEntry);
    }

    public void clearCart() {
        getNavigator().clearCart();
    }

    /**
     * Matching uses exact runtime classes, so an entry whose class is a subclass of type does not
     * count; a null cart list returns false.
     */
    public boolean hasEntryOfType(Class<? extends LocationEntry> type) {
        if(getNavigator().getCartEntries() != null) {
            for (LocationEntry entry : getNavigator().getCartEntries()) {
                if (entry.getClass() == type) {
                    return true;
                }
            }
        }
        return false;
    }
}
