package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import app.base.StoreAwarePresenter;
import app.injection.Callback2;
import app.ui.ProgressDialog;
import app.util.CartUtils;
import app.util.FeatureFlags2;
import app.util.StringUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AdobeAnalyticsValues;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.GamificationConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.response.WarningResponse;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.DeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.notification.PushPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FindStoresInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderAddItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderStartOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.RemoveCertificatesInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.StoreDetailInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.OrderNewCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import gardelio.CartListener;
import gardelio.DashboardListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class GardeLio extends StoreAwarePresenter<GardeLio.GardeLioView, GardeLio.DashboardHost> implements DashboardListener, CartListener {

    public final OrderPlatform orderPlatform;
    public final LocationPlatform locationPlatform;
    public final AzurePlatform azurePlatform;
    public final PushPlatform pushPlatform;
    public final Storage storage3;

    public static WarningResponse warningResponse;
    public ProgressDialog loadingDialog;
    public NearestLocationResponse nearestLocation;
    public String pendingOrderId;
    public String cachedGuestToken;
    public Boolean isBestSeller = false;
    public String lastLocationId = null;
    public boolean isPromoEnabled = true;
    public int selectedIndex = -1;
    public boolean hasPendingCartAdd;
    public Map<String, String> cartOptionsByItem = new HashMap<>();
    public HashMap<String, OrderFreshCartSummaryResponse> cartSummaries = new HashMap<>();
    public static GuestLookUpResponse guestLookUpResponse;
    public List<GamificationConfiguration> gamificationConfigs;
    public String analyticsSource = "";
    public String directDeliveryFlag = "has_direct_delivery";
    public String notAvailableText = "n/a";

    /**
     * Searches for the store tied to a past order and, when it can take orders, restarts that
     * purchase. A non-null roStore takes precedence over the location on the summary.
     */
    public void findStoresForOrder(final PurchaseSummary summary, final ROStore roStore, String source) {
        final Context ctx = (Context) getHost().getHostContext();
        String locationId = "";

        if (roStore == null) {
            locationId = summary.location != null && summary.location.getLocationId() != null
                    ? summary.location.getLocationId()
                    : "";
        } else {
            locationId = roStore.locationId;
        }

        getView().showProgress();

        // Only the part of the location id before the first "-" is sent to the store search; for
        // "1234-5" the lookup key is "1234". An id without "-" is sent whole, and an empty id is
        // sent as "".
        FindStoresInteraction findStores = new FindStoresInteraction(this, orderPlatform, azurePlatform,
                locationId.split("-")[0], null, null, null) {
            @Override
            public void onPlatformError(BasicResponse exception) {
                getView().hideProgress();
                getView().showError(exception.title, exception.messageBody);
                CartUtils.trackErrorResponse(getAnalyticsManager(), "guest dashboard",
                        "guest dashboard", exception);
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideProgress();
                Context ctx = (Context) getHost().getHostContext();
                getView().showError(ctx.getString(R.string.default_error_title),
                        ctx.getString(R.string.platform_default_message_unexpected_error_title));
            }

            @Override
            public void onStoresReturned(List<ROStore> stores, String batchId, String searchKey) {
                // Only the first returned store is used; an empty or null list ends in the generic
                // error below.
                ROStore selectedStore = null;
                if (stores != null && !stores.isEmpty()) {
                    selectedStore = stores.get(0);
                }
                if (selectedStore != null) {
                    if (selectedStore.isOnline && selectedStore.locationFeatures.isROEnabled()) {

                        // This repeats the outer test, so the else branch below with the
                        // closed-store handling is only reached if the store state changes between
                        // the two checks.
                        if (selectedStore.isOnline && selectedStore.locationFeatures.isROEnabled()) {

                            // Storage is reset and the new store saved before the confirmation
                            // check, so getStoreInfo() below reads the store just found, not the
                            // earlier one.
                            getStorage().setUpdateOrderHistory(true);
                            getStorage().clearCartSession();
                            getStorage().setStoreInfo(selectedStore);
                            if (getStoreInfo() == null || hasInProgressOrders()
                                    || !getStorage().shouldShowStoreConfirmationPopup()) {
                                proceedWithPurchase(summary, roStore, source);

                            } else {
                                setStore(selectedStore);
                                proceedWithPurchase(summary, roStore, source);
                            }
                        } else {
                            if (selectedStore.isStoreClosedRemainderOfToday(ctx)) {
                                getView().hideProgress();
                                getView().showStoreClosed(selectedStore.getStoreTimeForToday(ctx),
                                        () -> {
                                            retryLookup();
                                        });
                            } else {
                                proceedWithPurchase(summary, roStore, source);
                            }
                        }

                    } else {
                        // A store that is offline or has RO disabled is still saved before
                        // offering delivery options, so later reads of the store info see this
                        // store.
                        getStorage().setStoreInfo(selectedStore);
                        getView().hideProgress();
                        getView().showDeliveryOptions(true, summary, new Callback2() {
                            @Override
                            public void onClick() {
                                onRestaurantInfoClicked();
                            }
                        });
                        // The progress indicator is hidden both before and after showing delivery
                        // options; the second call is a no-op when the first succeeded.
                        getView().hideProgress();
                    }
                } else {
                    getView().hideProgress();
                    getView().showError(ctx.getString(R.string.alertdialog_default_title),
                            ctx.getString(R.string.platform_default_message_unexpected_error_title));
                }

            }

            private void retryLookup() {
                showPromotion(false, null);
            }
        };

        findStores.start();

    }

    /**
     * Reloads the saved store; with no saved store id it only hides progress and returns. When
     * navigate is set, the order is started whether the lookup succeeds or fails.
     */
    public void refreshStore(final boolean navigate) {

        if (TextUtils.isEmpty(storage3.getStoreId())) {
            getView().hideProgress();
            return;
        }

        getView().showLoading();

        FindStoresInteraction findStores = new FindStoresInteraction(this,
                orderPlatform, azurePlatform,
                storage3.getStoreId().split("-")[0], null, null, null) {
            @Override
            public void onPlatformError(BasicResponse exception) {

                getView().hideSpinner();

                if (navigate) {
                    startOrder();
                }
            }

            @Override
            public void onSessionExpiredError() {

            }

            @Override
            public void onStoresReturned(List<ROStore> stores, String batchId, String searchKey) {

                ROStore selectedStore = null;
                if (stores != null && !stores.isEmpty()) {
                    selectedStore = stores.get(0);
                }
                // The first store or null is saved as is, so an empty result clears the stored
                // store info.
                getStorage().setStoreInfo(selectedStore);
                getView().hideSpinner();
                if (navigate) {
                    startOrder();
                }
            }
        };

        findStores.start();
    }

    public void selectPickup() {
        if (hasInProgressOrders()) {
            // Cart state is cleared only while an order is in progress, and before the store is
            // dropped, so the cart does not outlive the store it was built for.
            clearCartState();
        }
        storage3.clearStore();
        getStorage().saveFulfillmentType("pickup");
        getStorage().saveFulfillmentTypeForAnalytics("pickup");
        getView().setPickupSelected();
        if (hasStoreInfo()) {
            refreshDashboard();
        }
    }

    /**
     * The saved store id wins over the nearest location; returns "" when neither is set, never
     * null.
     */
    public String resolvePickupLocationId(NearestLocationResponse nearestLocationResponse, String storeInfoLocationId) {

        if(!StringUtils.isNullOrEmpty(storeInfoLocationId)) {
            return storeInfoLocationId;
        }
        else {
            if(nearestLocationResponse != null  && !StringUtils.isNullOrEmpty(nearestLocationResponse.getPickupLocationId())) {
                return nearestLocationResponse.getPickupLocationId();
            }
        }
        return "";
    }

    public void loadStoreDetail(final String deliveryAddress, final NearestLocationResponse nearestLocationResponse) {

        getView().showProgress();
        StoreDetailInteraction storeDetailInteraction = new
                StoreDetailInteraction(this, orderPlatform, resolvePickupLocationId(nearestLocationResponse, storage3.getStoreId())) {
                    @Override
                    public void onNext(ROStore value) {
                        getView().hideLoading();
                        // A null store leaves the host loading indicator up, because
                        // dismissLoading is only called on success.
                        if (value != null) {
                            getStorage().setStoreInfo(value);
                            showStoreInfo(deliveryAddress, nearestLocationResponse);
                            getHost().dismissLoading();
                        }
                    }

                    @Override
                    public void onPlatformError(BasicResponse exception) {
                        getView().hideLoading();
                        getView().showError(exception.title, exception.messageBody);
                        CartUtils.trackErrorResponse(getAnalyticsManager(), "dashboard", "dashboard", exception);
                    }
                };
        storeDetailInteraction.start();
    }

    /**
     * Builds a new cart from a previous order, skipping items marked unavailable and out-of-stock
     * options, and sending substituted options in place of originals.
     */
    public final void createFreshCart(final PurchaseSummary summary, final ROStore roStore, String source) {

        final OrderNewCartBody orderNewCartBody = new OrderNewCartBody();

        if (roStore == null) {
            if (summary.location != null) {
                orderNewCartBody.setLocationId(summary.location.getLocationId());
            }
        } else {
            orderNewCartBody.setLocationId(roStore.locationId);
        }

        orderNewCartBody.setPricingScheme(storage3.getPricingScheme());
        orderNewCartBody.setFulfillmentType(summary.fulfillmentType);
        orderNewCartBody.setOrderInstructions(summary.orderInstructions);

        FreshItems freshItems = new FreshItems();

        List<OrderFreshCartSummaryResponse.CartItem> cartItems = new ArrayList<>();

        if (summary.freshOrderDetails != null
                && summary.freshOrderDetails.getCartItems() != null
                && !summary.freshOrderDetails.getCartItems().isEmpty()) {

            for (OrderFreshCartSummaryResponse.CartItem item : summary.freshOrderDetails.getCartItems()) {
                OrderFreshCartSummaryResponse.CartItem newItem = new OrderFreshCartSummaryResponse.CartItem();
                // Unavailable items are still allocated above but never added to the cart.
                if (!item.isShowAsUnavailable()) {
                    newItem.setProductId(item.getProductId());
                    newItem.setProductName(item.getProductName());
                    newItem.setQuantity(item.getQuantity());
                    newItem.setOrderItemCustomName(item.getOrderItemCustomName());
                    newItem.setImageUrl(item.getImageUrl());
                    List<CartOption> optionsList = new ArrayList<>();
                    if (item.getOptions() != null && !item.getOptions().isEmpty()) {
                        for (CartOption option : item.getOptions()) {

                            if (option.isInStock()) {
                                // The substitute's id, name and portion replace the original's,
                                // but the image stays the original option's.
                                if (option.isNeedsSubstitution()) {
                                    CartOption newOption = new CartOption();
                                    newOption.setOptionId(option.getSubstitutedOptionId());
                                    newOption.setOptionName(option.getSubstitutedOptionName());
                                    newOption.setPortion(option.getSubstitutedOptionPortion());
                                    newOption.setImageUrl(option.getImageUrl());
                                    optionsList.add(newOption);
                                } else {
                                    CartOption newOption = new CartOption();
                                    newOption.setOptionId(option.getOptionId());
                                    newOption.setOptionName(option.getOptionName());
                                    newOption.setPortion(option.getPortion());
                                    newOption.setImageUrl(option.getImageUrl());
                                    optionsList.add(newOption);
                                }
                            }
                        }
                    }
                    // A combo is copied only when it has an id, so an empty combo object is not
                    // sent.
                    if (item.getCombo() != null && item.getCombo().getComboId() != null) {
                        newItem.setCombo(item.getCombo());
                    }

                    OrderFreshCartSummaryResponse.Analytics analytics = new OrderFreshCartSummaryResponse.Analytics();
                    analytics.setSourceType("recent order");
                    newItem.setAnalytics(analytics);

                    newItem.setOptions(optionsList);
                    cartItems.add(newItem);
                }
            }
        }

        freshItems.setAdd(cartItems);
        orderNewCartBody.setFreshItems(freshItems);

        new OrderStartOrderInteraction(this, orderPlatform, azurePlatform, orderNewCartBody, storage3) {
            @Override
            public void onNext(OrderFreshCreateCartResponse response) {

                getView().hideProgress();

                getStorage().setCartSession(response.getCartId());
                getView().onCartCreated(response.getCartId());

                OrderFreshCartSummaryResponse cartDetails = summary.freshOrderDetails;
                StringBuilder productNames = new StringBuilder();
                // This reads summary.freshOrderDetails without the null checks made when building
                // the cart, so a summary without details fails here after the cart was created.
                // The joined names are not used afterwards.
                for (OrderFreshCartSummaryResponse.CartItem cartItem : cartDetails.getCartItems()) {
                    if (productNames.length() > 0) {
                        productNames.append(", ");
                    }
                    productNames.append(cartItem.productName);
                }
                trackRecentOrderAddToBag(summary, source);
            }

            @Override
            public void onPlatformError(BasicResponse exception) {
                getView().hideProgress();
                getView().showError(exception.title, exception.messageBody);
                CartUtils.trackErrorResponse(getAnalyticsManager(), "dashboard", "guest dashboard", exception);
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideProgress();
            }
        }.start();
    }

    // Estimated delivery time is cut after the minutes and read as UTC.
    public Date parseEstimatedDeliveryTime(String cartId) {
        Date newDate = null;
        try {
            final OrderFreshCartSummaryResponse cartSummary = cartSummaries.get(cartId);
            String sinceDate = (cartSummary != null
                    && cartSummary.getDelivery() != null) ?
                    cartSummary.getDelivery().getEstimatedDeliveryTime() : "";
            if (!TextUtils.isEmpty(sinceDate)) {
                // The string is cut at the second ":", which drops seconds and any zone suffix;
                // "2024-01-05T14:30:00Z" becomes "2024-01-05T14:30", matching the pattern below.
                sinceDate = sinceDate.substring(0, sinceDate.indexOf(":",
                        sinceDate.indexOf(":") + 1));
            }

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
            // The trimmed string has no zone of its own, so the zone set here decides the instant;
            // without it the device zone would be used.
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            if (!TextUtils.isEmpty(sinceDate)) {
                newDate = df.parse(sinceDate);
            }
        } catch (Exception e) {
        }
        return newDate;
    }

    public void validateFulfillmentType(final boolean shouldNavigate) {
        getView().showProgress();
        // Progress is shown before the store-id check, so the early return must hide it again.
        if (TextUtils.isEmpty(storage3.getStoreId())) {
            getView().hideProgress();
            return;
        }

        new FindStoresInteraction(this, orderPlatform, azurePlatform, storage3.getStoreId().split("-")[0], null, null, null) {
            @Override
            public void onPlatformError(BasicResponse exception) {
                getView().hideLoading();
                getView().hideSpinner();
                handleEntryPoint("", null);
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideLoading();
                Context ctx = (Context) getHost().getHostContext();
                getView().showError(ctx.getString(R.string.default_error_title),
                        ctx.getString(R.string.platform_default_message_unexpected_error_title));
            }

            @Override
            public void onStoresReturned(final List<ROStore> stores, String batchId, String searchKey) {
                ROStore selectedStore = null;
                if (stores != null && !stores.isEmpty()) {
                    selectedStore = stores.get(0);
                }
                getStorage().setStoreInfo(selectedStore);
                getView().hideLoading();
                if (shouldNavigate) {
                    // With navigation on, an online store goes to the pickup flow for "pickup" or
                    // "curbside" (case-insensitive); any other or empty type goes to the default
                    // entry point.
                    if (isStoreOnline()) {
                        final String fulfillmentType = getStorage().getFulfillmentType();
                        if (!TextUtils.isEmpty(fulfillmentType) && (
                                fulfillmentType.equalsIgnoreCase("pickup") ||
                                        fulfillmentType.equalsIgnoreCase("curbside"))) {
                            openPickupFlow();
                        } else {
                            handleEntryPoint("", null);
                        }
                    } else {
                        Context ctx = (Context) getHost().getHostContext();
                        getView().showAlert(ctx.getString(R.string.txt_ok));
                    }

                }
            }
        }.start();
    }

    /**
     * Stores the request body before the call so it stays available for a retry after a
     * fulfillment mismatch.
     */
    public void addItemToCart(
            final String itemId,
            final double increment,
            final Integer packQty,
            final FreshOrderPickupCartBody cartBody,
            final Integer categoryCode,
            final Integer subCode,
            final String productId,
            final String productName,
            final List<CartOption> optionList) {

        storage3.setUpdateCartRequestBody(cartBody);
        new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage3.getCartSession(), cartBody, storage3,
                new ProductCategoryMapping(categoryCode, subCode, itemId)) {
            @Override
            public void onItemAdded(final OrderFreshCartSummaryResponse orderCartSummaryResponse) {
                getView().hideProgress();
                CartUtils.updateCartSummary(getStorage(), orderCartSummaryResponse);
                getStorage().setHasItemInCart(true);

                final String categoryName = CartUtils.getCategoryName(getStorage(), categoryCode);
                // Both branches track the same events; the only difference is that the pending
                // flag is reset.
                if (hasPendingCartAdd) {
                    hasPendingCartAdd = false;
                    trackFavoriteClick(getView().getItemName(), categoryName, productId);
                    trackAddToBag(itemId, increment, packQty, productId, productName, "dashboard",
                            "dashboard", categoryName, optionList);
                } else {

                    trackFavoriteClick(getView().getItemName(), categoryName, productId);
                    trackAddToBag(itemId, increment, packQty, productId, productName, "dashboard",
                            "dashboard", categoryName, optionList);
                }

                // The bag fee is added only when the store has a bag fee, the flag is on, and no
                // bag-fee item is already in the cart; otherwise the selection is just cleared.
                if (!getStorage().getStoreInfo().getLocationFeatures().isHasBagFee()
                        || !FeatureFlags2.isBagFeeEnabled()
                        ||
                        CartUtils.findCartItem(
                                orderCartSummaryResponse.getCartItems(),
                                getStorage(),
                                null) != null) {
                    clearSelection();
                } else {
                    addBagFee(CartUtils.buildBagFeeBody(getStorage(), new FreshOrderPickupCartBody()));
                }
            }

            @Override
            public void onPlatformError(BasicResponse exception) {

                // On a region mismatch the cart is rebuilt for the current fulfillment with the
                // original item data; 21 is passed as given by the caller.
                if (CartUtils.isRegionMismatch(exception, getStorage())) {
                    CartUtils.updateCartForFulfillment(
                            new UpdateCartData(
                                    itemId,
                                    increment,
                                    packQty,
                                    categoryCode,
                                    subCode,
                                    productId,
                                    productName,
                                    optionList,
                                    (Activity) getHost().getHostContext(),
                                    getStorage(),
                                    orderPlatform,
                                    azurePlatform,
                                    21,
                                    presenter,
                                    getView().getCartTrackingInfo()));
                } else {
                    getView().showError(exception.title, exception.messageBody);
                    CartUtils.trackErrorResponse(getAnalyticsManager(), "dashboard", "guest dashboard", exception);
                }
            }

            @Override
            public void onSessionExpiredError() {

                getView().hideProgress();

            }
        }.start();
    }


    public void removeCertificatesFromCart() {

        trackDashboardTap(AdobeAnalyticsValues.HeatMapForDashboard.STATE_REMOVE_REWARD_ON_DASHBOARD);

        // Removes every certificate in the static guest lookup response; this needs
        // guestLookUpResponse and its certificates to be set first.
        new RemoveCertificatesInteraction(this, orderPlatform,
                azurePlatform, storage3.getCartSession(),
                guestLookUpResponse.getCertificates().getCertificatesList()) {
            @Override
            public void onNext(OrderFreshCartSummaryResponse orderCartSummaryResponse) {
                CartUtils.updateCartSummary(getStorage(), orderCartSummaryResponse);
                getView().onCertificatesRemoved();
                getStorage().setHasCertsInCart(false);
            }

            @Override
            public void onPlatformError(BasicResponse exception) {

                if (CartUtils.isRegionMismatch(exception, getStorage())) {
                    CartUtils.updateCartForFulfillment(
                            new UpdateCartData(
                                    (Activity) getHost().getHostContext(),
                                    getStorage(),
                                    orderPlatform,
                                    azurePlatform,
                                    64,
                                    presenter,
                                    getView().getCartTrackingInfo()));
                } else {
                    getView().showError(exception.title, exception.messageBody);
                    CartUtils.trackErrorResponse(getAnalyticsManager(), "guest dashboard", "guest dashboard", exception);
                }
            }

            @Override
            public void onSessionExpiredError() {

            }
        }.start();
    }


    public final void dismissLoadingDialog() {
        // Safe to call repeatedly; does nothing when no dialog exists or it is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public final void showDeliveryAddress() {
        String storedAddress = getStorage().getDeliveryAddress() != null ? getStorage().getDeliveryAddress() : "";
        lookupAddressThenAct(storedAddress, false, null, -1);
    }

    public final void showGreetingName() {
        String userName = !StringUtils.isNullOrEmpty(storage3.getAccountProfileFirstName()) ? storage3.getAccountProfileFirstName() : "";
        getView().setGreetingName(userName);
    }


    public void applyDeliveryAddress(NearestLocationResponse nearestLocationResponse) {
        if (nearestLocationResponse != null && nearestLocationResponse.getDeliveryAddress() != null) {
            final DeliveryAddress deliveryAddress = nearestLocationResponse.getDeliveryAddress();
            StringBuilder deliveryAddressStringBuilder = new StringBuilder();
            // Address format: line 1, optional line 2, then "City, State Zip, Country" on the last
            // line.
            deliveryAddressStringBuilder.append(deliveryAddress.getStreetAddressLine1());
            String deliveryAddressLine2 = deliveryAddress.getStreetAddressLine2();
            if (!TextUtils.isEmpty(deliveryAddressLine2)) {
                deliveryAddressStringBuilder.append("\n").append(deliveryAddressLine2);
            }
            deliveryAddressStringBuilder.append("\n")
                    .append(deliveryAddress.getCity()).append(", ")
                    .append(deliveryAddress.getState()).append(" ")
                    .append(deliveryAddress.getZip()).append(", ")
                    .append(deliveryAddress.getCountry());
            final String deliveryAddressStringBuilderStr = deliveryAddressStringBuilder.toString();
            // This writes line 2 back onto the same address object it was read from, so
            // nearestLocationResponse is left unchanged.
            if (!TextUtils.isEmpty(deliveryAddressLine2)) {
                final DeliveryAddress deliveryAddressUpdated = nearestLocationResponse.getDeliveryAddress();
                deliveryAddressUpdated.setStreetAddressLine2(deliveryAddressLine2);
                nearestLocationResponse.setDeliveryAddress(deliveryAddressUpdated);
            }
            // Without a store address the store is loaded first and the address is shown from its
            // callback; otherwise the delivery location is saved right away.
            if (getStoreInfo() == null || getStoreInfo().getAddress() == null) {
                loadStoreDetail(deliveryAddressStringBuilderStr, nearestLocationResponse);
            } else {
                saveDeliveryLocation(deliveryAddressStringBuilderStr, nearestLocationResponse);
                getHost().dismissLoading();

            }
        }

    }


    /**
     * Sets the fulfillment type to delivery along with the address. nearestLocationResponse must
     * not be null, because its pickup id is read directly.
     */
    public final void saveDeliveryLocation(String deliveryAddressStringBuilderStr, NearestLocationResponse nearestLocationResponse) {
        storage3.saveFulfillmentType("delivery");
        storage3.setDeliveryAddress(deliveryAddressStringBuilderStr);
        storage3.setNearestLocationInfo(nearestLocationResponse);
        storage3.setNearestLocationId(nearestLocationResponse.getPickupLocationId());
        saveNearestLocation(nearestLocationResponse);

    }


}
