package app.checkout;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.VanityCodeError;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetFreshProductDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetStorePromosInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.FindLocationsROResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.GuestSplitsPaymentInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.BankCardAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithCreditBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay.PaymentPayWithGooglePayBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentPayWithResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentRedirectResponse;
import com.gallavex.mobile.subwayapp03.model.platform.vanity_code.response.VoucherInquiryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter;

import app.payment.PaymentHelper;
import app.util.ApiError;
import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.ErrorReporter;
import util.StringUtils;

import app.lifecycle.ActivityLifecycleTracker;
import cart.CartContract;
import tracking.Analytics2;
import logging.Logger2;
import presenter.BasePresenter;
import paymentbody.PendingPayment;
import saferpay.SaferPayStoredBody;
import loading.LoadingIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the checkout bag. It turns a cart summary into view state and sends the payment
 * flows (SaferPay, submit, guest splits, Google Pay) through interactions that call back into this
 * presenter.
 */
public class CheckoutPresenter extends BasePresenter<CheckoutPresenter.BagView, CheckoutPresenter.BagNavigator> implements CartContract, OrderFlowPresenter.CartCallbacks {

    private static final String ORDER_CHECKOUT_PAGE_NAME = "order checkout";
    private static final String CART_PAY_STORED_FAILURE = "CART_PAY_STORED_FAILURE";
    public List<Offer> offers;
    public List<Offer> availableOffers;
    public boolean isProcessing;
    public final OrderPlatform orderPlatform;
    public final PaymentPlatform paymentPlatform;
    public final AzurePlatform azurePlatform;
    public final AnalyticsManager analyticsManager;
    public final Storage storage;
    public final LocationPlatform locationPlatform;
    public Map<String, ComboResponse> comboResponses = new HashMap<>();
    public int retryCount;
    public VanityCodeError vanityCodeError;
    public int selectedIndex;
    public BankCardAddBody bankCardAddBody;
    public int cartItemCount3;
    public Offer appliedPromoOffer;
    public Offer appliedOffer;
    public String couponCode;
    public LoadingIndicator loadingIndicator;
    public boolean cartChanged;
    public boolean isRefreshing;
    public OrderFreshCartSummaryResponse cartSummary;
    public PaymentRedirectResponse redirectResponse;
    public SaferPayStoredBody activePayment;
    public PaymentMethod selectedPaymentMethod;
    public boolean checkoutPending;
    public String pendingOrderId = "";
    public int cartItemCount;
    public ActivityLifecycleTracker cartDataProvider;
    public boolean isFetchingMenu;
    public List<Offer> availableOffers2;
    public boolean hasError;

