/*
 * Screen that takes a store or delivery search and either returns the result to its caller or
 * hands it on to StoreFinderActivity. The static launchers and the two intent builders pack the
 * caller's query, filters, place, promotion and flow flags into intent extras. onCreate injects
 * the presenter and storage before the base class runs, and createSupport returns a view that
 * reads those extras back. The view's callbacks either set RESULT_OK with a result intent and
 * finish, or start the store finder and finish the given activity. Search text, filters and the
 * chosen place live in the view's fields, while search history and delivery responses go to
 * Storage.
 */
package com.gallavex.mobile.subwayapp03.ui.storesearch;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.DeliveryAddressResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;

import java.util.ArrayList;

import filters.LocationEntry;
import app.mvp.BaseUpdateActivity;
import app.util.AddressUtils;
import app.util.KeyboardUtils;
import app.util.PageLoadTracker;
import app.util.ScreenName;

public class StoreSearchActivity extends BaseUpdateActivity<StoreSearchPresenter, StoreSearchPresenter.StoreSearchView> {
    /**
     * These private keys are read only in this class. Both intent builders write the same query
     * text under ZIP_QUERY_EXTRA and CITY_QUERY_EXTRA, and a returned result sets at most one of
     * the two.
     */
    private static final String FTUE_EXTRA = "ftue";
    private static final String FULFILLMENT_TYPE_EXTRA = "fulfillmentType";
    private static final String ZIP_QUERY_EXTRA = "zipSearch";
    private static final String CITY_QUERY_EXTRA = "citySearch";
    private static final String FILTER_EXTRA = "filter";
    /**
     * Of the public keys, EXTRA_STORE_SEARCH, SELECTED_PLACE_ID, SELECTED_PLACE_LOCATION and
     * IS_SWITCH_TO_PICKUP_FLOW also appear in the result intents this screen returns, so callers
     * read results under these names.
     */
    public static final String EXTRA_STORE_SEARCH = "storeSearch";
    public static final String STORE_LOCATOR_JSON = "storelocatorjson";
    public static final String SELECTED_PLACE_ID = "selectedPlaceId";
    public static final String SELECTED_PLACE_LOCATION = "selectedPlaceLocation";
    public static final String IS_CURBSIDE_PICKUP_ENABLED = "isCurbsidePickupEnabled";
    public static final String IS_DELIVERY_SELECTED = "isDeliverySelected";
    public static final String PRODUCT_GROUP_ID = "productGroupId";
    public static final String PRODUCT_ID = "productId";
    public static final String IS_DELIVERY_TAB_SELECTED = "isDeliveryTabSelected";
    public static final String IS_FROM_CHECKOUT = "is_from_checkout";
    public static final String SELECTED_PROMOTION_OBJECT = "selected_promotion_object";
    public static final String SELECTED_OFFER_OBJECT = "selected_offer_object";
    public static final String DEEPLINK_DELIVERY = "deeplink";
    public static final String IS_SWITCH_TO_PICKUP_FLOW = "is_switch_to_pickup_flow";
    public static final String FROM_FAVORITE_LIST = "from_favorite_list";
    public static final String BOTTOM_MENU_SELECTED_CATAGORY = "bottom_menu_selected_catagory";
    public static final String SELECTED_OFFER_ID = "selected_offer_id";
    public static final String SELECTED_PROMO_CODE = "selected_promo_code";
    /**
     * REWARDS_SEELCTED_PRPMO holds a String and REWARDS_SEELCTED_PRPMO_ITEMS a boolean. The view
     * forwards both unchanged to the store finder.
     */
    public static final String REWARDS_SEELCTED_PRPMO = "rewards_seected_prpmo";
    public static final String REWARDS_SEELCTED_PRPMO_ITEMS = "rewards_seected_prpmo_items";
    /**
     * No builder in this class puts PROMOTION, yet startStoreOrder reads it, so it is null unless
     * whoever started the screen added it to the intent.
     */
    public static final String PROMOTION = "promotion";



