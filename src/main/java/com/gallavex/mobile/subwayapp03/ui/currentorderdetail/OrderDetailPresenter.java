/*
 * Drives the order detail and order confirmation screen. On resume it registers a local broadcast
 * receiver and starts curbside tracking. It then checks the order's status, reuses the order
 * cached in Storage, or fetches the order from the platform. Every fetched or cached cart summary
 * goes through handleCartResponse, which sets the shared cartSummary and paymentType fields and
 * shows store details, loading the store first when the stored one does not match. Most other
 * methods build analytics events from that summary or add and remove favorites through platform
 * interactions. onPause clears the cached order, so the next resume normally fetches the order
 * again.
 */
package com.gallavex.mobile.subwayapp03.ui.currentorderdetail;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.widget.Toast;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.location.Address;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AdobeAnalyticsValues;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ShowCurbSideSelected;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.QuickRegistrationDescription;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.curbside.CurbsideConfigurationModel;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetAddressByGeocoderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyHistory;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.Reward;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FindStoreDetailInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FreshRecentOrdersInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetFavoritesItemsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetOrderDetailInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetOrderStatusInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.RemoveFavoriteInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.SaveFavoriteInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.SddsMessageInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.AddFavoriteItemsBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.Curbside;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FavoriteDeleteRequest;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderStatusDetails;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.PurchaseHistoryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.SddsMessageNoticationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.SplashActivity;
import com.gallavex.mobile.subwayapp03.ui.account.guestlegals.GuestLegalActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.checkout.CheckoutPresenter;
import curbside.CurbsideManager;
import app.orderflow.CartItemCallback;
import app.mvp.BasePresenter;
import app.analytics.ApptentiveHelper;
import app.util.AnalyticsTracker;
import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.CurrencyFormatter;
import app.util.DateUtils;
import app.util.LaunchDarklyFlags;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import app.util.StringUtils;
import app.mvp.ErrorView;

public class OrderDetailPresenter extends BasePresenter<OrderDetailPresenter.OrderDetailView, OrderDetailPresenter.OrderDetailNavigator> {
    /**
     * Set by handleCartResponse: "" when the cart has no payments, "gift card" or "google pay"
     * when the first payment's type contains "gift" or "google", and null for any other type.
     * trackPurchase reads it as the payment method and in its gift card check.
     */
    public String paymentType = "";
    public final AnalyticsManager analyticsManager;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final LocationPlatform locationPlatform;
    /**
     * Holds the last summary given to handleCartResponse. The store-detail callback in
     * loadStoreDetail and getPickupDate read it, so they rely on handleCartResponse having run
     * first.
     */
    public OrderFreshCartSummaryResponse cartSummary;
    public final Storage storage;
    public final Session session;
    /**
     * Only sumEarnedRewards sets this to true, and only onResume sets it back to false. It
     * therefore stays true across repeated sums until the next resume.
     */
    public boolean hasEarnedRewards = false;
    /**
     * Replaced in handlePurchaseHistory with the loyalty history of the purchase-history entry
     * that matches the current cart.
     */
    public List<LoyaltyHistory> loyaltyHistories = new ArrayList<>();
    public Map<String, String> sessionValues = new HashMap<>();

    /**
     * The view goes to BasePresenter. The navigator is not passed in here: it comes from
     * getNavigator(), and many methods cast its getActivity() result to Context for strings,
     * toasts and broadcasts.
     */
    public OrderDetailPresenter(OrderDetailView view, OrderPlatform orderPlatform, AzurePlatform azurePlatform, LocationPlatform locationPlatform, AnalyticsManager analyticsManager, Session session, Storage storage) {
        super(view);
        this.analyticsManager = analyticsManager;
        this.storage = storage;
        this.orderPlatform = orderPlatform;
        this.azurePlatform = azurePlatform;
        this.locationPlatform = locationPlatform;
        this.session = session;
    }

    /**
     * Contract the screen implements. The presenter calls it from interaction callbacks to show
     * progress, errors, store and order details, favorites and store messages.
     */
    public interface OrderDetailView extends ErrorView {
        /**
         * handlePurchaseHistory passes the same earned-reward sum as both success and ytpPoints.
         */
        void showPurchaseHistory(PurchaseHistoryResponse response, int success, OrderFreshCartSummaryResponse cartSummary, int ytpPoints, boolean earnedRewards);

        void hideOrderList();

        void setLoyaltyPoints(int ytpPoints, boolean earnedRewards);

        /**
         * onPause asks this to decide whether the broadcast receiver and curbside tracking keep
         * running while the screen is paused.
         */
        boolean shouldKeepOrderUpdates();

        void showProgress();

        void hideProgress();

        void showStoreDetails(OrderFreshCartSummaryResponse order, ROStore store);

        /**
         * trackPurchase uses this to decide whether delivery other-fees are added to the tax
         * figure, and isSatTipEnabled requires it to be false.
         */
        boolean isDeliveryModeEnabled();

        void showLocation(LatLng latLng);

        void showError(String title, String message, String childErrorCode, String errorCode);

        void showFavoriteSaved(OrderFreshCartSummaryResponse.CartItem orderFreshCartItem,
                               String favoriteName,
                               boolean shareFavorite,
                               CartItemCallback listener, int position);

        void showSddsMessage();

        void showFavoriteRemoved(OrderFreshCartSummaryResponse.CartItem orderFreshCartItem, int position);

        void showErrorMessage(String message);

        void setRefreshing(boolean isRefreshing);

        void showLoggedInOrder();

        void showFavoriteProgress();

        /**
         * Called by checkSddsMessage when the store message response has a non-zero code.
         */
        void showSddsError(OrderFreshCartSummaryResponse order, ROStore store);

        void showSddsProgress();

        void hideSddsProgress();

        Activity getActivity();

    }

    /**
     * Screen-level decisions the presenter consults: whether an order is in progress, whether
     * tracking is enabled, whether this is the confirmation screen, the order id, plus navigation
     * calls.
     */
    public interface OrderDetailNavigator extends BasePresenter.BaseView {
        void goBack();


        void showHome();

        void showGuestSignIn();

        /**
         * When true, loadOrderStatus asks the platform for the order status before choosing a load
         * path; when false, it fetches details directly.
         */
        boolean hasOrderInProgress();

        boolean isOrderTrackingEnabled();

        void openGuestLogin();

        /**
         * Chooses between the "order confirmation" and "order details" page names in most tracking
         * methods, and between the two branches of trackPurchase.
         */
        boolean isConfirmationScreen();

        boolean isGuestSession();

        boolean isWithinRange(String latlng, Double latitude, Double longitude);

        String getSelectedPayment();

        String getDeliveryId();

        void navigateTo(String destination);

        void showMessage(String mobile);

        String getOrderId();

        void openUrl(String url);

        void navigateBack();
    }

    /**
     * Chooses how to load the order from its live status. ORDER_COMPLETE fetches fresh details.
     * In-progress or processing reuses the cached order through loadCurrentOrder. Error or
     * cancelled first clears the cache, so loadCurrentOrder falls through to a fetch. A null
     * status result triggers no load. Platform and session errors fall back to loadCurrentOrder.
     */
    public final void loadOrderStatus(String locationId) {
        getView().showProgress();
        if (getNavigator().hasOrderInProgress()) {
            new GetOrderStatusInteraction(this, orderPlatform, azurePlatform, getNavigator().getOrderId(), locationId) {
                @Override
                public void onNext(OrderStatusDetails orderStatusDetails) {
                    if (orderStatusDetails != null) {
                        switch (orderStatusDetails.getStatus()) {
                            case ORDER_COMPLETE:
                                loadOrderDetails();
                                break;
                            case ORDER_IN_PROGRESS:
                            case ORDER_PROCESSING:
                                loadCurrentOrder();
                                break;
                            case ORDER_ERROR:
                            case ORDER_CANCELLED:
                                // Clearing the cached order here makes the following
                                // loadCurrentOrder call loadOrderDetails instead of showing the
                                // stale cached order.
                                getStorage().setCurrentOrderDetails(null);
                                loadCurrentOrder();
                                break;
                        }
                    }
                }

                @Override
                public void onPlatformError(BasicResponse failureResponse) {
                    loadCurrentOrder();
                }

                @Override
                public void onSessionExpiredError() {
                    loadCurrentOrder();
                }
            }.start();
        } else {
            // Without an order in progress there is no status to check, so the details come
            // straight from the platform.
            loadOrderDetails();
        }
    }

    /**
     * Marks the view as refreshing before leaving. Only a delivery order seen on the confirmation
     * screen clears the stored store; pickup orders and the details screen keep it.
     */
    @Override
    public boolean onBackPressed() {
        getView().setRefreshing(true);
        if (getNavigator().isConfirmationScreen() && getStorage().getFulfillmentType().equalsIgnoreCase("delivery"))
            getStorage().clearStore();
        return super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unregistering first keeps repeated resumes from registering the same receiver twice.
        // LocalBroadcastManager keeps a separate entry for each registration, so a duplicate would
        // run loadOrderDetails twice per broadcast.
        unregisterOrderReceiver();
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance((Context) getNavigator().getActivity()).
                registerReceiver(orderUpdateReceiver,
                        new IntentFilter("custom-action-local-broadcast"));

        CurbsideManager.startTracking((Context) getNavigator().getActivity());

        // Guests are flagged in UserManager and get a default language from the device locale.
        // Logged-in users get the logged-in order layout instead.
        if (!session.isLoggedIn()) {
            UserManager.getInstance().setGuestUser(true);
            setDefaultLanguage();
        } else
            getView().showLoggedInOrder();

        // The page-load timer starts only on the confirmation screen. handleCartResponse or the
        // error callbacks in loadOrderDetails stop it.
        if (getNavigator().isConfirmationScreen())
            PageLoadTracker.getInstance().startTimer(ScreenName.ORDER_DETAILS);
        // With tracking on, the location id is taken from the cached order itself or else from its
        // location, and it drives a status check. Without any location id or cached order, the
        // details are fetched. With tracking off, the cached order is used if present.
        if (getNavigator().isOrderTrackingEnabled()) {
            if (getStorage().getCurrentOrderDetails() != null) {
                if (!TextUtils.isEmpty(getStorage().getCurrentOrderDetails().getLocationId())) {
                    loadOrderStatus(getStorage().getCurrentOrderDetails().getLocationId());
                } else if (getStorage().getCurrentOrderDetails().getLocation() != null && !TextUtils.isEmpty(getStorage().getCurrentOrderDetails().getLocation().getLocationId())) {
                    loadOrderStatus(getStorage().getCurrentOrderDetails().getLocation().getLocationId());
                } else {
                    loadOrderDetails();
                }
            } else {
                loadOrderDetails();
            }
        } else {
            loadCurrentOrder();
        }
        // This reset runs right after the loads above start. Their callbacks run later, so a later
        // sum can set the flag to true again.
        hasEarnedRewards = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Updates stop on pause unless the view asks to keep them. This lets a screen that stays
        // relevant keep receiving order broadcasts.
        if (!getView().shouldKeepOrderUpdates()) {
            unregisterOrderReceiver();
            CurbsideManager.stopTracking();
        }
        // Clearing the cached order on every pause means the next onResume with tracking enabled
        // finds no cached order and calls loadOrderDetails.
        storage.setCurrentOrderDetails(null);
        getStorage().setFavoriteMap(null);
    }