    /**
     * Applies a freshly fetched cart summary. Any exception thrown inside is swallowed, so one bad
     * field stops the rest of the processing without surfacing, and the loading indicator is
     * hidden afterwards either way. Null input only hides the indicator.
     */
    public void applyCartSummary(OrderFreshCartSummaryResponse aCartSummary, boolean autoApply, boolean setTerms, boolean includeGuideline) {
        try {
            if (aCartSummary != null) {
                // Promotions are shown before cartSummary is replaced. While showPromotions runs,
                // the field still holds the previous summary.
                if (isPaymentEnabled()) {
                    showPromotions(aCartSummary);
                }
                if (!TextUtils.isEmpty(aCartSummary.getFulfillmentType())) {
                    storage.saveFulfillmentType(aCartSummary.getFulfillmentType());
                }
                cartSummary = aCartSummary;
                updateCartValue(aCartSummary);
                // Both offer lists are rebuilt from scratch on every call, so offers from an
                // earlier summary never carry over.
                offers = new ArrayList<>();
                availableOffers = new ArrayList<>();
                // The category mapping is fetched only while none is cached. The product id list
                // ends with a comma, e.g. items 12 and 34 give "12,34,".
                if (storage.getProductCategoryMapping() == null) {
                    StringBuilder pListProductIds = new StringBuilder();
                    for (OrderFreshCartSummaryResponse.CartItem item : aCartSummary.getCartItems()) {
                        pListProductIds.append(item.getProductId()).append(",");
                    }
                    loadingIndicator.show();
                    new GetFreshProductDetailsInteraction(this, orderPlatform, azurePlatform, storage.getStoreId(),
                            pListProductIds.toString(), storage.getFulfillmentType(), "1,2") {
                        @Override
                        public void onNext(FreshProductDetailsResponse aFreshProductDetailsResponse) {
                            // The indicator is hidden only for a non-null response, so a null
                            // onNext leaves it showing until the outer hide runs.
                            if (aFreshProductDetailsResponse != null) {
                                cacheProductCategories(aFreshProductDetailsResponse);
                                loadingIndicator.hide();
                            }
                        }

                        @Override
                        public void onPlatformError(BasicResponse aBasicResponse) {
                            CheckoutPresenter.this.hasError = true;
                            loadingIndicator.hide();
                        }

                        @Override
                        public void onSessionExpiredError() {
                            loadingIndicator.hide();
                        }

                    }.start();
                }


                // The delivery window is shown only for delivery fulfilment, and only when both
                // the min and max bounds are present.
                if (!TextUtils.isEmpty(storage.getFulfillmentType())
                        && storage.getFulfillmentType().equalsIgnoreCase("delivery")
                        && aCartSummary.getDelivery() != null
                        && aCartSummary.getDelivery().getLatestDeliveryTimeRangeMin() != null
                        && aCartSummary.getDelivery().getLatestDeliveryTimeRangeMax() != null) {
                    getView().showItemCount(aCartSummary.getDelivery().getLatestDeliveryTimeRangeMin(),
                            aCartSummary.getDelivery().getLatestDeliveryTimeRangeMax());
                }

                // Both applied-offer slots are cleared first so that an offer removed from the
                // cart does not linger. If several offers fall in the same slot, the last one
                // wins.
                appliedPromoOffer = null;
                appliedOffer = null;
                if (cartSummary.getOffers() != null && !cartSummary.getOffers().isEmpty()) {
                    for (Offer offer : cartSummary.getOffers()) {
                        if (!TextUtils.isEmpty(offer.getPromoCode())) {
                            storage.setIsShopPromoAppliedOnCart(true);
                        }
                        // Every offer falls into exactly one bucket, by applied flag and by
                        // whether it is a promo code offer. Promo code offers go to single slots,
                        // all others go to lists.
                        if (offer.applied && !offer.isPromoCodeOffer()) {
                            offers.add(offer);
                        } else if (offer.applied && offer.isPromoCodeOffer()) {
                            appliedPromoOffer = offer;
                        } else if ((!offer.applied) && (offer.isPromoCodeOffer())) {
                            appliedOffer = offer;
                        } else if ((!offer.applied) && (!offer.isPromoCodeOffer())) {
                            availableOffers.add(offer);
                        }
                    }
                } else {
                    setUtensilRequested(false);
                    storage.setIsShopPromoAppliedOnCart(false);
                }

                // When loyalty is off but offers exist, applyOffer(null) is called for any offer
                // present.
                if (!isLoyaltyEnabled()
                        && cartSummary.getOffers() != null
                        && !cartSummary.getOffers().isEmpty()) {
                    applyOffer(null);
                }
                // The small-order banner falls back to 0.0 for each amount whenever the totals or
                // delivery charge objects are absent.
                getView().showExtraFeeBanner(storage.getOrderExtraFeeBannerConfig(),
                        aCartSummary.getTotals() != null
                                && aCartSummary.getTotals().getDeliveryCharges() != null
                                ? aCartSummary.getTotals().getDeliveryCharges().getAmountRequiredToAvoidSmallOrderFee() : 0.0,
                        aCartSummary.getTotals() != null
                                && aCartSummary.getTotals().getDeliveryCharges() != null
                                && aCartSummary.getTotals().getDeliveryCharges().getFees() != null
                                ? aCartSummary.getTotals().getDeliveryCharges().getFees().getSmallOrderFee() : 0.0);
                // Certificates still available = last known count minus those applied to this
                // cart, e.g. 5 − 2 = 3. onPurchaseMade stores this value as the new count.
                cartItemCount3 = storage.getLastAvailableCertificateCount() - aCartSummary.getNumAppliedCertificates();

                // An applied promo code takes precedence. An unapplied one is re-applied only when
                // the utensil flag is set and a store is selected. With neither, the field error
                // shows the location message, or "" when none exists.
                if (appliedPromoOffer != null) {
                    storage.setHasOffersInCart(true);
                    if (setTerms) {
                        trackPromoApplied(appliedPromoOffer.getPromoCode());
                    }
                    showPromoDetails();
                } else if (appliedOffer != null) {
                    if (isUtensilRequestedFlag() && !TextUtils.isEmpty(getStorage().getStoreId())) {
                        applyPromo(appliedOffer, setTerms);
                    }
                } else {
                    getView()
                            .setFieldError(autoApply, vanityCodeError != null
                                    && vanityCodeError.getLocationNotSupporting() != null
                                    ? vanityCodeError.getLocationNotSupporting() : "");
                }

                updateCartCounts(aCartSummary);

                List<String> pListProducts = new ArrayList<>();
                List<OrderFreshCartSummaryResponse.CartItem> removedItems = new ArrayList<>();
                List<OrderFreshCartSummaryResponse.CartItem> availableCombos = new ArrayList<>();
                List<CartOption> availableOptions = new ArrayList<>();

                // isAllAvailable becomes true as soon as any item passes its checks, so it means
                // "at least one item is usable", not "every item is usable".
                boolean isAllAvailable = false;
                if (cartSummary.getCartItems() != null
                        && !cartSummary.getCartItems().isEmpty()) {
                    for (OrderFreshCartSummaryResponse.CartItem item : cartSummary.getCartItems()) {
                        if (item.getInStock() && item.getIsAvailable()) {
                            // productClassGroupID is parsed with Integer.parseInt. A non-numeric
                            // value throws, and the outer catch swallows it.
                            if (CartUtils.isFreshFitKids(storage, Integer.parseInt(item.productClassGroupID))
                                    || CartUtils.isUltimateBreakfastProduct(storage, item.getProductId())) {
                                // For kids or breakfast combos excluded from pricing, the first
                                // unavailable combo item marks the whole cart item removed, and
                                // the loop stops there. Such an item never sets isAllAvailable.
                                if (item.getCombo() != null && item.getCombo().isExcludedFromPricing()) {
                                    for (OrderFreshCartSummaryResponse.ComboItem cartItem : item.getCombo().getComboItems()) {
                                        if (cartItem.isAvailable() && cartItem.isInStock()) {
                                            continue;
                                        }
                                        pListProducts.add(item.getProductName());
                                        removedItems.add(item);
                                        break;
                                    }
                                } else {
                                    isAllAvailable = true;
                                }
                            } else if (CartUtils.isSidesCategory(storage, Integer.parseInt(item.productClassGroupID))
                                    || CartUtils.matchesDrinkCount(storage, Integer.parseInt(item.productClassGroupID))
                                    || CartUtils.isDessertsCategory(storage, Integer.parseInt(item.productClassGroupID))) {
                                if (item.getOptions() != null && !item.getOptions().isEmpty()) {
                                    // In practice only the first option is examined. An available
                                    // first option continues, but the loop falls through to break
                                    // after the first unavailable one. The item is recorded as
                                    // removed together with that option's name.
                                    for (CartOption option : item.getOptions()) {
                                        if (option.isAvailable() && option.isInStock()) {
                                            isAllAvailable = true;
                                            continue;
                                        } else {
                                            availableOptions.add(option);
                                            pListProducts.add(option.getOptionName());
                                            removedItems.add(item);
                                        }
                                        break;
                                    }
                                } else {
                                    isAllAvailable = true;
                                }
                            } else if (item.getCombo() != null && item.getCombo().isExcludedFromPricing()) {
                                // For other priced-out combos, the first unavailable option or
                                // combo item adds the item once to availableCombos with a
                                // localized suffix. The item still counts as available.
                                for (OrderFreshCartSummaryResponse.ComboItem cartItem : item.getCombo().getComboItems()) {
                                    if (cartItem.getCartOptions() != null && !cartItem.getCartOptions().isEmpty()) {
                                        for (CartOption option : cartItem.getCartOptions()) {
                                            if (option.isAvailable() && option.isInStock()) {
                                                continue;
                                            } else {
                                                String optionLabel = item.getProductName().concat(" " + getNavigator().getContext().getString(R.string.checkout_unavailable_combo_text));
                                                availableCombos.add(item);
                                                pListProducts.add(optionLabel);
                                                break;
                                            }
                                        }
                                        // A combo item that has options moves on to the next combo
                                        // item even after one of its options was flagged, so one
                                        // cart item can be added to availableCombos more than
                                        // once.
                                        continue;
                                    } else if (cartItem.isAvailable() && cartItem.isInStock()) {
                                        continue;
                                    } else {
                                        String optionLabel = item.getProductName().concat(" " + getNavigator().getContext().getString(R.string.checkout_unavailable_combo_text));
                                        availableCombos.add(item);
                                        pListProducts.add(optionLabel);
                                    }
                                    break;
                                }
                                isAllAvailable = true;
                            } else {
                                isAllAvailable = true;
                            }

                        } else {
                            // An item that is out of stock or unavailable is removed outright
                            // under its product name.
                            pListProducts.add(item.getProductName());
                            removedItems.add(item);
                        }
                    }
                    // When no item is usable, the changes dialog is shown in its non-dismissable
                    // variant. Otherwise removals are reported first, then unavailable combos. If
                    // neither exists, visibility depends on hasUnavailableOptions.
                    if (isAllAvailable == false) {
                        getView().showCartChanges(false, removedItems, pListProducts, availableCombos, cartSummary);
                        getView().setItemsVisible(true);
                    } else {
                        if (!removedItems.isEmpty()) {
                            getView().showCartChanges(true, removedItems, pListProducts, availableCombos, cartSummary);
                        } else if (!availableCombos.isEmpty()) {
                            getView().showCartChanges(true, removedItems, pListProducts, availableCombos, cartSummary);
                            getView().setItemsVisible(true);
                        }
                        else
                        {
                            getView().setItemsVisible(CheckoutPresenter.this.hasUnavailableOptions(cartSummary.getCartItems()));
                        }
                    }

                } else {
                    getView().setItemsVisible(false);
                }

                // This runs after the availability checks. The matched item moves to the end of
                // the live list, which showComboItems then renders.
                reorderCartItems(aCartSummary.getCartItems());
                getView().showComboItems(aCartSummary, comboResponses, includeGuideline);

                // isFetchingMenu acts as a one-shot latch. The promo message and stored cards are
                // shown at most once for each presenter instance while a store name is set.
                if (!TextUtils.isEmpty(getNavigator().getStoreName())) {
                    if (!isFetchingMenu) {
                        getView().showInfoMessage(getNavigator().getContext().getString(R.string.promo_applied));
                        getNavigator().showStoredCards();
                        isFetchingMenu = true;
                    }
                }

                onCartSummary(aCartSummary);
            }
        } catch (Exception ex) {
        }
        loadingIndicator.hide();
    }

