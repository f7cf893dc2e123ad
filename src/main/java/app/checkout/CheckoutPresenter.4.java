package app.checkout;

import android.content.Context;
import android.text.TextUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.GetPaymentMethodsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter;
import app.payment.PaymentHelper;
import cart.CartContract;
import app.util.CartUtils;
import auth.AuthTokenSource;
import analytics.Analytics2;
import logging.Logger2;
import app.util.CollectionUtils;
import util.ConfigFlags;
import app.util.CurrencyFormatter;
import util.StringUtils;
import view.LoadingIndicator;
import mvp.BasePresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CheckoutPresenter extends BasePresenter<CheckoutPresenter.BagView, CheckoutPresenter.BagNavigator> implements CartContract, OrderFlowPresenter.CartCallbacks {
    public LoadingIndicator loadingIndicator;

    public final AzurePlatform azurePlatform;
    public final PaymentPlatform paymentPlatform;
    public final Storage storage;
    public AuthTokenSource authTokenSource;
    public final AnalyticsManager analyticsManager;

    public boolean hasUpdateError = false;
    public boolean checkoutInProgress = false;

    public List<Offer> availableOffers;
    public List<Offer> offers;

    public Offer selectedOffer = null;
    public int couponIndex = 0;

    public String fulfillmentNotes = "";
    public String pendingOrderId = "";

    public boolean isProcessing;
    public boolean isRefreshing;
    public int selectedIndex;
    public boolean hasPaymentMethodsError;

    @Override
    public void onCartError(BasicResponse errorResponse, String flowBehavior) {
        // Any exception while classifying the error marks it as an update error. The loading
        // indicator is still hidden and the view is still notified afterwards.
        try {
            // Code ORDR-3052 on the first stack entry is shown as a product price error. It skips
            // the flow-specific handling below.
            if (errorResponse.detail != null && errorResponse.detail.getErrorStack() != null && !errorResponse.errorStack.isEmpty() &&
                    errorResponse.detail.getErrorStack().get(0) != null && errorResponse.detail.getErrorStack().get(0).errorCode.equals("ORDR-3052")){
                getBagView().showPromoError(((Context) getBagNavigator().getContext()).getString(R.string.product_price_error_title),((Context) getBagNavigator().getContext()).getString(R.string.product_price_error_message));
            } else if(!errorResponse.messageBody.contains(((Context) getBagNavigator()
                    .getContext()).getString(R.string.api_value_cart_empty_error)) && !errorResponse.messageBody.contains(((Context) getBagNavigator()
                    .getContext()).getString(R.string.api_value_cart_invalid_error))) {

                // ORDR-3000 is deliberately not counted as an update error.
                if(errorResponse.detail != null && errorResponse.detail.getErrorStack() != null && errorResponse.detail.getErrorStack().get(0) != null && errorResponse.detail.getErrorStack().get(0).errorCode.equals("ORDR-3000")){
                 hasUpdateError = false;
                }else{
                    // Flow names are compared without regard to case. Any flow not listed here
                    // marks an update error.
                    if (flowBehavior.equalsIgnoreCase("UPDATE_CART_FAILED")) {
                        getBagView().showCartResult(errorResponse);
                        // The promo is flagged as applied even though the cart update failed.
                        setPromoApplied(true);
                        CartUtils.trackErrorResponse(analyticsManager, "bag", "bag", errorResponse);
                    }else if (flowBehavior.equalsIgnoreCase("ARTIST_TIP")) {
                        getBagView().showCouponResult(errorResponse);
                    }else if (flowBehavior.equalsIgnoreCase("DRIVER_TIP_ERROR")) {
                        getBagView().showAddressResult(errorResponse);
                    } else {
                        hasUpdateError = true;
                    }
                }
            } else {
                hasUpdateError = false;
            }
        } catch (Exception ex) {
            hasUpdateError = true;
        }

        // This runs on every path, including after an exception, so the spinner never stays
        // visible.
        loadingIndicator.hide();
        getBagView().onCartError(errorResponse, flowBehavior);
    }

    public final void loadPaymentMethods() {
        // Each callback below hides the indicator again, whether it is success, platform error or
        // expired session.
        loadingIndicator.show();
        new GetPaymentMethodsInteraction(this, paymentPlatform, azurePlatform, storage) {
            @Override
            public void onNext(PaymentMethodsResponse paymentMethodsResponse) {
                Context context = (Context) getBagNavigator().getContext();
                CheckoutPresenter.this.loadingIndicator.hide();
                List<PaymentMethod> paymentMethods;
                PaymentType selectedPaymentType = null;
                // A null response is treated as an empty wallet, so the no-saved-payment branch
                // runs. The null response itself is still written to storage below.
                if (paymentMethodsResponse == null) {
                    paymentMethods = new ArrayList<>();
                } else {
                    paymentMethods = paymentMethodsResponse.getAllPaymentMethods();
                }

                // The wallet response is stored before PayPal entries are filtered out, so storage
                // keeps the unfiltered list.
                CheckoutPresenter.this.storage.setWalletApiResponse(paymentMethodsResponse);

                if(paymentMethods != null && !ConfigFlags.isPaypalPaymentEnabled()) {
                    // Removal goes through the iterator so the list can shrink during the loop
                    // without a ConcurrentModificationException. After the loop,
                    // selectedPaymentType holds the type of the last method visited, and it is
                    // read again further down.
                    for (Iterator<PaymentMethod> j = paymentMethods.iterator(); j.hasNext();) {
                        selectedPaymentType = PaymentHelper.getPaymentType2(j.next());
                        if (selectedPaymentType == PaymentType.PAYPAL) {
                            j.remove();
                        }
                    }
                }
                // The Google Pay placeholder is added only while the view reports it is
                // submitting. It goes in at index 0 so it is listed first. Its payment id "0" can
                // then match fulfillmentNotes in the search below.
                if(getBagView().isSubmitting()){
                    if(paymentMethods != null && !CollectionUtils.isNullOrEmpty(offers) && offers.contains("GOOGLEPAY")) {
                        // Google Pay entry shown first in the list
                        PaymentMethod GoogleWallet = new PaymentMethod();
                        GoogleWallet.paymentId = "0";
                        GoogleWallet.rank = 0;
                        GoogleWallet.scannable = GoogleWallet.defaultCard = Boolean.FALSE;
                        paymentMethods.add(0, GoogleWallet);
                    }
                }


                // A null list from getAllPaymentMethods is not treated as empty and takes the else
                // branch.
                if (paymentMethods != null && paymentMethods.isEmpty()) {
                    Analytics2.setFlag("has_saved_payment", false, context, CheckoutPresenter.this.storage);
                    selectPaymentType(null, "");
                    getBagView().isLoyaltyEnabled();
                } else {

                    Analytics2.setFlag("has_saved_payment", true, context, CheckoutPresenter.this.storage);
                    // fulfillmentNotes holds a payment id here, matched against getPaymentId().
                    // When it is empty, the full list is shown with nothing preselected.
                    if (TextUtils.isEmpty(fulfillmentNotes)) {
                        getBagView().showPaymentMethods(paymentMethodsResponse);
                    } else {
                        // Checks for already selected payment method
                        PaymentMethod selectedPaymentMethod = null;
                        for (PaymentMethod paymentMethod : paymentMethods) {
                            if (paymentMethod.getPaymentId().equals(fulfillmentNotes)) {
                                selectedPaymentMethod = paymentMethod;
                                break;
                            }
                        }

                        if (selectedPaymentMethod != null) {
                            getBagView().showSelectedPayment(paymentMethodsResponse, selectedPaymentMethod);
                        } else {
                            // The stored id matches no current method, so it is cleared.
                            // TextUtils.isEmpty(null) is true, so the next load shows the plain
                            // list.
                            fulfillmentNotes = null;
                            getBagView().showPaymentMethods(paymentMethodsResponse);
                            // Receives the type of the last method the PayPal filter visited, or
                            // null when that filter did not run.
                            paymentTypeLabel(selectedPaymentType);
                        }

                    }
                }
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                Logger2.logError("Error %s", errorResponse.messageBody);
                // The flag stays set; nothing in this class clears it.
                hasPaymentMethodsError = true;
                CheckoutPresenter.this.loadingIndicator.hide();
                getBagView().filterValidPromotions(errorResponse.messageBody);

            }

            @Override
            public void onSessionExpiredError() {

                CheckoutPresenter.this.loadingIndicator.hide();
                Context context = (Context) getBagNavigator().getContext();

                // On an expired session, a generic unexpected-error message is passed on instead
                // of a response body.
                getBagView().filterValidPromotions(context.getString(R.string.platform_default_message_unexpected_error_title));

            }
        }.start();
    }

    public boolean isInvalidSecurityCode(String input) {
        // A logged-in user needs exactly 4 digits and a guest needs exactly 3. For a guest, "123"
        // passes, while "12a" and "1234" are rejected. A null input throws.
        return input.length() != (getBagView().isLoggedIn() ? 4 : 3) || !TextUtils.isDigitsOnly(input);
    }

    public void trackPromoApplied(String promo) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("069")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("bag")
                .addSection("bag")
                .setActionCTAPageName("bag")
                .addAnalyticsDataPoint("fwhtrk.user.promo", promo)
                .addAnalyticsDataPoint("fwhtrk.event.promoApplied", "1")
                .addAnalyticsDataPoint("fwhtrk.event.promoError", "0")
                .addAnalyticsDataPoint("fwhtrk.event.errormessage", "0")
                .addAnalyticsDataPoint("fwhtrk.offerDesc", "Promo")
                .setTrackingLabel("promo code apply")
                .setActionCTAName("promo code apply"), 1);
    }

    public void trackCartContinue() {
        // The product payload is built before the event, and its string is attached as the product
        // field.
        String prodFamilyList = buildCartAnalyticsPayload();
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("34g")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("cart continue")
                .setActionCTAPageName("bag")
                .setTrackingLabel("cart continue")
                .addSection("bag")
                .addPageName("bag")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addPageName("bag")
                .addProduct(prodFamilyList)
                .addAnalyticsDataPoint("fwhtrk.event.cartContinue", "1")
                .addAnalyticsDataPoint("fwhtrk.event.checkoutstarted", "1")
                .addAnalyticsDataPoint("fwhtrk.event.checkoutstarted", "1")
                .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                .addProductEvent("scCheckout,event159,event160,event185,event186,event187"), 1);
    }

    public void updateTips(double tipsAmount) {
        // Tip is sent in cents
        BigDecimal tipAmount;
        // Converts to cents. For example, 2.50 becomes 250. intValue() drops any fraction of a
        // cent, so 2.505 gives 250.500 and is sent as 250.
        tipAmount = BigDecimal.valueOf(tipsAmount).multiply(BigDecimal.valueOf(100));
        FreshOrderPickupCartBody freshOrderPickupCartBody = new FreshOrderPickupCartBody();
        // If tips are not supported, the update is still sent, but with a tip of 0. This clears
        // any tip the cart already has instead of leaving it unchanged.
        if (isSaTipSupported()) {
            freshOrderPickupCartBody.setTips(tipAmount.intValue());
        } else {
            freshOrderPickupCartBody.setTips(0);
        }
        submitCartUpdate2(null, freshOrderPickupCartBody);
    }

    public void trackPromoError(String promotionCode, String message, String errorCode) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("071")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("bag")
                .addSection("bag")
                .setActionCTAPageName("bag")
                .addAnalyticsDataPoint("fwhtrk.user.promo", promotionCode)
                .addAnalyticsDataPoint("fwhtrk.event.promoApplied", "0")
                .addAnalyticsDataPoint("fwhtrk.event.promoError", "1")
                .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", "1")
                .addAnalyticsDataPoint("fwhtrk.parentErrorCode", StringUtils.isNullOrEmpty(errorCode)?"" :errorCode)
                .addAnalyticsDataPoint("fwhtrk.page.warningMessage", message)
                .setTrackingLabel("promo code apply")
                .setActionCTAName("promo code apply"), 1);
    }
}
