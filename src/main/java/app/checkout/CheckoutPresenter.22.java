package app.checkout;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.LegalCopy;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderFreshPickUpTimesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderStatusDetails;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.SaferPayPaymentInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.SubmitPaymentInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ContactInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithCreditBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithMultipleBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithStoredBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithSubwayBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay.PaymentPayWithGooglePayBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentAdyenPaypalResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentPayWithResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentRedirectResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter;
import com.gallavex.mobile.subwayapp03.ui.payment.saferpay.GenerateGPayTokenPlatform;

import cart.CartContract;
import java.util.ArrayList;
import java.util.List;

import app.util.ApiError;
import app.util.CartUtils;
import app.util.ErrorReporter;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import util.StringUtils;

import logging.Logger2;

import payment.PendingPayment;
import presenter.BasePresenter;
import promotion.PromotionHelper;
import saferpay.SaferPayStoredBody;

public class CheckoutPresenter
        extends BasePresenter<CheckoutPresenter.BagView, CheckoutPresenter.BagNavigator>
        implements CartContract, OrderFlowPresenter.CartCallbacks {

    public boolean cartRefreshPending;
    public boolean rewardsApplied;
    public boolean promoApplied;
    public String selectedPaymentId;
    public PaymentMethod selectedPaymentMethod;
    public OrderFreshCartSummaryResponse cartSummary;
    public int cartItemCount;
    public List<Offer> offers;
    public Offer selectedOffer;
    public List<String> allowedPaymentTypes;
    public PaymentAdyenPaypalResponse adyenPaypalResponse;
    public PaymentPayWithGooglePayBody googlePayBody;
    public SaferPayStoredBody saferPayStoredBody;
    public boolean isLoading = false;
    public Offer appliedOffer = null;
    /**
     * Bound to the main looper, so any posted work runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts as an empty string rather than null, so it can be read before any order is pending.
     */
    public String pendingOrderId = "";
    public String pendingCartId = "";
    /**
     * True until the first load has finished. isFirstLoad reads this flag.
     */
    public boolean firstLoad = true;
    public OrderStatusDetails orderStatus = null;
    public int lastStatusCode;
    public final AzurePlatform azurePlatform;
    public final MBoxABTestPlatform abTestPlatform;
    public final LocationPlatform locationPlatform;
    public GenerateGPayTokenPlatform gPayTokenPlatform;
    public final Storage storage;

    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        // The last status code is sent along with the activity result so the view can act on the
        // most recent payment response.
        getView().handleActivityResult(requestCode, resultCode, data, lastStatusCode);
    }

    public void clearPickUpTime() {
        storage.clearSelectedPickUpTime();
    }

    /**
     * Refresh the payment view.
     */
    public void refreshPaymentView() {
        getNavigator().refreshPayments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void clearTipsData() {
        storage.clearTipsData();
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }

    public final void onPickUpTimesLoaded(OrderFreshPickUpTimesResponse response) {
        getView().showPickUpTimes2(response);
    }

    public void showPromotions(List<PaydiantPromotion> list) {
        getNavigator().showPromotionList(list);
    }

    public LegalCopy getLegalCopy() {
        return storage.getLegalCopyText();
    }

    public void clearCartSummary() {
        // Setting this to null makes the cart id fallback in SubmitPaymentListener.onNext
        // unavailable until a new summary is loaded.
        cartSummary = null;
    }

    public void openStoredCards() {
        getNavigator().showStoredCards();
    }

    public interface CartRequestTag { }

    public interface BagNavigator extends BasePresenter.BaseView {
        /**
         * Show message.
         */
        void showMessage(String message);

        /**
         * Add cart item.
         */
        void addCartItem(OrderFreshCartSummaryResponse.CartItem newCartItem,
                         String sizeId,
                         String description,
                         String sizeLabel,
                         MasterProductGroupItem oldCartItem,
                         List<ModifierOptions> modifiers,
                         int quantity,
                         String note);

        /**
         * Clear payment info.
         */
        void clearPaymentInfo();

        /**
         * Show summary.
         */
        void showSummary();

        /**
         * Show redirect.
         */
        void showRedirect(String redirectUrl, int payType);

        /**
         * Show submitting state.
         */
        void showSubmitting();

        /**
         * Dismisses the loader.
         */
        void dismissLoader();

        /**
         * Show location name.
         */
        void showLocationName(String locationName);

        /**
         * Get store name.
         */
        String getStoreName();

        /**
         * Show rewards error.
         */
        void showRewardsError();

        /**
         * Hide keyboard.
         */
        void hideKeyboard();

        /**
         * Set tip label.
         */
        void setTipText(String optLabel);

        /**
         * Close screen.
         */
        void closeScreen();

        /**
         * Get label of a payment method.
         */
        String getPaymentLabel(final PaymentMethod payWith);

        /**
         * Get payment type name.
         */
        String getPaymentTypeName();

        /**
         * Show promotion list.
         */
        void showPromotionList(List<PaydiantPromotion> paydiantPromotionList);

        /**
         * Set cart note.
         */
        void setCartNote(String cartNote);

        /**
         * Set order listener.
         */
        void setOrderListener(OrderFlowPresenter.CartCallbacks offerListener);

        /**
         * Apply promotion.
         */
        void applyPromotion(PaydiantPromotion paydiantPromotion, boolean forceRefreshMenu, String updatedCode, boolean isCouponCode);

        /**
         * Show promotion error.
         */
        void showPromotionError(PaydiantPromotion paydiantPromotion, PromotionHelper.PendingOfferAction offerStatus, String errorMessage);

        /**
         * Show store message.
         */
        void showStoreMessage(String storeMessage);

        /**
         * Show cart error message.
         */
        void showCartError(String errorMessage);

        /**
         * Show payment types.
         */
        void showPaymentTypes(String title, ArrayList<PaymentType> paymentTypeList, boolean hasBetaPayment, String selectedPaymentData);

        /**
         * Update cart item.
         */
        void updateCartItem(Integer newQuantity, String cartItemModifierIdKey, boolean isProductItem, OrderFreshCartSummaryResponse.CartItem modifierModel, String optSelectedOptionNote);

        /**
         * Clear payment method.
         */
        void clearPaymentMethod();

        /**
         * Show stored cards.
         */
        void showStoredCards();

        /**
         * Set pay button enabled.
         */
        void setPayButtonEnabled(boolean enabled);

        /**
         * Update combo item.
         */
        void updateComboItem(MasterProductGroupItem size, List<ModifierOptions> allCurrentModifiers, OrderFreshCartSummaryResponse.CartItem cartItem, Integer quantity, OrderFreshCartSummaryResponse.Combo combo, String note);

        /**
         * Check whether payment methods are present.
         */
        boolean hasPaymentMethods();

        /**
         * Check whether the cart is empty.
         */
        boolean isCartEmpty();

        /**
         * Update contact info.
         */
        void updateContactInfo(String fulfilmentType, ContactInfo contactInfo, String lastChoice);

        /**
         * Show info message.
         */
        void showInfo(String message);

        /**
         * Refresh payments.
         */
        void refreshPayments();

        /**
         * Show pay-with types.
         */
        void showPayWithTypes();
    }

    /**
     * An immutable-by-convention holder for a cart label, an item count and an amount. Its fields
     * are public and can still be changed.
     */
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


    /**
     * Redirection payment interaction listener.
     */
    public class SaferPayListener extends SaferPayPaymentInteraction {

        /**
         * When true, a successful response is treated as a finished order and the local cart is
         * cleared, not redirected.
         */
        public boolean addToCart = false;

        public SaferPayListener(BasePresenter basePresenter, PaymentPlatform paymentPlatform, AzurePlatform azurePlatform, PaymentPayWithGooglePayBody paymentBody, Storage storage, boolean addToCart) {
            super(basePresenter, paymentPlatform, azurePlatform, paymentBody, storage, addToCart);
            // The constructors record the pay-with object on the presenter. onNext uses its
            // runtime type to choose the redirect step and the resubmit path.
            setPayWith(CheckoutPresenter.this, paymentBody);
            this.addToCart = addToCart;
        }

        public SaferPayListener(BasePresenter basePresenter, PaymentPlatform paymentPlatform, AzurePlatform azurePlatform, PendingPayment pendingPayment, Storage storage, boolean addToCart) {
            super(basePresenter, paymentPlatform, azurePlatform, pendingPayment, storage, addToCart);

            setPayWith(CheckoutPresenter.this, pendingPayment);
            this.addToCart = addToCart;
        }

        public SaferPayListener(BasePresenter basePresenter, PaymentPlatform paymentPlatform, AzurePlatform azurePlatform, SaferPayStoredBody saferPayStoredBody, Storage storage, boolean  addToCart) {
            super(basePresenter, paymentPlatform, azurePlatform, saferPayStoredBody, storage, addToCart);

            setPayWith(CheckoutPresenter.this, saferPayStoredBody);
            this.addToCart = addToCart;
        }

        @Override
        public void onNext(PaymentRedirectResponse redirectResponse) {
            // The paused state is cleared before the response is checked, so it is reset on every
            // path through this method.
            setCheckoutPaused(false);

            // A redirect response without a cart id cannot be tied to an order, so the address
            // dialog is shown and neither the redirect nor the submit path runs.
            if (StringUtils.isNullOrEmpty(redirectResponse.cartId)) {
                ((BagView) saferPayMissingCartView(CheckoutPresenter.this)).showAddressDialog(redirectResponse.title, redirectResponse.messageBody, redirectResponse.getChildErrorCode(), redirectResponse.errorCode, Boolean.TRUE);
            } else {
                // When addToCart is false the response drives a redirect or a resubmit; when true
                // the order counts as placed and the local cart state is cleared.
                if (!addToCart) {
                    // The redirect response is applied before the redirect check, so the redirect
                    // step and any resubmit see the values from this response.
                    applyRedirect(CheckoutPresenter.this, redirectResponse);
                    // A redirect is shown only when a URL is present and the response also asks
                    // for one; if either is missing, the payment is resubmitted with the same
                    // pay-with object.
                    if (!StringUtils.isNullOrEmpty(redirectResponse.redirectUrl) && redirectResponse.redirectRequired) {
                        // The pay-with object set in the constructor decides the redirect step: 1
                        // for a Google Pay body, 2 for a pending payment, 3 for a SaferPay stored
                        // body. Any other type shows no redirect and records no step.
                        if (payWithOf(CheckoutPresenter.this) instanceof PaymentPayWithGooglePayBody) {
                            ((BagNavigator) saferPayGooglePayRedirectNavigator(CheckoutPresenter.this)).showRedirect(redirectResponse.redirectUrl, 1);
                            // The step number stored here matches the payType passed to
                            // showRedirect, so the result of the redirect can be routed back to
                            // the same payment kind.
                            setRedirectStep(CheckoutPresenter.this, 1);
                        } else if (payWithOf(CheckoutPresenter.this) instanceof PendingPayment) {
                            ((BagNavigator) saferPayPendingRedirectNavigator(CheckoutPresenter.this)).showRedirect(redirectResponse.redirectUrl, 2);
                            setRedirectStep(CheckoutPresenter.this, 2);
                        } else if (payWithOf(CheckoutPresenter.this) instanceof SaferPayStoredBody) {
                            ((BagNavigator) saferPayStoredRedirectNavigator(CheckoutPresenter.this)).showRedirect(redirectResponse.redirectUrl, 3);
                            setRedirectStep(CheckoutPresenter.this, 3);
                        }
                    } else {
                        // The place order page timer is paused before the resubmit so the time of
                        // the extra payment call is not counted as page load time.
                        PageLoadTracker.getInstance().pauseTimer(ScreenName.PLACE_ORDER);
                        if (payWithOf(CheckoutPresenter.this) instanceof PaymentPayWithGooglePayBody) {
                            retryGooglePay();
                        } else if (payWithOf(CheckoutPresenter.this) instanceof PendingPayment) {
                            // The pending payment is read from the view, and the resubmit is
                            // skipped when the view no longer holds one.
                            if (((BagView) saferPayPendingCheckView(CheckoutPresenter.this)).getPendingPayment() != null) {
                                submitPayment(((BagView) saferPayPendingSubmitView(CheckoutPresenter.this)).getPendingPayment(), true);
                            }
                        } else if (payWithOf(CheckoutPresenter.this) instanceof SaferPayStoredBody) {
                            // The resubmit is skipped when no stored body is held, so a null body
                            // is never sent.
                            if (getSaferPayStoredBody() != null) {
                                submitRedirectPayment();
                            }
                        }
                    }
                } else {
                    // The pickup time is saved under the returned cart id before the local cart is
                    // cleared, which keeps it available for the order that was just placed.
                    storageOf(CheckoutPresenter.this).setCurrentPickupTime(redirectResponse.cartId, storageOf(CheckoutPresenter.this).getSelectedPickUpTime());
                    // The cart is marked empty with zero items, matching the success path in
                    // SubmitPaymentListener.onNext.
                    storageOf(CheckoutPresenter.this).setHasItemInCart(false);
                    storageOf(CheckoutPresenter.this).setCartItemsQuantity(0);
                    // The pending order check uses the cart id from this response and the pay-with
                    // object set when the listener was built.
                    checkPendingOrder(CheckoutPresenter.this, redirectResponse.cartId, payWithOf(CheckoutPresenter.this));
                }
            }
        }
         @Override
         public void onPlatformError(BasicResponse basicResponse) {
             // The paused state is cleared first so that checkout is not left paused on any error
             // path. Submitting is then disabled until the state is reset.
             setCheckoutPaused(false);
             ((BagView) saferPayErrorSubmitView(CheckoutPresenter.this)).setAllowSubmit(false);
                // For these three error codes the progress indicator is hidden and the checkout
                // state is reset, with no logging, tracking, error dialog or error report. Every
                // other code takes the full error path below.
                if ("5020".equalsIgnoreCase(basicResponse.errorCode) ||
                        "5022".equalsIgnoreCase(basicResponse.errorCode) ||
                        "5021".equalsIgnoreCase(basicResponse.errorCode)) {
                    ((BagView) saferPayRetryProgressView(CheckoutPresenter.this)).setProgressVisible(false);
                    resetCheckoutState(CheckoutPresenter.this);
                } else {
                    Logger2.log("Error %s", basicResponse.messageBody);

                    // The payment type name is checked for null or empty first, because
                    // equalsIgnoreCase is then called on the same value returned by the navigator.
                    if (!StringUtils.isNullOrEmpty(((BagNavigator) saferPayErrorTypeNavigator(CheckoutPresenter.this)).getPaymentTypeName())) {
                        // The tip text is cleared only for the Google Pay and gift card types. The
                        // names are compared without regard to case.
                        if (((BagNavigator) saferPayErrorGooglePayNavigator(CheckoutPresenter.this)).getPaymentTypeName().equalsIgnoreCase("google pay")
                                || ((BagNavigator) saferPayErrorGiftCardNavigator(CheckoutPresenter.this)).getPaymentTypeName().equalsIgnoreCase("gift card")) {
                            ((BagNavigator) saferPayErrorTipNavigator(CheckoutPresenter.this)).setTipText("");
                        }
                    }

                    // Analytics are sent only when this view flag is true. Error code "24" is
                    // tracked as a warning event, and all other codes, including a null code, are
                    // tracked as payment errors.
                    if (((BagView) saferPayErrorTrackingView(CheckoutPresenter.this)).getVehicleColor2()) {
                        String errorCode = basicResponse.errorCode;
                        if (errorCode != null && errorCode.equalsIgnoreCase("24")) {
                            CartUtils.trackWarningEvent(getAnalyticsManager(),
                                    "payment processing",
                                    "payment processing",
                                    "order checkout",
                                    basicResponse.messageBody,
                                    basicResponse.getChildErrorCode(),
                                    basicResponse.errorCode);
                        } else {
                            trackPaymentError(
                                    basicResponse.messageBody,
                                    basicResponse.getChildErrorCode(),
                                    basicResponse.errorCode, Boolean.TRUE);
                        }
                    }

                    ((BagView) saferPayErrorProgressView(CheckoutPresenter.this)).setProgressVisible(false);
                    ((BagView) saferPayErrorMessageView(CheckoutPresenter.this)).showAddressError(basicResponse.title, basicResponse.messageBody);
                    // Delivery orders report the error against the nearest location id from
                    // storage. Other orders report it against the store's location id, and nothing
                    // is reported when no store info is present.
                    if (getFulfillmentType().equalsIgnoreCase("delivery")) {
                        ErrorReporter.reportErrorMessage(new ApiError(-1010, "CART_PAY_STORED_FAILURE",
                                storageOf(CheckoutPresenter.this).getNearestLocationId(),
                                basicResponse.getSerializedResponse()));
                    } else if (getStoreInfo() != null) {
                        ErrorReporter.reportErrorMessage(new ApiError(-1010, "CART_PAY_STORED_FAILURE",
                                getStoreInfo().getLocationId(),
                                basicResponse.getSerializedResponse()));
                    }
                }
        }

        @Override
        public void onSessionExpiredError() {
            // The paused state is cleared and the shared unexpected error handling runs before any
            // tracking. The progress indicator is hidden whether or not the event is tracked.
            setCheckoutPaused(false);
            onUnexpectedError();

            // The tracked message is the default unexpected error title from resources, with an
            // empty child code and the fixed code "SECU-8000".
            if (((BagView) saferPaySessionTrackingView(CheckoutPresenter.this)).getVehicleColor2()) {
                Context context = (Context) saferPaySessionContextNavigator(CheckoutPresenter.this).getContext();
                trackPaymentError(
                        context.getString(com.gallavex.mobile.emea.tuki.R.string.platform_default_message_unexpected_error_title),
                        "", "SECU-8000", Boolean.TRUE);
            }
            ((BagView) saferPaySessionProgressView(CheckoutPresenter.this)).setProgressVisible(false);
            // The same tip rule as the platform error path: the tip text is cleared only for
            // Google Pay and gift card types, after a null or empty check on the name.
            if (!StringUtils.isNullOrEmpty(((BagNavigator) saferPaySessionTypeNavigator(CheckoutPresenter.this)).getPaymentTypeName())) {
                if (((BagNavigator) saferPaySessionGooglePayNavigator(CheckoutPresenter.this)).getPaymentTypeName().equalsIgnoreCase("google pay") || ((BagNavigator) saferPaySessionGiftCardNavigator(CheckoutPresenter.this)).getPaymentTypeName().equalsIgnoreCase("gift card")) {
                    ((BagNavigator) saferPaySessionTipNavigator(CheckoutPresenter.this)).setTipText("");
                }
            }
        }

        @Override
        public void start() {
            // The order summary is shown after the base start has run.
            super.start();
            ((BagView) saferPayStartView(CheckoutPresenter.this)).showOrderSummary();
        }
    }

    /**
     * Submit payment listener
     */
    public class SubmitPaymentListener extends SubmitPaymentInteraction {
        public SubmitPaymentListener(BasePresenter basePresenter, PaymentPlatform paymentPlatform, AzurePlatform azurePlatform, PaymentPayWithSubwayBody paymentBody, Storage storage) {
            super(basePresenter, paymentPlatform, azurePlatform, paymentBody, storage);
            setPayWith(CheckoutPresenter.this, paymentBody);
        }

        public SubmitPaymentListener(BasePresenter basePresenter, PaymentPlatform paymentPlatform, AzurePlatform azurePlatform, PaymentPayWithStoredBody paymentBody, Storage storage) {
            super(basePresenter, paymentPlatform, azurePlatform, paymentBody, storage);
            setPayWith(CheckoutPresenter.this, paymentBody);
        }

        public SubmitPaymentListener(BasePresenter basePresenter, PaymentPlatform paymentPlatform, AzurePlatform azurePlatform, PaymentPayWithCreditBody paymentBody, Storage storage) {
            super(basePresenter, paymentPlatform, azurePlatform, paymentBody, storage);
            setPayWith(CheckoutPresenter.this, paymentBody);
        }

        public SubmitPaymentListener(BasePresenter basePresenter, PaymentPlatform paymentPlatform, AzurePlatform azurePlatform, PaymentPayWithMultipleBody paymentBody, Storage storage) {
            super(basePresenter, paymentPlatform, azurePlatform, paymentBody, storage);
            setPayWith(CheckoutPresenter.this, paymentBody);
        }

        public SubmitPaymentListener(BasePresenter basePresenter, PaymentPlatform paymentPlatform, AzurePlatform azurePlatform, PaymentPayWithGooglePayBody paymentBody, Storage storage) {
            super(basePresenter, paymentPlatform, azurePlatform, paymentBody, storage);
            setPayWith(CheckoutPresenter.this, paymentBody);
        }

        @Override
        public void onNext(PaymentPayWithResponse payWithResponse) {
            // When the response has no cart id, the id of the current cart summary is used in its
            // place. If that id is also missing, the address dialog is shown, the error is
            // reported, and no order is recorded.
            if (TextUtils.isEmpty(payWithResponse.cartId)) {
                if (cartSummaryOf(CheckoutPresenter.this) != null && !TextUtils.isEmpty(cartSummaryOf(CheckoutPresenter.this).getCartId())) {
                    payWithResponse.cartId = cartSummaryOf(CheckoutPresenter.this).getCartId();
                } else {
                    ((BagView) submitMissingCartView(CheckoutPresenter.this)).showAddressDialog(payWithResponse.title, payWithResponse.messageBody, payWithResponse.getChildErrorCode(), payWithResponse.errorCode, Boolean.TRUE);

                    // An order number is added to the report only when the response has one;
                    // otherwise an empty string is sent.
                    if (getFulfillmentType().equalsIgnoreCase("delivery")) {
                        ErrorReporter.reportErrorMessage(new ApiError(-1010, "CART_PAY_STORED_FAILURE",
                                storageOf(CheckoutPresenter.this).getNearestLocationId(),
                                !TextUtils.isEmpty(payWithResponse.orderNumber) ? payWithResponse.orderNumber : ""));
                    } else if (getStoreInfo() != null) {
                        ErrorReporter.reportErrorMessage(new ApiError(-1010, "CART_PAY_STORED_FAILURE",
                                getStoreInfo().getLocationId(),
                                !TextUtils.isEmpty(payWithResponse.orderNumber) ? payWithResponse.orderNumber : ""));
                    }

                    // Returning here skips clearing the cart, so the local cart stays as it was
                    // when no cart id could be found.
                    return;
                }
            }

            // This runs only once a cart id is known, from the response or from the cart summary.
            // The steps match the addToCart branch of SaferPayListener.onNext.
            storageOf(CheckoutPresenter.this).setCurrentPickupTime(payWithResponse.cartId, storageOf(CheckoutPresenter.this).getSelectedPickUpTime());
            storageOf(CheckoutPresenter.this).setHasItemInCart(false);
            storageOf(CheckoutPresenter.this).setCartItemsQuantity(0);
            checkPendingOrder(CheckoutPresenter.this, payWithResponse.cartId, payWithOf(CheckoutPresenter.this));
        }

        @Override
        public void onPlatformError(BasicResponse basicResponse) {
            ((BagView) submitErrorSubmitView(CheckoutPresenter.this)).setAllowSubmit(false);
            // As in SaferPayListener, these three codes only hide the progress indicator and reset
            // the checkout state, with no report or error dialog.
            if ("5020".equalsIgnoreCase(basicResponse.errorCode) ||
                    "5022".equalsIgnoreCase(basicResponse.errorCode) ||
                    "5021".equalsIgnoreCase(basicResponse.errorCode)) {
                ((BagView) submitRetryProgressView(CheckoutPresenter.this)).setProgressVisible(false);
                resetCheckoutState(CheckoutPresenter.this);
            } else {
                Logger2.log("Error %s", basicResponse.messageBody);

                if (!TextUtils.isEmpty(((BagNavigator) submitErrorTypeNavigator(CheckoutPresenter.this)).getPaymentTypeName())) {
                    if (((BagNavigator) submitErrorGooglePayNavigator(CheckoutPresenter.this)).getPaymentTypeName().equalsIgnoreCase("google pay")
                            || ((BagNavigator) submitErrorGiftCardNavigator(CheckoutPresenter.this)).getPaymentTypeName().equalsIgnoreCase("gift card")) {
                        ((BagNavigator) submitErrorTipNavigator(CheckoutPresenter.this)).setTipText("");
                    }
                }

                // Error code "24" is tracked as a warning and all other codes as payment errors,
                // but only when this view flag is true.
                if (((BagView) submitErrorTrackingView(CheckoutPresenter.this)).getVehicleColor2()) {
                    String errorCode = basicResponse.errorCode;
                    if (errorCode != null && errorCode.equalsIgnoreCase("24")) {
                        CartUtils.trackWarningEvent(getAnalyticsManager(),
                                "payment processing",
                                "payment processing",
                                "order checkout",
                                basicResponse.messageBody,
                                basicResponse.getChildErrorCode(),
                                basicResponse.errorCode);
                    } else {
                        trackPaymentError(
                                basicResponse.messageBody,
                                basicResponse.getChildErrorCode(),
                                basicResponse.errorCode, Boolean.TRUE);
                    }
                }
                ((BagView) submitErrorProgressView(CheckoutPresenter.this)).setProgressVisible(false);
                ((BagView) submitErrorMessageView(CheckoutPresenter.this)).showAddressError(basicResponse.title, basicResponse.messageBody);
                // Delivery orders report against the nearest stored location id; otherwise the
                // store location id is used when store info exists.
                if (getFulfillmentType().equalsIgnoreCase("delivery")) {
                    ErrorReporter.reportErrorMessage(new ApiError(-1010, "CART_PAY_STORED_FAILURE",
                            storageOf(CheckoutPresenter.this).getNearestLocationId(),
                            basicResponse.getSerializedResponse()));
                } else if (getStoreInfo() != null) {
                    ErrorReporter.reportErrorMessage(new ApiError(-1010, "CART_PAY_STORED_FAILURE",
                            getStoreInfo().getLocationId(),
                            basicResponse.getSerializedResponse()));
                }
            }
        }

        @Override
        public void onSessionExpiredError() {
            // Unlike the SaferPay listener, this listener has no paused state to clear before the
            // shared unexpected error handling runs.
            onUnexpectedError();
            if (((BagView) submitSessionTrackingView(CheckoutPresenter.this)).getVehicleColor2()) {
                Context activityContext = (Context) submitSessionContextNavigator(CheckoutPresenter.this).getContext();
                trackPaymentError(
                        activityContext.getString(com.gallavex.mobile.emea.tuki.R.string.platform_default_message_unexpected_error_title),
                        "", "SECU-8000", Boolean.TRUE);
            }
            ((BagView) submitSessionProgressView(CheckoutPresenter.this)).setProgressVisible(false);
            if (!TextUtils.isEmpty(((BagNavigator) submitSessionTypeNavigator(CheckoutPresenter.this)).getPaymentTypeName())) {
                if (((BagNavigator) submitSessionGooglePayNavigator(CheckoutPresenter.this)).getPaymentTypeName().equalsIgnoreCase("google pay") || ((BagNavigator) submitSessionGiftCardNavigator(CheckoutPresenter.this)).getPaymentTypeName().equalsIgnoreCase("gift card")) {
                    ((BagNavigator) submitSessionTipNavigator(CheckoutPresenter.this)).setTipText("");
                }
            }
        }

        @Override
        public void start() {
            super.start();
            ((BagView) submitStartView(CheckoutPresenter.this)).showOrderSummary();
        }
    }
}
