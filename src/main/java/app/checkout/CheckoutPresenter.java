package app.checkout;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.GameOptInOptOut;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.VanityCodeError;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction.GetLoyaltyWalletInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyWalletResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.notification.PushPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetFreshProductDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetPickupTimesInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderAddItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderFreshPickUpTimesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderStatusDetails;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.BankCardAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWith;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithAdyenPaypalBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithCreditBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithMultipleBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithStoredBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithSubwayBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPaypalDetailsBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay.PaymentPayWithGooglePayBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.SelectedPaymentDetails;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentAdyenPaypalResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentRedirectResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter.CartCallbacks;
import com.gallavex.mobile.subwayapp03.ui.payment.saferpay.GenerateGPayTokenPlatform;

import app.auth.AuthTokenSource;
import app.cart.CartContract;
import app.lifecycle.ActivityLifecycleTracker;
import app.loading.LoadingIndicator;
import app.presenter.BasePresenter;
import app.saferpay.SaferPayStoredBody;
import app.util.CartUtils;
import app.util.LocaleManager;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import app.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckoutPresenter extends BasePresenter<CheckoutPresenter.BagView, CheckoutPresenter.BagNavigator> implements CartContract, CartCallbacks {

    /**
     * Static, so one value is shared by every presenter instance rather than kept per checkout
     * screen.
     */
    public static String currentOrderId;
    /**
     * Five entries, each a quantity of 1.
     */
    public static final int[] DEFAULT_QUANTITIES = {1, 1, 1, 1, 1};
    public boolean isAddingItem;
    public boolean cartChanged;
    public boolean isCartLocked;
    public boolean checkoutInProgress;
    public String couponCode;
    public PaymentMethod selectedPaymentMethod;
    public boolean hasPendingPayment;
    public OrderFreshCartSummaryResponse cartSummary;
    public PaymentMethodsResponse paymentMethodsResponse;
    public int entreeCategory;
    public int cartItemCount;
    public int selectedIndex;
    public int retryCount;
    public int itemPosition;
    public List<Offer> offers;
    public List<Offer> availableOffers;
    public Offer appliedOffer;
    public List<String> allowedTenders;
    public VanityCodeError vanityCodeError;
    public boolean hasError;
    public BankCardAddBody bankCardAddBody;
    public boolean isFetchingMenu;
    public String currentCode;
    public PaymentAdyenPaypalResponse paypalResponse;
    public boolean cartLoaded;
    public boolean isRefreshing;
    public boolean isProcessing;
    public int retryAttempt;
    public List<Certificate> certificates;
    public PaymentPayWith selectedPayWith;
    public PaymentRedirectResponse redirectResponse;
    public PaymentPayWithGooglePayBody googlePayBody;
    public SaferPayStoredBody saferPayStoredBody;
    public List<Offer> upsellOffers;
    public LoadingIndicator loadingIndicator;
    public boolean hasUpdateError = false;
    public boolean guestSession = false;
    public boolean checkoutPending = false;
    /**
     * -1 means no offer is selected yet, so a valid list index is always 0 or more.
     */
    public int selectedOfferIndex = -1;
    public Map<String, ComboResponse> comboResponses = new HashMap<>();
    public List<OrderFreshCartSummaryResponse.CartItem> cartItems = new ArrayList<>();
    public int availableCertificateCount = 0;
    public Offer defaultOffer = null;
    public Offer selectedOffer = null;
    public HashMap<String, Boolean> paymentMethodStates = new HashMap<>();
    public int couponAttempts = 0;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whatever
     * thread posts it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public String currentTrackingLabel = "";
    public String fulfillmentNotes = "";
    public boolean isCheckoutPendingFlag = false;
    public String currentFilter = "";
    public String directDeliveryKey = "has_direct_delivery";
    public String pendingOrderId = "";
    public boolean contactlessEnabled = true;
    public OrderStatusDetails orderStatus = null;
    /**
     * Set to true in the constructor and final, so it cannot change for the life of the presenter.
     */
    public final boolean isCurbside;
    /**
     * Runs resetToCartTab, which refreshes the cart view, shows fresh pickup and stops the cart
     * page-load timer.
     */
    public Runnable pendingAction;
    public int refreshCount;
    public int pollCount;
    public final OrderPlatform orderPlatform;
    public final PaymentPlatform paymentPlatform;
    public final AzurePlatform azurePlatform;
    public final AnalyticsManager analyticsManager;
    public final MBoxABTestPlatform abTestPlatform;
    public final SnaplogicPlatform snaplogicPlatform;
    public final AppConfigPlatform appConfigPlatform;
    public final LocationPlatform locationPlatform;
    public final AccountPlatform accountPlatform;
    public AuthTokenSource authTokenSource;
    public GenerateGPayTokenPlatform gPayTokenPlatform;
    public final Storage storage;
    public final Session session;
    public final PushPlatform pushPlatform;
    public ActivityLifecycleTracker cartDataProvider;

    /**
     * @param bagView           bag view
     * @param orderPlatform     order platform
     * @param paymentPlatform   payment platform
     * @param azurePlatform     azure platform
     * @param storage           storage interface
     * @param abTestPlatform    ab test platform
     * @param analyticsManager  analytics manager
     * @param session           session interface
     * @param snaplogicPlatform snaplogic platform
     * @param appConfigPlatform appconfig platform
     * @param locationPlatform  location platform
     * @param accountPlatform   account platform
     * @param authTokenSource   AuthTokenSource object
     * @param gPayTokenPlatform google pay token platform
     * @param pushplatform      push platform
     * @param callback          activity lifecycle tracker
     */
    public CheckoutPresenter(BagView bagView,
                             OrderPlatform orderPlatform,
                             PaymentPlatform paymentPlatform,
                             AzurePlatform azurePlatform,
                             Storage storage,
                             MBoxABTestPlatform abTestPlatform,
                             AnalyticsManager analyticsManager,
                             Session session,
                             SnaplogicPlatform snaplogicPlatform,
                             AppConfigPlatform appConfigPlatform,
                             LocationPlatform locationPlatform,
                             AccountPlatform accountPlatform,
                             AuthTokenSource authTokenSource,
                             GenerateGPayTokenPlatform gPayTokenPlatform,
                             PushPlatform pushplatform,
                             ActivityLifecycleTracker callback
    ) {
        super(bagView);
        // Hard-coded to true; no constructor argument controls it.
        this.isCurbside = true;
        // Stored as a lambda so resetToCartTab runs only when the action is invoked, not during
        // construction.
        this.pendingAction = () -> resetToCartTab();
        this.refreshCount = 0;
        this.pollCount = 0;
        this.orderPlatform = orderPlatform;
        this.paymentPlatform = paymentPlatform;
        this.azurePlatform = azurePlatform;
        this.analyticsManager = analyticsManager;
        this.abTestPlatform = abTestPlatform;
        this.snaplogicPlatform = snaplogicPlatform;
        this.appConfigPlatform = appConfigPlatform;
        this.locationPlatform = locationPlatform;
        this.accountPlatform = accountPlatform;
        this.authTokenSource = authTokenSource;
        this.gPayTokenPlatform = gPayTokenPlatform;
        this.storage = storage;
        this.session = session;
        this.pushPlatform = pushplatform;
        this.cartDataProvider = callback;
    }

    /**
     * Refreshes the cart view and stops the cart page-load timer.
     */
    private void resetToCartTab() {
        // The view is refreshed before the timer stops, so the measured cart load time includes
        // this update.
        getView().updateCartView();
        getView().showFreshPickup();

        PageLoadTracker.getInstance().finishTimer(ScreenName.CART);
    }

    /**
     * Adds an item to the cart
     */
    public void addItemToCart(String itemId, String quantity, FreshOrderPickupCartBody body,
                              int categoryId, int subCategoryId) {

        // Marks submit as allowed while the request is pending; each error path below sets it back
        // to false.
        getView().setAllowSubmit(true);
        // The request body is saved before the call, so later steps can read it from storage after
        // this method returns.
        storage.setUpdateCartRequestBody(body);

        new OrderAddItemInteraction(this,
                orderPlatform,
                azurePlatform,
                storage.getCartSession(),
                body,
                storage,
                new ProductCategoryMapping(categoryId,
                        subCategoryId,
                        quantity)) {
            @Override
            public void onItemAdded(OrderFreshCartSummaryResponse data) {
                // Runs only after a successful add; a failed add leaves the utensil flag as it
                // was.
                setUtensilRequested(true);

                // The response is persisted before onCartSummaryResponse sees it, so anything
                // reading the cart from storage during that call already gets the new data.
                CartUtils.saveCartResponse(storageOf(CheckoutPresenter.this), data);
                storageOf(CheckoutPresenter.this).setHasItemInCart(true);

                // The three false arguments are passed on as they are; their meaning is defined by
                // onCartSummaryResponse.
                onCartSummaryResponse(data, false, false, false);

                // Builds the label from the item id, for example "123" gives
                // "123_quick_add-ons_cart".
                copyText(itemId + "_quick_add-ons_cart");

            }

            /**
             * @param errorResponse basic response
             */
            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                // A region mismatch retries the add through CartUtils with the same item, quantity
                // and category ids; any other error is tracked and reported.
                if (CartUtils.isRegionMismatch(errorResponse, storageOf(CheckoutPresenter.this))) {
                    // The 25 is passed through to UpdateCartData unchanged.
                    CartUtils.updateCartForFulfillment(new UpdateCartData(itemId,
                            quantity, categoryId, subCategoryId,
                            (Activity) ((BagNavigator) navigatorForCartUpdate(CheckoutPresenter.this)).getHostActivity(),
                            storageOf(CheckoutPresenter.this), orderPlatformOf(CheckoutPresenter.this),
                            azurePlatformOf(CheckoutPresenter.this), 25, presenter,
                            ((BagView) viewForCartUpdate(CheckoutPresenter.this)).getPaymentConfig()));

                } else {
                    ((BagView) viewForCartError(CheckoutPresenter.this)).setAllowSubmit(false);
                    // The page name and section are both "bag" for this error event.
                    CartUtils.trackErrorResponse(analyticsManagerOf(CheckoutPresenter.this), "bag", "bag", errorResponse);
                    // The key "UPDATE_CART_FAILED" is used even though this path adds an item.
                    handleCartError(errorResponse, "UPDATE_CART_FAILED");
                }
            }

            @Override
            public void onSessionExpiredError() {
                ((BagView) viewForCartSession(CheckoutPresenter.this)).setAllowSubmit(false);
                // Submit is turned off before the session reset, so a new add cannot start while
                // the session is being rebuilt.
                handleSessionReset();
            }
        }.start();
    }

    /**
     * Loads the loyalty wallet and stores it together with the current tier level.
     */
    public final void checkOrderHistoryGoalLoad() {
        // The locale's GB-or-IE code is the fallback; a non-empty profile country replaces it, and
        // a null or empty one keeps the fallback.
        String country = LocaleManager.getGbOrIeCountryCode();
        if (storage.getAccountProfileCountry() != null &&
                !storage.getAccountProfileCountry().isEmpty()) {
            country = storage.getAccountProfileCountry();
        }
        new GetLoyaltyWalletInteraction(this,
                snaplogicPlatform,
                azurePlatform,
                getGuestId(),
                country) {
            @Override
            public void onNext(LoyaltyWalletResponse data) {
                // A null wallet is ignored, so the stored wallet and tier keep their previous
                // values.
                if (data != null) {
                    storageOf(CheckoutPresenter.this).setLoyaltyWalletResponse(data);
                    // The tier is stored only when the current tier exists and has a non-empty
                    // code; otherwise the earlier tier values remain.
                    if (data.getCurrentTier() != null && !StringUtils.isNullOrEmpty(data.getCurrentTier().getTierCode())) {
                        // The display name needs the host activity as a Context, but the analytics
                        // name below does not.
                        storageOf(CheckoutPresenter.this).setTierLevel(CartUtils.getTierName
                                (storageOf(CheckoutPresenter.this), data.getCurrentTier().getTierCode(),
                                        (Context) ((BagNavigator) navigatorForLoyalty(CheckoutPresenter.this)).getHostActivity()));
                        storageOf(CheckoutPresenter.this).setTierLevelForAnalytics(CartUtils.getTierNameForAnalytics
                                (storageOf(CheckoutPresenter.this), data.getCurrentTier().getTierCode()));
                    }
                }
            }

            // Errors and session expiry are ignored, so a failed load leaves storage unchanged and
            // shows nothing to the user.
            @Override
            public void onPlatformError(BasicResponse errorResponse) {
            }

            @Override
            public void onSessionExpiredError() {
            }
        }.start();
    }

    /**
     * Tracks a click in the bag upsell modal.
     *
     * @param index  CTA name
     * @param count  first part of the tracked position
     * @param count2 second part of the tracked position
     */
    public void trackUpsellClick(String index, String count, String count2) {
        // Both the CTA name and the tracking label are lower-cased, so "Add" and "add" are tracked
        // as the same action.
        AnalyticsDataModelBuilder builder = new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(index.toLowerCase())
                .setActionCTAPageName("bag:upsell modal")
                .setTrackingLabel(index.toLowerCase())
                .addPageName("bag upsell modal")
                .addSection("bag")
                .addAnalyticsDataPoint("fwhtrk.position", count + "|" + count2);

        analyticsManager.track(builder, 1);
    }

    /**
     * Finishes checkout: stores the current order and its payment details, then continues
     * with the gamification, guest or signed-in follow-up.
     *
     * @param orderId the order id received
     */
    public void finishCheckout(String orderId) {
        int i;
        // Cleared first, so if the order is not in progress or processing, or if any later step
        // throws, no order details from an earlier checkout stay stored.
        storage.setCurrentOrderDetails(null);
        // Any exception in this block, including a null status or null view data, is swallowed so
        // the follow-up navigation below still runs.
        try {
            // Order and payment details are recorded only when the status is in progress or
            // processing.
            if (orderStatus != null && (orderStatus.getStatus().equals(OrderStatusDetails.ORDER_STATUS.ORDER_IN_PROGRESS)
                    || orderStatus.getStatus().equals(OrderStatusDetails.ORDER_STATUS.ORDER_PROCESSING))) {
                OrderFreshCartSummaryResponse cartItemsResponse = getView().getCurrentOrderDetails();
                // Marks the order as "created" and, where there is a delivery, marks the delivery
                // as "received", before the details are stored.
                cartItemsResponse.setOrderStatus("created");

                Map<String, String> fulfilmentOrders = new HashMap<>();
                // An empty or null fulfillment type is stored as "pickup". The map holds only this
                // order, so earlier entries are not carried over.
                fulfilmentOrders.put(orderId, !StringUtils.isNullOrEmpty(cartItemsResponse.getFulfillmentType()) ? cartItemsResponse.getFulfillmentType() : "pickup");
                storage.setCurrentOrdersFulfilmentType(fulfilmentOrders);

                if (cartItemsResponse.getDelivery() != null) {
                    cartItemsResponse.getDelivery().setDeliveryStatus("received");
                }
                // The view's location is given the cart's location id and then attached to the
                // cart response.
                if (getView().getOrderLocation() != null) {
                    getView().getOrderLocation().setLocationId(cartItemsResponse.getLocationId());
                    cartItemsResponse.setLocation(getView().getOrderLocation());
                }
                storage.setCurrentOrderDetails(cartItemsResponse);
                PaymentMethod selectedPaymentMethod = getView().getSelectedPaymentMethod();
                ObleBex obleBex = getView().getObleBex();
                SelectedPaymentDetails selectedPaymentDetails = new SelectedPaymentDetails(orderId, selectedPaymentMethod, obleBex);
                // Payment type codes: 1 Subway card, 2 stored or SaferPay stored, 3 credit, 4
                // multiple, 5 Google Pay, 6 Adyen PayPal, 7 PayPal details. An unmatched body adds
                // no pay-with body or type.
                if (selectedPayWith instanceof PaymentPayWithSubwayBody) {
                    selectedPaymentDetails.setPayWithSubwayBody((PaymentPayWithSubwayBody) selectedPayWith);
                    selectedPaymentDetails.setPaymentType(1);
                } else if (selectedPayWith instanceof PaymentPayWithStoredBody) {
                    selectedPaymentDetails.setPayWithStoredBody((PaymentPayWithStoredBody) selectedPayWith);
                    selectedPaymentDetails.setPaymentType(2);
                } else if (selectedPayWith instanceof SaferPayStoredBody) {
                    selectedPaymentDetails.setPayWithSaferPayStoredBody((SaferPayStoredBody) selectedPayWith);
                    selectedPaymentDetails.setPaymentType(2);
                } else if (selectedPayWith instanceof PaymentPayWithCreditBody) {
                    selectedPaymentDetails.setPayWithCreditBody((PaymentPayWithCreditBody) selectedPayWith);
                    selectedPaymentDetails.setPaymentType(3);
                } else if (selectedPayWith instanceof PaymentPayWithMultipleBody) {
                    // stored security codes are not kept with the order's payment details
                    try {
                        // This changes selectedPayWith itself, so the security codes are also gone
                        // from the field kept on the presenter.
                        for (i = 0; i < ((PaymentPayWithMultipleBody) selectedPayWith).paymentMethods.size(); i++) {
                            if (((PaymentPayWithMultipleBody) selectedPayWith).paymentMethods.get(i) instanceof PaymentPayWithMultipleBody.StoredPaymentMethod) {
                                ((PaymentPayWithMultipleBody.StoredPaymentMethod) ((PaymentPayWithMultipleBody) selectedPayWith).paymentMethods.get(i)).encryptedSecurityCode = null;
                            }
                        }
                    } catch (Exception e) {
                    }

                    // The body is recorded even if clearing the security codes failed partway
                    // through.
                    selectedPaymentDetails.setPayWithMultipleBody((PaymentPayWithMultipleBody) selectedPayWith);
                    selectedPaymentDetails.setPaymentType(4);
                } else if (selectedPayWith instanceof PaymentPayWithGooglePayBody) {
                    selectedPaymentDetails.setPayWithGooglePayBody((PaymentPayWithGooglePayBody) selectedPayWith);
                    selectedPaymentDetails.setPaymentType(5);
                    // The Google Pay card network and card details come from isPaymentEnabled and
                    // getOrderNote on the view, and are passed on as returned.
                    selectedPaymentDetails.setGooglePayCardNetwork(getView().isPaymentEnabled());
                    selectedPaymentDetails.setGooglePayCardDetails(getView().getOrderNote());
                } else if (selectedPayWith instanceof PaymentPayWithAdyenPaypalBody) {
                    selectedPaymentDetails.setPayWithAdyenPaypalBody((PaymentPayWithAdyenPaypalBody) selectedPayWith);
                    selectedPaymentDetails.setPaymentType(6);
                } else if (selectedPayWith instanceof PaymentPaypalDetailsBody) {
                    selectedPaymentDetails.setPayWithPaypalDetailsBody((PaymentPaypalDetailsBody) selectedPayWith);
                    selectedPaymentDetails.setPaymentType(7);
                }
                // Adds to the stored list rather than replacing it, so details from earlier orders
                // stay in it.
                List<SelectedPaymentDetails> orderPaymentDetailsList = storage.getSelectedPaymentDetails();
                orderPaymentDetailsList.add(selectedPaymentDetails);
                storage.setSelectedPaymentDetails(orderPaymentDetailsList);
            }
        } catch (Exception e) {
        }

        // Takes the gamification path only when a game is available for the challenge, its screen
        // has been visited and add-intelligence is on; in that case the guest and signed-in steps
        // below are skipped.
        GameOptInOptOut gameOptInOptOut = storage.getAppConfigObjectForGamification();
        if (gameOptInOptOut != null && gameOptInOptOut.isGameAvailableForChallenge() &&
                storage.getIsGamificationScreenVisited(gameOptInOptOut.getChallengeID()) &&
                gameOptInOptOut.isAddIntelligence()) {
            checkOrderHistoryGoal(orderId);
        } else {
            if (UserManager.getInstance().isGuestUser()) {
                // Guests store the certificate count and a higher place-order count, and have
                // their lookup timestamp reset, before contact info is updated.
                storage.setLastAvailableCertificateCount(availableCertificateCount);
                incrementPlaceOrderCounter();

                resetGuestLookupTimestamp();
                getNavigator().updateContactInfo(orderId, getView().getContactInfo(), getPickupTimeText());

            } else {
                onPurchaseMade(orderId);
            }
        }
    }

    /**
     * edit sandwich screen
     */
    public void editSandwich(OrderFreshCartSummaryResponse.CartItem cartItem) {
        // Allowed while product details load; success and platform errors set it back to false,
        // but session expiry leaves it true.
        getView().setAllowSubmit(true);

        // The "1,2" argument is passed to the interaction unchanged.
        new GetFreshProductDetailsInteraction(this, orderPlatform, azurePlatform,
                storage.getStoreId(), cartItem.getProductId(), storage.getFulfillmentType(), "1,2") {
            @Override
            public void onNext(FreshProductDetailsResponse freshProductDetailsResponse) {
                ArrayList<MasterProductDetailsResponse> fulfilMaster = null;

                if (freshProductDetailsResponse != null) {
                    // Only the first master product is used; an empty map makes get(0) throw.
                    fulfilMaster = new ArrayList<>(freshProductDetailsResponse.masterProducts.values());

                    ArrayList<MasterProductGroupItem> masterProductGroupItems =
                            new ArrayList<>(fulfilMaster.get(0).products.values());

                    MasterProductGroupItem masterProductGroupItem = matchProductGroupItem(CheckoutPresenter.this, masterProductGroupItems, cartItem.getProductId());

                    // The class group id has to be numeric; parseInt throws on anything else.
                    if (CartUtils.isDessertsCategory(storageOf(CheckoutPresenter.this), Integer.parseInt(cartItem.getProductClassGroupID()))) {
                        boolean isAdded = false;
                        // isAdded turns true if any mapped id is missing from the US shareable
                        // dessert list. A null mapping never sets it, so the add path is taken.
                        for (Map.Entry<String, String> entry : freshProductDetailsResponse.productIdMapping.entrySet()) {
                            if (storageOf(CheckoutPresenter.this).getShareableDessertIdMapping() != null &&
                                    !storageOf(CheckoutPresenter.this).getShareableDessertIdMapping().getUsShareableDessertIDs().contains(entry.getValue())) {
                                isAdded = true;
                            }
                        }
                        // Updates the cart item in place when isAdded is true, and otherwise opens
                        // the add flow with the collected modifier options.
                        if (isAdded) {
                            ((BagNavigator) navigatorForSandwichEdit(CheckoutPresenter.this)).updateCartItem(Integer.valueOf(cartItem.productClassGroupID), "", true, cartItem, cartSummaryOf(CheckoutPresenter.this).getCartId());
                        } else {
                            ((BagNavigator) navigatorForProductAdd(CheckoutPresenter.this)).addCartItem(cartItem, cartSummaryOf(CheckoutPresenter.this).getCartId(), getImageBaseUrl(), "",
                                    masterProductGroupItem, CartUtils.collectModifierOptions(masterProductGroupItem, cartItem.getOptions(), (Context) ((BagNavigator) navigatorForProductContext(CheckoutPresenter.this)).getHostActivity(), getStorage()),
                                    fulfilMaster.get(0).id, cartItem.getProductClassGroupID());
                        }
                    } else {
                        ((BagNavigator) navigatorForProductFallback(CheckoutPresenter.this)).addCartItem(cartItem, cartSummaryOf(CheckoutPresenter.this).getCartId(), getImageBaseUrl(), "",
                                masterProductGroupItem, CartUtils.collectModifierOptions(masterProductGroupItem, cartItem.getOptions(), (Context) ((BagNavigator) navigatorForProductContext2(CheckoutPresenter.this)).getHostActivity(), getStorage()),
                                fulfilMaster.get(0).id, cartItem.getProductClassGroupID());
                    }

                }

                // These edit-flow flags are set even when the response is null and no navigation
                // took place.
                storageOf(CheckoutPresenter.this).setIsSandwitchEditFlow(true);
                storageOf(CheckoutPresenter.this).setIsSandwitchCustomized(false);
                storageOf(CheckoutPresenter.this).isNewCartIdGenerated(false);
                ((BagView) viewForEditDone(CheckoutPresenter.this)).setAllowSubmit(false);
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                ((BagView) viewForEditError(CheckoutPresenter.this)).setAllowSubmit(false);
            }

            @Override
            public void onSessionExpiredError() {
            }
        }.start();
    }

    /**
     * Finds the product group item with the given id; the last match wins.
     *
     * @param productGroupItemList product group items to search
     * @param productId            product id
     * @return the matching item, or a new empty item if none matches
     */
    public final MasterProductGroupItem findMasterProductGroupItem(ArrayList<MasterProductGroupItem> productGroupItemList, String productId) {
        // Starts with an empty item, so an unmatched or null productId returns a blank object
        // instead of null.
        MasterProductGroupItem masterProductsgroup = new MasterProductGroupItem();
        for (MasterProductGroupItem masterProductGroupItem : productGroupItemList) {
            // The loop does not break, so with duplicate ids the last match is returned.
            if (productId != null && productId.equals(masterProductGroupItem.id)) {
                masterProductsgroup = masterProductGroupItem;
            }
        }
        return masterProductsgroup;
    }

    /**
     * tracks bag button actions
     *
     * @param trackingData CTA name
     */
    public void trackBagAction(String trackingData) {
        // The CTA name and the tracking label are lower-cased the same way as in trackUpsellClick.
        AnalyticsDataModelBuilder trackingModelBuilder = new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(trackingData.toLowerCase())
                .setActionCTAPageName("bag")
                .setTrackingLabel(trackingData.toLowerCase())
                .addPageName("bag")
                .addSection("bag");

        analyticsManager.track(trackingModelBuilder, 1);
    }

    /**
     * Loads the pickup times for the selected store.
     */
    public void loadPickupTimes() {
        // Every callback below hides the indicator, so it cannot stay visible after the request
        // ends.
        loadingIndicator.show();
        new GetPickupTimesInteraction(this, orderPlatform, azurePlatform,
                storage.getStoreId(), "") {
            @Override
            public void onNext(OrderFreshPickUpTimesResponse pickUpTimesResponse) {
                loadingIndicatorOf(CheckoutPresenter.this).hide();
                // A null response hides the indicator but shows nothing else.
                if (pickUpTimesResponse != null) {
                    ((BagView) viewForPickupSuccess(CheckoutPresenter.this)).showCvvPrompt();
                    applyPickupTimes(CheckoutPresenter.this, pickUpTimesResponse);
                }
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                // The error flag is set before the indicator is hidden and the error is shown.
                setHasError(CheckoutPresenter.this, true);
                loadingIndicatorOf(CheckoutPresenter.this).hide();
                ((BagView) viewForPickupError(CheckoutPresenter.this)).showPaymentResult(errorResponse, errorResponse.title,
                        errorResponse.messageBody, errorResponse.getChildErrorCode(), errorResponse.errorCode, true);

            }

            @Override
            public void onSessionExpiredError() {
                loadingIndicatorOf(CheckoutPresenter.this).hide();
                // The host activity is used as a Context to load the generic error strings, since
                // session expiry has no server error to display.
                Context context = (Context) ((BagNavigator) navigatorForPickupContext(CheckoutPresenter.this)).getHostActivity();
                ((BagView) viewForPickupSessionError(CheckoutPresenter.this)).showPaymentResult(null,
                        context.getString(com.gallavex.mobile.emea.tuki.R.string.default_error_title),
                        context.getString(com.gallavex.mobile.emea.tuki.R.string.platform_default_message_unexpected_error_title),
                        "", "", false);

            }
        }.start();
    }

    /**
     * Tracks the payment method selection and opens the payment types.
     */
    public void proceedToPayment(String subTotal, ArrayList<PaymentType> paymentWiseTotal, boolean isRefunded, String refundableAmount) {
        // The selection is tracked before navigating, so the event is sent even if showing the
        // payment types fails.
        trackPaymentMethodSelection();
        getNavigator().showPaymentTypes(subTotal, paymentWiseTotal, isRefunded, refundableAmount);
    }

}
