package app.checkout;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.OrderExtraFeeBannerConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.VanityCodeError;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.interaction.NearestLocationInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.DeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.LegalDisclaimer;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.DineInInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetOrderStatusInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderStatusDetails;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.AdyenPaypalInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ContactInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWith;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithAdyenPaypalBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.Paypal;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.Cvv;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentAdyenPaypalResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentRedirectResponse;
import com.gallavex.mobile.subwayapp03.model.platform.vanity_code.response.VoucherInquiryResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter.CartCallbacks;
import cart.CartContract;
import loading.LoadingIndicator;
import payment.SaferPayStoredBody;
import presenter.BasePresenter;
import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.ErrorReporter;
import util.LocaleManager;
import app.util.LocaleResolver;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class CheckoutPresenter extends BasePresenter<CheckoutPresenter.BagView, CheckoutPresenter.CartView> implements CartContract, CartCallbacks {

    public final OrderPlatform orderPlatform;

    public final AzurePlatform azurePlatform;

    public final PaymentPlatform paymentPlatform;

    public final AnalyticsManager analyticsManager;

    public final MBoxABTestPlatform abTestPlatform;

    public final Storage storage;

    public final Session session;

    public SaferPayStoredBody activePayment;

    public LoadingIndicator loadingIndicator;

    public boolean isRefreshing;

    public boolean isCartUpdating;

    public OrderFreshCartSummaryResponse cartSummary;

    public List<String> allowedTenders;

    public PaymentRedirectResponse redirectResponse;

    public VanityCodeError vanityCodeError;

    public boolean checkoutInProgress = false;
    public Map<String, ComboResponse> comboResponses = new HashMap<>();
    public PaymentPayWith selectedPayWith;

    //Carrinho e dados do carrinho
    public List<OrderFreshCartSummaryResponse.CartItem> cartItems = new ArrayList<>();
    public int cartItemCount3 = 0;

    public List<Offer> offers;

    public Offer selectedOffer = null;

    public PaymentMethod selectedPaymentMethod;

    //Guest guard
    public boolean isCheckoutPending = false;

    public String pendingOrderId="";

    //Status da ordem
    public OrderStatusDetails orderStatus = null;

    public void updateDineIn(boolean isDineIn) {
        // The dine-in change is sent only when both a cart summary and a stored cart session
        // exist; otherwise nothing happens.
        if (cartSummary != null && storage.getCartSession() != null) {
            new DineInInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), isDineIn, "pickup") {
                @Override
                public void onPlatformError(BasicResponse response) {
                    // A cart-session error triggers a full cart update rather than an error
                    // message; any other error is tracked and reported under the DINE_IN key.
                    if (CartUtils.isCartSessionError(response, storage)) {
                        CartUtils.updateCart(new UpdateCartData(isDineIn, (Activity) getHost().getContext(), storage,
                                session, abTestPlatform, 33, presenter, getView().getCartUpdateListener()));
                    } else {
                        CartUtils.trackPlatformError(analyticsManager, "order checkout", "order checkout", response);
                        CheckoutPresenter.this.handleCartError(response, "DINE_IN");
                    }
                }

                @Override
                public void onNext(OrderFreshCartSummaryResponse response) {
                    getView().dismissDialog();
                    // The returned cart is saved before the presenter reacts to it, so the storage
                    // already holds the new cart when listeners run.
                    CartUtils.saveCart(storage, response);
                    CheckoutPresenter.this.onCartUpdated(response, false, false, false);
                }

                @Override
                public void onSessionExpiredError() {
                    CheckoutPresenter.this.onSessionExpired();
                }
            }.start();
        }
    }

    // Falls back to 40 when the tier configuration has no limit
    public int getMaxConversions() {
        // The configured maximum is used as is; 40 applies only when the tier configuration or its
        // maximum is missing.
        return storage.getTierConfigurtionResponse() != null && storage.getTierConfigurtionResponse().getMaxConversions() != null
                ? storage.getTierConfigurtionResponse().getMaxConversions().intValue() * 1 : 40;
    }

    public void trackUpsellAction(String actionName) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(actionName.toLowerCase())
                .setActionCTAPageName("bag:upsell modal")
                .setTrackingLabel(actionName.toLowerCase())
                .addPageName("bag upsell modal")
                .addSection("bag"), 1);
    }

    public void payWithPaypal(ContactInfo body, String s, double d){
        ArrayList<String> paymentTypes = new ArrayList<>();
        paymentTypes.add("paypal");
        Paypal p = new Paypal(d, "https://scheme.app.example", false);
        // A fresh id is stored for every PayPal attempt, so a retry never reuses the previous
        // attempt's id.
        storage.setUUIDForAdyenPaypal(UUID.randomUUID().toString());
        List<Paypal> paypalList = new ArrayList<>();
        paypalList.add(p);

        // The contact info can be null, so an empty one is created to carry the device push token.
        if (body == null) {
            body = new ContactInfo();
        }

        body.setDevicePushToken(getDeviceIdOrEmpty());
        PaymentPayWithAdyenPaypalBody adyenPaypalBody = new PaymentPayWithAdyenPaypalBody(storage.getCartSession(), session.getGuestToken(), body, s, paymentTypes, paypalList, true);
        // The request body is kept as the selected pay-with, so later steps can refer to the same
        // payment body.
        selectedPayWith = adyenPaypalBody;
        new AdyenPaypalInteraction(this, paymentPlatform, azurePlatform, adyenPaypalBody , storage ){
            @Override
            public void onPlatformError(PaymentAdyenPaypalResponse paymentAdyenPaypalResponse){
                getView().enablePayButtons(false);
                getView().showError(paymentAdyenPaypalResponse.title, paymentAdyenPaypalResponse.messageBody);
            }

            @Override
            public void onNext(PaymentAdyenPaypalResponse response){
                handleAdyenPaypalResponse(response);
                // A response carrying an action means the payment needs a redirect; with no URL in
                // it the pay buttons are turned off instead.
                if (response != null && response.getAction() != null ) {
                    if (!TextUtils.isEmpty(response.getAction().getUrl())) {
                        getHost().openPaymentRedirect(response.getAction().getUrl());
                    }
                    else {
                        getView().enablePayButtons(false);
                    }
                } else if (response != null) {
                    storage.setCurrentPickupTime(response.getCartID(),storage.getSelectedPickUpTime());
                    storage.setHasItemInCart(false);
                    storage.setCartItemsQuantity(0);
                    submitCartOrder(response.getCartID(), allowedTenders);
                }
            }

            @Override
            public void onSessionExpiredError(){
                getView().enablePayButtons(false);
            }
        }.start();
    }

    public void openPrivacyPolicy(Context context) {
        String currentLocale = LocaleManager.getCurrentLanguageTagLowercase();
        String url = String.format(context.getString(R.string.guestCheckoutPrivacyUrl), currentLocale);
        getHost().openUrl(url);
    }

    @Override
    public boolean handleBackPressed() {
        // The checks run in a fixed order and the first matching view state wins; each of these
        // branches consumes the back press by returning false.
        if (getView().isCardValid()) {
            getView().reloadCart();
            return false;
        } else if (getView().isTermsAccepted()) {
            getView().showCheckoutPage();
            return false;
        } else if (getView().isGiftCardApplied()) {
            getView().setRefreshing(false);
            if (isDelivery()) {
                getView().openGuestLegal();
                return false;
            } else if (getView().isOrderReady()) {
                getView().openOrderDetails();
                return false;
            }
            getView().getDriverTipTab();
            return false;
        } else {
            getView().showOrderTypeDialog();
            // A logged-in user with a checkout still pending clears the pending flag here, so the
            // login prompt does not come back after a back press.
            if (session.isLoggedIn() && isCheckoutPending) {
                isCheckoutPending = false;
                getHost().hideKeyboard();
            }
        }
        return super.handleBackPressed();
    }

    public void resetPendingLogin(){
        if(isCheckoutPending){
            isCheckoutPending = false;
        }
    }

    public void findNearestLocation(String deliveryAddress1, String deliveryAddress2Street, String deliveryAddress3City, String deliveryAddress4Province, String deliveryAddress5Postal, String deliveryAddress6Country) {

        // Missing address parts become empty strings, so the delivery address body never holds a
        // null field.
        if (deliveryAddress1 == null) deliveryAddress1 = "";
        if (deliveryAddress2Street == null) deliveryAddress2Street = "";
        if (deliveryAddress3City == null) deliveryAddress3City = "";
        if (deliveryAddress4Province == null) deliveryAddress4Province = "";
        if (deliveryAddress5Postal == null) deliveryAddress5Postal = "";
        if (deliveryAddress6Country == null) deliveryAddress6Country = "";


        DeliveryAddress deliveryAddress = new DeliveryAddress(deliveryAddress1, deliveryAddress2Street, deliveryAddress3City, deliveryAddress4Province, deliveryAddress5Postal, deliveryAddress6Country);
        NearestLocationBody body = new NearestLocationBody(deliveryAddress);

        NearestLocationInteraction interaction = new NearestLocationInteraction(this, orderPlatform, azurePlatform, body) {

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getHost().setPayButtonEnabled(false);
            }

            @Override
            public void onNext(NearestLocationResponse nearestLocationResponse) {
                storage.setNearestLocationInfo(nearestLocationResponse);
                getHost().showLoading();
            }

            @Override
            public void onSessionExpiredError() {
                getHost().setPayButtonEnabled(false);
            }
        };
        interaction.start();
    }

    /**
     * Returns true as soon as any option of any item is unavailable or out of stock; a null or
     * empty list, or items without options, give false.
     */
    public final boolean hasUnavailableOptions(List<OrderFreshCartSummaryResponse.CartItem> cartItems) {
        if (cartItems != null && !cartItems.isEmpty()) {
            for (OrderFreshCartSummaryResponse.CartItem cartItem : cartItems) {
                if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty()) {
                    for (CartOption option : cartItem.getOptions()) {
                        if (!option.isAvailable() || !option.isInStock()) {

                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public void trackOrderDetailAction(String getOrderDetailsButton) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("34g")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(getOrderDetailsButton)
                .setActionCTAPageName("order checkout")
                .setTrackingLabel("order detail")
                .addSection("order checkout")
                .addPageName("order checkout")
                .addAnalyticsDataPoint("fwhtrk.orderType",storage.getFulfillmentTypeForAnalytics()), 1);
    }

    public void routeByUserType() {
        if (UserManager.getInstance().isGuestUser()) {
            refreshPaymentView();
        } else {
            suppressPhoneUpdateDialog();
        }
    }

    public void showObleBex(ObleBex obleBex) {
        // The stored card itself is not used; the page is always built from the locale, storage
        // and session.
        String url = LocaleResolver.getPaymentMethodsUrl((Context) getHost().getContext(), storage, session);
        getHost().showStoreMessage(url);
    }

    public final String resolveOfferAction(Offer offer) {
        // Offers without a promo code show a formatted price; offers with one show a display name.
        return TextUtils.isEmpty(offer.getPromoCode()) ? getView().formatPrice(offer.offerId) : getView().getDisplayName(offer.offerId);
    }

    /**
     * Unboxes myOrdertotalAmount, so passing null throws a NullPointerException.
     */
    public boolean isOrderAmountSufficient(String amount, Double myOrdertotalAmount, Cvv cvv) {
        Double orderAmount = getCvvAmount(amount, cvv);
        // A zero order total always counts as insufficient, and this check runs before the
        // zero-amount check, so a zero total with a zero CVV amount is still false.
        if (myOrdertotalAmount == 0.0) {return false;}
        // A zero CVV amount means no minimum applies, so any nonzero order total is enough.
        if (orderAmount == 0.0) {return true;}
        if (myOrdertotalAmount >= orderAmount) {return true;}
        return false;
    }

    public void trackBagContinueAction(String trackingConstant) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(trackingConstant)
                .setActionCTAPageName("bag")
                .setTrackingLabel(trackingConstant)
                .addSection("bag")
                .addPageName("bag")
                .addAnalyticsDataPoint("fwhtrk.orderType",storage.getFulfillmentTypeForAnalytics())
                .addAnalyticsDataPoint("fwhtrk.event.cartContinue", "1"), 1);
    }

    public void updateCartValue(OrderFreshCartSummaryResponse response){
        // A null response leaves the stored value untouched; a response without totals stores
        // "0.0".
        if(response != null){
            if(response.getTotals()!= null ){
                storage.setCartValue(String.valueOf(response.getTotals().getTotal()));
            }else{
                storage.setCartValue(String.valueOf(0.0));
            }
        }
    }

    // The first comma in the configured text takes the fee, the following ",," the total
    public String formatExtraDeliveryFees(double fees, double total ){
        String extraDeliveryFees = "";
        OrderExtraFeeBannerConfiguration orderExtraFeeBannerConfig = storage.getOrderExtraFeeBannerConfig();
        if(orderExtraFeeBannerConfig!=null){
            extraDeliveryFees = storage.getOrderExtraFeeBannerConfig().getExtraDeliveryFees();

            if(!TextUtils.isEmpty(extraDeliveryFees)){

                // Reads the field cartSummary, not the fees argument, so this method expects a
                // cart summary to be loaded before it is called; when there are no delivery
                // charges the raw configured text is returned unchanged.
                if(cartSummary.getTotals()!=null && cartSummary.getTotals().getDeliveryCharges()!=null){

                    if(extraDeliveryFees.contains(",")){
                        // Keeps the text up to and including the first comma; that comma is then
                        // replaced by the formatted fee, so only the first comma in this part is
                        // the fee slot.
                        String deliveryFees = extraDeliveryFees.substring(0, extraDeliveryFees.indexOf(",")+1);
                        // Everything after the first comma; any ",," in it is replaced by the
                        // formatted total. A lone comma left in this part is kept as literal text.
                        String totalFees = extraDeliveryFees.substring(extraDeliveryFees.indexOf(",")+1);
                        String formatFees = "";
                        String formatTotal = "";
                        if(!TextUtils.isEmpty(CurrencyFormatter.formatAmountWithSymbol(fees))){
                            formatFees = CurrencyFormatter.formatAmountWithSymbol(fees);
                        }
                        if(!TextUtils.isEmpty(CurrencyFormatter.formatAmountWithSymbol(total))){
                            formatTotal = CurrencyFormatter.formatAmountWithSymbol(total);
                        }
                        // String.format with a single argument treats the formatted amount as a
                        // pattern, so a '%' produced by the currency formatter would be read as a
                        // format specifier.
                        deliveryFees = deliveryFees.replace(",", String.format(formatFees)+"");
                        totalFees = totalFees.replace(",,", String.format(formatTotal)+"");
                        extraDeliveryFees = deliveryFees + totalFees ;
                    }


                }
            }
        }
        return extraDeliveryFees;
    }

    public boolean hasCurbsideSupport() {
        ROStore storeInfo = storage.getStoreInfo();
        boolean curbSide = false;
        // Returns false when the store info or its location features are missing.
        if (storeInfo != null && storeInfo.getLocationFeatures() != null){
            curbSide = storeInfo.getLocationFeatures().getHasCurbSide();
        }
        return curbSide;
    }

    public final void trackPaymentSelection(PaymentType paymentType, String s , boolean isObleBexSelectionCompleted) {

        String defaultPaymentTypeTrackingLabel;
        // Any payment type not listed here is labelled "none"; a non-empty label passed in s takes
        // precedence over the default.
        switch(PaymentType.valueOf(paymentType.name())){
            case SUBWAYGIFTCARD:
                defaultPaymentTypeTrackingLabel = "gift card";
                break;
            case CUP:
            case AMERICANEXPRESS:
            case VISA:
            case MASTERCARD:
            case DISCOVER:
            case VENMO:
            case JCB:
            case DINERS:
                defaultPaymentTypeTrackingLabel = "credit card";
                break;
            case GOOGLEPAY:
                defaultPaymentTypeTrackingLabel = "google pay";
                break;
            default: defaultPaymentTypeTrackingLabel = "none";
        }

        String trackingLabel = (TextUtils.isEmpty(s)) ? defaultPaymentTypeTrackingLabel : s;

        // Both events are the same except that this one also reports the card selection
        // impression.
        if(isObleBexSelectionCompleted){
            analyticsManager.track(new AnalyticsDataModelBuilder()
                            .setExcelId("034")
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                            .addAnalyticsDataPoint("fwhtrk.orderType",storage.getFulfillmentTypeForAnalytics())
                            .setTrackingLabel("order checkout")
                            .addAnalyticsDataPoint("fwhtrk.event.cscImpression", "1")
                            .addAnalyticsDataPoint("fwhtrk.defaultPaymentSelection", trackingLabel)
                            .addPageName("order checkout")
                            .addSection("order checkout"), 1
            );
        }else{
            analyticsManager.track(new AnalyticsDataModelBuilder()
                            .setExcelId("034")
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                            .addAnalyticsDataPoint("fwhtrk.orderType",storage.getFulfillmentTypeForAnalytics())
                            .setTrackingLabel("order checkout")
                            .addAnalyticsDataPoint("fwhtrk.defaultPaymentSelection", trackingLabel)
                            .addPageName("order checkout")
                            .addSection("order checkout"), 1
            );
        }
    }

    public void showVoucherOffer(VoucherInquiryResponse.OffersList offers, String cvvNumber, boolean isExpired){
        PaydiantPromotion selectedPromotion = new PaydiantPromotion();
        selectedPromotion.offerId = offers.getOfferId();
        selectedPromotion.offerTitle = offers.getOfferTitle();
        selectedPromotion.offerDescription = offers.getOfferDescription();
        selectedPromotion.offerDetailedDescription = offers.getOfferDetailedDescription();
        selectedPromotion.startDate = offers.getStartDate();
        selectedPromotion.expirationDate = offers.getExpirationDate();
        selectedPromotion.offerExpirationDateTime = offers.getOfferExpirationDateTime();
        selectedPromotion.offerStatus = offers.getOfferStatus();
        selectedPromotion.offerCampaignUri = offers.getOfferCampaignUri();
        selectedPromotion.setOfferUri(offers.getOfferCampaignUri());
        selectedPromotion.setOfferType(offers.getOfferType());
        selectedPromotion.setPromoCode(cvvNumber);

        List<LegalDisclaimer> model = new ArrayList<>();
        // The disclaimer list is set only when the offer has disclaimers; null entries and entries
        // without text are skipped, so the list can still end up empty.
        if (offers.getLegalDisclaimersList() != null && offers.getLegalDisclaimersList().size() > 0) {
            for (VoucherInquiryResponse.LegalDisclaimersList data : offers.getLegalDisclaimersList()) {
                if(data != null && data.getLegalDisclaimer() != null) {
                    LegalDisclaimer legalDisclaimer = new LegalDisclaimer();
                    legalDisclaimer.legalText = data.getLegalDisclaimer();
                    model.add(legalDisclaimer);
                }
            }
            selectedPromotion.legalDisclaimersList = model;
        }
        // The voucher code is carried on the promotion as its promo code.
        getHost().applyPromotion(selectedPromotion, true, storage.getFulfillmentType(), isExpired);
    }

    @Override
    public void onRefreshRequested() {
        // The loading indicator must already exist here; it is dismissed before the view starts
        // its own refresh.
        loadingIndicator.dismiss();
        getView().onRefreshStarted();
    }

    public double calculateTipAmount(String selectedTipAmount, double subTotal){
        try {
            Context context = (Context) getHost().getContext();
            // Each preset percentage is rounded to two decimals through a Locale.US string so the
            // decimal point always parses back; for example a 37.45 subtotal at 15% gives 5.6175
            // and returns 5.62.
            if(selectedTipAmount.equalsIgnoreCase(10+"%")){
                return Double.parseDouble(String.format(Locale.US, "%.2f", (subTotal / 100)*10));
            }else if(selectedTipAmount.equalsIgnoreCase(15+"%")){
                return Double.parseDouble(String.format(Locale.US, "%.2f", (subTotal / 100)*15));
            }else if(selectedTipAmount.equalsIgnoreCase(20+"%")){
                return Double.parseDouble(String.format(Locale.US, "%.2f", (subTotal / 100)*20));
            } else if(selectedTipAmount.equalsIgnoreCase(18+"%")){
                return Double.parseDouble(String.format(Locale.US, "%.2f", (subTotal / 100)*18));
            }else if(selectedTipAmount.equalsIgnoreCase(25+"%")){
                return Double.parseDouble(String.format(Locale.US, "%.2f", (subTotal / 100)*25));
            }else if(selectedTipAmount.equalsIgnoreCase(context.getString(R.string.other))){
                return subTotal;
            } else {
                // Any other label is parsed as a bare percentage number, so "12" on a 50.00
                // subtotal gives 6.00. A label like "12%" fails to parse and falls through to 0.
                return Double.parseDouble(String.format(Locale.US, "%.2f", (subTotal / 100)*Double.parseDouble(selectedTipAmount)));
            }
        }catch (Exception e){
            return 0;
        }
    }

    public final void checkOrderStatus(String s, PaymentPayWith payWithType) {
        new GetOrderStatusInteraction(this, orderPlatform, azurePlatform, s, storage.getStoreId()) {
            @Override
            public void onPlatformError(BasicResponse response) {
                // Only these three status codes route to the failure handler; every other platform
                // error just shows the timeout message and leaves the cart session as it is.
                if (response.errorCode.equalsIgnoreCase("5020")||
                        response.errorCode.equalsIgnoreCase("5022")||
                        response.errorCode.equalsIgnoreCase("5021")){
                    handleOrderStatusFailure();
                }else{
                    Context context = (Context) getHost().getContext();
                    getView().showMessage(context.getString(R.string.order_status_title),
                            context.getString(R.string.order_status_timeout_message),
                            "", "", false);
                }
            }

            @Override
            public void onNext(OrderStatusDetails response) {
                if (response != null) {
                    // Only completed, in-progress and processing statuses continue the order;
                    // error and cancelled statuses clear the cart session, saved total and tip
                    // before telling the user; any other status is ignored.
                    switch (response.getStatus()) {
                        case ORDER_COMPLETE:
                        case ORDER_IN_PROGRESS:
                        case ORDER_PROCESSING:
                            handleOrderStatus(s,response);
                            break;
                        case ORDER_ERROR:
                        case ORDER_CANCELLED:
                            storage.clearCartSession();
                            getStorage().saveOrderTotalAmount("");
                            getStorage().setDriverTipTab("");
                            Context context = (Context) getHost().getContext();
                            getView().showMessage(context.getString(R.string.order_status_title),
                                    TextUtils.isEmpty(response.getMessage()) ? context.getString(R.string.order_status_messagebody) : response.getMessage(),
                                    "", "", false);
                            ErrorReporter.reportEvent(ErrorReporter.ErrorKey.ORDER_STATUS, response.getOrderNumber());
                            break;
                        default: break;
                    }
                }
            }

            @Override
            public void onSessionExpiredError() {
                // The cart session is cleared before the message is shown, so the next attempt
                // starts from a fresh cart.
                storage.clearCartSession();
                Context context = (Context) getHost().getContext();
                if (getView().isFavoritesVisible()) {
                    trackPaymentError(context.getString(R.string.platform_default_message_unexpected_error_title), "", "SECU-8000", true);
                }
                getView().enablePayButtons(false);
                getView().showTaxInfo(
                        context.getString(R.string.default_error_title),
                        context.getString(R.string.platform_default_message_unexpected_error_title));
            }

        }.start();
    }
}