    /**
     * A successful payment carrying a redirect token drops the return URL and risk body and sends
     * the token instead. Otherwise the payment is forwarded unchanged, and it may be null.
     */
    public void SubmitPayment(PendingPayment newActivePayment, boolean isGood) {
        if (isGood && newActivePayment != null && redirectResponse != null && !StringUtils.isNullOrEmpty(redirectResponse.token)) {
            newActivePayment.setReturnUrl(null);
            newActivePayment.setRisBody(null);
            newActivePayment.setToken(redirectResponse.token);
        }

        SaferPayListener saferPayListener = new SaferPayListener(this, paymentPlatform, azurePlatform, newActivePayment, storage, isGood);
        saferPayListener.start();
    }

    /**
     * Returns "" when no store or address is stored, never null from this method itself.
     */
    public String getStoreCountry3() {
        ROStore storeInfo = storage.getStoreInfo();
        if (storeInfo != null && storeInfo.getAddress() != null) {
            return storeInfo.getAddress().getCountry();
        }
        return "";
    }

    /**
     * Empty or null input clears the stored card. Malformed JSON throws from Gson and is not
     * caught here.
     */
    public void restoreBankCard(String cardInfo) {
        if (!TextUtils.isEmpty(cardInfo)) {
            bankCardAddBody = new Gson().fromJson(cardInfo, BankCardAddBody.class);
        } else {
            bankCardAddBody = null;
        }
    }

