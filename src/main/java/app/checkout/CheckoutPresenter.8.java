package app.checkout;

import android.content.Context;
import android.text.TextUtils;

import app.analytics.Analytics2;
import app.auth.AuthTokenSource;
import app.auth.ClientIdResponse;
import app.background.IoScheduler;
import app.cart.CartContract;
import app.mainthread.MainThreadScheduler;
import app.mvp.BasePresenter;
import app.subscribers.SimpleSubscriber;
import app.util.CartUtils;
import app.util.CartUtils2;
import app.util.ErrorReporter;
import app.util.FeatureFlags2;
import app.util.StringUtils;
import com.google.gson.Gson;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction.GuestInLoyaltyProgramInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.ResponseStatus;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.notification.PushPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig.NewPromoModalWindow;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderStatusDetails;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.AdyenPaypalDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ContactInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWith;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPaypalDetailsBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.StoredPayment;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentPayWithResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CheckoutPresenter extends BasePresenter<CheckoutPresenter.BagView, CheckoutPresenter.CartView> implements CartContract, OrderFlowPresenter.CartCallbacks {
    public final PaymentPlatform paymentPlatform;
    public final AzurePlatform azurePlatform;
    public final AnalyticsManager analyticsManager;
    public final Storage storage;
    public final Session session;
    public final PushPlatform pushPlatform;
    public final LocationPlatform locationPlatform;
    public final SnaplogicPlatform snaplogicPlatform;
    public AuthTokenSource authTokenSource;
    public final MBoxABTestPlatform abTestPlatform;
    public PaymentPayWith selectedPayWith;

    public boolean checkoutInProgress = false;
    /**
     * An empty string, not null, means no pending order.
     */
    public String pendingOrderId = "";
    public Offer selectedOffer = null;
    public OrderStatusDetails orderStatus = null;

    /**
     * Holds the label, item count and amount that go into product analytics events.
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

    public void startPaypalPayment(String accountName) {
        // The guest token and the stored cart session are sent along with the PayPal account name.
        PaymentPaypalDetailsBody paymentPaypalDetailsBody = new PaymentPaypalDetailsBody(storage.getCartSession(), accountName, session.getGuestToken());
        // selectedPayWith is set before start() so that onNext passes this same body to
        // onOrderPlaced.
        selectedPayWith = paymentPaypalDetailsBody;
        new AdyenPaypalDetailsInteraction(this, paymentPlatform, azurePlatform, paymentPaypalDetailsBody, storage){
            @Override
            public void onNext(PaymentPayWithResponse paymentPayWithResponse) {
                CheckoutPresenter.this.setInstructionText("");
                // The pickup time is stored under the cart ID returned by the payment. The local
                // cart flags are reset before the order is reported as placed.
                storage.setCurrentPickupTime(paymentPayWithResponse.cartId, storage.getSelectedPickUpTime());
                storage.setHasItemInCart(false);
                storage.setCartItemsQuantity(0);
                onOrderPlaced(CheckoutPresenter.this, paymentPayWithResponse.cartId, selectedPayWith);
            }

            @Override
            public void onSessionExpiredError() {
                CheckoutPresenter.this.getBagView().setAllowSubmit(false);
                onUnexpectedError();
                // The payment error is tracked only when getVehicleColor2() returns true. Turning
                // off progress happens in every case.
                if(CheckoutPresenter.this.getBagView().getVehicleColor2()) {
                    Context context = (Context) CheckoutPresenter.this.getCartView().getActivityContext();
                    CheckoutPresenter.this.trackPaymentError(context.getString(R.string.platform_default_message_unexpected_error_title), "", "SECU-8000", true);
                }
                CheckoutPresenter.this.getBagView().setProgressVisible(false);
            }

            @Override
            public void onPlatformError(PaymentPayWithResponse paymentPayWithResponse) {
                // Submitting stays disabled after a platform error, and the server's title and
                // message are shown.
                CheckoutPresenter.this.getBagView().setAllowSubmit(false);
                CheckoutPresenter.this.getBagView().setProgressVisible(false);
                CheckoutPresenter.this.getBagView().showError(paymentPayWithResponse.title, paymentPayWithResponse.messageBody);
            }
        }.start();
    }
    /**
     * An empty list returns false. The first allowed method ends the scan.
     */
    public boolean hasSupportedPaymentMethod(List<PaymentMethod> paymentMethods){
        for(PaymentMethod paymentMethod: paymentMethods){
            if (isPaymentMethodAllowed(paymentMethod))
                return true;
        }
        return false;
    }
    public void trackPaymentMethodSelection() {
        CartSnapshot snapshot = buildCartSnapshot();
        analyticsManager.track(
                new AnalyticsDataModelBuilder()
                        .addAnalyticsProductsEvent(
                                "Initiated Checkout",
                                "Select Payment Method",
                                snapshot.count,
                                snapshot.amount,
                                snapshot.label
                        ),
                6);
    }
    /**
     * Every exception is swallowed, so a failure partway through leaves the later steps undone. If
     * orderStatus is null, for example, the cart session is never cleared.
     */
    public final void handleOrderSuccess(String pendingOrderId, OrderStatusDetails orderStatus) {
        try {
            Context context = (Context) getCartView().getActivityContext();
            if (UserManager.getInstance().isGuestUser())
                getBagView().showLoyaltyPrompt();
            Analytics2.save("last_order_type", getFulfillmentType6(), context, storage);
            ErrorReporter.reportEvent(ErrorReporter.ErrorKey.ORDER_STATUS, orderStatus.getOrderNumber());
            // A null fulfillment type throws here and skips all the clean-up below it.
            if(storage.getFulfillmentType().equalsIgnoreCase("delivery")){
                storage.clearQuoteIdandStoreInfo();
                // A null profile country is treated as empty, so the CA-only clear is skipped.
                String country = storage.getAccountProfileCountry() != null ? storage.getAccountProfileCountry() : "";
                if("CA".equalsIgnoreCase(country)){
                    storage.clearCADeliveryStoreInfo();
                }
            }
            if (UserManager.getInstance().isGuestUser())
                registerGuestInLoyalty();
            // The order status is kept on the presenter before the stored cart session is cleared.
            this.orderStatus = orderStatus;
            storage.setDeliveryCountryForToy(storage.getStoreCountry());
            storage.clearCartSession();
            storage.clearLastPickupOrderStoreId();
            getBagView().trackBagAction2(pendingOrderId);
        } catch (Exception ignored) {
        }
    }
    /**
     * Tips are recalculated only when the order total, compared as text, differs from the saved
     * total. The tip source is chosen in this order: the coupon-code field, then the selected tip
     * tab, then 15%.
     */
    public void updateDriverTip() {
        String currentOrderTotal = String.valueOf(cartSummary.getOrderTotalAmount(storage));
        String savedOrderTotal = storage.getSavedOrderTotalAmount();
        Context context = (Context) getCartView().getActivityContext();
        if (!currentOrderTotal.equalsIgnoreCase(savedOrderTotal)) {
            if (!TextUtils.isEmpty(getBagView().getCouponCode())) {
                // The "other" choice means a custom amount, which is left as entered rather than
                // recalculated.
                if (getBagView().getCouponCode().equalsIgnoreCase(context.getString(R.string.other))) return;
                double tipAmount = calculateTipAmount(getBagView().getCouponCode(),  cartSummary.getOrderTotalAmountForDriverTip(storage));
                // For orders that are not delivery, when SA tipping is supported, updateTips is
                // used. All other orders go through applyDriverTip.
                if (!isDelivery() && isSaTipSupported())
                    updateTips(tipAmount);
                else
                    applyDriverTip( tipAmount);
            } else if (!TextUtils.isEmpty(getDriverTipTab())) {
                if (getDriverTipTab().equalsIgnoreCase(context.getString(R.string.other))) return;
                double tipAmount = calculateTipAmount(getDriverTipTab(),  cartSummary.getOrderTotalAmountForDriverTip(storage));
                if (!isDelivery() && isSaTipSupported())
                    updateTips(tipAmount);
                else
                    applyDriverTip( tipAmount);
            } else {
                //default tip 15 % is applied
                double tipAmount = calculateTipAmount("15%",  cartSummary.getOrderTotalAmountForDriverTip(storage));
                if (!isDelivery() && isSaTipSupported())
                    updateTips(tipAmount);
                else
                    applyDriverTip( tipAmount);
            }
        }
    }
    /**
     * Any exception while building the request is ignored, for example a null partner token. That
     * keeps order success from failing because of loyalty registration.
     */
    public void registerGuestInLoyalty(){
        try {
            new GuestInLoyaltyProgramInteraction(this, snaplogicPlatform, azurePlatform, getGuestProfile(),
                    String.format(Locale.US, "Bearer %s", storage.getPartnerToken().getAccessToken())) {
                @Override
                public void onNext(ResponseStatus responseStatus) {

                }
                @Override
                public void onSessionExpiredError() {

                }
                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    // Only a "401" error code leads to a catalog token refresh. Success, session
                    // expiry and other errors are ignored.
                    if (basicResponse.errorCode.equalsIgnoreCase("401"))
                        CheckoutPresenter.this.fetchCatalogToken(true);
                }
            }.start();
        }catch (Exception exp){
            //do nothing
        }
    }

    /**
     * Returns null when no promo JSON is stored or the parsed window has no banner configuration.
     * Malformed JSON makes Gson throw.
     */
    public final com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig.BannerConfiguration getFullScreenPromoBanner(){
        String promoJson = storage.getFullScreenPromoJsonData();
        if(StringUtils.isNullOrEmpty(promoJson))
            return null;
        NewPromoModalWindow newPromoModalWindow = new Gson().fromJson(promoJson,NewPromoModalWindow.class);
        if (newPromoModalWindow != null && newPromoModalWindow.getBannerConfiguration() != null)
            return newPromoModalWindow.getBannerConfiguration();
        else
            return null;
    }

    public void requestClientIdAndPay(ContactInfo contactInfo, String paymentData, double amount) {
        // The token is fetched on the IO scheduler and handled on the main thread.
        authTokenSource.getToken().subscribeOn(IoScheduler.get()).observeOn(MainThreadScheduler.get()).subscribe(new SimpleSubscriber<ClientIdResponse>() {
            @Override
            public void onNext(ClientIdResponse clientIdResponse) {
                storage.setClientID(clientIdResponse.getClientId());
            }

            @Override
            public void onCompleted() {
                // Payment starts only when the token stream completes without error. If no value
                // is emitted, payment still proceeds with the previously stored client ID.
                CheckoutPresenter.this.payWithPaypal(contactInfo, paymentData, amount);
            }

            @Override
            public void onError(Throwable throwable) {
                // On error only the progress indicator is hidden, and no payment is attempted.
                CheckoutPresenter.this.getBagView().setProgressVisible(false);
            }
        });
    }

    /**
     * Returns false when storage or the store country is null. The match is case-insensitive.
     */
    public boolean isPuertoRicoStore() {
        Storage currentStorage = storage;
        return currentStorage != null && currentStorage.getStoreCountry() != null && storage.getStoreCountry().equalsIgnoreCase("PR");
    }

    /**
     * When only the first code is present it is kept as the parent code and the child becomes
     * "n/a". In every other case both codes default to "n/a" and are then swapped. For example,
     * ("A", "B") reports parent "B" and child "A", and ("", "B") reports parent "B" and child
     * "n/a".
     */
    public void trackRestaurantUnavailableModal(String firstCode, String secondCode) {
        // The codes are reported swapped unless only the first one is present
        if (StringUtils.isNullOrEmpty(secondCode) && !StringUtils.isNullOrEmpty(firstCode)) {
            if (StringUtils.isNullOrEmpty(secondCode))
                secondCode = "n/a";
            if (StringUtils.isNullOrEmpty(firstCode))
                firstCode = "n/a";
        } else {
            if (StringUtils.isNullOrEmpty(firstCode))
                firstCode = "n/a";
            if (StringUtils.isNullOrEmpty(secondCode))
                secondCode = "n/a";
            // The swap runs after the defaults are filled in, so an empty code is still reported
            // as "n/a", just in the other slot.
            String swapped = secondCode;
            secondCode = firstCode;
            firstCode = swapped;
        }
        analyticsManager.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("select a new restaurant modal").addSection("bag")
                .addPageName("select a new restaurant modal")
                .addAnalyticsDataPoint("fwhtrk.errorMessage",
                        "We're sorry, this location is not able to take orders at the moment. Please search for another restaurant.")
                .addAnalyticsDataPoint("fwhtrk.page.event.errorMessage", "1")
                .addAnalyticsDataPoint("fwhtrk.parentErrorCode", firstCode).addAnalyticsDataPoint("fwhtrk.childErrorCode", secondCode)
                .addAnalyticsDataPoint("fwhtrk.event.errorMessageMW", 1), 1);
    }

    public boolean isProcessing;
    public boolean isRefreshing;
    public int retryCount;
    public List<Offer> offers;
    public OrderFreshCartSummaryResponse cartSummary;
    public List<String> allowedTenders;
    public PaymentMethod selectedPaymentMethod;

    /**
     * Only StoredPayment and ObleBex supply a payment type. Any other PaymentMethod passes null
     * to isTenderSupported, and a null method is never allowed.
     */
    public boolean isPaymentMethodAllowed(PaymentMethod paymentMethod) {
        return (paymentMethod != null) ? isTenderSupported(paymentMethod instanceof StoredPayment ? ((StoredPayment) paymentMethod).getPaymentType() : paymentMethod instanceof ObleBex
                ? ((ObleBex) paymentMethod).getPaymentType() : null) : false;
    }
    /**
     * -1 marks that no wallet or available-points balance was stored, which keeps it apart from a
     * real balance of 0.
     */
    public void updateLoyaltyPointsBalance(){
        if(getStorage().getLoyaltyWalletResponse()!= null && getStorage().getLoyaltyWalletResponse().getAvailablePoints()!=null)
            this.retryCount =   getStorage().getLoyaltyWalletResponse().getAvailablePoints().getBalance();
        else
            this.retryCount = -1;
    }
    public void addQuickAddItemToCart(MasterProductGroupItem masterProductGroupItem, List<ModifierOptions> modifierOptions, MasterProductDetailsResponse productItem) {
        // Submitting is enabled before the cart condition below is checked, so it stays enabled
        // even when no item is sent.
        getBagView().setAllowSubmit(true);
        FreshOrderPickupCartBody shoppingCartBody = new FreshOrderPickupCartBody();
        // With clear set to false, the item is added to the existing cart rather than replacing
        // it.
        shoppingCartBody.setClear(false);
        shoppingCartBody.setPricingScheme(storage.getPricingScheme());
        shoppingCartBody.setFulfillmentType(storage.getFulfillmentType());
        FreshItems freshItems = new FreshItems();
        List<OrderFreshCartSummaryResponse.CartItem> items = new ArrayList<>();
        // Quick-add items always have quantity 1 and no extra option lists beyond the given
        // modifiers.
        OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem(masterProductGroupItem.getId(), productItem.getTranslatedName(), 1, productItem.getThumbnailImagePath(CartUtils.getMediaChannelId(storage)), CartUtils.buildCartOptions(modifierOptions, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), (Context) getCartView().getActivityContext(), masterProductGroupItem.getDefaultOrderedIngredientCategories(), FeatureFlags2.isCoreIngredientEnabled()));
        OrderFreshCartSummaryResponse.Analytics analytics = new OrderFreshCartSummaryResponse.Analytics();
        analytics.setSourceType("quick-add ons");
        cartItem.setAnalytics(analytics);
        items.add(cartItem);
        freshItems.setAdd(items);
        shoppingCartBody.setFreshItems(freshItems);
        // The item is sent only when a cart session exists and an upsell category ID is stored.
        // That ID must be numeric, or parseInt throws.
        if(CartUtils2.hasCartSession(storage) && !TextUtils.isEmpty(CartUtils.getUpsellCategoryId(storage))) {
            int pc = Integer.parseInt(CartUtils.getUpsellCategoryId(storage));
            addItemToCart(productItem.getTranslatedName(), masterProductGroupItem.getId(), shoppingCartBody, pc, productItem.id);
        }
    }

    /**
     * Points are the product of the two arguments, truncated toward zero. For example, 10.5 and
     * 2.0 give 21. Tiers "200" and "300" also add calculateTierBonusPoints(orderTotal).
     */
    public int calculateLoyaltyPoints(double orderTotal, double taxSubTotal){
        int points = 0;
        try {
            // With no wallet, tier or tier code, the result stays 0. Any exception thrown during
            // the calculation also yields 0.
            if(storage != null && storage.getLoyaltyWalletResponse() != null && storage.getLoyaltyWalletResponse().getCurrentTier() != null
                    && storage.getLoyaltyWalletResponse().getCurrentTier().getTierCode() != null) {
                // Tiers 200 and 300 earn bonus points on top of the base amount
                points = !storage.getLoyaltyWalletResponse().getCurrentTier().getTierCode().equalsIgnoreCase("200") &&
                        !storage.getLoyaltyWalletResponse().getCurrentTier().getTierCode().equalsIgnoreCase("300")
                        ? (int) (orderTotal*taxSubTotal) : (int) (taxSubTotal*orderTotal) + calculateTierBonusPoints(orderTotal);
            }
        }catch (Exception ignored){}
        return points;

    }
    public void trackOrderTypeSwitchModal() {
        AnalyticsDataModelBuilder analyticsBuilder = new AnalyticsDataModelBuilder()
                .setExcelId("060")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("order checkout")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addPageName("switch order type modal")
                .addSection("order checkout");
        analyticsManager.track(analyticsBuilder, 1);
    }

    public final void updateCartCounts(OrderFreshCartSummaryResponse cartSummary) {
        int sidesDrinkCount = 0, cartItemCount = 0;
        // The stored count is reset before the loop. If the loop throws, for example when
        // Integer.parseInt meets a non-numeric productClassGroupID, the stored value stays 0 and
        // the item count is never written.
        storage.setSidesAndDrinksQuantity(0);
        for (OrderFreshCartSummaryResponse.CartItem item : cartSummary.getCartItems()) {
            if(item != null) {
                cartItemCount += item.getQuantity();
                // The null check only guards the parse. A non-null group ID must still be numeric
                // or parseInt throws a NumberFormatException.
                if (item.productClassGroupID != null && (CartUtils.matchesDrinkCount(storage, Integer.parseInt(item.productClassGroupID))
                    || CartUtils.isSidesCategory(storage, Integer.parseInt(item.productClassGroupID))))
                    sidesDrinkCount += item.quantity;
            }
        }
        // The stored item count is capped at 99, so 120 items are saved as 99. The
        // sides-and-drinks count below is not capped.
        storage.setCartItemsQuantity(cartItemCount > 99 ? 99 : cartItemCount);
        storage.setSidesAndDrinksQuantity(sidesDrinkCount);
    }

}
