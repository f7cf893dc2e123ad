package com.gallavex.mobile.subwayapp03.ui.storefinder;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatformGuest;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.CompleteMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.DeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetAddressByGeocoderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetLocationServicesInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FindStoresInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetCompleteStoreMenuInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderAddItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderStartOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.StoreDetailInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.OrderNewCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import presenter.BasePresenter;
import app.util.CartUtils;
import util.StringUtils;
import app.menu2.CategorySortOrderComparator;

import stores.StoreListHandler;
import stores.StoreListProvider;

public class StoreFinderPresenter extends BasePresenter<StoreFinderPresenter.StoreFinderView, StoreFinderPresenter.ActivityHost> {

    public static String lastSearchText;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final LocationPlatform locationPlatform;
    public final MBoxABTestPlatform mboxABTestPlatform;
    public final Storage storage;
    public final AnalyticsManager analyticsManager;
    public final AppConfigPlatformGuest appConfigPlatform;
    public Integer categoryId;
    public final DarPlatform darPlatform;
    public GetLocationServicesInteraction locationServicesInteraction;
    public boolean locationRequested;
    public StoreListHandler storeListHandler;
    public StoreListProvider storeListProvider;
    public int storeCount;
    public FindStoresInteraction findStoresInteraction;
    public boolean pendingSearch = false;
    public String pendingSearchQuery = "";
    public String directDeliveryFilter = "has_direct_delivery";
    public String lastFilter = null;
    public boolean firstLoad = true;

    public interface StoreListCallback {
        void onStoresLoaded(List<ROStore> stores);
        void onError(String errorMessage);
        void onLoadingStarted();
        void hideLoading();
    }

