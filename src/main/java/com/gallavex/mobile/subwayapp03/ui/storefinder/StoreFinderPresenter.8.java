package com.gallavex.mobile.subwayapp03.ui.storefinder;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.text.TextUtils;
import android.view.View;
import androidschedulers.MainThreadScheduler;
import locationlist.CartHandler;
import locationlist.CurrentLocation;
import locationlist.LocationEntry;
import locationlist.Listener;
import locationlist.PendingPickupChange;
import logging.Logger2;
import presenter.BasePresenter;
import reactive.OrderFlowController;
import reactive.SimpleSubscriber;
import schedulers.IoScheduler;
import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.LocaleUtils;
import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.curbside.CurbsideConfigurationModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.gopro.GoProDisclamier;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.mwerrors.MwErrorMapping;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.CartDeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetAddressByGeocoderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.UpdateCartItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.DeliveryData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.RemoveCartItemRequest;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.vanity_code.interaction.GetVoucherInquiryInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.vanity_code.response.VoucherInquiryResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.SplashActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

/**
 * Presenter for the store finder. It loads locale-specific configuration into storage, sets
 * fulfillment and store on the cart, validates vouchers, geocodes zip codes and reports last-order
 * analytics. Network work runs on the IO scheduler and results arrive on the main thread.
 */
public class StoreFinderPresenter extends BasePresenter<StoreFinderPresenter.StoreFinderView, StoreFinderPresenter.ActivityHost> {

    /**
     * Rendered by refreshView. A null value suppresses the map-mode refresh.
     */
    public ArrayList<LocationEntry> cartItems = new ArrayList<>();
    public final Storage storage;
    public final MBoxABTestPlatform mboxABTestPlatform;
    public final DarPlatform darPlatform;
    public final LocationPlatform locationPlatform;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final AnalyticsManager analyticsManager;
    public final Session session;
    public final SnaplogicPlatform snaplogicPlatform;
    public RemoveCartItemRequest removeCartItemRequest;
    public boolean isListMode = true;
    public CurrentLocation currentLocation;
    public CartHandler dealFilter;
    public Listener listener;
    public PendingPickupChange pendingCart;
    public String directDeliveryKey = "has_direct_delivery";
    public boolean deliveryEnabled;
    public boolean deliveryTabSelected;
    public String selectedStoreId = null;