    /**
     * Pays a guest split. A missing cartId is taken from the current summary. Failing that, the
     * contact dialog is shown, the error is reported and the flow stops before any storage
     * changes.
     */
    public void payWithGuestSplits(PaymentPayWithCreditBody paymentPayWithCreditBody) {
        GuestSplitsPaymentInteraction interaction = new GuestSplitsPaymentInteraction(this,
                paymentPlatform, azurePlatform, paymentPayWithCreditBody, storage) {
            @Override
            public void onNext(PaymentPayWithResponse paymentPayWithResponse) {
                if (TextUtils.isEmpty(paymentPayWithResponse.cartId)) {

                    if (cartSummary != null && !TextUtils.isEmpty(cartSummary.getCartId())) {
                        paymentPayWithResponse.cartId = cartSummary.getCartId();
                    } else {
                        getView()
                                .showContactDialog(paymentPayWithResponse.title,
                                        paymentPayWithResponse.messageBody,
                                        paymentPayWithResponse.getChildErrorCode(),
                                        paymentPayWithResponse.errorCode,
                                        true);
                        ApiError apiError;
                        // Delivery orders report against the nearest location id. Pickup orders
                        // report only when store info exists, so a missing store means nothing is
                        // reported.
                        if (CheckoutPresenter.this.getFulfillmentType6().equalsIgnoreCase("delivery")) {
                            apiError = new ApiError(-1010,
                                    CART_PAY_STORED_FAILURE,
                                    storage
                                            .getNearestLocationId(), !TextUtils.isEmpty(paymentPayWithResponse.orderNumber) ? paymentPayWithResponse.orderNumber : "");
                            ErrorReporter.reportErrorMessage(apiError);
                        } else {
                            if (CheckoutPresenter.this.getStoreInfo4() != null) {
                                apiError = new ApiError(-1010,
                                        CART_PAY_STORED_FAILURE,
                                        CheckoutPresenter.this.getStoreInfo4().getLocationId(), !TextUtils.isEmpty(paymentPayWithResponse.orderNumber) ? paymentPayWithResponse.orderNumber : "");
                                ErrorReporter.reportErrorMessage(apiError);
                            }
                        }
                        return;
                    }
                }
                // The pickup time is bound to the cart id, and the local cart is marked empty
                // before payWithCartId continues the flow.
                storage.setCurrentPickupTime(paymentPayWithResponse.cartId, storage.getSelectedPickUpTime());
                storage.setHasItemInCart(false);
                storage.setCartItemsQuantity(0);
                payWithCartId(paymentPayWithResponse.cartId, paymentPayWithCreditBody);
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().setAllowSubmit(false);
                // Error codes 5020, 5021 and 5022 take the cart-cleanup path: clearing the quote
                // and store for delivery, guest loyalty registration, and cart session teardown.
                // Submit stays disabled in both branches.
                if ((basicResponse.errorCode.equalsIgnoreCase("5020") || basicResponse.errorCode.equalsIgnoreCase("5022") || basicResponse.errorCode.equalsIgnoreCase("5021"))) {
                    getView().setProgressVisible(false);
                    // getFulfillmentType is dereferenced directly here, so a null value would
                    // throw inside this callback.
                    if (storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
                        storage.clearQuoteIdandStoreInfo();
                    }
                    if (UserManager.getInstance().isGuestUser()) {
                        registerGuestInLoyalty();
                    }
                    storage
                            .setDeliveryCountryForToy(storage.getStoreCountry());
                    getView().trackBagAction2(storage.getCartSession());
                    storage.clearCartSession();
                    storage.clearLastPickupOrderStoreId();
                } else {
                    Logger2.error("Error %s", basicResponse.messageBody);
                    if (getView().isCardValid()) {
                        // Errors are tracked only while the card is valid. Code 24 is tracked as a
                        // warning, and any other code as a payment error.
                        if (basicResponse.errorCode != null && basicResponse.errorCode.equalsIgnoreCase("24")) {
                            CartUtils.trackWarningEvent(getAnalyticsManager(), "payment processing", "payment processing", ORDER_CHECKOUT_PAGE_NAME, basicResponse.messageBody,
                                    basicResponse.getChildErrorCode(), basicResponse.errorCode);
                        } else {
                            trackPaymentError(basicResponse.messageBody, basicResponse.getChildErrorCode(), basicResponse.errorCode, true);
                        }
                    }
                    getView().setProgressVisible(false);
                    getView().showAddressError(basicResponse.title, basicResponse.messageBody);
                    ApiError apiError;

                    if (CheckoutPresenter.this.getFulfillmentType6().equalsIgnoreCase("delivery")) {
                        apiError = new ApiError(-1010,
                                CART_PAY_STORED_FAILURE,
                                storage
                                        .getNearestLocationId(), basicResponse.getSerializedResponse());
                        ErrorReporter.reportErrorMessage(apiError);
                    } else {
                        if (CheckoutPresenter.this.getStoreInfo4() != null) {
                            apiError = new ApiError(-1010,
                                    CART_PAY_STORED_FAILURE,
                                    CheckoutPresenter.this.getStoreInfo4().getLocationId(), basicResponse.getSerializedResponse());
                            ErrorReporter.reportErrorMessage(apiError);
                        }
                    }

                }
            }

            // Session expiry is tracked under the fixed code SECU-8000 with the generic error
            // title, again only when the card is valid.
            @Override
            public void onSessionExpiredError() {
                onUnexpectedError();
                if (getView().isCardValid()) {
                    Context context = getNavigator().getContext();
                    trackPaymentError(context.getString(R.string.platform_default_message_unexpected_error_title),
                            "", "SECU-8000", true);
                }
                getView().setProgressVisible(false);
            }
        };
        interaction.start();
    }