    public final void loadStoreDetails(final FreshOrderPickupCartBody cartBody, final String fulfillmentType,
                                       final NearestLocationResponse nearestLocationResponse, String storeId,
                                       final boolean isFromFavorites, final boolean isFromBestsellers) {
        new StoreDetailInteraction(this, orderPlatform, storeId) {
            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().hideProgress();
                getView().showStoreDetailError(basicResponse.title, basicResponse.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "select location", "location", basicResponse);
            }

            @Override
            public void onNext(ROStore store) {
                // A null store ends the flow silently. Progress stays visible, because only the
                // error path hides it here.
                if (store != null) {
                    updateFulfillmentType(fulfillmentType);
                    // Only delivery persists the nearest-location data and the formatted address.
                    // Other fulfillment types go straight to continueWithStore with the same
                    // response.
                    if (!TextUtils.isEmpty(fulfillmentType) && fulfillmentType.equalsIgnoreCase("delivery")) {
                        DeliveryAddress deliveryAddress = nearestLocationResponse.getDeliveryAddress();
                        StringBuilder addressBuilder = new StringBuilder();
                        addressBuilder.append(deliveryAddress.getStreetAddressLine1());
                        String streetAddressLine2 = deliveryAddress.getStreetAddressLine2();
                        if (!TextUtils.isEmpty(streetAddressLine2)) {
                            addressBuilder.append("\n");
                            addressBuilder.append(streetAddressLine2);
                        }
                        // For delivery the address is joined over lines: line 1, an optional line
                        // 2, then "city, state zip, country". For example "1 Main St\nApt
                        // 2\nSpringfield, IL 62701, US".
                        String fullAddress = addressBuilder.append("\n")
                                .append(deliveryAddress.getCity() + ", " + deliveryAddress.getState() + " "
                                        + deliveryAddress.getZip() + ", " + deliveryAddress.getCountry()).toString();
                        storage.setDeliveryAddress(fullAddress);
                        storage.setNearestLocationInfo(nearestLocationResponse);
                        storage.setNearestLocationId(nearestLocationResponse.getPickupLocationId());
                        storage.saveCurrentDeliveryAddress(CartUtils.toDeliveryAddress(nearestLocationResponse));
                    }
                    continueWithStore(cartBody, fulfillmentType, nearestLocationResponse, store, false,
                            isFromFavorites, isFromBestsellers);
                }
            }
        }.start();
    }

    public final void geocodeAddress(final String address, final StoreListCallback callback) {
        new GetAddressByGeocoderInteraction(this, locationPlatform, (Context) getActivityHost().getActivity(), address) {
            @Override
            public void onNext(Address addresslocation) {
                // A null geocoder result or an error hides the search progress and calls
                // onLoadingStarted. No store search runs in either case.
                if (addresslocation != null) {
                    double latitude = addresslocation.getLatitude();
                    double longitude = addresslocation.getLongitude();
                    searchStoresNear(new LatLng(latitude, longitude), callback);
                } else {
                    getView().hideSearchProgress();
                    callback.onLoadingStarted();
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().hideSearchProgress();
                callback.onLoadingStarted();
            }
        }.start();

    }

    public void resetPendingSearch(boolean pendingSearch) {
        // The pending query is always cleared, whatever flag value is passed in.
        this.pendingSearch = pendingSearch;
        pendingSearchQuery = "";
    }

    public void processPickupSubmission(final PurchaseSummary purchaseSummary, final boolean isHomePickup,
                                        final NearestLocationResponse nearestLocationResponse) {
        getView().showProgress();
        new FindStoresInteraction(this, orderPlatform, azurePlatform,
                nearestLocationResponse.getPickupLocationId().split("-")[0],
                null, null, null) {

            @Override
            public void onStoresReturned(List<ROStore> storeList, String originalFilter, String locationLabel) {
                getView().hideProgress();
                ROStore selected = null;
                // An empty result leaves selected as null, so both the utensil and straw flags are
                // stored as false rather than keeping their old values.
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
                // The cart session is cleared first, so the new cart id set in createFreshCart is
                // the only one in storage when onCartCreated fires.
                createCartFromSummary(purchaseSummary, nearestLocationResponse);

            }

            @Override
            public void onSessionExpiredError() {

            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().hideProgress();
                getView().showError(basicResponse.title, basicResponse.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "select location",
                        "location", basicResponse);
            }
        }.start();
    }

    public void createCartFromSummary(PurchaseSummary purchaseSummary, NearestLocationResponse nearestLocationResponse) {
        getView().showProgress();
        createFreshCart(purchaseSummary, nearestLocationResponse);
    }

    public final void createFreshCart(PurchaseSummary purchaseSummary, NearestLocationResponse nearestLocationResponse) {
        //Create New Cart and navigate to cart screen
        OrderNewCartBody newCartBody = new OrderNewCartBody();
        // A null pickup location id leaves the cart body's location unset instead of sending null
        // explicitly.
        if (nearestLocationResponse.getPickupLocationId() != null) {
            newCartBody.setLocationId(nearestLocationResponse.getPickupLocationId());
        }

        newCartBody.setPricingScheme(storage.getPricingScheme());
        newCartBody.setFulfillmentType(purchaseSummary.fulfillmentType);
        newCartBody.setOrderInstructions(purchaseSummary.orderInstructions);
        FreshItems freshItems = new FreshItems();
        List<OrderFreshCartSummaryResponse.CartItem> cartItemsAdd = new ArrayList<>();
        // Items marked unavailable are dropped entirely. The request still goes out with an empty
        // add list when nothing qualifies or there are no cart items.
        if (purchaseSummary.freshOrderDetails != null && purchaseSummary.freshOrderDetails.getCartItems() != null && !purchaseSummary.freshOrderDetails.getCartItems().isEmpty()) {

            for (OrderFreshCartSummaryResponse.CartItem cartItem : purchaseSummary.freshOrderDetails.getCartItems()) {
                OrderFreshCartSummaryResponse.CartItem addItem = new OrderFreshCartSummaryResponse.CartItem();
                if (!cartItem.isShowAsUnavailable()) {
                    addItem.setProductId(cartItem.getProductId());
                    addItem.setProductName(cartItem.getProductName());
                    addItem.setQuantity(cartItem.getQuantity());
                    addItem.setOrderItemCustomName(cartItem.getOrderItemCustomName());
                    addItem.setImageUrl(cartItem.getImageUrl());
                    List<CartOption> options = new ArrayList<>();
                    if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty()) {
                        for (CartOption o : cartItem.getOptions()) {
                            // Out-of-stock options are skipped. In-stock options that need
                            // substitution are sent with the substituted id, name and portion
                            // instead of their own.
                            if (o.isInStock())  {
                                CartOption option;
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
                    // A combo is copied only when it has an id, so a combo object without one is
                    // not sent.
                    if (cartItem.getCombo() != null && cartItem.getCombo().getComboId() != null) {
                        addItem.setCombo(cartItem.getCombo());
                    }
                    OrderFreshCartSummaryResponse.Analytics analytics = new OrderFreshCartSummaryResponse.Analytics();
                    // Every re-added item is tagged with the "recent order" source type.
                    analytics.setSourceType("recent order");
                    addItem.setAnalytics(analytics);
                    addItem.setOptions(options);

                    cartItemsAdd.add(addItem);
                }
            }
        }
        freshItems.setAdd(cartItemsAdd);
        newCartBody.setFreshItems(freshItems);
        new OrderStartOrderInteraction(this, orderPlatform, azurePlatform, newCartBody, storage,
                CartUtils.toDeliveryAddress(storage.getNearestLocationInfo())) {
            @Override
            public void onNext(OrderFreshCreateCartResponse orderFreshCreateCartResponse) {
                // The cart id is stored before the view is told, so anything the view starts on
                // onCartCreated can read the session.
                storage.setCartSession(orderFreshCreateCartResponse.getCartId());
                getView().onCartCreated();
                trackClearCartAction();
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideProgress();

            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().hideProgress();
                getView().showError(basicResponse.title, basicResponse.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "select location",
                        "location", basicResponse);
            }
        }.start();

    }

    // Prefers the response's pickup location id, then the given fallback id, else an empty string
    public String resolvePickupLocationId(NearestLocationResponse nearestLocationResponse, String fallbackLocationId) {
        if (nearestLocationResponse != null && !StringUtils.isNullOrEmpty(nearestLocationResponse.getPickupLocationId())) {
            return nearestLocationResponse.getPickupLocationId();
        }
        if (!StringUtils.isNullOrEmpty(fallbackLocationId)) {
            return fallbackLocationId;
        }
        return "";
    }

    public final GetCompleteStoreMenuInteraction createFavoriteMenuInteraction(
            final FreshFavoriteItem.FavoriteItem freshFavoriteItems, final NearestLocationResponse i) {
        getView().showProgress();
        // A non-null location replaces the stored nearest location before the bestseller ids are
        // read from storage below. A null one keeps the current value.
        if (i != null)
            storage.setNearestLocationInfo(i);

        final String bestSellerCategoryId = CartUtils.getBestsellerCategoryId(storage);
        final String bestsellerLocationId = CartUtils.getBestsellerLocationId(storage);

        // The stored store id wins. The bestseller location id is used only when no store id is
        // stored.
        GetCompleteStoreMenuInteraction menuInteraction = new GetCompleteStoreMenuInteraction(this,
                orderPlatform,
                azurePlatform,
                storage.getStoreId() != null ? storage.getStoreId() : bestsellerLocationId,
                storage.getFulfillmentType()
        ) {
            @Override
            public void onSessionExpiredError() {
                getView().hideProgress();
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().hideProgress();
            }

            @Override
            public void onNext(CompleteMenuResponse result) {
                if (result != null) {

                    List<LocationMenuCategoryDefinition> orderedCategoryList= new ArrayList<>(result.categories.values());
                    ArrayList<LocationMenuCategoryDefinition> list = new ArrayList<>();
                    // The stored mapping copy keeps the map's original order. Only the local list
                    // is sorted.
                    storage.setMenuForMappingFavorites(new ArrayList<>(result.categories.values()));
                    Collections.sort(orderedCategoryList, new CategorySortOrderComparator());
                    List<LocationMenuCategoryDefinition> sidesAndDrinks = new ArrayList<>();
                    // After the sort, sides and drinks categories move to the end and keep their
                    // sorted order among themselves. All other categories stay ahead in sort
                    // order.
                    for (LocationMenuCategoryDefinition category : orderedCategoryList) {
                        if (category.getId().equals(CartUtils.getMenuCategoryId(storage, "sides"))
                                || category.getId().equals(CartUtils.getMenuCategoryId(storage, "drinks"))) {
                            sidesAndDrinks.add(category);
                        } else {
                            list.add(category);
                        }
                    }

                    list.addAll(sidesAndDrinks);

                    // With no favorite item the menu is fetched and sorted but nothing further is
                    // loaded.
                    if (freshFavoriteItems != null) {
                        // The id string lists combo item ids first, each followed by a comma, then
                        // the main product id. Combo items 11 and 12 with product 5 give
                        // "11,12,5". With a null item the string is empty.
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
                        loadFreshProductDetails(locationMenuMasterProductSummaryDefinitions, freshFavoriteItems, String.valueOf(productIdBuilder), list, bestSellerCategoryId, bestsellerLocationId);
                    }
                }
            }
        };
        // The interaction is returned unstarted. The caller must start it.
        return menuInteraction;
    }

    public void addItemToCart(final String addItemToCart, final FreshOrderPickupCartBody updateCartBody,
                       final Integer categoryId, final Integer itemId) {
        // The request body is saved before the call, so it is available to later steps that read
        // it back from storage.
        storage.setUpdateCartRequestBody(updateCartBody);

        new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), updateCartBody, storage, new ProductCategoryMapping(categoryId, itemId, addItemToCart)) {
            @Override
            public void onSessionExpiredError() {
                getView().hideProgress();

            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                // A region mismatch is not shown to the user. Instead the cart is updated for
                // fulfillment with the same item and category data.
                if (CartUtils.isRegionMismatch(basicResponse, storage)) {
                    UpdateCartData data = new UpdateCartData(addItemToCart, categoryId, itemId,
                            (Activity) getActivityHost().getActivity(), storage,
                            orderPlatform, azurePlatform,
                            31, presenter, getView().getCallback());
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
                getView().hideProgress();
                storage.setHasItemInCart(true);

                // The bag animation is flagged only when the cart held nothing before this add.
                if (storage.getCartItemsQuantity() == 0) {
                    storage.setShowBagAnimation(true);
                }
                // The count goes up by one per successful add, whatever quantity the body carried.
                storage.setCartItemsQuantity(storage.getCartItemsQuantity() + 1);
                storage.setProductAdded(true);
                CartUtils.saveSelectedCategoryId(storage, categoryId);
                resetLocationAndRefresh();
            }
        }.start();
    }

    public void loadFavoriteProductDetails(final FreshFavoriteItem.FavoriteItem orderFav,
                                           final Integer fromCategoryId,
                                           final FreshProductDetailsResponse response) {
        getView().hideProgress();
        // categoryId is a field, so a value from an earlier call stays when no key matches. If
        // several entries matched, the last one seen would win.
        for (Map.Entry<String, ProductCategoryMapping> entry : storage.getProductCategoryMapping().entrySet()) {
            if (entry.getKey().equals(orderFav.item.productId)) {
                categoryId = entry.getValue().getCategoryId();
            }
        }
        // Only when no category is known is the full menu fetched to find one. Progress is shown
        // again for that request.
        if (categoryId == null) {
            getView().showProgress();
            new GetCompleteStoreMenuInteraction(this, orderPlatform, azurePlatform, storage.getStoreId(), storage.getFulfillmentType()) {

                @Override
                public void onNext(CompleteMenuResponse result) {
                    if (result != null) {
                        List<LocationMenuCategoryDefinition> locationMenuCategoryDefinitions = new ArrayList<>(result.categories.values());
                        ArrayList<FreshFavoriteItem.Item.PortionData> optionList = new ArrayList<>(orderFav.item.options);
                        Integer foundCategoryId = CartUtils.findCategoryForProduct(storage, fromCategoryId, locationMenuCategoryDefinitions);
                        // Favorites are always added with quantity 1, using a copy of the stored
                        // options.
                        addFavoriteItemToCart(foundCategoryId, response, optionList, 1, orderFav.item.productId, orderFav.item.combo);
                    }
                }

                @Override
                public void onSessionExpiredError() {

                }

                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    getView().hideProgress();
                }

            }.start();
        } else {
            // The known category is used directly, with no menu request.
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

    public void trackPickupSelection(String storeNumber) {
        String guestId = "";
        // guestId stays empty when there is no session or profile.
        if (storage.getSession() != null && storage.getSession().getProfile() != null) {
            guestId = storage.getSession().getProfile().guestId;
        }

        // One selection sends three tracking events, each to a different target number, and all
        // with the same store search label.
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

    public final void subscribeToLocationUpdates() {
        // The interaction is created once and reused. Each call subscribes it again rather than
        // building a new one.
        if (locationServicesInteraction == null) {
            locationServicesInteraction = new GetLocationServicesInteraction(this, locationPlatform) {
                @Override
                public void onNext(Location location) {
                    getView().showCurrentLocation(location);
                }

                @Override
                public void onError(Throwable e) {
                    handleLocationError(e, false);
                }
            };
        }
        locationServicesInteraction.subscribe();
    }

    public void refreshCurrentLocation() {
        new GetLocationServicesInteraction(this, locationPlatform) {
            @Override
            public void onNext(Location location) {
                // A null location is ignored, so nothing is shown or persisted for it.
                if (location != null) {
                    getView().showLocation(location);
                    persistLocation();
                }
            }

            @Override
            public void onError(Throwable e) {
                handleLocationError(e, false);
            }
        }.start();

    }

    /**
     * The result is always a new list and the input is left unchanged. A null or empty input gives
     * an empty list.
     */
    public final List<ROStore> filterOperatingStores(List<ROStore> stores) {
        if (stores == null || stores.isEmpty())
            return new ArrayList<>();
        // Removal happens on a copy so the loop over the original list is never modified while
        // iterating.
        List<ROStore> stores1 = new ArrayList<>(stores);
        for (ROStore roStore : stores) {
            // A store is kept only when it has both locationHours and restaurantOperatingHours.
            if (roStore.locationHours == null || roStore.locationHours.restaurantOperatingHours == null) {
                stores1.remove(roStore);
            }
        }
        return stores1;
    }

    public void searchStores(final String filter, final StoreListCallback callback) {
        // Remove '#' characters from the search text
        findStoresInteraction = new FindStoresInteraction(this, orderPlatform, azurePlatform,
                (filter.replace("#", "").trim()),
                 getActivityHost().getDashboardScreen(),getSearchSource(),getLocationLabel()) {
            @Override
            public void onSessionExpiredError() {
                getView().hideSearchProgress();
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().hideSearchProgress();
                // A timeout only hides the loading state. Other platform errors pass the message
                // to the callback. Both cases are tracked.
                if (basicResponse.isTimeout()) {
                    callback.hideLoading();
                } else
                    callback.onError(basicResponse.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "select location", "location",
                        basicResponse);
            }

            @Override
            public void onStoresReturned(List<ROStore> storeResults, String filter, String isLocation) {
                getView().hideSearchProgress();
                // A null result list only hides the progress. The callback is never invoked in
                // that case.
                if (storeResults != null) {
                    ROStore selected = null;
                    if (!storeResults.isEmpty()) {
                        selected = storeResults.get(0);
                    }
                    // The first returned store decides the utensil and straw flags. An empty
                    // result stores false for both.
                    storage.setHasUtensilSelection(selected != null
                            && selected.getLocationFeatures() != null
                            && selected.getLocationFeatures().getHasUtensilSelection());
                    storage.setHasStrawSelection(selected != null
                            && selected.getLocationFeatures() != null
                            && selected.getLocationFeatures().getHasStrawSelection());
                    List<ROStore> roStores = applyFilters(storeResults);
                    // setStores gets its own copy, so later changes to roStores by the filter step
                    // do not reach it.
                    setStores(new ArrayList<>(roStores));
                    filterStoresByFilters(roStores);
                    callback.onStoresLoaded(roStores);
                    saveSearchQuery(filter);
                    trackSearchResults(getStoreNumber(), roStores.size());
                }
            }

        };
        findStoresInteraction.start();
    }

}