    /**
     * Both fields are set by injection in onCreate before super.onCreate runs. createPresenter
     * returns this presenter as is, and the view uses storage for search history and delivery
     * responses.
     */
    public StoreSearchPresenter presenter;
    public Storage storage;

    /**
     * Implemented by ComponentImpl in DaggerStoreSearchComponent. inject fills presenter and
     * storage on the given activity and returns that activity.
     */
    public interface ActivityComponent {
        StoreSearchActivity inject(StoreSearchActivity mainActivity);

        class ComponentInitializer {
            /**
             * Wires the application services and a module wrapping this activity, then injects at
             * once. The returned component is extra: the activity is already filled when this
             * returns.
             */
            public static ActivityComponent createAndInject(StoreSearchActivity mainActivity) {
                ActivityComponent component = DaggerStoreSearchComponent.builder()
                        .applicationComponent(SubwayApplication.getServices())
                        .activityModule(new ActivityModule(mainActivity))
                        .build();
                component.inject(mainActivity);
                return component;
            }
        }

        /**
         * Keeps the Activity so the component can build a StoreSearchView bound to it. Each
         * provideLocationSelectionView call creates a new view.
         */
        class ActivityModule {
            public Activity activity;

            public ActivityModule(Activity activity) {
                this.activity = activity;
            }