    public void startCheckout() {
        checkoutPending = true;
        getNavigator().clearPaymentInfo();
    }

    /**
     * The tracked value gets a "|gift card" suffix only when the promo is valid, and
     * SubwayGiftCard is relabelled "gift card". An empty paymentValue falls back to the selected
     * method's type. PaymentType.valueOf throws for any name not in the enum.
     */
    public void selectPaymentType(String paymentText, String paymentValue) {
        couponCode = paymentText;
        String value = "";
        if (getView().isPromoValid()) {
            value = (paymentValue.equalsIgnoreCase("SubwayGiftCard") ? "gift card" : paymentValue) + "|gift card";
        }

        trackPaymentSelection(TextUtils.isEmpty(paymentValue) ? PaymentHelper.getPaymentType2(selectedPaymentMethod) : PaymentType.valueOf(paymentValue), value, getView().isTermsAccepted());
    }

    public void payWithCreditCard(PaymentPayWithCreditBody body) {
        SubmitPaymentListener listener = new SubmitPaymentListener(this, paymentPlatform, azurePlatform, body, storage);
        listener.start();
    }

    /**
     * Only a Canadian store yields CAD. Every other or null country yields USD, e.g. 5.0 →
     * "<formatted> CAD" for "CA".
     */
    public String formatPrice(Double aPrice) {
        String price = "";
        String country = storage.getStoreCountry();
        if (country != null && country.equalsIgnoreCase("CA")) {
            price = String.format("%s CAD", CurrencyFormatter.formatCurrency(aPrice));
        } else {
            price = String.format("%s USD", CurrencyFormatter.formatCurrency(aPrice));
        }
        return price;
    }

