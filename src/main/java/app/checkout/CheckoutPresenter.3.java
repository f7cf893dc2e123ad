package app.checkout;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetAddressByGeocoderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.notification.PushPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetFreshProductDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderHistoryInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.UpdateCartItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderHistoryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter;

import base.BasePresenter;
import cart.CartContract;
import app.util.CartUtils;
import app.util.DateUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger2;

public class CheckoutPresenter extends BasePresenter<CheckoutPresenter.BagView, CheckoutPresenter.CartView>
        implements OrderFlowPresenter.CartCallbacks, CartContract {

    public static String sharedLabel;
    public static final int[] DEFAULT_FLAGS = {1, 1, 1, 1, 1};
    public boolean active;
    public boolean busy;
    public boolean handled;
    public boolean displayed;
    public OrderFreshCartSummaryResponse cartSummary;
    public int entreeCategory;
    public int getCertificates;
    public int cartItemCount;
    public int cartItemCount2;
    public int selectedIndex;
    public List<Offer> offers;
    public Map<String, ComboResponse> comboResponses = new HashMap<>();
    public List<OrderFreshCartSummaryResponse.CartItem> cartItems = new ArrayList<>();
    public int counter = 0;
    public Offer selectedOffer = null;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public String currentText = "";
    public String directDeliveryKey = "has_direct_delivery";
    public int lastValue;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final AnalyticsManager analyticsManager;
    public final LocationPlatform locationPlatform;
    public final Storage storage;
    public final PushPlatform pushPlatform;

    public boolean isDelivery() {
        String fulfillmentType = this.storage.getFulfillmentType();
        // Only the fulfillment type "delivery" matches, ignoring case; null or empty means not
        // delivery.
        return !TextUtils.isEmpty(fulfillmentType) && fulfillmentType.equalsIgnoreCase("delivery");
    }

    public void trackPaymentSelection(String paymentType) {
        this.analyticsManager.track(new AnalyticsDataModelBuilder().setExcelId("034").setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE).addAnalyticsDataPoint("fwhtrk.orderType", this.storage.getFulfillmentTypeForAnalytics()).addAnalyticsDataPoint("fwhtrk.defaultPaymentSelection", paymentType).setTrackingLabel("order checkout").addPageName("order checkout").addSection("order checkout"), 1);
    }

    public void reloadCart(boolean isLast) {
        setUtensilRequested(true);
        getHost().setPayButtonEnabled(isLast);
    }

    public boolean isDineIn() {
        // Dine-in is false until a cart summary has loaded.
        if (this.cartSummary == null) {
            return false;
        }
        return this.cartSummary.getDineIn();
    }

    public void trackPickupTimeSelected(String selectedPickupTime) {
        // "ASAP" is reported as is; other times have " . " swapped for " • " and are lower-cased.
        String actionCTANamePickupTimeSelected = selectedPickupTime.equalsIgnoreCase("ASAP") ? "ASAP" : selectedPickupTime.replace(" . ", " • ").toLowerCase();
        this.analyticsManager.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).setActionCTAName(actionCTANamePickupTimeSelected).setActionCTAPageName("pickup time").setTrackingLabel("select pickup time modal").addSection("order checkout").addPageName("select pickup time modal").addAnalyticsDataPoint("fwhtrk.orderType", this.storage.getFulfillmentTypeForAnalytics()), 1);
    }

    public void updateCartFulfillment(CartRequestTag tag, final FreshOrderPickupCartBody cartBody, final boolean pEnable, final boolean isChangeLocation) {
        getView().setAllowSubmit(true);
        CartUtils.storeUpdateCartBody(this.storage, cartBody);
        new UpdateCartItemInteraction(this, this.orderPlatform, this.azurePlatform, storage.getCartSession(), cartBody) {
            @Override
            public void onSessionExpiredError() {
                getView().setAllowSubmit(false);
                //handle cart Session reset
                handleSessionReset();
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
                CartUtils.saveCartResponse(storage, orderFreshCartSummaryResponse);
                getView().showSplash();
                getView().setAddressVisible(pEnable);
                if (cartBody != null && !TextUtils.isEmpty(cartBody.getFulfillmentType()) && isChangeLocation) {
                    getView().showMessage(cartBody.getFulfillmentType());
                }
                onCartSummaryResponse(orderFreshCartSummaryResponse, false, false, false);
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                // A region mismatch is not shown as an error; the update is handed to
                // CartUtils.updateCartForFulfillment with this call's flags so the cart can be
                // redone for the new fulfillment.
                if (CartUtils.isRegionMismatch(basicResponse, storage)) {
                    UpdateCartData updateCartData = new UpdateCartData(null, pEnable, isChangeLocation, 5, (Activity) getHost().getActivity(), storage, orderPlatform, azurePlatform, presenter, getView().getPaymentConfig());
                    CartUtils.updateCartForFulfillment(updateCartData);
                } else {
                    Logger2.log("Error %s", basicResponse.messageBody);
                    handleCartError(basicResponse, "UPDATE_CART_FAILED");
                }
            }
        }.start();

    }

    public final void checkOrderHistoryGoal(final String purchaseId) {
        final String startDate = TextUtils.isEmpty(this.storage.getAppConfigObjectForGamification().getStartDate()) ? "" : DateUtils.toNewYorkTime(this.storage.getAppConfigObjectForGamification().getStartDate());
        // The end date is converted only when the start date is set; without a start date both
        // ends of the filter are empty strings.
        final String endDate = !TextUtils.isEmpty(this.storage.getAppConfigObjectForGamification().getStartDate()) ? DateUtils.toNewYorkTime(this.storage.getAppConfigObjectForGamification().getEndDate()) : "";
        final int goalCount = this.storage.getAppConfigObjectForGamification().getGoalCount();
        final Context context = (Context) getHost().getActivity();
        String fetchProgressFilter = String.format(context.getString(R.string.filter_order_date), startDate, endDate);
        new OrderHistoryInteraction(this, this.orderPlatform, this.azurePlatform, fetchProgressFilter) {
            @Override
            public void onNext(OrderHistoryResponse basicResponse) {
                // A missing or empty history counts as not reaching the goal, so the purchase is
                // completed without the challenge, as it is on any platform or session error.
                if (basicResponse == null || basicResponse.results == null || basicResponse.results.isEmpty()) {
                    CheckoutPresenter.this.onPurchaseMade(purchaseId);
                    return;
                }
                int offset = basicResponse.getNonVoidedOrderCount(context, startDate, endDate);
                // A goal count of zero or less disables the challenge, however many orders are
                // counted.
                if (goalCount > 0 && offset >= goalCount) {
                    CheckoutPresenter.this.startGamificationChallenge(purchaseId);
                } else {
                    CheckoutPresenter.this.onPurchaseMade(purchaseId);
                }
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                CheckoutPresenter.this.onPurchaseMade(purchaseId);
            }

            @Override
            public void onSessionExpiredError() {
                CheckoutPresenter.this.onPurchaseMade(purchaseId);
            }
        }.start();
    }

    public void handleCartError(BasicResponse basicResponse, String tag) {
        try {
            if (basicResponse != null && basicResponse.errorCode != null) {
                // Both of these codes trigger a full refresh instead of the normal cart error
                // path; the first is compared case-sensitively, the second ignoring case.
                if (basicResponse.errorCode.equals("SECU-8000") || basicResponse.errorCode.equalsIgnoreCase("3003")) {
                    onRefreshRequested();
                } else {
                    onCartError(basicResponse, tag);
                }
            } else {
                onCartError(basicResponse, tag);
            }
        } catch (Exception e) {

        }
    }

    public void editItem(OrderFreshCartSummaryResponse.CartItem cartItem) {
        // The product class group id must be a numeric string, or Integer.valueOf throws.
        getHost().updateCartItem(Integer.valueOf(cartItem.productClassGroupID), "", true, cartItem, this.cartSummary.getCartId());
    }

    public final CartSnapshot buildCartSnapshot() {
        String products = "";
        int qty = 0;
        double total = 0.0;
        // The snapshot stays empty (label "", count 0, total 0.0) unless the summary, its item
        // list and its totals are all present; count is the number of cart lines, not the sum of
        // their quantities.
        if (this.cartSummary != null && this.cartSummary.getCartItems() != null && this.cartSummary.getTotals() != null) {
            qty = this.cartSummary.getCartItems().size();
            total = this.cartSummary.getTotals().getTotal();
            StringBuilder builder = new StringBuilder();
            builder.append(";");
            // A separator is added only once the builder holds more than the leading ";", so two
            // items with ids 12 and 34 give ";12,;34" and an empty item list gives ";".
            for (OrderFreshCartSummaryResponse.CartItem cartItem : this.cartSummary.getCartItems()) {
                if (builder.length() > 1) {
                    builder.append(",;");
                }
                builder.append(cartItem.getProductId());
            }
            products = builder.toString();
        }
        return new CartSnapshot(products, qty, total);
    }

    /**
     * Drops the products whose category is one of the excluded categories.
     */
    public List<String> filterAvailableProducts(List<String> freshProducts) {
        List<String> filteredProducts = new ArrayList<>();
        // Read once before the loop, so every product in this call is judged against the same
        // store region.
        boolean sub_pr = CartUtils.isStoreInPuertoRico(getStorage());
        for (String freshItem : freshProducts) {
            int category = CartUtils.getCategoryIdForProduct(freshItem, storage.getProductCategoryMapping());
            // The "&&" binds tighter than the "||" chain, so the Puerto Rico exemption applies
            // only to the entree category; products in the other four categories are dropped
            // everywhere.
            if (entreeCategory == category && !sub_pr || getCertificates == category || cartItemCount == category || selectedIndex == category || cartItemCount2 == category) {
                //Skip these products
            } else {
                filteredProducts.add(freshItem);
            }
        }
        return filteredProducts;
    }

    public void showGenericError() {
        this.analyticsManager.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE).setTrackingLabel("bag upsell modal").addPageName("bag upsell modal").addSection("bag"), 1);
    }

    public void applyPointsRedemption(final FreshOrderPickupCartBody updateCartRequestBody, final int amountToRedeem, final int amountAfterRedeem) {
        getView().setAllowSubmit(true);
        this.storage.setUpdateCartRequestBody(updateCartRequestBody);
        // Without a loaded cart summary the body is stored but no redemption request is sent.
        if (this.cartSummary != null) {
            new UpdateCartItemInteraction(this, this.orderPlatform, this.azurePlatform, this.storage.getCartSession(), updateCartRequestBody) {
                @Override
                public void onSessionExpiredError() {
                    getView().setAllowSubmit(false);
                    getView().showCartResult(null);
                }

                @Override
                public void onNext(OrderFreshCartSummaryResponse summaryResponse) {
                    CartUtils.saveCartResponse(CheckoutPresenter.this.storage, summaryResponse);
                    CheckoutPresenter.this.navigateToCart();
                    if (!(updateCartRequestBody == null || updateCartRequestBody.getDiscounts() == null || updateCartRequestBody.getDiscounts().getPointsToRedeem() == null)) {
                        // Zero points and zero amount on the request mean the redemption was
                        // removed, so it is tracked as a removal rather than a redemption.
                        if (updateCartRequestBody.getDiscounts().getPointsToRedeem().getConvertedPoints().intValue() == 0 && updateCartRequestBody.getDiscounts().getPointsToRedeem().getConvertedAmount().intValue() == 0) {
                            CheckoutAnalyticsTracker.trackRewardRemoved("remove points", CheckoutPresenter.this.analyticsManager, amountToRedeem, amountAfterRedeem);
                        } else {
                            CheckoutAnalyticsTracker.trackRedeemPoints(updateCartRequestBody.getDiscounts().getPointsToRedeem().getConvertedPoints(), updateCartRequestBody.getDiscounts().getPointsToRedeem().getConvertedAmount(), CheckoutPresenter.this.analyticsManager);
                        }
                    }
                }

                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    if (CartUtils.isRegionMismatch(basicResponse, storage)) {
                        UpdateCartData updateCartData = new UpdateCartData(amountToRedeem, amountAfterRedeem, 3, (Activity) getHost().getActivity(), storage, orderPlatform, azurePlatform, presenter, getView().getPaymentConfig());
                        CartUtils.updateCartForFulfillment(updateCartData);
                    } else {
                        getView().setAllowSubmit(false);
                        getView().showCartResult(basicResponse);
                    }
                }
            }.start();
        }
    }

    public void handleSessionReset() {
        dismissProgress();
        // Only guest users get a refresh after the session expires; progress is dismissed for
        // everyone.
        if (UserManager.getInstance().isGuestUser()) {
            onRefreshRequested();
        }
    }

    public List<String> getPastaProductIds() {
        List<String> pastaIds = new ArrayList<>();
        // Each supported country reads its own list from the pasta mapping; any other country, or
        // a missing mapping or list, gives an empty list.
        if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
            if (storage.getPastaMapping() != null) {
                if (storage.getPastaMapping().getPrPastaIDs() != null) {
                    pastaIds = storage.getPastaMapping().getPrPastaIDs();
                } else {
                    pastaIds = new ArrayList<>();
                }
            } else {
                pastaIds = new ArrayList<>();
            }
        } else if (storage.getStoreCountry().equalsIgnoreCase("US")) {
            if (storage.getPastaMapping() != null) {
                if (storage.getPastaMapping().getUsPastaIDs() != null) {
                    pastaIds = storage.getPastaMapping().getUsPastaIDs();
                } else {
                    pastaIds = new ArrayList<>();
                }
            } else {
                pastaIds = new ArrayList<>();
            }
        } else if (storage.getStoreCountry().equalsIgnoreCase("CA")) {
            if (storage.getPastaMapping() != null) {
                if (storage.getPastaMapping().getCaPastaIDs() != null) {
                    pastaIds = storage.getPastaMapping().getCaPastaIDs();
                } else {
                    pastaIds = new ArrayList<>();
                }
            } else {
                pastaIds = new ArrayList<>();
            }
        }

        return pastaIds;
    }

    public void trackQuickAddOn(String ctaName) {
        this.analyticsManager.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).setActionCTAName(ctaName).setActionCTAPageName("order summary").setTrackingLabel("quick add on").addSection("order summary").addPageName("order summary").addAnalyticsDataPoint("fwhtrk.orderType", this.storage.getFulfillmentTypeForAnalytics()), 1);
    }

    public void loadCartItemDetails(OrderFreshCartSummaryResponse.CartItem cartItem, final Integer position, final OrderFreshCartSummaryResponse.Combo comboItem) {
        // The last argument is a fixed filter sent with every details lookup.
        new GetFreshProductDetailsInteraction(this, this.orderPlatform, this.azurePlatform, this.storage.getStoreId(), cartItem.getProductId(), this.storage.getFulfillmentType(), "1,2") {
            @Override
            public void onNext(FreshProductDetailsResponse detailsResponse) {
                if (detailsResponse == null) {
                    getView().setAllowSubmit(false);
                    return;
                }
                // Only the first master product is used; an empty map makes the get(0) call throw.
                List<MasterProductDetailsResponse> masterProductDetailsList = new ArrayList(detailsResponse.masterProducts.values());
                List<MasterProductGroupItem> products = new ArrayList(masterProductDetailsList.get(0).products.values());
                MasterProductGroupItem masterProductGroupItem = findMasterProduct(products, cartItem.getProductId());
                List<String> clientOptiongroups = CartUtils.collectModifierOptions(masterProductGroupItem, cartItem.getOptions(), (Context) getHost().getActivity(), getStorage());
                getHost().updateComboItem(masterProductGroupItem, clientOptiongroups, cartItem, position, comboItem, cartSummary.getCartId());
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().setAllowSubmit(false);
            }

            // Session expiry is ignored here, leaving the submit state as it was.
            @Override
            public void onSessionExpiredError() {
            }
        }.start();
    }

    public void updateCartItemQuantity(final OrderFreshCartSummaryResponse.CartItem cartItem, final int newQty, final CartRequestTag tag, final boolean addItem, final boolean isCartEdit, FreshOrderPickupCartBody updateCartRequest) {
        getView().setAllowSubmit(true);
        FreshOrderPickupCartBody updateCartBody = new FreshOrderPickupCartBody();
        // A caller-supplied body is sent as is and is not stored; a body built here is stored only
        // when a cart item exists, otherwise an empty body is sent.
        if (updateCartRequest == null) {
            FreshItems freshItems = new FreshItems();
            if (cartItem != null) {
                if (!(cartItem.getOptions() == null || cartItem.getOptions().isEmpty())) {
                    // The loop walks the original option list while removing from this copy, which
                    // avoids a ConcurrentModificationException; the copy then replaces the item's
                    // options.
                    List<CartOption> options = new ArrayList(cartItem.getOptions());
                    for (CartOption option : cartItem.getOptions()) {
                        if (!option.isAvailable() || !option.isInStock()) {
                            options.remove(option);
                        }
                    }
                    cartItem.setOptions(options);
                }
                List<OrderFreshCartSummaryResponse.CartItem> updatedCartItems = new ArrayList();
                // The quantity is written onto the caller's cart item before the request is sent,
                // so the shared item already shows the new value while the update is in flight.
                cartItem.setQuantity(newQty);
                updatedCartItems.add(cartItem);
                freshItems.setUpdateItems(updatedCartItems);
                updateCartBody.setFulfillmentType(this.storage.getFulfillmentType());
                updateCartBody.setFreshItems(freshItems);
                CartUtils.storeUpdateCartBody(this.storage, updateCartBody);
            }
        } else {
            updateCartBody = updateCartRequest;
        }
        final FreshOrderPickupCartBody finalUpdateCartBody = updateCartBody;
        new UpdateCartItemInteraction(this, this.orderPlatform, this.azurePlatform, this.storage.getCartSession(), finalUpdateCartBody) {
            @Override
            public void onSessionExpiredError() {
                getView().setAllowSubmit(false);
                // handles the expired session.
                handleSessionReset();
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse response) {
                CartUtils.saveCartResponse(CheckoutPresenter.this.storage, response);
                if (!isCartEdit) {
                    if (cartItem != null) {
                        if (addItem) {
                            CheckoutPresenter.this.trackAddToCart(cartItem);
                        } else {
                            CheckoutPresenter.this.trackItemRemoved(cartItem, false);
                        }
                    }
                }
                if (cartItem != null) {
                    getView().showEmail(cartItem.getId());
                }
                CheckoutPresenter.this.onCartSummaryResponse(response, false, false, false);
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                if (CartUtils.isRegionMismatch(basicResponse, CheckoutPresenter.this.storage)) {
                    UpdateCartData updateCartData = new UpdateCartData(cartItem, newQty, null, addItem, isCartEdit, 6, (Activity) getHost().getActivity(), CheckoutPresenter.this.storage, CheckoutPresenter.this.orderPlatform, CheckoutPresenter.this.azurePlatform, presenter, getView().getPaymentConfig());
                    CartUtils.updateCartForFulfillment(updateCartData);
                    return;
                }
                getView().setAllowSubmit(false);
                if (cartItem != null) {
                    // On failure the quantity is stepped back by one from the requested value,
                    // which restores the old quantity only when the change was a single increment;
                    // a region mismatch returns earlier and keeps the new quantity.
                    cartItem.setQuantity(newQty - 1);
                }
                Logger2.log("Error %s", basicResponse.messageBody);
                CheckoutPresenter.this.handleCartError(basicResponse, "UPDATE_CART_FAILED");
            }
        }.start();
    }

    public void geocodeAddress(String address) {
        new GetAddressByGeocoderInteraction(this, this.locationPlatform, (Context) getHost().getActivity(), address) {
            @Override
            public void onNext(Address pAddress) {
                // A null geocoder result is ignored, and geocoding errors are dropped, so no
                // nearest-location search runs.
                if (pAddress != null) {
                    // The second address line is always passed as empty.
                    CheckoutPresenter.this.findNearestLocation(pAddress.getAddressLine(0), "", pAddress.getLocality(), pAddress.getAdminArea(), pAddress.getPostalCode(), pAddress.getCountryCode());
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        }.start();
    }

    public void submitCartUpdate(CartRequestTag tag, final FreshOrderPickupCartBody body) {
        // Submission is allowed up front only when the view reports false; the same flag later
        // decides whether a session expiry is tracked as a payment error.
        if (!getView().getVehicleColor2()) {
            getView().setAllowSubmit(true);
        }
        CartUtils.storeUpdateCartBody(this.storage, body);
        // Without a loaded cart summary the body is stored but no request is sent.
        if (this.cartSummary != null) {
            new UpdateCartItemInteraction(this, this.orderPlatform, this.azurePlatform, this.storage.getCartSession(), body) {
                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    if (CartUtils.isRegionMismatch(basicResponse, CheckoutPresenter.this.storage)) {
                        UpdateCartData updateCartData = new UpdateCartData(null, 2, (Activity) getHost().getActivity(), CheckoutPresenter.this.storage, CheckoutPresenter.this.orderPlatform, CheckoutPresenter.this.azurePlatform, presenter, getView().getPaymentConfig());
                        CartUtils.updateCartForFulfillment(updateCartData);
                        return;
                    }
                    Logger2.log("Error %s", basicResponse.messageBody);
                    // When the error detail has no item, option or combo lists, the error is shown
                    // directly; if only some are null, the next branch can throw on calling
                    // isEmpty.
                    if (basicResponse.detail.getItems() == null && basicResponse.detail.getOptions() == null && basicResponse.detail.getCombos() == null) {
                        getView().showCartResult(basicResponse);
                    } else if (basicResponse.detail.getItems().isEmpty() && basicResponse.detail.getOptions().isEmpty() && basicResponse.detail.getCombos().isEmpty()) {
                        getView().showCartResult(basicResponse);
                    } else {
                        // Errors naming specific items, options or combos are passed to the host
                        // instead of being shown here.
                        getHost().setOrderListener(CheckoutPresenter.this);
                    }
                }

                @Override
                public void onSessionExpiredError() {
                    getView().setAllowSubmit(false);
                    Context context = (Context) getHost().getActivity();
                    if (getView().getVehicleColor2()) {
                        CheckoutPresenter.this.trackPaymentError(context.getString(R.string.platform_default_message_unexpected_error_title), "", "SECU-8000", Boolean.TRUE);
                    }
                    getView().setProgressVisible(false);
                    // handles the expired session.
                    handleSessionReset();
                }

                @Override
                public void onNext(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
                    CartUtils.saveCartResponse(CheckoutPresenter.this.storage, orderFreshCartSummaryResponse);
                    CheckoutPresenter.this.onCartSummaryResponse(orderFreshCartSummaryResponse, false, false, false);
                }
            }.start();
        }
    }

    public List<PaydiantPromotion> filterValidPromotions(List<PaydiantPromotion> promotions) {
        // A null list gives an empty immutable list, so callers must not add to the result.
        if (promotions == null) {
            return Collections.emptyList();
        }
        PaydiantPromotion currentPromotion;
        List<PaydiantPromotion> validPromotions = new ArrayList<>();
        ((Context) getHost().getActivity()).getString(R.string.api_value_nonsnd_desc);
        for (int i = 0; i <= promotions.size() - 1; i++) {
            currentPromotion = promotions.get(i);
            if (!currentPromotion.isOfferExpired(this.storage)) {
                //check the offer category first, whether it is S&D or Non S&D. then add to the list.
                if (currentPromotion.offerType.equalsIgnoreCase("S&D") || currentPromotion.offerType.equalsIgnoreCase("Non S&D")) {
                    validPromotions.add(currentPromotion);
                }
            }
        }

        return validPromotions;
    }

    public class CartSnapshot {
        public String label;
        public int count;
        public double amount;

        public CartSnapshot(String label, int count, double amount) {
            this.label = label;
            this.count = count;
            this.amount = amount;
        }
    }

    public interface CartRequestTag {
    }
}