    /**
     * Fetches Curbside Config from the Dar Service based on locale data.
     */
    public final void loadCurbsideConfig() {
        OrderFlowController<CurbsideConfigurationModel>  curbsideAsObservable = null;
        // The language chosen on the splash screen takes precedence over the stored preference.
        // Only exact "fr-CA" and "en-CA" (any case) pick their own feeds. Every other value, and a
        // missing or empty preference, falls back to the en-US feed, so curbsideAsObservable is
        // assigned on every path.
        if (SplashActivity.selectedLanguage != null && !SplashActivity.selectedLanguage.isEmpty()) {
            if (SplashActivity.selectedLanguage.equalsIgnoreCase("fr-CA")) {
                curbsideAsObservable = darPlatform.getCurbsideFrCaData();
            } else if (SplashActivity.selectedLanguage.equalsIgnoreCase("en-CA")) {
                curbsideAsObservable = darPlatform.getCurbsideEnCaData();
            } else {
                curbsideAsObservable = darPlatform.getCurbsideEnUsData();
            }
        }else{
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

        // The request runs on the IO scheduler and the result is delivered on the main thread.
        // Errors and completion are ignored, so a failed fetch leaves any previously stored
        // curbside config in place.
        curbsideAsObservable.subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new SimpleSubscriber<CurbsideConfigurationModel>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CurbsideConfigurationModel curbsideCofig) {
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
        // When delivery is disabled a fresh empty list is returned rather than the stores, so
        // callers may add to the result without touching shared state.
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
        // The tip is forced to 0 only when all of these hold: the current cart is not already
        // delivery, the store's POS capabilities are known, the store does not support SA tips,
        // and delivery is available. If any of them fails, the body keeps whatever tip default
        // FreshOrderPickupCartBody has.
        if(!getCurrentFulfillmentType().equalsIgnoreCase("delivery")&& closestStore!=null &&closestStore.getPosCapabilities()!=null) {
            if (!closestStore.getPosCapabilities().isSupportsSATip() && isDeliveryAvailable()) {
                updateCartBody.setTips(0);
            }
        }
        if (!TextUtils.isEmpty(fulfillmentType)) {

            updateCartBody.setFulfillmentType(fulfillmentType);

            if (fulfillmentType.equalsIgnoreCase("delivery")) {
                DeliveryData delivery = new DeliveryData();
                // closestStores must be non-null whenever fulfillmentType is "delivery", because
                // it supplies the quote id and the address.
                delivery.setQuoteId(closestStores.getQuoteId());
                // Each address field falls back to "" when the delivery address is missing or that
                // field is empty. The request therefore always carries six strings and never
                // nulls. For example, an address with only a city of "Austin" yields "", "",
                // "Austin", "", "", "".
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
        // Loading is shown before the branch, so both the cached path and the fetch path start
        // with the spinner already visible.
        getView().showLoading();
        //if locationId is same then don't make service call again
        String cachedLocationId = storage.getStoreInfo() != null ? storage.getStoreInfo().getLocationId() : "";
        // The store-details fetch is skipped only when both the location id and the stored
        // fulfillment type match the request, ignoring case. With no stored store info the cached
        // id is "", so a non-empty locationId always takes the fetch path. In the matching case
        // updateCartItem receives null where a fresh store would otherwise go.
        if (locationId.equalsIgnoreCase(cachedLocationId) && storage.getFulfillmentType().equalsIgnoreCase(fulfillmentType)) {
            updateCartItem(updateCartBody, fulfillmentType, closestStores, null, false, deliverySelected, IsCurButtonVisible);
        } else {
            loadStoreDetailsAndContinue(updateCartBody, fulfillmentType, closestStores, locationId, deliverySelected, IsCurButtonVisible);
        }
    }

    /**
     * Fetches GoProDisclaimer from the Dar Service
     */
    public final void loadGoProDisclaimer() {
        darPlatform.getGoProDisclaimer()
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new SimpleSubscriber<GoProDisclamier>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(GoProDisclamier goProDisclaimer) {
                        // Any exception while storing the disclaimer is swallowed, so a bad
                        // payload leaves the previous disclaimer in storage.
                        try {
                            getStorageOf(StoreFinderPresenter.this).setGoProDisclaimer(goProDisclaimer);
                        } catch (Exception e) {

                        }
                    }
                });
    }

    public String findTranslatedProductName(String productId, ArrayList<MasterProductDetailsResponse> masterProductsList) {
        for (MasterProductDetailsResponse masterProduct : masterProductsList) {
            for (Map.Entry<String, MasterProductGroupItem> products : masterProduct.products.entrySet()) {
                // Concatenating with "" turns a null productId into the text "null" instead of
                // throwing. Matching is case-insensitive, and the first master product containing
                // the id wins.
                if (products.getValue().id.equalsIgnoreCase("" + productId)) {
                    return masterProduct.getTranslatedName();
                }
            }
        }
        // Returned when no product group contains the id, or when the list is empty.
        return "";
    }

    public void refreshView() {
        if (isListMode) {
            // with delivery enabled the list is only shown once a location or a filter is present
            if (deliveryEnabled && ((currentLocation == null && dealFilter == null))) {

            } else {
                // The plain store view is used only when there are cart items and no location,
                // pending cart, deal filter or listener. Otherwise the full list is rendered with
                // whichever of these are set, and they may be null.
                if (cartItems != null && !cartItems.isEmpty() && currentLocation == null && pendingCart == null && dealFilter == null && listener == null)
                    getView().showStores(cartItems);
                else
                    getView().showStoreList(cartItems, currentLocation, pendingCart, dealFilter, listener);
                getView().setListVisibility(View.GONE);
            }
        } else {
            // In map mode nothing is refreshed when cartItems is null. An empty list is still
            // passed to showStores.
            if (cartItems != null) {
                getView().showStores(cartItems);
                getView().setListVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetch MW Error Mapping from the Dar Service
     */
    public final void loadMwErrorMapping() {
        Locale selectedLocale = LocaleUtils.resolveLocale(session, storage);

        darPlatform.getMwErrorMapping(selectedLocale)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new SimpleSubscriber<MwErrorMapping>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(MwErrorMapping mwErrorMapping) {
                        // The last-updated stamp is written before the map itself, and both come
                        // from the same response.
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
                // The offer is checked for null before its status is read. The offer is applied
                // only when the response status is "success" and the offer status is "active",
                // both ignoring case. In every other case this handler does nothing, including
                // leaving any loading indicator up.
                if ((response.getOffer()!= null)
                        && (response.getStatus().equalsIgnoreCase("success")) && (response.getOffer().getOfferStatus() != null)
                          &&  (response.getOffer().getOfferStatus().equalsIgnoreCase("active"))) {
                    VoucherInquiryResponse.OffersList offersList = response.getOffer();
                    String appliedFqOfferId = response.getOffer().getOfferId();

                    // An active offer without an offer id is not applied. The caller's offerId,
                    // not the returned one, is passed on.
                    if (appliedFqOfferId != null && !appliedFqOfferId.isEmpty()) {
                        StoreFinderPresenter.this.applyOfferToCart(offersList, offerId);
                    }
                }
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                ((StoreFinderView) getVoucherView(StoreFinderPresenter.this)).dismissLoading();
                ((StoreFinderView) getVoucherErrorView(StoreFinderPresenter.this)).showError(response.title, response.messageBody);
            }

            @Override
            public void onSessionExpiredError() {
                ((StoreFinderView) getSessionView(StoreFinderPresenter.this)).dismissLoading();
            }
        }.start();
    }

    public void trackLastOrderAddToBag(PurchaseSummary purchaseSummary ,String buildTypes) {
        // Defaults to one product when the order details or the item list are absent, so the event
        // never reports zero items.
        int numberOfProducts = 1;
        if ((purchaseSummary.orderDetails != null) &&
                (purchaseSummary.orderDetails.items != null)) {
            numberOfProducts = purchaseSummary.orderDetails.items.size();
        }
        String buildtype =CartUtils.removeProductNameWithBreakfast(storage.getBuildTypesName(),buildTypes);
        // An existing cart (no new cart id and a non-empty cart session) reports only the add
        // events. Any other state also reports a cart open.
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
              // Clearing the flag after reporting means the next event for the same cart takes the
              // existing-cart branch and does not report a second cart open.
              storage.isNewCartIdGenerated(false);
        }
    }

    public void updateCartFulfillment(ROStore closestStore, String fulfillmentType, FreshOrderPickupCartBody body) {
        getView().showLoading();

        FreshOrderPickupCartBody freshOrderPickupCartBody = new FreshOrderPickupCartBody();

        // With no body supplied, a minimal body is built from the arguments and persisted through
        // CartUtils before the call. A supplied body is sent as it is and is not persisted here.
        if (body == null) {
            freshOrderPickupCartBody.setFulfillmentType(fulfillmentType);

            // Without a store the body carries only the fulfillment type.
            if (closestStore != null) freshOrderPickupCartBody.setLocationId(closestStore.locationId);

            CartUtils.storeUpdateCartBody(storage, freshOrderPickupCartBody);
        } else {
            freshOrderPickupCartBody = body;
        }
        new UpdateCartItemInteraction(this, orderPlatform, azurePlatform,
                storage.getCartSession(), freshOrderPickupCartBody) {

            @Override
            public void onNext(OrderFreshCartSummaryResponse response) {
                ((StoreFinderView) getCartEventView(StoreFinderPresenter.this)).hideLoading();
                // The cart response is saved before any selection changes, so the later steps see
                // the updated cart.
                CartUtils.saveCartResponse(getStorageOf(StoreFinderPresenter.this), response);

                // Only "curbside" and "pickup" update the saved fulfillment type and the store
                // selection. Any other type just saves the cart response. The stored type and the
                // analytics label differ, for example "pickup" is saved alongside "In-Store
                // Pickup".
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
                ((StoreFinderView) getCartView(StoreFinderPresenter.this)).hideLoading();
            }

            @Override
            public void onPlatformError(BasicResponse mwResponse) {
                // On a region mismatch the cart update is handed to CartUtils with 13 and the
                // current activity and cart session. Any other platform error is only logged, and
                // the loading indicator is not hidden on this path.
                if (CartUtils.isRegionMismatch(mwResponse, getStorageOf(StoreFinderPresenter.this))) {
                    UpdateCartData updateCartData = new UpdateCartData(closestStore, fulfillmentType, getOrderPlatform(StoreFinderPresenter.this), getAzurePlatform(StoreFinderPresenter.this), 13,
                            (Activity) ((ActivityHost) getActivityHostView(StoreFinderPresenter.this)).getActivity(), getStorageOf(StoreFinderPresenter.this), presenter, ((StoreFinderView) getCartPlatformView(StoreFinderPresenter.this)).getCartSessionId());
                    CartUtils.updateCartForFulfillment(updateCartData);
                    CartUtils.updateCartForFulfillment(updateCartData);
                } else {
                    Logger2.error("Error %s", mwResponse.messageBody);
                }
            }
        }.start();
    }

    /**
     * Observes a reverseGeocode Request
     */
    public void reverseGeocode(String zipCode) {
        new GetAddressByGeocoderInteraction(this, locationPlatform, (Context) getHost().getActivity(),zipCode) {

            @Override
            public void onNext(Address address) {
                // A null geocoder result is dropped silently. Otherwise the first address line
                // becomes street line 1, and street line 2 is always sent as "".
                if(address!=null){
                    StoreFinderPresenter.this.lookupNearestLocation(address.getAddressLine(0), "", address.getLocality(), address.getAdminArea(), address.getPostalCode(),address.getCountryCode());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged, so the caller gets no callback when the zip code
                // cannot be resolved.
                Logger2.error("Error: %s", e.getMessage());
            }
        }.start();
    }

    /**
     * Returns null when no current location is set. The selectedStoreId field is not consulted.
     */
    public String getSelectedStoreId() {
        if (currentLocation != null) {
            return currentLocation.getId();
        }
        return null;
    }

    /**
     * Mirrors trackLastOrderAddToBag with the remove-and-checkout labels and a different eVar23
     * value. The same product-count default and cart-open rules apply.
     */
    public void trackLastOrderRemoveAndCheckout(PurchaseSummary purchaseSummary , String buildTypes) {
        int numberOfProducts = 1;
        if ((purchaseSummary.orderDetails != null) &&
                (purchaseSummary.orderDetails.items != null)) {
            numberOfProducts = purchaseSummary.orderDetails.items.size();
        }
        String buildtype =CartUtils.removeProductNameWithBreakfast(storage.getBuildTypesName(),buildTypes);
        // An existing cart reports only the add events, and a new or unknown cart adds the
        // cart-open events.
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
            // The reset after reporting keeps the cart open from being counted twice for one cart.
            storage.isNewCartIdGenerated(false);
        }

    }
}