    /**
     * Before redeeming, checks that the store offers this voucher. An empty promo list shows the
     * offer with the location-not-supported text and tracks a promo error.
     */
    public final void applyVoucherOffer(String code, final VoucherInquiryResponse.OffersList offer) {
        List<String> couponList = new ArrayList<>();
        couponList.add(offer.getOfferId());
        GetStorePromosInteraction interaction = new GetStorePromosInteraction(this, orderPlatform, storage.getStoreId(), couponList) {
            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().dismissDialog();
                getView().showCouponError(basicResponse.title, basicResponse.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "bag", "bag", basicResponse);
            }

            @Override
            public void onNext(FindLocationsROResponse aFindLocationsROResponse) {
                if (aFindLocationsROResponse.getAvailableStorePromos() != null && !aFindLocationsROResponse.getAvailableStorePromos().isEmpty()) {
                    CheckoutPresenter.this.redeemVoucher(code, offer);
                } else {
                    getView().dismissDialog();
                    getView()
                            .showVoucherOffers(vanityCodeError != null && vanityCodeError
                                            .getLocationNotSupporting() != null
                                            ? vanityCodeError.getLocationNotSupporting() : "",
                                    code,
                                    offer.getOfferDetailedDescription(),
                                    offer);
                    trackPromoError(code, vanityCodeError != null && vanityCodeError
                            .getLocationNotSupporting() != null
                            ? vanityCodeError.getLocationNotSupporting() : "", "");
                }
            }

        };
        interaction.start();
    }

    /**
     * Moves at most one matching item, the one findCartItem returns, to the end. The list must be
     * mutable.
     */
    public final void reorderCartItems(List<OrderFreshCartSummaryResponse.CartItem> cartItems) {
        OrderFreshCartSummaryResponse.CartItem cartItem =
                CartUtils.findCartItem(cartItems, storage, null);
        if (cartItem != null) {
            cartItems.remove(cartItem);
            cartItems.add(cartItem);
        }
    }

    /**
     * The same pickup time is written to both the order and loyalty acquisition slots.
     */
    public void setPickupTime(String aPickupTime) {
        storage.setSelectedPickUpTime(aPickupTime);
        storage.setSelectedPickUpTimeInLoyaltyAcquisition(aPickupTime);
    }

    /**
     * Same token substitution as SubmitPayment, but always treated as success. activePayment may
     * still be null when passed on.
     */
    public void submitRedirectPayment() {
        if (activePayment != null
                && redirectResponse != null && !StringUtils.isNullOrEmpty(redirectResponse.token)) {
            activePayment.setReturnUrl(null);
            activePayment.setRisBody(null);
            activePayment.setToken(redirectResponse.token);
        }
        SaferPayListener saferPayListener = new SaferPayListener(this, paymentPlatform,
                azurePlatform, activePayment, storage, true);
        saferPayListener.start();
    }

    public void trackDriverTipAmount(String amount) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("driver tip amount").addPageName(ORDER_CHECKOUT_PAGE_NAME)
                .addSection(ORDER_CHECKOUT_PAGE_NAME).setActionCTAPageName(ORDER_CHECKOUT_PAGE_NAME)
                .setActionCTAName(amount), 1);
    }

    /**
     * The certificate count is committed only once the purchase succeeds, using the value computed
     * during the last applyCartSummary.
     */
    public void onPurchaseMade(String locationName) {
        storage.setLastAvailableCertificateCount(cartItemCount3);
        incrementPlaceOrderCounter();
        resetGuestLookupTimestamp();
        Analytics2.track(getNavigator().getContext(), "madePurchase");
        getNavigator().showLocationName(locationName);
    }

    /**
     * European stores pay Google Pay through SaferPay with the success flag false. Others use the
     * standard submit listener.
     */
    public final void payWithGooglePay(PaymentPayWithGooglePayBody body) {
        getNavigator().setTipText("google pay");
        if (isEuropeanStore()) {
            SaferPayListener saferPayListener = new SaferPayListener(this, paymentPlatform, azurePlatform, body, storage, false);
            saferPayListener.start();
        } else {
            SubmitPaymentListener listener = new SubmitPaymentListener(this, paymentPlatform, azurePlatform, body, storage);
            listener.start();
        }
    }

}