    /**
     * Receives the "custom-action-local-broadcast" action registered in onResume. Any non-null
     * intent triggers a full detail fetch; its extras are not read.
     */
    public BroadcastReceiver orderUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null)
                loadOrderDetails();
        }
    };

    /**
     * Geocodes a free-text address through the location platform and turns the resulting Address
     * into a LatLng for the map. A null result shows nothing, and errors are only logged.
     */
    public void loadAddressLocation(String address) {

        new GetAddressByGeocoderInteraction(this, locationPlatform, (Context) getNavigator().getActivity(), address) {
            @Override
            public void onNext(Address latLng) {

                if (latLng != null) {
                    LatLng storePlaceLatLong = new LatLng(latLng.getLatitude(),
                            latLng.getLongitude());

                    getView().showLocation(storePlaceLatLong);


                }


            }

            @Override
            public void onError(Throwable e) {
                Log.d("C_OrderDetailPreseter", "On Error");
            }
        }.start();
    }

    /**
     * Tries the two UTC, Locale.US patterns in order and returns the first successful parse. A
     * value with milliseconds fails the first pattern at the '.', because the literal 'Z' is
     * expected there, so the second pattern parses it. If neither pattern matches, the
     * ParseException is swallowed and the method returns null.
     */
    public final Date parseOrderDate(String dateValue) {
        List<String> patterns = Arrays.asList("yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        for (String pattern : patterns) {
            try {
                final DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.US);
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                return dateFormat.parse(dateValue);
            } catch (ParseException e) {
            }
        }
        return null;
    }

    public void trackFavoriteItem(String productName) {
        // Commas become slashes, so "Turkey, Ham" is sent as "Turkey/ Ham".
        String productNameFavorite = productName.contains(",") ? productName.replace(",", "/") : productName;
        String guestId = "";
        // The guest id stays "" when there is no session or profile. It is sent with the third
        // event.
        if (storage.getSession() != null && storage.getSession().getProfile() != null)
            guestId = storage.getSession().getProfile().guestId;

        // The name is passed through the breakfast-name helper with the stored build type before
        // it becomes the favorited product id.
        productNameFavorite = CartUtils.removeProductNameWithBreakfast(getStorage().getBuildTypesName(), productNameFavorite);
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("049")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("item favorited:add favourite")
                .setActionCTAPageName("Order Confirmation:Favorite: itemfavorited")
                .setTrackingLabel("item favorited")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addPageName("Order Confirmation:Favorite: itemfavorited")
                .addAnalyticsDataPoint("fwhtrk.itemFavoritedProductID", productNameFavorite)
                .addSection("dashboard:see details:view order: order details")
                .addAnalyticsDataPoint("fwhtrk.page.event.orderFavorited", 1)
                .addAdobeEvent(".sandwichFavorited"), 1);

        // Three events go out for one favorite: the detailed action event with second argument 1,
        // then two "Add to Wishlist" events with arguments 4 and 2.
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .addAnalyticsEvent("Add to Wishlist"), 4);

        analyticsManager.track(new AnalyticsDataModelBuilder()
                .addAnalyticsCustomAttributesEvent("Add to Wishlist", null, guestId, null, null, null), 2);
    }

    /**
     * The page name follows the screen type. The CTA name is lowercased but the tracking label
     * keeps the caller's case, so "Call Store" is sent as CTA "call store" and label "Call Store".
     */
    public void trackAction(String actionCtaName) {
        String pageName = getNavigator().isConfirmationScreen() ? "order confirmation" : "order details";

        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(actionCtaName.toLowerCase())
                .addPageName(pageName)
                .setActionCTAPageName(pageName)
                .addSection(pageName)
                .setTrackingLabel(actionCtaName), 1);
    }

    /**
     * Builds the purchase analytics for this order. The details screen gets a state event, with
     * cancel data when the order failed. The confirmation screen gets full revenue, tax, offer,
     * tip, reward and packaging data followed by a products event. ccAvailable is a numeric string
     * that is subtracted from the total, and giftCard is the fallback wallet type.
     */
    public void trackPurchase(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse, String paymentType, ROStore roStore, boolean isCurbSideAvailable, String ccAvailable, String giftCard) {
        // Everything runs inside one try whose catch ignores every exception. Any failure ends
        // tracking silently, and nothing after the failing step is sent.
        try {
            final String status;
            // The status source depends on the stored fulfillment type: delivery orders use the
            // delivery's status, everything else uses the cart's order status.
            if (getFulfillmentType().equalsIgnoreCase("delivery")) {
                status = orderFreshCartSummaryResponse.getDelivery().getDeliveryStatus();
            } else {
                status = orderFreshCartSummaryResponse.getOrderStatus();

            }
            final Context context = (Context) getNavigator().getActivity();
            // The cart id is cut to its first 11 characters, and "n/a" is used when it is empty.
            String cartId = orderFreshCartSummaryResponse != null && !TextUtils.isEmpty(orderFreshCartSummaryResponse.cartId) ? orderFreshCartSummaryResponse.cartId.substring(0, 11) : "n/a";
            // The receipt short number is preferred; the shortened cart id is used only when there
            // is no receipt number.
            String shortId = !TextUtils.isEmpty(orderFreshCartSummaryResponse.receiptShortNumber) ? orderFreshCartSummaryResponse.receiptShortNumber : cartId;
            String locId = roStore.locationId != null ? roStore.locationId : "n/a";
            // Both ids fill the placeholders of the purchase_id string resource, and the whole
            // result is uppercased.
            final String purchaseId = String.format(context.getString(R.string.purchase_id), shortId, locId).toUpperCase();
            AnalyticsDataModelBuilder pageAnalytics = new AnalyticsDataModelBuilder();
            // On the details screen, only a cancelled, voided or failed status, compared without
            // regard to case, adds the cart, purchase, delivery and product fields and the
            // order-cancel flag. Any other status sends the bare page state.
            if (!isConfirmationScreen()) { //If Order details screen
                if (status.equalsIgnoreCase("cancelled") || status.equalsIgnoreCase("voided") || status.equalsIgnoreCase("failed")) {
                    pageAnalytics.setExcelId("090f")
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                            .setTrackingLabel("order details")
                            .addPageName("order details")
                            .addSection("order details")
                            .addAnalyticsDataPoint("fwhtrk.page.orderstatus", status)
                            .addAnalyticsDataPoint("fwhtrk.cartID", orderFreshCartSummaryResponse.getCartId())
                            .addAnalyticsDataPoint("fwhtrk.purchaseID", purchaseId)
                            .addAnalyticsDataPoint("fwhtrk.page.deliveryID", getNavigator().getDeliveryId())
                            .addProduct(CheckoutPresenter.currentOrderId)
                            .addProductEvent("event223:" + purchaseId)
                            .addAnalyticsDataPoint("fwhtrk.event.orderCancel", "1");
                    analyticsManager.track(pageAnalytics, 1);

                } else {
                    pageAnalytics.setExcelId("090f")
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                            .setTrackingLabel("order details")
                            .addPageName("order details")
                            .addSection("order details");

                    analyticsManager.track(pageAnalytics, 1);
                }

            } else { //If Order Confirmation screen

                //Revenue tag

                String revenue;
                // Revenue is the cart total, or a formatted 0.0 when the totals are missing.
                if (orderFreshCartSummaryResponse.getTotals() != null) {
                    revenue = AdobeAnalyticsValues.formatAmount(orderFreshCartSummaryResponse.getTotals().getTotal());
                } else {
                    revenue = AdobeAnalyticsValues.formatAmount(0.0);
                }

                String orderDiscountAmount = AdobeAnalyticsValues.formatAmount(orderFreshCartSummaryResponse.getTotalOrderDiscountAmountString());
                String orderTax = "";
                String valueToFordPurchase = "";
                String orderTotal = "";

                String pageName = "order details";

                String paymentMethod = paymentType;

                int promoApplied = 0;
                int dealRedeemed = 0;
                int singlePromoOffer = 0;
                String offerIds = null;
                String offerDesc = null;
                String offerNames = "";
                int rewardApplied = 0;

                // Tax, consumer price, order total and the offer strings are filled only when
                // totals exist. Otherwise they keep the defaults above: "" for the amounts and
                // offer names, and null for offerIds and offerDesc.
                if (orderFreshCartSummaryResponse.getTotals() != null) {
                    double otherFees = 0;


                    //Tax
                    double taxWithOther = orderFreshCartSummaryResponse.getTotals().getTotalTax();
                    // Other fees join the tax only in delivery mode and only when the delivery
                    // charges and fees exist. For example, tax 1.20 plus other fees 0.30 is
                    // reported as an order tax of 1.50.
                    if (getView().isDeliveryModeEnabled() && orderFreshCartSummaryResponse.getTotals().getDeliveryCharges() != null && orderFreshCartSummaryResponse.getTotals().getDeliveryCharges().getFees() != null) {
                        otherFees = otherFees + orderFreshCartSummaryResponse.getTotals().getDeliveryCharges().getFees().getOtherFeesTotal();
                    }
                    taxWithOther = taxWithOther + otherFees;

                    double totalFordValue = 0.0;

                    // The consumer price is the total less ccAvailable when that string is given.
                    // A total of 12.00 with ccAvailable "5.00" gives 7.00. A non-numeric
                    // ccAvailable makes parseDouble throw, which ends tracking through the outer
                    // catch.
                    if (TextUtils.isEmpty(ccAvailable)) {
                        totalFordValue = orderFreshCartSummaryResponse.getTotals().getTotal();
                    } else {
                            totalFordValue = orderFreshCartSummaryResponse.getTotals().getTotal() - Double.parseDouble(ccAvailable);
                    }

                    //Order total
                    double orderTotalTemp = orderFreshCartSummaryResponse.getOrderTotalAmount(getStorage());

                    orderTax = AdobeAnalyticsValues.formatAmount(taxWithOther);
                    valueToFordPurchase = AdobeAnalyticsValues.formatAmount(totalFordValue);
                    orderTotal = AdobeAnalyticsValues.formatAmount(orderTotalTemp);

                    offerIds = "";
                    offerDesc = "";
                    offerNames = "";
                    final StringBuilder pidBuilder = new StringBuilder("");
                    final StringBuilder skuBuilder = new StringBuilder("");
                    final StringBuilder promoSKUBuilder = new StringBuilder("");
                    if (!CollectionUtils.isNullOrEmpty(orderFreshCartSummaryResponse.getOffers())) {
                        // A lone offer that carries a promo code marks singlePromoOffer. That flag
                        // later stops the reward name from being sent.
                        if (orderFreshCartSummaryResponse.getOffers().size() == 1 && !TextUtils.isEmpty(orderFreshCartSummaryResponse.getOffers().get(0).getPromoCode())) {
                            {
                                singlePromoOffer = 1;
                            }


                        }
                        // Each offer id is joined with "|". Only offers with a description add to
                        // the description list. Those without a promo code also add to the names
                        // list and set dealRedeemed; those with one set promoApplied. For example,
                        // offer A ("Deal", no code) and offer B ("Promo", with a code) give "A|B",
                        // "deal|promo" and "Deal", with both flags set to 1.
                        for (Offer offers : orderFreshCartSummaryResponse.getOffers()) {
                            pidBuilder.append(offers.offerId);
                            pidBuilder.append("|");
                            if (offers.description != null && !TextUtils.isEmpty(offers.description)) {
                                skuBuilder.append(offers.description.toLowerCase());
                                skuBuilder.append("|");
                                if (StringUtils.isNullOrEmpty(offers.getPromoCode())) {
                                    promoSKUBuilder.append(offers.description);
                                    promoSKUBuilder.append("|");
                                    dealRedeemed = 1;
                                } else {
                                    promoApplied = 1;

                                }
                            }
                        }
                        // Each builder ends with a "|", so the last character is removed. The
                        // names list is trimmed only when it is non-empty and otherwise becomes
                        // "".
                        offerIds = pidBuilder.deleteCharAt(pidBuilder.length() - 1).toString();
                        offerDesc = skuBuilder.deleteCharAt(skuBuilder.length() - 1).toString();
                        offerNames = !TextUtils.isEmpty(promoSKUBuilder.toString()) ? promoSKUBuilder.deleteCharAt(promoSKUBuilder.length() - 1).toString() : "";

                    }

                }

                // The product field reuses the order id held statically by CheckoutPresenter.
                String productIDs = CheckoutPresenter.currentOrderId;

                // The purchase event string puts Storage's cart and store id value after event102
                // and then lists a fixed set of further event numbers.
                String purchase_event = "purchase,event102:" + getStorage().getCartIdAndStoreIdForEvent102(orderFreshCartSummaryResponse)
                        + ",event24,event25,event26,event27,event163,event191,event192,event193";


                // The wallet type is the navigator's selected payment when one is set; otherwise
                // it is the giftCard argument.
                String walletTypeForAnalytics = "";
                if (!TextUtils.isEmpty(getNavigator().getSelectedPayment())) {
                    walletTypeForAnalytics = getNavigator().getSelectedPayment();
                } else {
                    walletTypeForAnalytics = giftCard;

                }
                // This branch runs only on the confirmation screen, so pageName always becomes
                // "order confirmation" here.
                if (isConfirmationScreen()) {
                    pageName = "order confirmation";
                }

                String country;
                if (storage.getAccountProfileCountry() != null) {
                    country = storage.getAccountProfileCountry();
                } else {
                    country = "";
                }
                // && binds tighter than ||, so this reads as (CA and not delivery) or US. A US
                // profile always stores the store, a CA profile stores it only for non-delivery
                // orders, and other countries never store it.
                if ("CA".equalsIgnoreCase(country) && !orderFreshCartSummaryResponse.getFulfillmentType().equalsIgnoreCase("delivery") ||
                        "US".equalsIgnoreCase(country)) {
                    storage.setStoreInfo(roStore);
                }

                double subTotal = 0.0;
                if (orderFreshCartSummaryResponse.getTotals() != null) {
                    subTotal = orderFreshCartSummaryResponse.getTotals().getSubTotal();
                }

                String paymentMethodTemp = getNavigator().getSelectedPayment();
                // The gift card price is attached when either the navigator's selected payment or
                // the paymentType derived from the cart equals "gift card".
                boolean isGiftCard = !TextUtils.isEmpty(paymentMethodTemp) && paymentMethodTemp.equalsIgnoreCase("gift card");
                boolean isGiftCard_primary = !TextUtils.isEmpty(this.paymentType) && this.paymentType.equalsIgnoreCase("gift card");
                if (isGiftCard || isGiftCard_primary) {
                    pageAnalytics
                            .addAnalyticsDataPoint("fwhtrk.giftCardPrice", ccAvailable);
                }

                double tips = 0.0;
                if (orderFreshCartSummaryResponse.getTotals() != null) {
                    tips = orderFreshCartSummaryResponse.getTotals().getTips();
                }
                String tipPercentage = "";
                // The stored tip text is compared with the localized "other" and "no tip" strings.
                // "other" with tips of 2.5 gives "other:2.50", "no tip" gives "no tip", and any
                // other text, such as a preset percentage, is sent as stored. Without stored text
                // the value stays "".
                if (getStorage() != null && !StringUtils.isNullOrEmpty(getStorage().getDriverTipTxt())) {
                    if (getStorage().getDriverTipTxt().equalsIgnoreCase(context.getString(R.string.other))) {
                        tipPercentage = "other:" + String.format(Locale.US, "%.2f", tips);
                    } else if (getStorage().getDriverTipTxt().equalsIgnoreCase(context.getString(R.string.no_tip))) {
                        tipPercentage = "no tip";
                    } else {
                        tipPercentage = getStorage().getDriverTipTxt();
                    }
                }
                // Delivery orders report the driver tip and delivery fee, using 0.0 for any
                // missing level, together with the tip percent. Other orders report a
                // sandwich-artist tip only when isSatTipEnabled allows it for this store.
                if (orderFreshCartSummaryResponse.getFulfillmentType().equalsIgnoreCase("delivery")) {
                    double driverTipAmount = orderFreshCartSummaryResponse.getTotals() != null && orderFreshCartSummaryResponse.getTotals().getDeliveryCharges() != null
                            ? orderFreshCartSummaryResponse.getTotals().getDeliveryCharges().getDriverTip() : 0.0;
                    double deliveryFee = orderFreshCartSummaryResponse.getTotals() != null && orderFreshCartSummaryResponse.getTotals().getDeliveryCharges() != null
                            && orderFreshCartSummaryResponse.getTotals().getDeliveryCharges().getFees() != null
                            ? orderFreshCartSummaryResponse.getTotals().getDeliveryCharges().getFees().getDeliveryFee() : 0.0;
                    pageAnalytics
                            .addAnalyticsDataPoint("fwhtrk.event.driverTipAmount", AdobeAnalyticsValues.formatAmount(driverTipAmount));

                    pageAnalytics
                            .addAnalyticsDataPoint("fwhtrk.event.deliveryFees", AdobeAnalyticsValues.formatAmount(deliveryFee));


                    pageAnalytics
                            .addAnalyticsDataPoint("fwhtrk.driverTipPercent", tipPercentage);

                } else {
                    if (isSatTipEnabled(roStore)) {
                        pageAnalytics
                                .addAnalyticsDataPoint("fwhtrk.event.sandwichArtistTipAmount", String.format(Locale.US, "%.2f", tips));
                        pageAnalytics
                                .addAnalyticsDataPoint("fwhtrk.sandwichArtistTipPercent", tipPercentage);
                    }
                }
                // Reward data is sent only when both the converted points and the converted amount
                // are present and their int values are above zero. intValue truncates, so an
                // amount of 1.75 is sent as 1 and 0.60 fails the check. Passing the check also
                // sets rewardApplied.
                if (orderFreshCartSummaryResponse.getPointsToRedeem() != null
                        && orderFreshCartSummaryResponse.getPointsToRedeem().getConvertedPoints() != null
                        && orderFreshCartSummaryResponse.getPointsToRedeem().getConvertedAmount() != null
                        && orderFreshCartSummaryResponse.getPointsToRedeem().getConvertedPoints().intValue() > 0
                        && orderFreshCartSummaryResponse.getPointsToRedeem().getConvertedAmount().intValue() > 0) {
                    pageAnalytics
                            .addAnalyticsDataPoint("fwhtrk.event.rewardPoints", orderFreshCartSummaryResponse.getPointsToRedeem() != null && orderFreshCartSummaryResponse.getPointsToRedeem().getConvertedPoints().intValue() > 0
                                    ? orderFreshCartSummaryResponse.getPointsToRedeem().getConvertedPoints().intValue() : 0);
                    pageAnalytics
                            .addAnalyticsDataPoint("fwhtrk.event.rewardPrice", orderFreshCartSummaryResponse.getPointsToRedeem() != null && orderFreshCartSummaryResponse.getPointsToRedeem().getConvertedAmount().intValue() > 0
                                    ? orderFreshCartSummaryResponse.getPointsToRedeem().getConvertedAmount().intValue() : 0);
                    rewardApplied = 1;
                }
                // The reward name is the lowercased names list, or "". It is skipped when a single
                // promo-code offer was found.
                if (orderFreshCartSummaryResponse.getOffers() != null && !CollectionUtils.isNullOrEmpty(orderFreshCartSummaryResponse.getOffers())) {
                    if (singlePromoOffer == 0)
                        pageAnalytics
                                .addAnalyticsDataPoint("fwhtrk.rewardName", !StringUtils.isNullOrEmpty(offerNames) ? offerNames.toLowerCase() : "");
                }

                // The checks run in order and the first match wins. A packaging group on both a
                // bundling (chopped salad) item and a drink item, or on a bundling item plus a
                // combo option, reports cups and bowls. Bundling alone reports bowls. A drink item
                // alone or a combo alone reports cups. None reports 0 and "n/a".
                if (getBundlingModifierGroup(orderFreshCartSummaryResponse).contains("Packaging")
                        && getPackagingModifierGroup(orderFreshCartSummaryResponse).contains("Packaging")) {
                    pageAnalytics
                            .addAnalyticsDataPoint("fwhtrk.event.reusablePackaging", 1);
                    pageAnalytics
                            .addAnalyticsDataPoint("fwhtrk.page.resuablepackaging", "reusable cups|reusable bowls");

                } else if (getBundlingModifierGroup(orderFreshCartSummaryResponse).contains("Packaging")
                        && hasPackagingCombo(orderFreshCartSummaryResponse)) {
                    pageAnalytics
                            .addAnalyticsDataPoint("fwhtrk.event.reusablePackaging", 1);
                    pageAnalytics
                            .addAnalyticsDataPoint("fwhtrk.page.resuablepackaging", "reusable cups|reusable bowls");
                } else if (getBundlingModifierGroup(orderFreshCartSummaryResponse).contains("Packaging")) {
                    pageAnalytics
                            .addAnalyticsDataPoint("fwhtrk.event.reusablePackaging", 1);
                    pageAnalytics
                            .addAnalyticsDataPoint("fwhtrk.page.resuablepackaging", "reusable bowls");

                } else if (getPackagingModifierGroup(orderFreshCartSummaryResponse).contains("Packaging")) {
                    pageAnalytics
                            .addAnalyticsDataPoint("fwhtrk.event.reusablePackaging", 1);
                    pageAnalytics
                            .addAnalyticsDataPoint("fwhtrk.page.resuablepackaging", "reusable cups");

                } else if (hasPackagingCombo(orderFreshCartSummaryResponse)) {
                    pageAnalytics
                            .addAnalyticsDataPoint("fwhtrk.event.reusablePackaging", 1);
                    pageAnalytics
                            .addAnalyticsDataPoint("fwhtrk.page.resuablepackaging", "reusable cups");
                } else {
                    pageAnalytics
                            .addAnalyticsDataPoint("fwhtrk.event.reusablePackaging", 0);
                    pageAnalytics
                            .addAnalyticsDataPoint("fwhtrk.page.resuablepackaging", "n/a");
                }
                // Disposable bottles and bottle deposit are each sent as a 1 or 0 flag.
                if (hasDisposableItem(orderFreshCartSummaryResponse)) {
                    pageAnalytics.addAnalyticsDataPoint("fwhtrk.event.disposableBottles", 1);
                } else {
                    pageAnalytics.addAnalyticsDataPoint("fwhtrk.event.disposableBottles", 0);
                }
                if (hasBottleDeposit(orderFreshCartSummaryResponse)) {
                    pageAnalytics.addAnalyticsDataPoint("fwhtrk.event.bottleDeposit", 1);
                } else {
                    pageAnalytics.addAnalyticsDataPoint("fwhtrk.event.bottleDeposit", 0);
                }
                // The main purchase event. certificateApplied is "NO" only when the total
                // certificate discount is exactly 0.0, and the curbside flag is sent as "YES" or
                // "NO".
                pageAnalytics.setExcelId("068")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel(pageName)
                        .addPageName(pageName)
                        .addSection(pageName)
                        .addAdobeEvent(".purchase")
                        .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                        .addAdobeEvent(".taxAmount", AdobeAnalyticsValues.formatAmount(orderFreshCartSummaryResponse.getTotals().getTotalTax()))
                        .addAnalyticsDataPoint("fwhtrk.orderValue", orderTotal)
                        .addAnalyticsDataPoint("fwhtrk.ConsumerPrice", valueToFordPurchase)
                        .addAnalyticsDataPoint("fwhtrk.offerID", offerIds)
                        .addAnalyticsDataPoint("fwhtrk.event.orderRevenue", revenue)
                        .addAnalyticsDataPoint("fwhtrk.event.orderTax", orderTax)
                        .addAnalyticsDataPoint("fwhtrk.cartID", orderFreshCartSummaryResponse.getCartId())
                        .addAnalyticsDataPoint("fwhtrk.event.orderDiscount", orderDiscountAmount)
                        .addAnalyticsDataPoint("fwhtrk.event.discAmont", orderDiscountAmount)
                        .addAnalyticsDataPoint("fwhtrk.event.orderCertificateDiscount", orderFreshCartSummaryResponse.getTotals().getDiscounts().getTotalCertificates())
                        .addAnalyticsDataPoint("fwhtrk.event.subTotal", AdobeAnalyticsValues.formatAmount(subTotal))
                        .addAnalyticsDataPoint("fwhtrk.event.promoApplied", promoApplied == 1 ? 1 : 0)
                        .addAnalyticsDataPoint("fwhtrk.event.dealRedeemed", dealRedeemed == 1 ? 1 : 0)
                        .addAnalyticsDataPoint("fwhtrk.paymentMethod", paymentMethod)
                        .addAnalyticsDataPoint("fwhtrk.walletType", walletTypeForAnalytics)
                        .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                        .addAnalyticsDataPoint("fwhtrk.purchaseID", purchaseId)
                        .addAnalyticsDataPoint("fwhtrk.user.billingZip", orderFreshCartSummaryResponse.getLocation().getAddress().getPostalCode())
                        .addAnalyticsDataPoint("fwhtrk.offerDesc", offerDesc)
                        .addAnalyticsDataPoint("fwhtrk.event.emailOptIn", storage.getEmailOptStatus() ? 1 : 0)
                        .addAnalyticsDataPoint("fwhtrk.event.rewardApplied", rewardApplied == 1 ? 1 : 0)
                        .addAnalyticsDataPoint("fwhtrk.event.certDiscAmt", orderFreshCartSummaryResponse.getTotals().getDiscounts().getTotalCertificates())
                        .addAnalyticsDataPoint("fwhtrk.event.certsApplied", orderFreshCartSummaryResponse.getCertificates().size())
                        .addAnalyticsDataPoint("fwhtrk.event.purchase", 1)
                        .addAnalyticsDataPoint("fwhtrk.certificateApplied", orderFreshCartSummaryResponse.getTotals().getDiscounts().getTotalCertificates() == 0.0 ? "NO" : "Yes")
                        .addProduct(productIDs)
                        .addProductEvent(purchase_event)
                        .addAnalyticsDataPoint("fwhtrk.page.curbsideAvailable", isCurbSideAvailable ? "YES" : "NO");
                analyticsManager.track(pageAnalytics, 1);

                // A second event sends the cart item count, the order total and the product ids
                // under "Purchased" and "Confirmation", with second argument 6.
                analyticsManager.track(new AnalyticsDataModelBuilder()
                        .addAnalyticsProductsEvent("Purchased",
                                "Confirmation",
                                orderFreshCartSummaryResponse.getCartItems().size(),
                                orderFreshCartSummaryResponse.getOrderTotalAmount(getStorage()),
                                productIDs), 6);

            }

            // Special instructions are checked for the localized utensils and straws strings. Both
            // give "utensil|straw", only one gives "utensil" or "straw", and the selected flag is
            // set to 1.
            if (!StringUtils.isNullOrEmpty(orderFreshCartSummaryResponse.getSpecialInstructions()) && (orderFreshCartSummaryResponse.getSpecialInstructions().contains(context.getString(R.string.checkout_utensils)) ||
                    orderFreshCartSummaryResponse.getSpecialInstructions().contains(context.getString(R.string.checkout_straws)))) {
                String utensilName = "";
                pageAnalytics.addAnalyticsDataPoint("fwhtrk.event.utensilSelected", 1);
                if (orderFreshCartSummaryResponse.getSpecialInstructions().contains(context.getString(R.string.checkout_utensils)) &&
                        orderFreshCartSummaryResponse.getSpecialInstructions().contains(context.getString(R.string.checkout_straws))) {
                    utensilName = "utensil|straw";
                } else if (orderFreshCartSummaryResponse.getSpecialInstructions().contains(context.getString(R.string.checkout_utensils))) {
                    utensilName = "utensil";
                } else if (orderFreshCartSummaryResponse.getSpecialInstructions().contains(context.getString(R.string.checkout_straws))) {
                    utensilName = "straw";
                }
                pageAnalytics.addUtensilName(utensilName);
            }
            // The order-complete event runs for both screens and is given the receipt short
            // number.
            AnalyticsTracker.trackOrderComplete(analyticsManager, (Context) getNavigator().getActivity(), storage, orderFreshCartSummaryResponse, orderFreshCartSummaryResponse.receiptShortNumber);
        } catch (final Exception e) {

        }
    }

    /**
     * The caller passes the click-to-call and get-directions flags unchanged into the event, which
     * uses the action name as both CTA name and tracking label.
     */
    public void trackStoreActions(String storeActionName, int clicktocall, int storeGetDirection) {
        String pageName = !isConfirmationScreen() ? "order details" : "order confirmation";

        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("090f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel(storeActionName)
                .addPageName(pageName)
                .setActionCTAPageName(pageName)
                .setActionCTAName(storeActionName)
                .addAnalyticsDataPoint("fwhtrk.event.clicktocall", clicktocall)
                .addAnalyticsDataPoint("fwhtrk.page.event.storeGetDirections", storeGetDirection)
                .addSection(pageName), 1);
    }

    /**
     * Central handler for every loaded order, whether cached or fetched. It stores the summary,
     * derives paymentType and shows store details. The whole body is wrapped in a try whose catch
     * does nothing, so a failure skips the remaining steps, including stopping the page-load
     * timer.
     */
    public final void handleCartResponse(final OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
        try {
            getView().hideProgress();
            this.cartSummary = orderFreshCartSummaryResponse;
            // Delivery orders stop listening for order broadcasts and stop curbside tracking as
            // soon as they are shown.
            if (orderFreshCartSummaryResponse != null && orderFreshCartSummaryResponse.getFulfillmentType().equalsIgnoreCase("delivery")) {
                unregisterOrderReceiver();
                CurbsideManager.stopTracking();
            }
            if (cartSummary != null && cartSummary.getPayments() != null && !CollectionUtils.isNullOrEmpty(cartSummary.getPayments())) {
                // Only the first payment decides the type. For example, a type containing "gift"
                // becomes "gift card", one containing "google" becomes "google pay", and a card
                // type becomes null.
                paymentType = cartSummary.getPayments().get(0).getPaymentType();
                if (paymentType.contains("gift")) {
                    paymentType = "gift card";
                } else if (paymentType.contains("google")) {
                    paymentType = "google pay";
                } else {
                    paymentType = null;
                }
            } else {
                paymentType = "";
            }
            // If the stored store has the same location id as the order (compared without regard
            // to case), details are shown at once. Otherwise the store is fetched and shown by
            // loadStoreDetail's callback, and only this path handles reorder tracking and
            // analytics data.
            if (getStoreInfo() != null && getStoreInfo().locationId != null && cartSummary.getLocation() != null && getStoreInfo().locationId.equalsIgnoreCase(cartSummary.getLocation().getLocationId())) {
                getView().showStoreDetails(cartSummary, getStoreInfo());
            } else {
                if (cartSummary.getLocation() != null) {
                    loadStoreDetail(cartSummary.getLocation().getLocationId());
                }
                // The reorder flag is cleared before tracking, so a later reload does not count
                // the same reorder again.
                if (storage.isReorderClick()) {
                    storage.isReorderClick(false);
                    trackReorderSuccess(this.cartSummary);
                }
                if (cartSummary != null) {
                    // The fulfillment type picks the analytics label: any type containing "pickup"
                    // is "In-Store Pickup", one containing "delivery" is "Delivery", and any other
                    // is "Curbside Pickup".
                    if (cartSummary.getFulfillmentType().contains("pickup"))
                        storage.setAnalyticsData(cartSummary.getLocation().getLocationId(),
                                cartSummary.getLocation().getAddress().getCountry(), "In-Store Pickup", cartSummary.getOrderStatus());
                    else
                        storage.setAnalyticsData(cartSummary.getLocation().getLocationId(),
                                cartSummary.getLocation().getAddress().getCountry(),
                                cartSummary.getFulfillmentType().contains("delivery") ? "Delivery" : "Curbside Pickup", cartSummary.getOrderStatus());
                }
            }
            PageLoadTracker.getInstance().finishTimer(ScreenName.ORDER_DETAILS);
        } catch (Exception e) {
            // Do nothing
        }
    }

    /**
     * A null response is ignored. Otherwise the message is shown and a purchase-history state
     * event is tracked, with "" in place of an empty message or error code.
     */
    public final void handleOrderError(BasicResponse basicResponse) {
        if (basicResponse != null) {
            getView().showErrorMessage(basicResponse.messageBody);
            CartUtils.trackStateEvent(analyticsManager, "purchase history", "purchase history", "account", (!TextUtils.isEmpty(basicResponse.messageBody) ? basicResponse.messageBody : ""), basicResponse.getChildErrorCode(), (!TextUtils.isEmpty(basicResponse.errorCode) ? basicResponse.errorCode : ""), Boolean.TRUE);
        }
    }


    /**
     * Looks for a purchase-history entry whose cart id contains the current cart's id; containment
     * is used, not equality. Each match replaces loyaltyHistories and pushes the earned-point sum
     * to the view, so with several matches the last one shown wins.
     */
    public final void handlePurchaseHistory(PurchaseHistoryResponse purchaseHistoryResponse, final OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
        if (purchaseHistoryResponse != null && purchaseHistoryResponse.getCartSummaries() != null) {
            for (int i = 0; i < purchaseHistoryResponse.getCartSummaries().size(); i++) {
                if (purchaseHistoryResponse.getCartSummaries().get(i) != null && !TextUtils.isEmpty(purchaseHistoryResponse.getCartSummaries().get(i).cartId) && purchaseHistoryResponse.getCartSummaries().get(i).cartId.contains(orderFreshCartSummaryResponse.cartId)) {
                    loyaltyHistories = purchaseHistoryResponse.getCartSummaries().get(i).loyaltyHistory;
                    // The sum is computed three times over the same list. Each call returns the
                    // same total and may set hasEarnedRewards to true, so the order of the calls
                    // does not change the result.
                    sumEarnedRewards(loyaltyHistories);
                    getView().setLoyaltyPoints(sumEarnedRewards(loyaltyHistories), hasEarnedRewards);
                    getView().showPurchaseHistory(purchaseHistoryResponse, sumEarnedRewards(loyaltyHistories), orderFreshCartSummaryResponse, sumEarnedRewards(loyaltyHistories), hasEarnedRewards);
                }
            }
        }
    }


    /**
     * Adds up the int value of every reward whose status is "Earned" (any case) across all
     * histories, and sets hasEarnedRewards for each one found. For example, Earned 10, Earned 5.9
     * and Pending 20 give 10 + 5 = 15. A null or empty list gives 0.
     */
    public final int sumEarnedRewards(List<LoyaltyHistory> loyaltyHistories) {
        int ytpPoints = 0;
        if (!CollectionUtils.isNullOrEmpty(loyaltyHistories)) {
            for (LoyaltyHistory loyaltyHistory : loyaltyHistories) {
                if (loyaltyHistory.getLoyaltyHistoryDetails() != null && loyaltyHistory.getLoyaltyHistoryDetails().getRewards() != null && !CollectionUtils.isNullOrEmpty(loyaltyHistory.getLoyaltyHistoryDetails().getRewards())) {
                    for (Reward reward : loyaltyHistory.getLoyaltyHistoryDetails().getRewards()) {
                        if (!TextUtils.isEmpty(reward.getRewardStatus()) && reward.getRewardStatus().equalsIgnoreCase("Earned")) {
                            ytpPoints = ytpPoints + reward.getRewardAmount().intValue();
                            hasEarnedRewards = true;
                        }
                    }
                }
            }
        }
        return ytpPoints;
    }

    /**
     * Session-expiry failures show the generic unexpected-error title and track it with the fixed
     * error code "SECU-8000" and an empty child code.
     */
    public final void handlePurchaseHistoryFailure() {
        Context context = (Context) getNavigator().getActivity();
        getView().showErrorMessage(context.getString(R.string.platform_default_message_unexpected_error_title));
        CartUtils.trackStateEvent(analyticsManager, "purchase history", "purchase history", "account", context.getString(R.string.platform_default_message_unexpected_error_title), "", "SECU-8000", Boolean.TRUE);
    }

    /**
     * Resets the feedback state: the cancel count to 0, the place-order count to 1 and the
     * action-taken flag to false.
     */
    public void resetFeedbackCounters() {
        storage.setFeedBackCancelCounter(0);
        storage.setPlaceOrderCounterForFeedBack(1);
        storage.setIsFeedbackActionTaken(false);
    }

    /**
     * Reads the account name stored for the given order key.
     */
    public String getPaypalAccountName(final String orderedSubway) {
        return storage.getPaypalAccountNameForOrder(orderedSubway);
    }

    public void trackConfirmationAction(String actionCtaName) {
        AnalyticsDataModelBuilder pageAnalytics = new AnalyticsDataModelBuilder();

        pageAnalytics.addPageName("order confirmation")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(actionCtaName)
                .addSection("order confirmation")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .setTrackingLabel("order confirmation")
                .setActionCTAPageName("order confirmation");

        analyticsManager.track(pageAnalytics, 1);
    }

    /**
     * Asks the platform to send the store message for this cart. Code 0 shows the confirmation and
     * records 0 in the stored map under the receipt short number. Any other code shows the
     * store-message error and tracks the store as offline.
     */
    public void checkSddsMessage(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse, ROStore roStore) {
        getView().showSddsProgress();
        new SddsMessageInteraction(this, orderPlatform, azurePlatform, orderFreshCartSummaryResponse.getCartId()) {
            @Override
            public void onNext(SddsMessageNoticationResponse response) {
                getView().hideSddsProgress();
                if (response.getCode() == 0) {
                    getView().showSddsMessage();
                    // The map is read, changed and written back, so that Storage holds the updated
                    // entry.
                    Map<String, Integer> posNotified = getStorage().getPosNotified();
                    posNotified.put(orderFreshCartSummaryResponse.getReceiptShortNumber(), response.getCode());
                    getStorage().setPosNotified(posNotified);
                } else {
                    getView().showSddsError(orderFreshCartSummaryResponse, roStore);
                    trackStoreOffline();
                }
            }

            @Override
            public void onPlatformError(BasicResponse failureResponse) {
                getView().showError(failureResponse.title, failureResponse.messageBody, failureResponse.getChildErrorCode(), failureResponse.errorCode);
            }

            @Override
            public void onSessionExpiredError() {
                Context context = (Context) getNavigator().getActivity();
                getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
            }
        }.start();
    }

    /**
     * Fetches the order by the navigator's order id. On success, the cached order is cleared
     * before handleCartResponse runs, so later loadCurrentOrder calls fetch again instead of
     * reusing stale data.
     */
    public void loadOrderDetails() {
        getView().showProgress();
        new GetOrderDetailInteraction(this, orderPlatform, azurePlatform, getNavigator().getOrderId()) {
            @Override
            public void onPlatformError(BasicResponse failureResponse) {
                getView().hideProgress();
                unregisterOrderReceiver();
                // A guest who gets "SECU-8000" is sent to guest sign-in when neither in a guest
                // session nor on the confirmation screen. Otherwise goToCheckout routes them. Any
                // other error is shown and both page-load timers are stopped.
                if (UserManager.getInstance().isGuestUser() && failureResponse.errorCode.equals("SECU-8000")) {
                    if (!getNavigator().isGuestSession() && !isConfirmationScreen()) {
                        getNavigator().showGuestSignIn();
                    } else {
                        goToCheckout();
                    }
                } else {
                    getView().showError(failureResponse.title, failureResponse.messageBody, failureResponse.getChildErrorCode(), failureResponse.errorCode);
                    PageLoadTracker.getInstance().finishTimer(ScreenName.ORDER_DETAILS);
                    PageLoadTracker.getInstance().finishTimer(ScreenName.PLACE_ORDER);
                }
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideProgress();
                unregisterOrderReceiver();
                final Context context = (Context) getNavigator().getActivity();
                getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
                CartUtils.trackStateEvent(analyticsManager, "order summary", "order summary", "order summary", context.getString(R.string.default_error_title) + "," + context.getString(R.string.platform_default_message_unexpected_error_title), "", "SECU-8000", Boolean.TRUE);
                PageLoadTracker.getInstance().finishTimer(ScreenName.ORDER_DETAILS);
                PageLoadTracker.getInstance().finishTimer(ScreenName.PLACE_ORDER);
            }


            @Override
            public void onNext(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
                getStorage().setCurrentOrderDetails(null);
                handleCartResponse(orderFreshCartSummaryResponse);

            }
        }.start();
    }

    /**
     * Shows the order cached in Storage when there is one; otherwise it is fetched from the
     * platform.
     */
    public final void loadCurrentOrder() {
        if (getStorage().getCurrentOrderDetails() != null) {
            handleCartResponse(getStorage().getCurrentOrderDetails());
        } else {
            loadOrderDetails();
        }
    }

    /**
     * Same choice as onResume without the tracking check: a status lookup by the cached order's
     * own or location id, or a plain fetch.
     */
    public void reloadOrder() {
        if (getStorage().getCurrentOrderDetails() != null) {
            if (!TextUtils.isEmpty(getStorage().getCurrentOrderDetails().getLocationId())) {
                loadOrderStatus(getStorage().getCurrentOrderDetails().getLocationId());
            } else if (getStorage().getCurrentOrderDetails().getLocation() != null && !TextUtils.isEmpty(getStorage().getCurrentOrderDetails().getLocation().getLocationId())) {
                loadOrderStatus(getStorage().getCurrentOrderDetails().getLocation().getLocationId());
            } else {
                loadOrderDetails();
            }
        } else {
            loadOrderDetails();
        }
    }

    /**
     * Requests the 10 most recent orders and passes them with this cart to handlePurchaseHistory,
     * which picks out the matching entry. A platform error also hides the order list; a session
     * error shows the generic failure.
     */
    public void loadRecentOrders(final OrderFreshCartSummaryResponse cartSummaryResponse) {
        getView().showProgress();
        new FreshRecentOrdersInteraction(this, orderPlatform, azurePlatform, 10, true) {
            @Override
            public void onPlatformError(BasicResponse failureResponse) {
                getView().hideProgress();
                getView().hideOrderList();
                handleOrderError(failureResponse);
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideProgress();
                handlePurchaseHistoryFailure();
            }

            @Override
            public void onNext(PurchaseHistoryResponse purchaseHistoryResponse) {
                getView().hideProgress();
                handlePurchaseHistory(purchaseHistoryResponse, cartSummaryResponse);
            }
        }.start();
    }


    public void trackConfirmHere() {
        String pageName = !isConfirmationScreen() ? "order details" : "order confirmation";

        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("47g")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName(pageName)
                .addSection(pageName)
                .setActionCTAPageName(pageName)
                .setTrackingLabel("Yes,I'm really here")
                .setActionCTAName("Yes,I'm really here"), 1);

    }

    public void trackNotHereYet() {
        String pageName = !isConfirmationScreen() ? "order details" : "order confirmation";

        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("44g")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName(pageName)
                .addSection(pageName)
                .setActionCTAPageName(pageName)
                .setTrackingLabel("No,I'm not here yet")
                .setActionCTAName("No,I'm not here yet"), 1);

    }

    /**
     * Tracks the "i'm here" tap, using the same page-name rule.
     */
    public void trackImHere() {
        String pageName = !isConfirmationScreen() ? "order details" : "order confirmation";

        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("57g")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName(pageName)
                .addSection(pageName)
                .setActionCTAPageName(pageName)
                .setTrackingLabel("i'm here")
                .setActionCTAName("i'm here"), 1);

    }

    /**
     * Uses fixed page names whatever the screen type, and sends order status "Ready".
     */
    public void trackCurbsideReady() {

        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("42g")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("order status")
                .addSection("order confirmation")
                .setActionCTAPageName("order:bag:confirmation")
                .addAnalyticsDataPoint("fwhtrk.page.orderstatus", "Ready")
                .setTrackingLabel("Curbside order ready")
                .setActionCTAName("Curbside order ready"), 1);

    }

    /**
     * Reuses the "i'm here" CTA name and label, and tells this event apart from trackImHere by the
     * "Not ready" order status.
     */
    public void trackNotReady() {

        String pageName = !isConfirmationScreen() ? "order details" : "order confirmation";

        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("49g")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName(pageName)
                .addSection(pageName)
                .addAnalyticsDataPoint("fwhtrk.page.orderstatus", "Not ready")
                .setActionCTAName("i'm here")
                .setTrackingLabel("i'm here")
                .setActionCTAPageName(pageName), 1);

    }

    /**
     * Called from checkSddsMessage for a non-zero response code, always on the confirmation page.
     */
    public void trackStoreOffline() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("49g")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("order confirmation")
                .addSection("order confirmation")
                .setActionCTAPageName("Store not online")
                .setTrackingLabel("Store not online")
                .addAnalyticsDataPoint("fwhtrk.page.orderstatus", "Store not online")
                .setActionCTAName("Store not online"), 1);

    }

    /**
     * Fetches the store for a location id and applies the same country rule as trackPurchase:
     * always store it for US, for CA only when the order is not delivery. It then shows the store
     * with cartSummary, which handleCartResponse sets before calling this. Session expiry is
     * ignored.
     */
    public final void loadStoreDetail(final String locId) {
        new FindStoreDetailInteraction(this, orderPlatform, locId, azurePlatform) {
            @Override
            public void onSessionExpiredError() {

            }

            @Override
            public void onPlatformError(BasicResponse failureResponse) {
                getView().showError(failureResponse.title, failureResponse.messageBody, failureResponse.getChildErrorCode(), failureResponse.errorCode);
            }


            @Override
            public void onStoreDetailReturned(ROStore roStore) {
                String country;
                if (storage.getAccountProfileCountry() != null) {
                    country = storage.getAccountProfileCountry();
                } else {
                    country = "";
                }
                if ("CA".equalsIgnoreCase(country) && !cartSummary.getFulfillmentType().equalsIgnoreCase("delivery") ||
                        "US".equalsIgnoreCase(country)) {
                    getStorage().setStoreInfo(roStore);
                }
                getView().showStoreDetails(cartSummary, roStore);

            }
        }.start();
    }

    /**
     * Packs the vehicle color and type names with the image value found for each into a Bundle
     * under fixed keys. A name with no match gets "".
     */
    public Bundle buildCurbsideBundle(Curbside curbside) {
        Bundle bundle = new Bundle();
        bundle.putString("VEHICLE_COLOR_RES", getVehicleColorImage(curbside.getVehicleColor()));
        bundle.putString("VEHICLE_COLOR_NAME", curbside.getVehicleColor());
        bundle.putString("VEHICLE_TYPE_RES", getVehicleTypeImage(curbside.getVehicleType()));
        bundle.putString("VEHICLE_TYPE_NAME", curbside.getVehicleType());
        return bundle;
    }

    /**
     * The curbside color config is keyed by the strings "1" to the map's size. The loop walks
     * those keys in order and returns the image of the first entry whose name matches exactly,
     * case-sensitive. With entries "1" Red and "2" Blue, "Blue" returns the image of "2", and
     * "blue" returns "".
     */
    public final String getVehicleColorImage(String name) {
        String image = "";
        Map<String, CurbsideConfigurationModel.ConfigurationData> vechileColor = storage.getCurbsideConfig().getCurbsideConfiguration().getVechileColorConfiguration();
        for (int i = 1; i <= vechileColor.size(); i++) {
            if (vechileColor.get(String.valueOf(i)).getName().contentEquals(name)) {
                image = vechileColor.get(String.valueOf(i)).getImage();
                break;
            }
        }
        return image;
    }

    /**
     * Same lookup as getVehicleColorImage, over the vehicle type config.
     */
    public final String getVehicleTypeImage(String name) {
        String image = "";
        Map<String, CurbsideConfigurationModel.ConfigurationData> vechileType = storage.getCurbsideConfig().getCurbsideConfiguration().getVechileConfiguration();
        for (int i = 1; i <= vechileType.size(); i++) {
            if (vechileType.get(String.valueOf(i)).getName().contentEquals(name)) {
                image = vechileType.get(String.valueOf(i)).getImage();
                break;
            }
        }
        return image;
    }

    /**
     * Tracks an order-summary state error with the given name and codes, using "order summary" for
     * page, section and category.
     */
    public void trackOrderSummaryError(String name, String childErrorCode, String errorCode) {
        CartUtils.trackStateEvent(analyticsManager, "order summary", "order summary", "order summary", name, childErrorCode, errorCode, Boolean.TRUE);
    }

    /**
     * Opens the guest legal screen from the view's activity.
     */
    public void openLegal() {
        GuestLegalActivity.start(getView().getActivity());
    }

    /**
     * Tracks a Cancel action with the page-name rule used by the other curbside actions.
     */
    public void trackCancel() {
        String pageName = !isConfirmationScreen() ? "order details" : "order confirmation";

        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("44g")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName(pageName)
                .addSection(pageName)
                .setActionCTAPageName(pageName)
                .setTrackingLabel("Cancel")
                .setActionCTAName("Cancel"), 1);
    }

    /**
     * Counts a reorder as successful only when the reordered list and the cart have the same size,
     * every reordered product id (ignoring case) appears in the cart, and every matched quantity
     * is equal. Reorder [A x2, B x1] against cart [A x2, B x1] succeeds; against [A x1, B x1] it
     * fails on quantity. Reorder data is cleared either way.
     */
    public final void trackReorderSuccess(OrderFreshCartSummaryResponse cartSummary) {
        List<OrderFreshCartSummaryResponse.CartItem> reOrderItemList = getStorage().getReOrderItemList();
        List<Boolean> orderFreShCartItemMatch = new ArrayList<>();
        List<Boolean> orderFreShCartItemQuantityMatch = new ArrayList<>();
        boolean isReOrderSuccess = false;
        if (reOrderItemList.size() == cartSummary.getCartItems().size()) {
            for (OrderFreshCartSummaryResponse.CartItem cartItem : reOrderItemList) {
                boolean isItemMatched = false;
                // Every cart item with a matching id adds a quantity result, so a product id that
                // appears twice is compared against both entries.
                for (OrderFreshCartSummaryResponse.CartItem cartSummaryItem : cartSummary.getCartItems()) {
                    if (cartItem.productId.equalsIgnoreCase(cartSummaryItem.productId)) {
                        orderFreShCartItemQuantityMatch.add(((cartItem.getQuantity() == cartSummaryItem.getQuantity())));
                        isItemMatched = true;
                    }
                }
                orderFreShCartItemMatch.add(isItemMatched);
            }

            if (!orderFreShCartItemMatch.contains(Boolean.FALSE) && !orderFreShCartItemQuantityMatch.contains(Boolean.FALSE)) {
                isReOrderSuccess = true;
            }
        }
        if (isReOrderSuccess) {
            ApptentiveHelper.engage((Context) getNavigator().getActivity(), "rapid_reorder_success");
        }
        getStorage().clearReorderData();
    }

    /**
     * Stores the flag that stops the favorite prompt from being shown again.
     */
    public void suppressFavoritePrompt() {
        storage.suppressFavoritePrompt(true);
    }

    public ShowCurbSideSelected getCurbsideSelectedData() {
        ShowCurbSideSelected showCurbSideSelected =
                storage.getCurbsideSelectedData();
        if (showCurbSideSelected == null)
            return null;
        else
            return showCurbSideSelected;
    }

    /**
     * Fetches the favorites for the stored store and language, then removes the favorite whose
     * product id matches the cart item. If several match, the last one is used. No match, an empty
     * list or an error removes nothing.
     */
    public void removeFavoriteForItem(OrderFreshCartSummaryResponse.CartItem cartItem, int position) {
        getView().showFavoriteProgress();
        new GetFavoritesItemsInteraction(this, orderPlatform, azurePlatform, storage.getStoreId(),
                storage.getPreferedLanguage()) {
            @Override
            public void onNext(FreshFavoriteItem favoriteItems) {
                if (favoriteItems != null && favoriteItems.getFavoriteItems() != null &&
                        !CollectionUtils.isNullOrEmpty(favoriteItems.getFavoriteItems())) {

                    List<FreshFavoriteItem.FavoriteItem> freshFavoriteItem = favoriteItems.getFavoriteItems();
                    String favoriteId = null;
                    if (freshFavoriteItem == null) {
                        freshFavoriteItem = new ArrayList<>();
                    }
                    for (FreshFavoriteItem.FavoriteItem favoriteItem : freshFavoriteItem) {
                        if (favoriteItem.item.productId.equals(cartItem.productId)) {
                            favoriteId = favoriteItem.favoriteId;
                        }
                    }

                    if (favoriteId != null) {
                        removeFavorite(favoriteId, cartItem, position);
                    }
                }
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
     * Saves one cart item as a favorite. The name falls back to the product name when empty, the
     * quantity is always 1, and the item's options and any combo items are copied. On success the
     * view shows the saved favorite and the favorite is tracked.
     */
    public void addFavorite(OrderFreshCartSummaryResponse.CartItem cartItem,
                            int position,
                            final String favoriteNameToBeSaved,
                            final boolean shareFavorite,
                            CartItemCallback listener) {

        final String favoriteName = TextUtils.isEmpty(favoriteNameToBeSaved) ? cartItem.productName : favoriteNameToBeSaved;
        getView().showFavoriteProgress();
        AddFavoriteItemsBody addFavoriteItemsBody = new AddFavoriteItemsBody();
        AddFavoriteItemsBody.FavoriteItems favoriteItemObject = addFavoriteItemsBody.new FavoriteItems();
        AddFavoriteItemsBody.FavoriteItems.AddFavoriteItems addFavoriteItem = favoriteItemObject.new AddFavoriteItems();
        addFavoriteItem.setName(favoriteName);


        AddFavoriteItemsBody.FavoriteItems.ItemFavoriteItems favoriteItem = favoriteItemObject.new ItemFavoriteItems();
        favoriteItem.setProductId(cartItem.getProductId());
        favoriteItem.setProductName(cartItem.getProductName());
        favoriteItem.setQuantity(1);
        List<AddFavoriteItemsBody.FavoriteItems.OptionFavoriteItems> options = new ArrayList<>();
        if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty()) {
            for (CartOption itemOption : cartItem.getOptions()) {
                AddFavoriteItemsBody.FavoriteItems.OptionFavoriteItems option = favoriteItemObject.new OptionFavoriteItems();
                option.setOptionId(itemOption.getOptionId());
                option.setOptionName(itemOption.getOptionName());
                option.setPortion(itemOption.getPortion());
                option.setImageUrl(itemOption.getImageUrl());
                options.add(option);
            }
        }

        favoriteItem.options = options;

        // The combo object is filled whenever the item has a combo. It is attached only in the
        // branch below, when the combo's item list is non-null.
        AddFavoriteItemsBody.FavoriteItems.Combo combo = favoriteItemObject.new Combo();
        if (cartItem.getCombo() != null) {
            combo.setComboId(cartItem.getCombo().getComboId());
            combo.setComboName(cartItem.getCombo().getComboName());
            combo.setBundledPrice(cartItem.getCombo().getBundledPrice());
        }


        List<AddFavoriteItemsBody.FavoriteItems.ComboItem> comboItems = new ArrayList<>();

        if (cartItem.getCombo() != null && cartItem.getCombo().getComboItems() != null) {
            for (OrderFreshCartSummaryResponse.ComboItem comboItemTemp : cartItem.getCombo().getComboItems()) {
                // each combo item gets its own option list
                List<AddFavoriteItemsBody.FavoriteItems.comboOption> comboOptions = new ArrayList<>();
                AddFavoriteItemsBody.FavoriteItems.ComboItem comboItem = favoriteItemObject.new ComboItem();
                comboItem.setProductId(comboItemTemp.getProductId());
                comboItem.setProductName(comboItemTemp.getProductName());
                comboItem.setQuantity(comboItemTemp.getQuantity());
                if (comboItemTemp.getCartOptions() != null) {
                    for (CartOption itemOption : comboItemTemp.getCartOptions()) {
                        AddFavoriteItemsBody.FavoriteItems.comboOption option = favoriteItemObject.new comboOption();
                        option.setOptionId(itemOption.getOptionId());
                        option.setOptionName(itemOption.getOptionName());
                        option.setPortion(itemOption.getPortion());
                        comboOptions.add(option);
                        // The option list is set inside the loop, so a combo item without cart
                        // options never gets an options list.
                        comboItem.setOptions(comboOptions);

                    }
                }
                comboItems.add(comboItem);

            }
            combo.setItems(comboItems);
            favoriteItem.setCombo(combo);
        }


        addFavoriteItem.setItem(favoriteItem);
        List<AddFavoriteItemsBody.FavoriteItems.AddFavoriteItems> addFavoriteItems = new ArrayList<>();
        addFavoriteItems.add(addFavoriteItem);
        favoriteItemObject.setAdd(addFavoriteItems);

        addFavoriteItemsBody.setFavoriteItems(favoriteItemObject);
        // Passing false adds this favorite alongside the existing ones instead of replacing them.
        addFavoriteItemsBody.setClearAllFavoriteItems(false);
        new SaveFavoriteInteraction(this, orderPlatform, azurePlatform,
                addFavoriteItemsBody, getGuestId(), storage.getPreferedLanguage()) {
            @Override
            public void onNext(BasicResponse purchaseHistoryResponse) {
                getView().showFavoriteSaved(cartItem, favoriteName, shareFavorite, listener, position);

                trackFavoriteItem(cartItem.productName);

            }

            @Override
            public void onPlatformError(BasicResponse failureResponse) {
                getView().showError(failureResponse.title, failureResponse.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "order detail", "order summary", failureResponse);
            }

            @Override
            public void onSessionExpiredError() {
                final Context context = (Context) getNavigator().getActivity();
                getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
            }

        }.start();

    }

    /**
     * Builds a delete request for the single favorite id. The clear-all flag is set to the
     * request's own current value. On success the cached favorites response is cleared, so later
     * reads fetch the updated list.
     */
    public final void removeFavorite(String favoriteId, OrderFreshCartSummaryResponse.CartItem cartItem, final int position) {
        FavoriteDeleteRequest favoriteDeleteRequest = new FavoriteDeleteRequest();
        favoriteDeleteRequest.setClearAllFavoriteItems(favoriteDeleteRequest.getClearAllFavoriteItems());
        FavoriteDeleteRequest.FavoriteItems favorite = favoriteDeleteRequest.new FavoriteItems();
        List<String> list = new ArrayList<>();
        list.add(favoriteId);
        favorite.setDelete(list);
        favoriteDeleteRequest.setFavoriteItems(favorite);
        new RemoveFavoriteInteraction(this, orderPlatform, azurePlatform, favoriteDeleteRequest, getGuestId(), storage.getPreferedLanguage()) {
            @Override
            public void onNext(BasicResponse purchaseHistoryResponse) {
                getStorage().clearFreshFavoritesResponse();
                getView().showFavoriteRemoved(cartItem, position);
            }

            @Override
            public void onPlatformError(BasicResponse failureResponse) {
                Log.d("Removed", "RemovedPlatformError");
                getView().showError(failureResponse.title, failureResponse.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "order detail", "order summary", failureResponse);
            }

            @Override
            public void onSessionExpiredError() {
                Log.d("Removed", "RemovedSessionError");
            }
        }.start();
    }

    /**
     * Runs only when the selected language or the stored preferred language is empty. It maps the
     * first system locale to a language tag, checking the branches in order so the first match
     * wins. For example, fr/CA gives fr-CA, en/CA gives en-CA, es/PR gives es-PR, country GB gives
     * en-GB, and anything unmatched gives en-US. The result is also stored as the preferred
     * language.
     */
    public final void setDefaultLanguage() {


        if (TextUtils.isEmpty(SplashActivity.selectedLanguage) || TextUtils.isEmpty(storage.getPreferedLanguage())) {
            Locale primaryLocale = androidx.core.os.ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
            String languageCode = primaryLocale.getLanguage();
            String countryCode = primaryLocale.getCountry();
            if ((languageCode.equalsIgnoreCase("fr") && countryCode.equalsIgnoreCase("CA")) || countryCode.equalsIgnoreCase("FR")) {
                SplashActivity.selectedLanguage = "fr-CA";
            } else if ((languageCode.equalsIgnoreCase("en") && countryCode.equalsIgnoreCase("CA")) || countryCode.equalsIgnoreCase("FR")) {
                SplashActivity.selectedLanguage = "en-CA";
            } else if ((languageCode.equalsIgnoreCase("en") && countryCode.equalsIgnoreCase("pr")) || countryCode.equalsIgnoreCase("es")) {
                SplashActivity.selectedLanguage = "en-PR";
            } else if ((languageCode.equalsIgnoreCase("es") && countryCode.equalsIgnoreCase("pr")) || countryCode.equalsIgnoreCase("es")) {
                SplashActivity.selectedLanguage = "es-PR";
            } else if (countryCode.equalsIgnoreCase("GB")) {
                SplashActivity.selectedLanguage = "en-GB";
            } else if (countryCode.equalsIgnoreCase("IE")) {
                SplashActivity.selectedLanguage = "en-IE";
            } else {
                SplashActivity.selectedLanguage = "en-US";
            }
            storage.setPreferedLanguage(SplashActivity.selectedLanguage);
        }
    }

    /**
     * Returns the profile's guest id, or "" when there is no session or profile. It is sent with
     * favorite save and remove calls.
     */
    public final String getGuestId() {

        if (storage.getSession() != null && storage.getSession().getProfile() != null) {
            return storage.getSession().getProfile().guestId;
        }
        return "";
    }

    /**
     * Clears the stored driver tip text, then routes guests to guest login and other users to
     * home.
     */
    public void goToCheckout() {
        getStorage().clearDriverTipTxt();
        if (UserManager.getInstance().isGuestUser()) {
            getNavigator().openGuestLogin();
        } else {
            getNavigator().showHome();
        }
    }


    /**
     * True only when a feedback date has been stored (non-zero) and DateUtils reports it as stale.
     */
    public boolean shouldShowFeedback() {
        if (!isFeedbackDateUnset()) {
            if (DateUtils.isStale(storage.getPerformFeedBackDate())) {
                return true;
            }
        }
        return false;
    }

    public int getFeedbackCancelCount() {
        return storage.getFeedBackCancelCounter();
    }

    /**
     * Picks the cheese id list for the store country: US, CA, FI, GB, IE or DE, compared without
     * regard to case. An unknown country, no mapping or a null country list gives a new empty
     * list.
     */
    public List<String> getCheeseIds() {
        if (storage.getCheeseMapping() != null) {
            if (storage.getStoreCountry().equalsIgnoreCase("US")) {
                return storage.getCheeseMapping().getUsCheeseIDs() != null ? storage.getCheeseMapping().getUsCheeseIDs() : new ArrayList<>();
            } else if (storage.getStoreCountry().equalsIgnoreCase("CA")) {
                return storage.getCheeseMapping().getCaCheeseIDs() != null ? storage.getCheeseMapping().getCaCheeseIDs() : new ArrayList<>();
            } else if (storage.getStoreCountry().equalsIgnoreCase("FI")) {
                return storage.getCheeseMapping().getFiCheeseIDs() != null ? storage.getCheeseMapping().getFiCheeseIDs() : new ArrayList<>();
            } else if (storage.getStoreCountry().equalsIgnoreCase("GB")) {
                return storage.getCheeseMapping().getGbCheeseIDs() != null ? storage.getCheeseMapping().getGbCheeseIDs() : new ArrayList<>();
            } else if (storage.getStoreCountry().equalsIgnoreCase("IE")) {
                return storage.getCheeseMapping().getIeCheeseIDs() != null ? storage.getCheeseMapping().getIeCheeseIDs() : new ArrayList<>();
            } else if (storage.getStoreCountry().equalsIgnoreCase("DE")) {
                return storage.getCheeseMapping().getDeCheeseIDs() != null ? storage.getCheeseMapping().getDeCheeseIDs() : new ArrayList<>();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Returns the modifier group id of the last option, taken in item then option order, whose
     * item passes matchesDrinkCount, or "" if there is none. productClassGroupID must be numeric,
     * since parseInt throws otherwise. trackPurchase only checks whether the result contains
     * "Packaging".
     */
    public String getPackagingModifierGroup(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
        String packagingOption = "";
        if (orderFreshCartSummaryResponse != null && orderFreshCartSummaryResponse.getCartItems() != null) {
            for (int i = 0; i < orderFreshCartSummaryResponse.getCartItems().size(); i++) {

                if (orderFreshCartSummaryResponse.getCartItems().get(i) != null && !CollectionUtils.isNullOrEmpty(orderFreshCartSummaryResponse.getCartItems().get(i).getOptions())) {
                    for (int j = 0; j < orderFreshCartSummaryResponse.getCartItems().get(i).getOptions().size(); j++) {
                        if (orderFreshCartSummaryResponse.getCartItems().get(i).getOptions().get(j) != null && !StringUtils.isNullOrEmpty(orderFreshCartSummaryResponse.getCartItems().get(i).getOptions().get(j).getModifierGrpId()) && CartUtils.matchesDrinkCount(getStorage(), Integer.parseInt(orderFreshCartSummaryResponse.getCartItems().get(i).productClassGroupID))) {
                            packagingOption = orderFreshCartSummaryResponse.getCartItems().get(i).getOptions().get(j).getModifierGrpId();
                        }

                    }
                }

            }
        }
        return packagingOption;
    }

    /**
     * Same scan as getPackagingModifierGroup, but it filters items with isChoppedSalad.
     * trackPurchase uses it for the reusable-bowls case.
     */
    public String getBundlingModifierGroup(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
        String packagingOption = "";
        if (orderFreshCartSummaryResponse != null && orderFreshCartSummaryResponse.getCartItems() != null) {
            for (int i = 0; i < orderFreshCartSummaryResponse.getCartItems().size(); i++) {
                if (orderFreshCartSummaryResponse.getCartItems().get(i) != null && !CollectionUtils.isNullOrEmpty(orderFreshCartSummaryResponse.getCartItems().get(i).getOptions())) {
                    for (int j = 0; j < orderFreshCartSummaryResponse.getCartItems().get(i).getOptions().size(); j++) {
                        if (orderFreshCartSummaryResponse.getCartItems().get(i).getOptions().get(j) != null && !StringUtils.isNullOrEmpty(orderFreshCartSummaryResponse.getCartItems().get(i).getOptions().get(j).getModifierGrpId()) && CartUtils.isChoppedSalad(getStorage(), Integer.parseInt(orderFreshCartSummaryResponse.getCartItems().get(i).productClassGroupID))) {
                            packagingOption = orderFreshCartSummaryResponse.getCartItems().get(i).getOptions().get(j).getModifierGrpId();
                        }

                    }
                }

            }
        }
        return packagingOption;
    }

    /**
     * Returns true at the first option of any combo item whose modifier group id contains
     * "Packaging". It scans every cart item with a combo.
     */
    public boolean hasPackagingCombo(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
        if (orderFreshCartSummaryResponse != null && orderFreshCartSummaryResponse.getCartItems() != null) {
            for (int i = 0; i < orderFreshCartSummaryResponse.getCartItems().size(); i++) {
                if (orderFreshCartSummaryResponse.getCartItems().get(i) != null && orderFreshCartSummaryResponse.getCartItems().get(i).getCombo() != null) {
                    if (!CollectionUtils.isNullOrEmpty(orderFreshCartSummaryResponse.getCartItems().get(i).getCombo().getComboItems())) {
                        {
                            for (int j = 0; j < orderFreshCartSummaryResponse.getCartItems().get(i).getCombo().getComboItems().size(); j++) {
                                if (orderFreshCartSummaryResponse.getCartItems().get(i).getCombo().getComboItems().get(j) != null && orderFreshCartSummaryResponse.getCartItems().get(i).getCombo().getComboItems().get(j).getCartOptions() != null) {
                                    for (int k = 0; k < orderFreshCartSummaryResponse.getCartItems().get(i).getCombo().getComboItems().get(j).getCartOptions().size(); k++) {
                                        if (!StringUtils.isNullOrEmpty(orderFreshCartSummaryResponse.getCartItems().get(i).getCombo().getComboItems().get(j).getCartOptions().get(k).getModifierGrpId()) && orderFreshCartSummaryResponse.getCartItems().get(i).getCombo().getComboItems().get(j).getCartOptions().get(k).getModifierGrpId().contains("Packaging")) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * True when any drink item, as judged by matchesDrinkCount on its numeric class group, has a
     * product name containing the localized "disposable" string.
     */
    public boolean hasDisposableItem(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
        final Context context = (Context) getNavigator().getActivity();
        if (orderFreshCartSummaryResponse != null && orderFreshCartSummaryResponse.getCartItems() != null) {
            for (int i = 0; i < orderFreshCartSummaryResponse.getCartItems().size(); i++) {
                if (orderFreshCartSummaryResponse.getCartItems().get(i) != null &&
                        !StringUtils.isNullOrEmpty(orderFreshCartSummaryResponse.getCartItems().get(i).productName) &&
                        CartUtils.matchesDrinkCount(getStorage(), Integer.parseInt(orderFreshCartSummaryResponse.getCartItems().get(i).productClassGroupID)) &&
                        (orderFreshCartSummaryResponse.getCartItems().get(i).productName.contains(context.getString(R.string.disposable)))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when any drink item has an option whose modifier group id contains "Non Food".
     * trackPurchase sends this as the bottle-deposit flag.
     */
    public boolean hasBottleDeposit(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
        if (orderFreshCartSummaryResponse != null && orderFreshCartSummaryResponse.getCartItems() != null) {
            for (int i = 0; i < orderFreshCartSummaryResponse.getCartItems().size(); i++) {
                if (orderFreshCartSummaryResponse.getCartItems().get(i) != null && !CollectionUtils.isNullOrEmpty(orderFreshCartSummaryResponse.getCartItems().get(i).getOptions())) {
                    for (int j = 0; j < orderFreshCartSummaryResponse.getCartItems().get(i).getOptions().size(); j++) {
                        if (orderFreshCartSummaryResponse.getCartItems().get(i).getOptions().get(j) != null && !StringUtils.isNullOrEmpty(orderFreshCartSummaryResponse.getCartItems().get(i).getOptions().get(j).getModifierGrpId()) && CartUtils.matchesDrinkCount(getStorage(), Integer.parseInt(orderFreshCartSummaryResponse.getCartItems().get(i).productClassGroupID)) &&
                                orderFreshCartSummaryResponse.getCartItems().get(i).getOptions().get(j).getModifierGrpId().contains("Non Food")) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }


    public Storage getStorage() {
        return storage;
    }

    /**
     * A delivery order whose location has an address uses the estimated delivery time, parsed with
     * either parseOrderDate pattern. Otherwise the pickup time stored for the navigator's order id
     * is parsed with the seconds-only UTC pattern. Any failure, or having neither value, returns
     * null.
     */
    public Date getPickupDate() {
        final String pickupDateString = storage.getCurrentPickupTime(getNavigator().getOrderId());
        Date startDate = null;
        try {

            final DateFormat toServerDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            toServerDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            if (cartSummary != null && cartSummary.getLocation().getAddress() != null && cartSummary.getFulfillmentType().equalsIgnoreCase("delivery")) {
                startDate = parseOrderDate(cartSummary.getDelivery().getEstimatedDeliveryTime());
            } else if (!TextUtils.isEmpty(pickupDateString)) {
                startDate = toServerDateFormat.parse(pickupDateString);
            }
        } catch (Exception e) {

        }
        return startDate;
    }

    /**
     * Clears the cached order and stops broadcasts and curbside tracking before leaving the
     * screen.
     */
    public void clearOrder() {
        getStorage().setCurrentOrderDetails(null);
        unregisterOrderReceiver();
        CurbsideManager.stopTracking();
        getNavigator().navigateBack();
    }

    public boolean isFavoritePromptSuppressed() {
        return storage.isFavoritePromptSuppressed();

    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public ROStore getStoreInfo() {
        return storage.getStoreInfo();
    }

    public boolean isConfirmationScreen() {
        return getNavigator().isConfirmationScreen();
    }

    /**
     * A stored feedback date of 0 means no date has been set.
     */
    public boolean isFeedbackDateUnset() {
        return storage.getPerformFeedBackDate() == 0;
    }

    public boolean isWithinDeliveryArea(String location, Double latitude, Double longitude) {
        return getNavigator().isWithinRange(location, latitude, longitude);
    }

    public QuickRegistrationDescription getQuickRegistrationDescription() {
        return storage.getQuickRegistrationDescription();
    }


    public void navigateBack() {
        getNavigator().navigateBack();
    }

    /**
     * Called on resume before registering, on pause, on errors, for delivery orders and on
     * destroy, so it runs whether or not the receiver is currently registered.
     */
    public void unregisterOrderReceiver() {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance((Context) getNavigator().getActivity())
                .unregisterReceiver(orderUpdateReceiver);
    }

    /**
     * The sandwich-artist tip needs all three: delivery mode off, the feature flag on, and a store
     * whose POS supports it.
     */
    public boolean isSatTipEnabled(ROStore roStore) {
        return !getView().isDeliveryModeEnabled() && LaunchDarklyFlags.isSandwichArtistTipEnabled() && roStore.getPosCapabilities().isSupportsSATip();
    }

    public boolean isCurbsideEnabled() {
        return LaunchDarklyFlags.isCurbsideEnabled();
    }

    public String getFulfillmentType() {
        return storage.getFulfillmentType();
    }

    public void showToast(String message) {
        Toast.makeText((Context) getNavigator().getActivity(), message, Toast.LENGTH_LONG).show();
    }

    public void navigateTo(final String redeemButtonValue) {
        getNavigator().navigateTo(redeemButtonValue);
    }

    public void openUrl(String learnMoreUrl) {
        getNavigator().openUrl(learnMoreUrl);
    }


    /**
     * Unregisters before the base teardown, so no broadcast reaches this presenter after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        unregisterOrderReceiver();
        super.onDestroy();

    }
}