            public StoreSearchPresenter.LocationSelectionView provideLocationSelectionView() {
                return new StoreSearchView(activity);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first so presenter and storage are already set when super.onCreate runs.
        // createPresenter only returns the field, so it would give null before this line.
        ActivityComponent.ComponentInitializer.createAndInject(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Entry point to the store search feature.
     */
    public static void startSearch(Activity activity, int resultCode, String query, ArrayList<LocationEntry> locationListFromLastAttempt, String storeLocatorJson, LatLng selectedLocation, String selectedPlaceId, boolean isCurbsidePickupEnabled, String fulfillmentType, boolean isDeliverySelected, int productGroupId, int productId, boolean isDeliveryTabSelected, boolean isFromCheckout, String selectedPromotionObject, String selectedOfferObject, String selectedOfferId, String selectedPromoCode, String bottomMenuSelected, String rewardsFilter, boolean rewardsPromo, String deeplink) {
        // The int named resultCode is passed as the request code, so the caller's onActivityResult
        // receives it as requestCode. ftue is fixed to false.
        activity.startActivityForResult(createIntent(activity, false, query, locationListFromLastAttempt, storeLocatorJson, selectedLocation, selectedPlaceId, isCurbsidePickupEnabled, fulfillmentType, isDeliverySelected, productGroupId, productId, isDeliveryTabSelected, isFromCheckout, selectedPromotionObject, selectedOfferObject, selectedOfferId, selectedPromoCode, bottomMenuSelected, rewardsFilter, rewardsPromo, deeplink), resultCode);
    }

    /**
     * From the store finder: searches the typed address (the same text goes under the zip and the
     * city key) with the finder's filters, place and promotion. The pickup-search and next-day
     * flags have no extra here.
     */
    public static void startForResult(Activity activity, int requestCode, boolean isDeliverySelected, String selectedPromotionObject, Double latitude, Double longitude, boolean isPickupSearchClicked, String fulfillmentType, boolean isAvailableStoreNextDay, int productGroupId, int productId, String query, String selectedPlaceId, ArrayList<LocationEntry> filters, String selectedOfferObject, String selectedOfferId, String selectedPromoCode, String bottomMenuSelected, String rewardsFilter, boolean rewardsPromo, String deeplink) {
        // A LatLng is built only when both coordinates are non-null. For example, latitude 40.7
        // with a null longitude leaves SELECTED_PLACE_LOCATION null.
        LatLng selectedLocation = latitude != null && longitude != null ? new LatLng(latitude, longitude) : null;
        // isDeliverySelected fills both IS_DELIVERY_SELECTED and IS_DELIVERY_TAB_SELECTED.
        // Curbside and checkout are fixed to false, and the store locator JSON is null.
        activity.startActivityForResult(createIntent(activity, false, query, filters, null, selectedLocation, selectedPlaceId, false, fulfillmentType, isDeliverySelected, productGroupId, productId, isDeliverySelected, false, selectedPromotionObject, selectedOfferObject, selectedOfferId, selectedPromoCode, bottomMenuSelected, rewardsFilter, rewardsPromo, deeplink), requestCode);
    }

    /** As startForResult, for a store number search: the city text is the query, the number goes under EXTRA_STORE_SEARCH. */
    public static void startForResultWithStoreSearch(Activity activity, int requestCode, String storeSearch, String citySearch, String selectedPromotionObject, Double latitude, Double longitude, boolean isPickupSearchClicked, String fulfillmentType, boolean isAvailableStoreNextDay, int productGroupId, int productId, String searchAddress, String selectedPlaceId, ArrayList<LocationEntry> filters, String selectedOfferObject, String selectedOfferId, String selectedPromoCode, String bottomMenuSelected, String rewardsFilter, boolean rewardsPromo, String deeplink) {
        LatLng selectedLocation = latitude != null && longitude != null ? new LatLng(latitude, longitude) : null;
        // citySearch is used as the query when it is non-null, otherwise searchAddress is used,
        // and either way the text goes under both the zip and city keys. The delivery and
        // delivery-tab flags are forced false.
        Intent intent = createIntent(activity, false, citySearch != null ? citySearch : searchAddress, filters, null, selectedLocation, selectedPlaceId, false, fulfillmentType, false, productGroupId, productId, false, false, selectedPromotionObject, selectedOfferObject, selectedOfferId, selectedPromoCode, bottomMenuSelected, rewardsFilter, rewardsPromo, deeplink);
        // The store number is added after createIntent, so it travels beside the query extras
        // rather than replacing them.
        intent.putExtra(EXTRA_STORE_SEARCH, storeSearch);
        activity.startActivityForResult(intent, requestCode);
    }

    /** As startForResult, for a zip code search; the favorites flag is passed on. */
    public static void startForResultWithZipSearch(Activity activity, int requestCode, String zipSearch, String citySearch, String selectedPromotionObject, Double latitude, Double longitude, boolean isPickupSearchClicked, String fulfillmentType, boolean isAvailableStoreNextDay, int productGroupId, int productId, String searchAddress, boolean fromFavoritesList, String selectedPlaceId, ArrayList<LocationEntry> filters, String selectedOfferObject, String selectedOfferId, String selectedPromoCode, String bottomMenuSelected, String rewardsFilter, boolean rewardsPromo, String deeplink) {
        LatLng selectedLocation = latitude != null && longitude != null ? new LatLng(latitude, longitude) : null;
        // zipSearch becomes the query under both the zip and city keys, and going through
        // createIntentFromFavorites writes FROM_FAVORITE_LIST. The delivery, tab, curbside and
        // checkout flags are fixed to false.
        activity.startActivityForResult(createIntentFromFavorites(activity, false, zipSearch, filters, null, selectedLocation, selectedPlaceId, false, fulfillmentType, false, productGroupId, productId, false, fromFavoritesList, false, selectedPromotionObject, selectedOfferObject, selectedOfferId, selectedPromoCode, bottomMenuSelected, rewardsFilter, rewardsPromo, deeplink), requestCode);
    }

    public static void startSearchWithFavorites(Activity activity, int resultCode, String query, ArrayList<LocationEntry> locationListLastAttempt, String storeLocatorJson, LatLng selectedLocation, String selectedPlaceId, boolean isCurbsidePickupEnabled, String fulfillmentType, boolean isDeliverySelected, int productGroupId, int productId, boolean isDeliveryTabSelected, boolean fromFavoritesList, boolean isFromCheckout, String selectedPromotionObject, String selectedOfferObject, String selectedOfferId, String selectedPromoCode, String bottomMenuCategory, String rewardsFilter, boolean rewardsSelectedItemsOnly, String deeplink) {
        // Like startSearch, but it goes through createIntentFromFavorites so FROM_FAVORITE_LIST is
        // set. selectStore, showNearestStore and startStoreOrder forward that flag to the store
        // finder.
        activity.startActivityForResult(createIntentFromFavorites(activity, false, query, locationListLastAttempt, storeLocatorJson, selectedLocation, selectedPlaceId, isCurbsidePickupEnabled, fulfillmentType, isDeliverySelected, productGroupId, productId, isDeliveryTabSelected, fromFavoritesList, isFromCheckout, selectedPromotionObject, selectedOfferObject, selectedOfferId, selectedPromoCode, bottomMenuCategory, rewardsFilter, rewardsSelectedItemsOnly, deeplink), resultCode);
    }

    public static void startDeliverySearch(Activity activity, int resultCode, boolean isFTUEEnabled, String storeLocatorJson, LatLng selectedLocation, String selectedPlaceId, boolean isCurbsidePickupEnabled, String fulfillmentType, boolean isDeliverySelected, int productGroupId, int productId, boolean isDeliveryTabSelected, boolean isFromCheckout, String selectedPromotionObject, String selectedOfferObject, String selectedOfferId, String selectedPromoCode, String bottomMenuSelected, String rewardsFilter, boolean rewardsPromo, String deeplink) {
        // Of the launchers here, this is the only one that passes a caller-chosen ftue value.
        // Query and filter list are null, so the view starts with null searchQuery and filters
        // until setSearchText or addCartEntry runs.
        activity.startActivityForResult(createIntent(activity, isFTUEEnabled, null, null, storeLocatorJson, selectedLocation, selectedPlaceId, isCurbsidePickupEnabled, fulfillmentType, isDeliverySelected, productGroupId, productId, isDeliveryTabSelected, isFromCheckout, selectedPromotionObject, selectedOfferObject, selectedOfferId, selectedPromoCode, bottomMenuSelected, rewardsFilter, rewardsPromo, deeplink), resultCode);
    }

    public static Intent createIntent(Activity activity, boolean ftue, String query, ArrayList<LocationEntry> locationList, String storeLocatorJson, LatLng selectedLocation, String selectedPlaceId, boolean isCurbsidePickupEnabled, String fulfillmentType, boolean isDeliverySelected, int productGroupId, int productId, boolean isDeliveryTabSelected, boolean isFromCheckout, String selectedPromotionObject, String selectedOfferObject, String selectedOfferId, String selectedPromoCode, String bottomMenuSelected, String rewardsFilter, boolean rewardsPromo, String deeplink) {
        // Every argument is stored under its own key, and the query goes under both the zip and
        // city keys. A null string, list or LatLng is stored as a null extra and read back as
        // null. FROM_FAVORITE_LIST is not written here, so the view's reads of it fall back to
        // false.
        Intent intent = new Intent(activity, StoreSearchActivity.class);
        intent.putExtra(FTUE_EXTRA, ftue);
        intent.putExtra(ZIP_QUERY_EXTRA, query);
        intent.putExtra(CITY_QUERY_EXTRA, query);
        intent.putExtra(FULFILLMENT_TYPE_EXTRA,fulfillmentType);
        intent.putParcelableArrayListExtra(FILTER_EXTRA, locationList);
        intent.putExtra(STORE_LOCATOR_JSON, storeLocatorJson);
        intent.putExtra(SELECTED_PLACE_LOCATION, selectedLocation);
        intent.putExtra(SELECTED_PLACE_ID, selectedPlaceId);
        intent.putExtra(IS_CURBSIDE_PICKUP_ENABLED, isCurbsidePickupEnabled);
        intent.putExtra(IS_DELIVERY_SELECTED,isDeliverySelected);
        intent.putExtra(PRODUCT_GROUP_ID,productGroupId);
        intent.putExtra(PRODUCT_ID,productId);
        intent.putExtra(IS_DELIVERY_TAB_SELECTED,isDeliveryTabSelected);
        intent.putExtra(IS_FROM_CHECKOUT, isFromCheckout);
        intent.putExtra(SELECTED_PROMOTION_OBJECT, selectedPromotionObject);
        intent.putExtra(SELECTED_OFFER_OBJECT, selectedOfferObject);
        intent.putExtra(SELECTED_OFFER_ID, selectedOfferId);
        intent.putExtra(SELECTED_PROMO_CODE, selectedPromoCode);
        intent.putExtra(BOTTOM_MENU_SELECTED_CATAGORY, bottomMenuSelected);
        intent.putExtra(REWARDS_SEELCTED_PRPMO,rewardsFilter);
        intent.putExtra(REWARDS_SEELCTED_PRPMO_ITEMS,rewardsPromo);
        intent.putExtra(DEEPLINK_DELIVERY,deeplink);
        return intent;
    }

    public static Intent createIntentFromFavorites(Activity activity, boolean ftue, String query, ArrayList<LocationEntry> locationList, String storeLocatorJson, LatLng selectedLocation, String selectedPlaceId, boolean isCurbsidePickupEnabled, String fulfillmentType, boolean isDeliverySelected, int productGroupId, int productId, boolean isDeliveryTabSelected, boolean fromFavoritesList, boolean isFromCheckout, String selectedPromotionObject, String selectedOfferObject, String selectedOfferId, String selectedPromoCode, String bottomMenuSelected, String rewardsFilter, boolean rewardsPromoItems, String deeplink) {
        // Writes the same extras as createIntent plus FROM_FAVORITE_LIST; only the order of the
        // putExtra calls differs. A key added to one builder has to be added to the other, or
        // screens started by the other builder read null or false for it.
        Intent intent = new Intent(activity, StoreSearchActivity.class);
        intent.putExtra(FTUE_EXTRA, ftue);
        intent.putExtra(ZIP_QUERY_EXTRA, query);
        intent.putExtra(CITY_QUERY_EXTRA, query);
        intent.putExtra(FULFILLMENT_TYPE_EXTRA,fulfillmentType);
        intent.putParcelableArrayListExtra(FILTER_EXTRA, locationList);
        intent.putExtra(STORE_LOCATOR_JSON, storeLocatorJson);
        intent.putExtra(SELECTED_PLACE_LOCATION, selectedLocation);
        intent.putExtra(SELECTED_PLACE_ID, selectedPlaceId);
        intent.putExtra(IS_CURBSIDE_PICKUP_ENABLED, isCurbsidePickupEnabled);
        intent.putExtra(IS_DELIVERY_SELECTED,isDeliverySelected);
        intent.putExtra(PRODUCT_GROUP_ID,productGroupId);
        intent.putExtra(PRODUCT_ID,productId);
        intent.putExtra(IS_DELIVERY_TAB_SELECTED,isDeliveryTabSelected);
        intent.putExtra(FROM_FAVORITE_LIST, fromFavoritesList);
        intent.putExtra(IS_FROM_CHECKOUT, isFromCheckout);
        intent.putExtra(SELECTED_PROMOTION_OBJECT, selectedPromotionObject);
        intent.putExtra(SELECTED_OFFER_OBJECT, selectedOfferObject);
        intent.putExtra(BOTTOM_MENU_SELECTED_CATAGORY, bottomMenuSelected);
        intent.putExtra(SELECTED_OFFER_ID, selectedOfferId);
        intent.putExtra(SELECTED_PROMO_CODE, selectedPromoCode);
        intent.putExtra(REWARDS_SEELCTED_PRPMO,rewardsFilter);
        intent.putExtra(REWARDS_SEELCTED_PRPMO_ITEMS,rewardsPromoItems);
        intent.putExtra(DEEPLINK_DELIVERY,deeplink);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground, including after the
        // view's callbacks call finish.
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public StoreSearchPresenter createPresenter() {
        // Returns the injected instance instead of making one, so it depends on onCreate having
        // injected first.
        return presenter;
    }

    @Override
    public StoreSearchPresenter.StoreSearchView createSupport() {

        // All view state lives in this anonymous instance. Its fields are filled once from the
        // launch intent and then changed by the setters below, so another createSupport call would
        // start again from the intent.
        return new StoreSearchPresenter.StoreSearchView() {
            public String searchQuery;
            public boolean ftueEnabled;
            public boolean curbsidePickupEnabled;
            public LatLng savedLocation;
            // savedSearch and savedLocation start null and hold the place set through
            // updateSelectedLocation; they are returned under SELECTED_PLACE_ID and
            // SELECTED_PLACE_LOCATION. selectedPlaceId and selectedLocation, by contrast, keep the
            // launch values.
            public String savedSearch;

            public String storeLocatorJson;
            public String selectedPlaceId;
            public LatLng selectedLocation;
            public ArrayList<LocationEntry> filters;
            // updateSelectedLocation sets this flag. When it is true, getSelectedAddressLabel
            // returns the launch city text instead of the current searchQuery.
            public boolean useCitySearch;

            {

                // Runs when the view is built and reads the outer activity's intent, so the launch
                // extras must already be there. Only the zip key is read for the query; either
                // builder gives it the same text as the city key. Missing extras give false or
                // null.
                ftueEnabled = getIntent().getBooleanExtra(FTUE_EXTRA, false);
                searchQuery = getIntent().getStringExtra(ZIP_QUERY_EXTRA);
                storeLocatorJson = getIntent().getStringExtra(STORE_LOCATOR_JSON);
                selectedLocation = getIntent().getParcelableExtra(SELECTED_PLACE_LOCATION);
                selectedPlaceId = getIntent().getStringExtra(SELECTED_PLACE_ID);
                curbsidePickupEnabled = getIntent().getBooleanExtra(IS_CURBSIDE_PICKUP_ENABLED, false);
                filters = getIntent().getParcelableArrayListExtra(FILTER_EXTRA);
            }


            @Override
            public void selectStore(Activity activity, Address recentAddress,
                                                  NearestLocationResponse deliveryLocationResponse, boolean isCateringResponse) {
                // Passes the launch intent's delivery flag, product group and product ids
                // (defaulting to 0), favorites flag and checkout flag, along with the given
                // address and response. It then finishes the activity passed in, not this screen
                // through its own finish.
                StoreFinderActivity.startWithNearestLocation(activity, recentAddress,
                        getIntent().getBooleanExtra(IS_DELIVERY_SELECTED, false),
                        getIntent().getIntExtra(PRODUCT_GROUP_ID, 0),
                        getIntent().getIntExtra(PRODUCT_ID, 0),
                        getIntent().getBooleanExtra(FROM_FAVORITE_LIST, false),
                        isFromCheckout(), deliveryLocationResponse, isCateringResponse);
                activity.finish();
            }

            @Override
            public void showNearestStore(Activity activity, double latitude, double longitude, Address recentAddress,
                                                NearestLocationResponse deliveryLocationResponse, boolean isCateringResponse) {
                // Stops the DELIVERY_DETAILS page timer before handing over to the store finder.
                // The offer id, promo code and both rewards extras are carried on from the launch
                // intent.
                PageLoadTracker.getInstance().finishTimer(ScreenName.DELIVERY_DETAILS);
                StoreFinderActivity.startWithLocationAndResponse(activity, latitude, longitude,
                        recentAddress, getIntent().getBooleanExtra(FROM_FAVORITE_LIST, false),
                        isFromCheckout(), deliveryLocationResponse,
                        isCateringResponse,
                        getIntent().getStringExtra(SELECTED_OFFER_ID),
                        getIntent().getStringExtra(SELECTED_PROMO_CODE),
                        getIntent().getBooleanExtra(REWARDS_SEELCTED_PRPMO_ITEMS,false),
                        getIntent().getStringExtra(REWARDS_SEELCTED_PRPMO));
                activity.finish();
            }

            @Override
            public void startStoreOrder(Activity activity, double latitude, double longitude, Address recentAddress, boolean isCateringResponse, String promotionOffer) {
                // Same timer stop as above. promotionOffer comes from the caller, while the
                // PROMOTION and deeplink values are read from the launch intent.
                PageLoadTracker.getInstance().finishTimer(ScreenName.DELIVERY_DETAILS);
                StoreFinderActivity.startWithLocationExtras(activity, latitude, longitude, recentAddress, getIntent().getBooleanExtra(FROM_FAVORITE_LIST, false),
                        isFromCheckout(),
                        isCateringResponse, getIntent().getStringExtra(SELECTED_OFFER_ID),
                        getIntent().getStringExtra(SELECTED_PROMO_CODE), promotionOffer,
                        getIntent().getStringExtra(REWARDS_SEELCTED_PRPMO),
                        getIntent().getBooleanExtra(REWARDS_SEELCTED_PRPMO_ITEMS,false),
                        getIntent().getStringExtra(PROMOTION),
                        getIntent().getStringExtra(DEEPLINK_DELIVERY));
                activity.finish();
            }


            @Override
            public void clearCart() {
                // Returns RESULT_OK with IS_SWITCH_TO_PICKUP_FLOW as the only extra, so the caller
                // finds no search extras in this result.
                Intent switchIntent = new Intent();
                switchIntent.putExtra(IS_SWITCH_TO_PICKUP_FLOW, true);
                setResult(RESULT_OK, switchIntent);
                finish();
            }

            @Override
            public void setLocationPromptShown(boolean flowResult) {
                // Builds the result from current state in this order: filters first, then the
                // query under one key chosen by how it parses, then the chosen place.
                Intent resultIntent = new Intent();
                resultIntent.putParcelableArrayListExtra(FILTER_EXTRA, filters);
                // A valid address line that is also a postal code goes under the zip key, and any
                // other valid address line under the city key. Text that is not a valid address
                // line is returned under EXTRA_STORE_SEARCH as a store search.
                if (AddressUtils.isValidAddressLine(searchQuery)) {
                    if (AddressUtils.isValidPostalCode(searchQuery)) {
                        resultIntent.putExtra(ZIP_QUERY_EXTRA, searchQuery);
                    } else {
                        resultIntent.putExtra(CITY_QUERY_EXTRA, searchQuery);
                    }
                } else {
                    resultIntent.putExtra(EXTRA_STORE_SEARCH, searchQuery);
                }
                resultIntent.putExtra(SELECTED_PLACE_ID,savedSearch);
                resultIntent.putExtra(SELECTED_PLACE_LOCATION,savedLocation);
                // Only a true flowResult sets the result and finishes. With false, the built
                // intent is dropped and the screen stays open.
                if (flowResult) {
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
                // Search history is saved in both cases. When flowResult is true this still runs,
                // because finish returns normally and the activity closes afterwards.
                storage.saveSearchHistory(searchQuery, savedLocation);
            }

            @Override
            public boolean isUsingCurrentLocation() {
                // True only when fine location permission is granted; coarse location permission
                // alone gives false.
                return androidx.core.content.ContextCompat.checkSelfPermission(StoreSearchActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED;
            }


            @Override
            public void showDeliveryAddresses(DeliveryAddressResponse deliveryAddressResponse) {
                // Saves the response through Storage. getDeliveryAddressResponse returns whatever
                // Storage holds, so the two methods share state through Storage rather than
                // through this view.
                storage.saveRecentDeliverySearchResponse(deliveryAddressResponse);
            }

            @Override
            public DeliveryAddressResponse getDeliveryAddressResponse() {
                return storage.getRecentDeliverySearchResponse();
            }

            @Override
            public void setSearchText(String query) {
                // Replaces the query that setLocationPromptShown and getSelectedAddressLabel use,
                // and also adds it to the stored search history.
                searchQuery = query;
                storage.addSearchHistory(query);
            }

            @Override
            public void addCartEntry(LocationEntry locationEntry) {
                // filters starts as the launch extra and is null when none was passed, so the list
                // is created on the first add. Entries accumulate and are returned in the result
                // under FILTER_EXTRA.
                if (filters == null) {
                    filters = new ArrayList<>();
                }
                filters.add(locationEntry);
            }

            @Override
            public ArrayList<LocationEntry> getCartEntries() {
                // Returns the live list, or null if nothing was passed or added. Changing the
                // returned list changes what setLocationPromptShown puts in the result.
                return filters;
            }

            @Override
            public void updateSelectedLocation(String selectedPlaceId, LatLng selectedPlaceLocation, boolean useCityZipSearch) {
                savedSearch = selectedPlaceId;
                savedLocation = selectedPlaceLocation;
                useCitySearch = useCityZipSearch;
            }

            @Override
            public String getSelectedAddressLabel() {
                // With city search on, this returns the city text from the launch intent, which
                // both builders set to the original query, so later setSearchText calls leave this
                // label unchanged. Otherwise it returns the current query.
                if (useCitySearch) {
                    return getIntent().getStringExtra(CITY_QUERY_EXTRA);
                } else {
                    return searchQuery;
                }
            }

            @Override
            public void close() {
                finish();
            }




            @Override
            public Object getActivity() {
                // Returns the outer activity typed as Object, so callers must cast it.
                return StoreSearchActivity.this;
            }

            @Override
            public boolean isPromoApplied() {
                // Returns the ftue extra read at construction. It is false unless the launch
                // intent set it, and among the launchers here only startDeliverySearch can set it.
                return ftueEnabled;
            }

            @Override
            public boolean hasPendingOrder() {
                // Returns the curbside flag from the launch intent. startForResult and the store
                // and zip search launchers always pass false.
                return curbsidePickupEnabled;
            }

            @Override
            public LatLng getSelectedLatLng() {
                // These two getters return the launch location and place id, not the values later
                // set through updateSelectedLocation.
                return selectedLocation;
            }

            @Override
            public String getSelectedAddressText() {
                return selectedPlaceId;
            }

            @Override
            public String getFulfillmentType() {
                // Read from the intent on every call, so it is null when the launcher passed none.
                return getIntent().getStringExtra(FULFILLMENT_TYPE_EXTRA);
            }

            @Override
            public boolean isDeliveryTabSelected() {

                return getIntent().getBooleanExtra(IS_DELIVERY_TAB_SELECTED,false);
            }

            @Override
            public String getPromoOfferJson() {

                // This getter and the next return raw JSON strings exactly as the launcher passed
                // them: this one the promotion object, the next one the offer object.
                return getIntent().getStringExtra(SELECTED_PROMOTION_OBJECT);
            }

            @Override
            public String getPaydiantPromotionJson() {

                return getIntent().getStringExtra(SELECTED_OFFER_OBJECT);
            }

            public boolean isFromCheckout() {
                // Not an interface override, but selectStore, showNearestStore and startStoreOrder
                // all call it. It is false when the extra is missing.
                return getIntent().getBooleanExtra(IS_FROM_CHECKOUT, false);
            }

            @Override
            public String getSelectedStoreId() {
                // Returns the bottom-menu category extra that the launchers received as
                // bottomMenuSelected or bottomMenuCategory.
                return getIntent().getStringExtra(BOTTOM_MENU_SELECTED_CATAGORY);
            }
        };
    }
}
