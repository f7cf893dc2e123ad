/*
 * Lets a user choose a store and a fulfillment mode (pickup, curbside or delivery), pushes that
 * choice to the cart service, and reconciles cart items the chosen store cannot serve.
 * selectFulfillment builds the cart body and either fetches the store first (loadStoreDetails) or
 * goes straight to updateCart. When the cart update fails with item, option or combo details,
 * checkCartItemsAvailability re-reads the cart and marks what is missing, and
 * checkProductAvailability refines that before the view shows the affected items. removeCartItems,
 * updateUnavailableCartItems and resetCartAndAddItems each end by calling updateCart on success.
 * All flows share state through Storage (cart session, store info, fulfillment type, delivery
 * address), route region-mismatch errors to CartUtils.updateCartForFulfillment, and leave screen
 * changes to the navigator.
 */
package com.gallavex.mobile.subwayapp03.ui.storefinder.storedetails;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import app.analytics.ApptentiveHelper;
import app.ui.ProgressDialog;

import com.google.gson.Gson;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.interaction.NearestLocationInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.CartDeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.DeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetAddressByGeocoderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetFreshProductDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderAddItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderCartSummaryDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.RemoveCartItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.StoreDetailInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.UpdateCartItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.DeliveryData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.Detail;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.RemoveCartItemRequest;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;

import logging.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.CartUtils;
import app.util.ScreenName;
import app.util.PageLoadTracker;
import app.util.CartUtils2;

import app.mvp.ErrorView;
import app.mvp.BasePresenter;

import app.checkout.TimeFormatUtils;

/**
 * The view handles loading, alerts and cart dialogs, and the navigator handles routing and the
 * current store selection. Each network step is an anonymous interaction subclass started right
 * away with start(). Its callbacks read storage and the navigator when they fire, not when the
 * request was built.
 */
public class StoreDetailsPresenter extends BasePresenter<StoreDetailsPresenter.StoreDetailsView, StoreDetailsPresenter.StoreDetailsNavigator> {

    /**
     * The order and cart services. Every cart interaction and the store-detail lookup get this
     * platform.
     */
    public final OrderPlatform orderPlatform;

    /**
     * Passed with orderPlatform to every cart interaction and to the nearest-location lookup.
     */
    public final AzurePlatform azurePlatform;

    /**
     * Used only by the geocoding step in geocodeAddress.
     */
    public final LocationPlatform locationPlatform;

    /**
     * Shared persistent state that every flow here reads and writes: the cart session, the saved
     * store, the fulfillment type, the delivery address and the last cart request body.
     */
    public final Storage storage;

    /**
     * Implemented on the activity side. Its getActivity result is cast to Context or Activity
     * throughout this class, so the implementer must be backed by an Activity.
     */
    public interface StoreDetailsNavigator extends BasePresenter.BaseView {
        PaydiantPromotion getCartPromotion();

        boolean isStoreSelected();

        ROStore getSelectedStore();

        Location getUserLocation();

        /**
         * routeAfterPromotion passes either promoJson (the raw promotion JSON) or cartPromotion (a
         * Gson-serialized cart promotion) and null for the other.
         */
        void setPickupOption(boolean isPickUpEnabled, String promoJson, String cartPromotion);

        DashboardPresenter getDashboardView();

        String getSelectedLocationId();

        String getPromotionJson();

        void showStoreMenu(ROStore roStore);

        void openDeliveryScreen();

        void openOrderScreen();

        void setDeliveryLocation(String deliveryAddress, Double lat, Double lng);

        void openMenu();

        void openDefaultMenu();
    }

    /**
     * Callbacks here run after cart or store requests finish. Each error path pairs hideLoading
     * with an alert or an item dialog.
     */
    public interface StoreDetailsView extends ErrorView {
        /**
         * Fed only by checkProductAvailability, whose call sites set the meaning of each boolean.
         * The productIds argument receives the list of analytics strings built in
         * checkCartItemsAvailability.
         */
        void showCartItems(ArrayList<OrderFreshCartSummaryResponse.CartItem> items, ROStore currentStore, boolean allItemsAvailable, boolean allOptionsAvailable, boolean clearCart, boolean removeUnavailableProducts, FreshOrderPickupCartBody body, String fulfillmentType, NearestLocationResponse nearestLocationResponse, ArrayList<String> productIds);

        /**
         * The progress dialog is handed into UpdateCartData so the shared region-mismatch recovery
         * can drive it.
         */
        ProgressDialog getRequestManager();

        void showLoading();

        void hideLoading();

        void showErrorAlert(String title, String message);

        void showOutOfStockItems(ROStore currentStore, FreshOrderPickupCartBody body, String fulfillmentType, NearestLocationResponse nearestLocationResponse);

        void showUnavailableItems(ROStore currentStore, FreshOrderPickupCartBody body, String fulfillmentType, NearestLocationResponse nearestLocationResponse);
    }

    /**
     * Cached copy of the navigator's selected location id. It is refreshed in onStart and on every
     * getSelectedLocationId call.
     */
    public String selectedLocationId = null;
    public final AnalyticsManager analyticsManager;
    public final boolean active = true;
    public Session session;
    /**
     * The last removal request that was sent. removeCartItems rebuilds it on every call and hands
     * it to region-mismatch recovery, and cancelUnavailableItems clears it.
     */
    public RemoveCartItemRequest removeCartRequest;

    /**
     * The view goes to BasePresenter. The other collaborators are kept in final fields for the
     * interactions to use.
     */
    public StoreDetailsPresenter(StoreDetailsPresenter.StoreDetailsView view, AzurePlatform azurePlatform, LocationPlatform locationPlatform,
                                 OrderPlatform orderPlatform, Storage storage, AnalyticsManager analyticsManager){
        super(view);
        this.orderPlatform = orderPlatform;
        this.azurePlatform = azurePlatform;
        this.locationPlatform = locationPlatform;
        this.storage = storage;
        this.analyticsManager = analyticsManager;
    }

    /**
     * The date string holds opening hours. Any string containing "24" counts as open. Otherwise a
     * string containing "-" is split there, and the first two pieces are parsed as start and end
     * times and checked against d. Null, or text with neither marker, gives false. Example:
     * "07:00-22:00" parses 07:00 and 22:00, and d is tested between them.
     */
    public boolean isOpenAt(String date, Date d) {
        boolean isOpenAt = false;
        Date startTime;
        Date endTime;
        if (date != null) {
            if (date.contains("24")) {
                isOpenAt = true;
            } else if (date.contains("-")) {
                String[] times = date.split("-");
                startTime = TimeFormatUtils.parseTime(times[0]);
                endTime = TimeFormatUtils.parseTime(times[1]);
                isOpenAt = isTimeBetween(d, startTime, endTime);
            }
        }
        return isOpenAt;
    }

    /**
     * The check includes both ends: now equal to start or end to the millisecond counts as inside.
     * Example: start 09:00, end 17:00, now 17:00 gives true through the equality test. Any
     * exception, such as a null Date, gives false instead of propagating. The comparison uses full
     * timestamps, so the three dates must share one date base for the result to reflect only the
     * time of day.
     */
    public final boolean isTimeBetween(Date now, Date start, Date end) {
        try {
            if (now.getTime() == start.getTime() || (now.after(start) && now.before(end)) || now.getTime() == end.getTime()) {
                Log.e("isTimeInBetween", "true");
                return true;
            } else {
                Log.e("isTimeInBetween", "false");
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }


    @Override
    public void onResume(){
        super.onResume();
        PageLoadTracker.getInstance().finishTimer(ScreenName.STORE_DETAILS);
    }

    /**
     * Sends the screen-view event. The orderingOffline point is "1" only when the selected store
     * has ordering enabled, is open and its isOnline flag is false, and "0" otherwise. The
     * selected store and its location features must be non-null, because all three are
     * dereferenced.
     */
    public void trackStoreDetailsView() {
        String isAvailable;
        isAvailable = "0";
        if (getSelectedStore().getLocationFeatures().isROEnabled() && getSelectedStore().isOpen && !getSelectedStore().isOnline) {
            isAvailable = "1";
        }

        AnalyticsDataModelBuilder analyticsDataModel = new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("location" + ":" + "store info")
                .addPageName("store info")
                .addSection("location")
                .addAnalyticsDataPoint("fwhtrk.event.restaurantdetailsviewed", 1)
                .addAnalyticsDataPoint("fwhtrk.event.orderingOffline", isAvailable);
        analyticsManager.track(analyticsDataModel, 1);

    }

    /**
     * Sends three events for one selection, at tracking levels 1, 4 and 2. guestId stays empty
     * when there is no session or profile, so the custom-attribute event is still sent.
     */
    public void trackRestaurantSelected(String locationId, String ffmValue) {
        String guestId = "";
        if (storage.getSession() != null && storage.getSession().getProfile() != null) {
            guestId = storage.getSession().getProfile().guestId;
        }
        AnalyticsDataModelBuilder analyticsDataModel = new AnalyticsDataModelBuilder()
                .setExcelId("015")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(ffmValue)
                .addPageName("select location" + ":" + "pickup option modal")
                .addSection("location")
                .setActionCTAPageName("location")
                .setTrackingLabel("restaurant selected")
                .addAdobeEvent(".restaurantSelected");
        analyticsManager.track(analyticsDataModel, 1);

        AnalyticsDataModelBuilder analyticsDataModel2 = new AnalyticsDataModelBuilder()
                .addAnalyticsEvent("Order Now");
        analyticsManager.track(analyticsDataModel2, 4);

        AnalyticsDataModelBuilder analyticsDataModel3 = new AnalyticsDataModelBuilder()
                .addAnalyticsCustomAttributesEvent("Order Now", locationId, guestId, null, null, null);
        analyticsManager.track(analyticsDataModel3, 2);
    }

    /**
     * Records a call tap. callAction becomes the CTA name on the store info page.
     */
    public void trackClickToCall(String callAction) {
        AnalyticsDataModelBuilder analyticsDataModel = new AnalyticsDataModelBuilder()
                .setExcelId("015")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(callAction)
                .addSection("location")
                .addPageName("store info")
                .setActionCTAPageName("location")
                .setTrackingLabel("store info")
                .addAnalyticsDataPoint("fwhtrk.event.clicktocall", "1");
        analyticsManager.track(analyticsDataModel, 1);
    }

    /**
     * Records a generic store-info action under the given CTA name.
     */
    public void trackStoreInfoAction(String actionCtaName) {
        AnalyticsDataModelBuilder analyticsDataModel = new AnalyticsDataModelBuilder()
                .setExcelId("010")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("store info")
                .addSection("location")
                .setActionCTAName(actionCtaName)
                .setActionCTAPageName("location")
                .setTrackingLabel("store info");
        analyticsManager.track(analyticsDataModel, 1);
    }

    /**
     * Records that the pickup-option modal was shown.
     */
    public void trackPickupModalView() {
        AnalyticsDataModelBuilder analyticsDataModel = new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("select location" + ":" + "pickup option modal")
                .addPageName("select location" + ":" + "pickup option modal")
                .addSection("location");
        analyticsManager.track(analyticsDataModel, 1);
    }

    /**
     * Persists the mode that cart requests and later screens read back through getFulfillmentType.
     */
    public void saveFulfillmentType(String fulfillment) {
        storage.saveFulfillmentType(fulfillment);
    }

    /**
     * Stores a display label such as "Curbside Pickup", kept separate from the raw mode string,
     * for analytics.
     */
    public void saveFulfillmentTypeForAnalytics(String fulfillment) {
        storage.saveFulfillmentTypeForAnalytics(fulfillment);
        Log.d("AA_DD", storage.getFulfillmentTypeForAnalytics());
    }

    /**
     * nearestLocationModel must be non-null when fulfillmentType is "delivery", because its quote
     * id is read unguarded. Each address part falls back to "" when the address or that field is
     * empty. locationId must be non-null, since it is compared with equalsIgnoreCase.
     */
    public void selectFulfillment(String locationId, String fulfillmentType, NearestLocationResponse nearestLocationModel) {

        FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
        body.setLocationId(locationId);
        if (!TextUtils.isEmpty(fulfillmentType)) {
            body.setFulfillmentType(fulfillmentType);

            if (fulfillmentType.equalsIgnoreCase("delivery")) {
                DeliveryData deliveryData = new DeliveryData();

                deliveryData.setQuoteId(nearestLocationModel.getQuoteId());
                CartDeliveryAddress cartDeliveryAddress = new CartDeliveryAddress(
                        nearestLocationModel.getDeliveryAddress() != null && !TextUtils.isEmpty(nearestLocationModel.getDeliveryAddress().getStreetAddressLine1()) ? nearestLocationModel.getDeliveryAddress().getStreetAddressLine1() : "",
                        nearestLocationModel.getDeliveryAddress() != null && !TextUtils.isEmpty(nearestLocationModel.getDeliveryAddress().getStreetAddressLine2()) ? nearestLocationModel.getDeliveryAddress().getStreetAddressLine2() : "",
                        nearestLocationModel.getDeliveryAddress() != null && !TextUtils.isEmpty(nearestLocationModel.getDeliveryAddress().getCity()) ? nearestLocationModel.getDeliveryAddress().getCity() : "",
                        nearestLocationModel.getDeliveryAddress() != null && !TextUtils.isEmpty(nearestLocationModel.getDeliveryAddress().getState()) ? nearestLocationModel.getDeliveryAddress().getState() : "",
                        nearestLocationModel.getDeliveryAddress() != null && !TextUtils.isEmpty(nearestLocationModel.getDeliveryAddress().getZip()) ? nearestLocationModel.getDeliveryAddress().getZip() : "",
                        nearestLocationModel.getDeliveryAddress() != null && !TextUtils.isEmpty(nearestLocationModel.getDeliveryAddress().getCountry()) ? nearestLocationModel.getDeliveryAddress().getCountry() : "");

                deliveryData.setCartDeliveryAddress(cartDeliveryAddress);
                body.setDelivery(deliveryData);
            }
        }
        // The loading indicator shown here is hidden by the callbacks of loadStoreDetails or
        // updateCart.
        getView().showLoading();
        // Compares against the saved store. With none saved the check id is "", so any real id
        // counts as a new store. Example: saved "1234" and chosen "5678" fetches store details
        // first. Choosing "1234" again updates the cart with a null store, so the saved store info
        // is kept.
        String checkId = storage.getStoreInfo() != null ? storage.getStoreInfo().getLocationId() : "";
        if (!locationId.equalsIgnoreCase(checkId)) {
            loadStoreDetails(body, fulfillmentType, nearestLocationModel, locationId);
        } else {
            updateCart(body, fulfillmentType, nearestLocationModel, null, false);
        }
    }

    /**
     * With no cartRequestBody, a fresh body is built from the store id and mode and saved through
     * CartUtils.storeUpdateCartBody. A non-null body is sent as given. Only "curbside" and
     * "pickup" trigger selection and routing on success. Any other value just saves the cart
     * response.
     */
    public void updateCartFulfillment(final ROStore currentStore, final String fulfillment, final FreshOrderPickupCartBody cartRequestBody) {
        getView().showLoading();
        FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
        if (cartRequestBody == null) {
            if (currentStore != null) {
                body.setLocationId(currentStore.locationId);
            }
            body.setFulfillmentType(fulfillment);
            CartUtils.storeUpdateCartBody(storage, body);
        } else {
            body = cartRequestBody;
        }

        new UpdateCartItemInteraction(StoreDetailsPresenter.this, orderPlatform, azurePlatform, storage.getCartSession(), body) {

            @Override
            public void onSessionExpiredError() {
                getView().hideLoading();
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                if (CartUtils.isRegionMismatch(error, getStorageInstance())) {
                    // On region mismatch the cart is rebuilt through the shared utility; other
                    // errors hide loading and show the error.
                    CartUtils.updateCartForFulfillment(new UpdateCartData(currentStore, fulfillment, orderPlatform, azurePlatform, 12, (Activity) getNavigator().getActivity(), getStorageInstance(), presenter, getView().getRequestManager()));
                } else {
                    Logger.error("Error %s", error.messageBody);
                    getView().hideLoading();
                    getView().showErrorAlert(error.title, error.messageBody);
                }
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse cartSummaryResponse) {
                // Saves the response before any routing, so the next screen reads the updated
                // cart. The two branches differ only in the stored mode and the labels: the
                // analytics value is "curbside" for curbside and "In-Store Pickup" for pickup.
                getView().hideLoading();
                CartUtils.saveCartResponse(storage, cartSummaryResponse);
                if (fulfillment.equalsIgnoreCase("curbside")) {
                    saveFulfillmentType("curbside");
                    saveFulfillmentTypeForAnalytics("Curbside Pickup");
                    updateStoreSelection(currentStore, "curbside");
                    routeAfterPromotion(currentStore);
                }
                if (fulfillment.equalsIgnoreCase("pickup")) {
                    saveFulfillmentType("pickup");
                    saveFulfillmentTypeForAnalytics("In-Store Pickup");
                    updateStoreSelection(currentStore, "In-Store Pickup");
                    routeAfterPromotion(currentStore);
                }
            }

        }.start();
    }

    /**
     * currentStore must be non-null. When no store is selected, or a different one is, the old
     * cart session and product-category mapping are dropped before the new store is saved.
     * Re-selecting the same store keeps them. The selection is tracked in every case.
     */
    public void updateStoreSelection(ROStore currentStore, String analyticsValue) {
        if (getSelectedLocationId() == null || !getSelectedLocationId().equals(currentStore.getLocationId())) {
            storage.clearCartSession();
            storage.deleteProductCategoryMapping();
            storage.setStoreInfo(currentStore);
        }
        trackRestaurantSelected(currentStore.getLocationId(), analyticsValue);
    }

    /**
     * Gson returns null for null JSON, so no promotion falls through to the last branch. The order
     * is fixed: a promo code opens the pickup modal with the raw JSON; an "Advert" card type opens
     * the store menu; a cart promotion opens the pickup modal with that promotion serialized;
     * otherwise the store menu and then the default menu are both requested.
     */
    public void routeAfterPromotion(ROStore currentStore) {
        Gson gson = new Gson();
        AdobePromotion promotion = gson.fromJson(getNavigator().getPromotionJson(), AdobePromotion.class);
        if (promotion != null && !TextUtils.isEmpty(promotion.getPromoCode())) {
            setPickupOption(true, getNavigator().getPromotionJson(), null);
        } else if (promotion != null && promotion.getCardType().equalsIgnoreCase("Advert")) {
            navigateToStoreMenu(currentStore);
        } else {
            if (getNavigator().getCartPromotion() != null) {
                setPickupOption(true, null, gson.toJson(getNavigator().getCartPromotion()));
            } else {
                navigateToStoreMenu(currentStore);
                openStoreMenuDefault();
            }
        }

    }

    /**
     * Runs only when a cart session exists, and does nothing otherwise. errorResponse is the
     * earlier cart-update failure, whose detail lists the product ids, option ids and combos the
     * store rejected. The cart is re-read with the saved fulfillment type, so those ids can be
     * matched against the actual cart lines.
     */
    public void checkCartItemsAvailability(final BasicResponse errorResponse, final ROStore currentStore, FreshOrderPickupCartBody response, String fulfillment, NearestLocationResponse deliveryAddressResponse) {
        if (storage.getCartSession() != null) {
            getView().showLoading();
            new OrderCartSummaryDetailsInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), storage, storage.getFulfillmentType()) {
                @Override
                public void onPlatformError(BasicResponse error) {
                    // Region mismatch is handed to the shared recovery with everything needed to
                    // retry this check.
                    if (CartUtils.isRegionMismatch(error, storage)) {
                        CartUtils.updateCartForFulfillment(new UpdateCartData(errorResponse, currentStore, response, fulfillment, deliveryAddressResponse, (Activity) getNavigator().getActivity(), getStorageInstance(), orderPlatform, azurePlatform, 76, presenter, getView().getRequestManager()));
                    } else {
                        // "DORD-3003" opens the out-of-stock dialog and "DORD-9999" opens the
                        // unavailable-items dialog. Other non-null errors show a plain alert, and
                        // a null error only hides loading. Every non-mismatch error is tracked,
                        // including null.
                        if ((error != null && error.errorCode.equalsIgnoreCase("DORD-9999")) ||
                                (error != null && error.errorCode.equalsIgnoreCase("DORD-3003"))) {
                            getView().hideLoading();
                            if (error.errorCode.equalsIgnoreCase("DORD-3003")) {
                                getView().showOutOfStockItems(currentStore, response, fulfillment, deliveryAddressResponse);
                            } else {
                                getView().showUnavailableItems(currentStore, response, fulfillment, deliveryAddressResponse);
                            }
                        } else {
                            getView().hideLoading();
                            if (error != null) {
                                getView().showErrorAlert(error.title, error.messageBody);
                            }
                        }
                        CartUtils.trackErrorResponse(analyticsManager, "store info", "location", error);
                    }
                }

                @Override
                public void onSessionExpiredError() {
                    // Session expiry always ends in the generic unexpected-error alert, built from
                    // string resources on the navigator's activity.
                    getView().hideLoading();
                    Context context = (Context) getNavigator().getActivity();
                    getView().showErrorAlert(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
                }

                @Override
                public void onNext(OrderFreshCartSummaryResponse response2) {
                    getView().hideLoading();
                    // The fresh cart is saved even when no detail follows, so storage matches the
                    // server.
                    CartUtils.saveCartResponse(storage, response2);
                    // Only the original error's detail drives classification. Without it the
                    // refreshed cart is saved and nothing is shown.
                    if (errorResponse != null && errorResponse.detail != null) {
                        ArrayList<String> itemUnavailable = new ArrayList<>();
                        ArrayList<OrderFreshCartSummaryResponse.CartItem> unavailableItems = new ArrayList<>();
                        List<String> unavailableIds = new ArrayList<>();
                        // All three detail lists are dereferenced without null checks, so Detail
                        // must return non-null lists here.
                        List<String> removedItems = errorResponse.detail.getItems();
                        List<String> removedOptions = errorResponse.detail.getOptions();
                        List<Detail.Combo> removedCombo = errorResponse.detail.getCombos();
                        List<OrderFreshCartSummaryResponse.CartItem> cartItems = response2.getCartItems();
                        if (!removedItems.isEmpty() || !removedOptions.isEmpty() || !removedCombo.isEmpty()) {
                            boolean hasComboItems = false;
                            // A line whose product id was removed outright is marked fully
                            // unavailable but is not put into unavailableIds. Product details are
                            // then fetched only for lines with partial losses (options or combo
                            // parts).
                            for (int i = 0; i < cartItems.size(); i++) {
                                OrderFreshCartSummaryResponse.CartItem item = cartItems.get(i);
                                if (removedItems.contains(item.getProductId())) {
                                    item.setShowAsUnavailable(true);
                                    unavailableItems.add(item);
                                    itemUnavailable.add(((Context) getNavigator().getActivity()).getString(R.string.product_carousel_product_unavailable_analytics));
                                } else {
                                    ArrayList<String> combolist = new ArrayList<>();
                                    ArrayList<String> unavailableOptionsIdsList = new ArrayList<>();
                                    if (!removedOptions.isEmpty() || !removedItems.isEmpty() || !removedCombo.isEmpty()) {
                                        List<CartOption> options = item.getOptions();
                                        if (options != null && !options.isEmpty()) {
                                            for (CartOption option : options) {
                                                // Only options of the main item feed
                                                // unavailableOptionsIdsList. Missing combo options
                                                // are named in combolist but never become option
                                                // ids.
                                                if (removedOptions.contains(option.getOptionId())) {
                                                    combolist.add(option.getOptionName());
                                                    unavailableOptionsIdsList.add(option.getOptionId());
                                                }
                                            }
                                        }
                                        if ((item.getCombo() != null) && (item.getCombo().getComboItems() != null && !item.getCombo().getComboItems().isEmpty())) {
                                            for (OrderFreshCartSummaryResponse.ComboItem comboItem : item.getCombo().getComboItems()) {
                                                // A combo part counts as missing when its product id
                                                // was removed or appears in the invalid choices of
                                                // the first combo detail only. Later entries of
                                                // removedCombo are not consulted.
                                                if ((removedItems.contains(comboItem.getProductId()) || (!removedCombo.isEmpty() && removedCombo.get(0) != null && !removedCombo.get(0).getInvalidChoices().isEmpty() && removedCombo.get(0).getInvalidChoices().contains(comboItem.getProductId())))) {
                                                    // The part is named by its first option's name, or
                                                    // "" when that name is empty, or by the product name
                                                    // when it has no options.
                                                    if (comboItem.getCartOptions() != null && !comboItem.getCartOptions().isEmpty() && comboItem.getCartOptions().get(0) != null) {
                                                        String carName = "";
                                                        if (!comboItem.getCartOptions().get(0).getOptionName().isEmpty()) {
                                                            carName = comboItem.getCartOptions().get(0).getOptionName();
                                                        }
                                                        combolist.add(carName);
                                                    } else {
                                                        combolist.add(comboItem.getProductName());
                                                    }
                                                    // hasComboItems is set once for the whole cart and
                                                    // never reset per line. One affected combo anywhere
                                                    // makes it true for the final showCartItems call.
                                                    hasComboItems = true;
                                                    item.setComboUnavailable(true);
                                                }
                                                if (comboItem.getCartOptions() != null && !comboItem.getCartOptions().isEmpty()) {
                                                    for (CartOption comboOption : comboItem.getCartOptions()) {
                                                        if (removedOptions.contains(comboOption.getOptionId())) {
                                                            combolist.add(comboOption.getOptionName());
                                                            hasComboItems = true;
                                                            item.setComboUnavailable(true);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Collected names are joined for display and analytics.
                                        // Example: ["Cheese", "Bacon"] gives "Cheese, Bacon",
                                        // stored as the line's missing ingredients. The line is
                                        // then added to both unavailableItems and unavailableIds.
                                        if (!combolist.isEmpty()) {
                                            String text = TextUtils.join(", ", combolist);
                                            itemUnavailable.add(((Context) getNavigator().getActivity()).getString(R.string.unavailable_ingredients_analytics, text));
                                            item.setMissingIngredients(text);
                                            item.setUnavailableOptions(unavailableOptionsIdsList);
                                            unavailableItems.add(item);
                                            unavailableIds.add(item.getProductId());
                                        }
                                    }
                                }
                            }
                            // Reached only when at least one detail list is non-empty. The full
                            // cart list is passed so the next step can tell whether every line is
                            // affected.
                            checkProductAvailability(unavailableItems, cartItems, currentStore, hasComboItems, response, fulfillment, deliveryAddressResponse, itemUnavailable, unavailableIds);
                        }
                    }
                }
            }.start();
        }
    }

    /**
     * allItemsAvailable receives the combo flag from checkCartItemsAvailability and is forwarded
     * unchanged as the fifth showCartItems argument. Product ids are joined with commas. Example:
     * ["A", "B"] becomes "A,B". An empty list gives "".
     */
    public final void checkProductAvailability(final ArrayList<OrderFreshCartSummaryResponse.CartItem> unavailableItems, final List<OrderFreshCartSummaryResponse.CartItem> remainingItems,
                                         final ROStore currentStore, final boolean allItemsAvailable, final FreshOrderPickupCartBody response, String fulfillment, NearestLocationResponse deliveryAddressResponse, final ArrayList<String> itemsUnavailableAnalytics,
                                         final List<String> unavailableIds) {
        String productIds = TextUtils.join(",", unavailableIds);
        // Single-element array so the callback can update the flag.
        final boolean[] allOptionsAvailable = new boolean[1];
        allOptionsAvailable[0] = true;
        // Details are requested for the chosen store and mode, so option classification reflects
        // that store's menu.
        new GetFreshProductDetailsInteraction(this, orderPlatform, azurePlatform, currentStore.getLocationId(), productIds, fulfillment, "1,2") {
            @Override
            public void onNext(FreshProductDetailsResponse freshProductDetailsResponse) {
                if (freshProductDetailsResponse != null) {
                    for (OrderFreshCartSummaryResponse.CartItem cartItem : unavailableItems) {

                        // Only lines that are still partial and have unavailable main-item option
                        // ids are re-evaluated. Lines already marked fully unavailable are left as
                        // they are.
                        if (!cartItem.isShowAsUnavailable() && cartItem.getUnavailableOptions() != null && !cartItem.getUnavailableOptions().isEmpty()) {
                            if (freshProductDetailsResponse.masterProducts != null && freshProductDetailsResponse.masterProducts.size() > 0) {
                                // Flattens every master product's products into one id-to-item
                                // map, so the cart line's product id can be looked up directly.
                                // The map is rebuilt for each line.
                                HashMap<String, MasterProductGroupItem> productMap = new HashMap<>();
                                for (MasterProductDetailsResponse masterProductDetails : freshProductDetailsResponse.masterProducts.values()) {
                                    if (masterProductDetails != null) {
                                        for (Map.Entry<String, MasterProductGroupItem> product : masterProductDetails.products.entrySet()) {
                                            productMap.put(product.getKey(), product.getValue());
                                        }
                                    }
                                }
                                MasterProductGroupItem masterProduct = productMap.get(cartItem.getProductId());
                                if (masterProduct != null && !masterProduct.getAllgetModifierOptionsList().isEmpty()) {
                                    // Losing a bread, egg or protein option, or any stored bread
                                    // or pasta id, makes the whole line unavailable. Losing any
                                    // other option only clears allOptionsAvailable. Example:
                                    // removed options [bread X, cheese Y] marks the line
                                    // unavailable for X, and Y sets the flag to false.
                                    for (String unavailableOption : cartItem.getUnavailableOptions()) {
                                        if (masterProduct.isBreadEggOrProteinOption(unavailableOption)) {
                                            cartItem.setShowAsUnavailable(true);
                                        } else if (CartUtils.getBreadIds(storage).contains(unavailableOption)) {
                                            cartItem.setShowAsUnavailable(true);
                                        } else if (CartUtils.getPastaIds(storage).contains(unavailableOption)) {
                                            cartItem.setShowAsUnavailable(true);
                                        } else {
                                            allOptionsAvailable[0] = false;
                                        }
                                    }
                                }
                            }
                        }

                    }
                    // Counts fully unavailable lines after refinement. The count decides the third
                    // and sixth showCartItems arguments.
                    int count = 0;
                    if (!unavailableItems.isEmpty()) {
                        for (OrderFreshCartSummaryResponse.CartItem item : unavailableItems) {
                            if (item.isShowAsUnavailable()) {
                                count++;
                            }
                        }
                    }

                    getView().hideLoading();
                    // With no fully unavailable line, the third and sixth arguments are both true.
                    // Otherwise the third is false and the sixth is true only when some cart lines
                    // remain unaffected. Example: 3 cart lines with all 3 flagged gives false, and
                    // 2 of 3 flagged gives true.
                    if (count == 0) {
                        getView().showCartItems(unavailableItems, currentStore, true, allOptionsAvailable[0], allItemsAvailable, true, response, fulfillment, deliveryAddressResponse, itemsUnavailableAnalytics);
                    } else {
                        getView().showCartItems(unavailableItems, currentStore, false, allOptionsAvailable[0], allItemsAvailable, remainingItems.size() != count, response, fulfillment, deliveryAddressResponse, itemsUnavailableAnalytics);
                    }
                }
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                // Product-detail failure shows the platform's title and message and is tracked
                // under "store info".
                getView().hideLoading();
                getView().showErrorAlert(error.title, error.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "store info", "store info", error);
            }

            @Override
            public void onSessionExpiredError() {
                Context context = (Context) getNavigator().getActivity();
                getView().showErrorAlert(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
            }
        }.start();
    }

    /**
     * Shared final step of every cart-change flow here. b is passed through to routeToOrder, and
     * only resetCartAndAddItems sets it to true. The body is saved through
     * CartUtils.storeUpdateCartBody before sending. A null currentStore leaves the saved store as
     * it is.
     */
    public void updateCart(final FreshOrderPickupCartBody body, final String fulfillment, final NearestLocationResponse deliveryAddressModel, final ROStore currentStore, final boolean b) {

        CartUtils.storeUpdateCartBody(storage, body);
        new UpdateCartItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), body) {

            @Override
            public void onSessionExpiredError() {
                getView().hideLoading();

                Context context = (Context) getNavigator().getActivity();
                getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse cartSummaryResponse) {
                CartUtils.saveCartResponse(storage, cartSummaryResponse);
                getView().hideLoading();
                if (currentStore != null) {
                    storage.setStoreInfo(currentStore);
                }
                saveFulfillmentType(fulfillment);
                if (!TextUtils.isEmpty(fulfillment) && fulfillment.equalsIgnoreCase("delivery")) {
                    DeliveryAddress dAddress = deliveryAddressModel.getDeliveryAddress();
                    StringBuilder address = new StringBuilder();
                    address.append(dAddress.getStreetAddressLine1());
                    if (!TextUtils.isEmpty(dAddress.getStreetAddressLine2())) {
                        address.append("\n").append(dAddress.getStreetAddressLine2());
                    }
                    address.append("\n").append(dAddress.getCity() + ", " +
                            dAddress.getState() + " " + dAddress.getZip() + ", " + dAddress.getCountry());
                    storage.setDeliveryAddress(address.toString());
                    storage.setNearestLocationInfo(deliveryAddressModel);
                    storage.setNearestLocationId(deliveryAddressModel.getPickupLocationId());
                    storage.saveCurrentDeliveryAddress(CartUtils.toDeliveryAddress(deliveryAddressModel));
                }
                routeToOrder(b);
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                // Errors other than region mismatch hide loading. "DORD-3003" opens the
                // out-of-stock dialog. Any other error whose detail has a non-empty item, option
                // or combo list goes on to checkCartItemsAvailability. Remaining errors are only
                // tracked and show no alert.
                if (CartUtils.isRegionMismatch(error, storage)) {
                    CartUtils.updateCartForFulfillment(new UpdateCartData(fulfillment, deliveryAddressModel, currentStore,
                            b, orderPlatform, azurePlatform, 11, (Activity) getNavigator().getActivity(), getStorageInstance(), presenter, getView().getRequestManager()));
                } else {
                    getView().hideLoading();
                    if ((error != null && error.errorCode.equalsIgnoreCase("DORD-3003"))) {
                        getView().showOutOfStockItems(currentStore, body, fulfillment, deliveryAddressModel);
                    } else if (error != null) {
                        Detail detail = error.detail;
                        if (detail != null && ((detail.getItems() != null && !detail.getItems().isEmpty()) || (detail.getOptions() != null && !detail.getOptions().isEmpty()) || (detail.getCombos() != null && !detail.getCombos().isEmpty()))) {
                            checkCartItemsAvailability(error, currentStore, body, fulfillment, deliveryAddressModel);
                        }
                    }
                    CartUtils.trackErrorResponse(analyticsManager, "store info", "location", error);
                }
            }
        }.start();

    }


    /**
     * b true always opens the order screen. Otherwise, with a store selected the delivery screen
     * opens, and without one the order screen opens.
     */
    public final void routeToOrder(boolean b) {

        if (b) {
            getNavigator().openOrderScreen();
        } else if (getNavigator().isStoreSelected()) {
            getNavigator().openDeliveryScreen();
        } else {
            getNavigator().openOrderScreen();
        }
    }

    public void openMenu() {
        getNavigator().openMenu();
    }

    public final void navigateToStoreMenu(ROStore currentStore) {
        getNavigator().showStoreMenu(currentStore);
    }

    public void openStoreMenuDefault() {
        getNavigator().openDefaultMenu();
    }

    public void dialPhoneNumber(String phoneNumber) {
        // Hands the number to ApptentiveHelper.engage with the navigator's activity as context.
        ApptentiveHelper.engage((Context) getNavigator().getActivity(), phoneNumber);
    }

    /**
     * On success the fetched store and mode are saved, and for delivery the address is formatted
     * and saved as in updateCart, before the cart update runs with that store. Storage therefore
     * points at the new store even if the cart update then fails. A null store response ends the
     * flow with no further action.
     */
    public final void loadStoreDetails(final FreshOrderPickupCartBody body, final String fulfillment, final NearestLocationResponse deliveryAddressModel, String locationId) {
        new StoreDetailInteraction(this, orderPlatform, locationId) {
            @Override
            public void onPlatformError(BasicResponse error) {
                // Store lookup failure hides loading, alerts and tracks. The cart is not touched.
                getView().hideLoading();
                getView().showErrorAlert(error.title, error.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "store info", "location", error);
            }

            @Override
            public void onNext(ROStore response) {
                if (response != null) {
                    storage.setStoreInfo(response);
                    saveFulfillmentType(fulfillment);
                    if (!TextUtils.isEmpty(fulfillment) && fulfillment.equalsIgnoreCase("delivery")) {
                        DeliveryAddress dAddress = deliveryAddressModel.getDeliveryAddress();
                        StringBuilder address = new StringBuilder();
                        address.append(dAddress.getStreetAddressLine1());
                        if (!TextUtils.isEmpty(dAddress.getStreetAddressLine2())) {
                            address.append("\n").append(dAddress.getStreetAddressLine2());
                        }
                        address.append("\n").append(dAddress.getCity() + ", " +
                                dAddress.getState() + " " + dAddress.getZip() + ", " + dAddress.getCountry());
                        storage.setDeliveryAddress(address.toString());
                        storage.setNearestLocationInfo(deliveryAddressModel);
                        storage.setNearestLocationId(deliveryAddressModel.getPickupLocationId());
                        storage.saveCurrentDeliveryAddress(CartUtils.toDeliveryAddress(deliveryAddressModel));
                    }
                    updateCart(body, fulfillment, deliveryAddressModel, response, false);
                }
            }
        }.start();
    }

    /**
     * Result comes only from CartUtils2.hasAnyCartItems on storage, with no store or mode check.
     */
    public boolean isDeliveryEnabled() {
        return CartUtils2.hasAnyCartItems(storage);
    }

    /**
     * Gates the tip reset in removeCartItems and reflects CartUtils2.hasItemInCart.
     */
    public boolean isTipEnabled() {
        return CartUtils2.hasItemInCart(storage);
    }

    public boolean isStoreSelected() {
        return getNavigator().isStoreSelected();
    }

    /**
     * A null requestBody builds a delete request from the cart-line ids (getId, not the product
     * ids). A non-null one is resent as given. getFulfillmentType must be non-null, since it is
     * compared directly. On success the saved cart is refreshed and updateCart reapplies the
     * original body with b false.
     */
    public void removeCartItems(final ArrayList<OrderFreshCartSummaryResponse.CartItem> unavailableItemsInCart, final ROStore currentStore, final FreshOrderPickupCartBody body, final String fulfillment, final NearestLocationResponse nearestLocationModel, RemoveCartItemRequest requestBody) {

        removeCartRequest = new RemoveCartItemRequest();
        getView().showLoading();
        if (requestBody == null) {
            RemoveCartItemRequest.Items items = removeCartRequest.new Items();

            final List<String> itemIdList = new ArrayList<>();
            for (OrderFreshCartSummaryResponse.CartItem item : unavailableItemsInCart) {
                itemIdList.add(item.getId());
            }
            // Tips are reset to 0 only for non-delivery orders at a store whose POS reports tip
            // support, and only while the cart has an item.
            if (!getFulfillmentType().equalsIgnoreCase("delivery") && currentStore != null && currentStore.getPosCapabilities() != null
                    && currentStore.getPosCapabilities().isSupportsSATip()
                    && isTipEnabled()) {
                removeCartRequest.setTips(0);
            }
            items.setDeleteItems(itemIdList);
            removeCartRequest.setItems(items);
        } else {
            removeCartRequest = requestBody;
        }
        new RemoveCartItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), removeCartRequest) {
            @Override
            public void onSessionExpiredError() {
                getView().hideLoading();
                Context context = (Context) getNavigator().getActivity();
                getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse response) {
                CartUtils.saveCartResponse(storage, response);
                updateCart(body, fulfillment, nearestLocationModel, currentStore, false);
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                // Region-mismatch recovery receives the same request, so a retry removes the same
                // lines.
                if (CartUtils.isRegionMismatch(error, storage)) {
                    CartUtils.updateCartForFulfillment(new UpdateCartData(unavailableItemsInCart, body, fulfillment, nearestLocationModel, currentStore, false,
                            removeCartRequest, (Activity) getNavigator().getActivity(), getStorageInstance(), orderPlatform, azurePlatform, 58, presenter, getView().getRequestManager()));
                } else {
                    getView().hideLoading();
                    getView().showErrorAlert(error.title, error.messageBody);
                    CartUtils.trackErrorResponse(analyticsManager, "store info", "store info", error);
                }
            }
        }.start();

    }

    public String getFulfillmentType() {
        return storage.getFulfillmentType();
    }

    /**
     * Builds update entries only for lines that are still partial: not fully unavailable, but with
     * unavailable options or a flagged combo. Fully unavailable lines are skipped. Each entry
     * copies id, product id, name and quantity, keeps every option whose id is not unavailable,
     * and drops the combo when the combo was flagged. Example: options [A, B, C] with B
     * unavailable sends [A, C].
     */
    public void updateUnavailableCartItems(ArrayList<OrderFreshCartSummaryResponse.CartItem> unavailableItemsInCart, ROStore currentStore, FreshOrderPickupCartBody item, String fulfillment, NearestLocationResponse deliveryAddressModel) {
        ArrayList<OrderFreshCartSummaryResponse.CartItem> updateItemList = new ArrayList<>();
        for (OrderFreshCartSummaryResponse.CartItem item2 : unavailableItemsInCart) {
            OrderFreshCartSummaryResponse.CartItem updatedItem = new OrderFreshCartSummaryResponse.CartItem();
            List<CartOption> optionsList = new ArrayList<>();
            if (!item2.isShowAsUnavailable() && ((item2.getUnavailableOptions() != null && !item2.getUnavailableOptions().isEmpty()) || item2.isComboUnavailable())) {
                if (item2.getOptions() != null && !item2.getOptions().isEmpty()) {
                    for (CartOption option : item2.getOptions()) {
                        if (item2.getUnavailableOptions() != null && !item2.getUnavailableOptions().isEmpty()) {
                            if (!item2.getUnavailableOptions().contains(option.getOptionId())) {
                                optionsList.add(option);
                            }
                        } else {
                            optionsList.add(option);
                        }
                    }
                }
                updatedItem.setId(item2.getId());
                updatedItem.setProductId(item2.getProductId());
                updatedItem.setProductName(item2.getProductName());
                updatedItem.setQuantity(item2.getQuantity());
                updatedItem.setOptions(optionsList);
                updateItemList.add(updatedItem);
                if (item2.isComboUnavailable()) {
                    updatedItem.setCombo(null);
                }
            }
        }

        FreshItems items = new FreshItems();
        items.setUpdateItems(updateItemList);
        // With a null body the computed updates are discarded, and updateCart still runs with that
        // null body.
        if (item != null) {
            item.setFreshItems(items);
        }
        getView().showLoading();
        updateCart(item, fulfillment, deliveryAddressModel, currentStore, false);
    }

    /**
     * Resets local cart state to empty. For delivery, the quote id is cleared and the saved
     * delivery address is geocoded again to get a fresh nearest location before opening the order
     * screen. Other modes open the order screen at once.
     */
    public void clearCartSession() {
        getStorageInstance().clearCartSession();
        getStorageInstance().setHasItemInCart(false);
        getStorageInstance().setCartItemsQuantity(0);
        if (getFulfillmentType().equalsIgnoreCase("delivery")) {
            getStorageInstance().clearQuoteId();
            geocodeAddress(getStorageInstance().getDeliveryAddress());
        } else {
            getNavigator().openOrderScreen();
        }
    }

    public void geocodeAddress(String deliveryAddress) {
        new GetAddressByGeocoderInteraction(this, locationPlatform, (Context) getNavigator().getActivity(), deliveryAddress) {
            @Override
            public void onError(Throwable error) {
                Logger.error("Error: %s", error.getMessage());
            }

            @Override
            public void onNext(Address address) {
                if (address != null) {
                    fetchNearestLocation(address.getAddressLine(0), "", address.getLocality(), address.getAdminArea(), address.getPostalCode(), address.getCountryCode());
                }
            }

        }.start();
    }

    /**
     * Null parts become "" so the request body never carries nulls. On success the
     * nearest-location info is saved before the order screen opens.
     */
    public void fetchNearestLocation(String addressLine1, String addressLine2, String city, String state, String zip, String country) {
        addressLine1 = addressLine1 != null ? addressLine1 : "";
        addressLine2 = addressLine2 != null ? addressLine2 : "";
        city = city != null ? city : "";

        state = state != null ? state : "";
        zip = zip != null ? zip : "";
        country = country != null ? country : "";

        DeliveryAddress deliveryAddress = new DeliveryAddress(addressLine1, addressLine2, city, state, zip, country);
        NearestLocationBody nearestLocationBody = new NearestLocationBody(deliveryAddress);
        new NearestLocationInteraction(this, orderPlatform, azurePlatform, nearestLocationBody) {
            @Override
            public void onNext(NearestLocationResponse response) {
                storage.setNearestLocationInfo(response);
                getNavigator().openOrderScreen();
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                // Lookup failures hide loading and show the platform's title and message.
                getView().hideLoading();
                getView().showErrorAlert(response.title, response.messageBody);
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideLoading();
                Context context = (Context) getNavigator().getActivity();
                getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
            }
        }.start();
    }


    /**
     * Both this and getCurrentStore read the navigator's selection on every call. Neither caches
     * it.
     */
    public ROStore getSelectedStore() {
        return getNavigator().getSelectedStore();
    }

    public ROStore getCurrentStore() {
        return getNavigator().getSelectedStore();
    }

    public void setDeliveryLocation(String searchAddress, Double lat, Double lng) {
        getNavigator().setDeliveryLocation(searchAddress, lat, lng);
    }

    /**
     * Forwards to the navigator. routeAfterPromotion sets exactly one of the two promotion
     * strings.
     */
    public void setPickupOption(boolean isPickupModal, String promotionJson, String pojoPromotion) {
        getNavigator().setPickupOption(isPickupModal, promotionJson, pojoPromotion);
    }

    public Location getUserLocation() {
        return getNavigator().getUserLocation();
    }

    /**
     * With no prepared body, a clear-cart request is built with the stored pricing scheme and mode
     * and an empty add list, and saved through storage.setUpdateCartRequestBody. A non-null
     * updateCart is sent as given. On success local cart flags are zeroed, and updateCart runs
     * with b true, so the flow always ends on the order screen.
     */
    public void resetCartAndAddItems(ROStore currentStore, FreshOrderPickupCartBody body, String fulfillment, NearestLocationResponse nearestLocationModel, FreshOrderPickupCartBody updateCart) {
        getView().showLoading();
        FreshOrderPickupCartBody requestBody = new FreshOrderPickupCartBody();
        if (updateCart == null) {
            requestBody.setClear(true);
            requestBody.setPricingScheme(storage.getPricingScheme());
            requestBody.setFulfillmentType(storage.getFulfillmentType());
            FreshItems freshItems = new FreshItems();
            freshItems.setAdd(new ArrayList<>());
            requestBody.setFreshItems(freshItems);
            storage.setUpdateCartRequestBody(requestBody);
        } else {
            requestBody = updateCart;
        }
        new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), requestBody, storage, null) {
            @Override
            public void onItemAdded(OrderFreshCartSummaryResponse cartSummaryResponse) {
                CartUtils.saveCartResponse(storage, cartSummaryResponse);
                storage.clearCartSessionFromCheckout();
                storage.setHasItemInCart(false);
                storage.setCartItemsQuantity(0);
                updateCart(body, fulfillment, nearestLocationModel, currentStore, true);
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                if (CartUtils.isRegionMismatch(error, storage)) {
                    CartUtils.updateCartForFulfillment(new UpdateCartData(currentStore, fulfillment, nearestLocationModel, (Activity) getNavigator().getActivity(), getStorageInstance(), orderPlatform, azurePlatform, 35, presenter, getView().getRequestManager()));
                } else {
                    // Non-mismatch failures always hide loading but alert and track only when the
                    // message body is non-empty.
                    getView().hideLoading();
                    if (error != null && !TextUtils.isEmpty(error.messageBody)) {
                        getView().showError(error.title, error.messageBody);
                        CartUtils.trackErrorResponse(analyticsManager, "store info", "store info", error);
                    }
                }
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideLoading();
                Context context = (Context) getNavigator().getActivity();
                getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
            }
        }.start();
    }

    public AnalyticsManager getAnalyticsManagerInstance() {
        return analyticsManager;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the favorite map held in storage each time the screen pauses.
        getStorageInstance().setFavoriteMap(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Caches the navigator's selection when the screen starts.
        selectedLocationId = getNavigator().getSelectedLocationId();

    }

    public DashboardPresenter getDashboardView() {
        return getNavigator().getDashboardView();
    }

    public String getSelectedLocationId() {
        // Overwrites the cache from the navigator on every call, so the returned value is always
        // the current selection.
        selectedLocationId = getNavigator().getSelectedLocationId();
        return selectedLocationId;
    }

    public Storage getStorageInstance() {

        return storage;
    }

    public void refresh() {
        // Intentionally empty.
    }

    /**
     * The user turned down the cart change for the new store (some items are unavailable there):
     * nothing is removed and the screen stays as it was.
     */
    public void cancelUnavailableItems() {
        removeCartRequest = null;
        getView().hideLoading();
    }
}
