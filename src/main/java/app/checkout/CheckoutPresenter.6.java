package app.checkout;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.UpdateCartItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.TendersResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter;

import app.payment.PaymentHelper;

import cart.CartContract;
import app.util.CartUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import logging.Logger;
import mvp.BasePresenter;
import widget.LoadingIndicator;

public class CheckoutPresenter extends BasePresenter<CheckoutPresenter.BagView, CheckoutPresenter.CartView> implements CartContract, OrderFlowPresenter.Callback {

    public boolean isProcessing;
    public boolean isRefreshing;
    public boolean cartChanged;
    public OrderFreshCartSummaryResponse cartSummary;
    public int cartItemCount;
    public List<Offer> offers;
    public List<String> allowedTenders;
    public LoadingIndicator loadingIndicator;
    public List<OrderFreshCartSummaryResponse.CartItem> cartItems = new ArrayList<>();
    public int itemCount = 0;
    public Offer promoOffer = null;
    public final boolean isCurbside;
    public Runnable pendingAction;
    public int retryCount;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final AnalyticsManager analyticsManager;
    public final LocationPlatform locationPlatform;
    public final Storage storage;

    public interface CartRequestTag {}

    /**
     * Returns whole points for a purchase amount: tier "200" earns one point per unit and tier
     * "300" earns two, so 7.9 gives 7 or 15. Any other tier, missing wallet data or a read failure
     * gives 0.
     */
    public int calculateLoyaltyPoints (double purchasedAmount) {

        int loyaltyPoints = 0;

        try {
            if (storage != null &&
                    storage.getLoyaltyWalletResponse() != null &&
                    storage.getLoyaltyWalletResponse().getCurrentTier() != null &&
                    storage.getLoyaltyWalletResponse().getCurrentTier().getTierCode() != null) {
                if (storage.getLoyaltyWalletResponse().getCurrentTier().getTierCode()
                        .equalsIgnoreCase("200")) {
                    // The cast truncates toward zero, so fractional amounts never round up.
                    loyaltyPoints = (int) (purchasedAmount * 1);
                } else if (storage.getLoyaltyWalletResponse().getCurrentTier().getTierCode()
                        .equalsIgnoreCase("300")) {
                    loyaltyPoints = (int) (purchasedAmount * 2);
                }
            }
        }catch (Exception e) {
            // Points stay 0 when the wallet data can't be read
        }

        return loyaltyPoints;
    }

    public void trackTipAndPlaceOrder(String event, boolean trackEvent, String walletAmount, String walletType, String paymentType) {

        Context context = (Context) getActivityRouter().getActivity();

        AnalyticsDataModelBuilder builder = new AnalyticsDataModelBuilder();
        boolean isDeliveryFulfillment = "Delivery".equalsIgnoreCase(storage.getFulfillmentTypeForAnalytics());
        // Outside delivery fulfillment, no tip value is recorded here unless this is an in-store
        // order with artist tipping supported; when neither delivery nor artist tipping applies,
        // the artist tip is logged as "n/a".
        if (!isDeliveryFulfillment && (isDelivery() || !isSaTipSupported())) {
            if (!isDelivery() && !isSaTipSupported()) {
                builder.addAnalyticsDataPoint("fwhtrk.sandwichArtistTipPercent", "n/a");
            }
        } else {
            String tipString = "";

            if (walletAmount != null) {
                if (walletAmount.equalsIgnoreCase(context.getString(R.string.other))) {
                    // A custom tip is logged from the cart totals rather than from walletAmount,
                    // with two decimals in US format, so 2.5 becomes "other:2.50"; a missing
                    // totals object logs "other:0.00".
                    tipString = "other:" + String.format(Locale.US, "%.2f", cartSummary.getTotals() != null ? cartSummary.getTotals().getTips() : 0d);
                } else if (walletAmount.equalsIgnoreCase(context.getString(R.string.no_tip))) {
                    tipString = "no tip";
                } else {
                    // The last character of walletAmount is dropped before logging, so "15%"
                    // becomes "default:15"; an empty string here would throw.
                    tipString = "default:" + walletAmount.substring(0, walletAmount.length() - 1);
                }
            }

            if (!isDelivery() && isSaTipSupported()) {
                builder.addAnalyticsDataPoint("fwhtrk.sandwichArtistTipPercent", tipString);
            } else {
                builder.addAnalyticsDataPoint("fwhtrk.driverTipPercent", tipString);
            }
            // The stored tip text is never empty, so it falls back to "n/a" when walletAmount was
            // null.
            storage.setDriverTipTxt(!TextUtils.isEmpty(tipString) ? tipString : "n/a");
        }


        //ADD ANALYTICS EVENT FOR IN STORE PIK UP PLACE ORDER FROM
        if (storage.getFulfillmentTypeForAnalytics().equalsIgnoreCase("In-Store Pickup") && trackEvent) {
            analyticsManager.track(builder.setExcelId("072")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .addPageName("order checkout")
                    .addSection("order checkout")
                    .addAnalyticsDataPoint("fwhtrk.user.promo", promoOffer != null && promoOffer.getPromoCode() != null ? promoOffer.getPromoCode() : "")
                    .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                    .addAnalyticsDataPoint("fwhtrk.event.placeOrder", "1")
                    .addAnalyticsDataPoint("fwhtrk.paymentMethod", paymentType)
                    .addAnalyticsDataPoint("fwhtrk.walletType", walletType)
                    .addAnalyticsDataPoint("fwhtrk.page.event.contactlessDelivery", event)
                    .addAnalyticsDataPoint("fwhtrk.page.diningOption", isDineIn() ? "dine-in" : "to-go")
                    .setTrackingLabel("place order")
                    .setActionCTAPageName("order checkout")
                    .setActionCTAName("place order"), 1);
        } else {
            analyticsManager.track(builder.setExcelId("072")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .addPageName("order checkout")
                    .addSection("order checkout")
                    .addAnalyticsDataPoint("fwhtrk.user.promo", promoOffer != null && promoOffer.getPromoCode() != null ? promoOffer.getPromoCode() : "")
                    .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                    .addAnalyticsDataPoint("fwhtrk.paymentMethod", paymentType)
                    .addAnalyticsDataPoint("fwhtrk.walletType", walletType)
                    .addAnalyticsDataPoint("fwhtrk.event.placeOrder", "1")
                    .addAnalyticsDataPoint("fwhtrk.page.event.contactlessDelivery", event)
                    .setTrackingLabel("place order")
                    .setActionCTAPageName("order checkout")
                    .setActionCTAName("place order"), 1);
        }
    }

    public void trackVehicleSelected(boolean addVehicle) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("34g")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("continue")
                .setActionCTAPageName("curbside vehicle selection")
                .addSection("bag")
                .setTrackingLabel("vehicle selected")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addPageName("curbside vehicle selection")
                .addAnalyticsDataPoint("fwhtrk.page.event.vehicleSelected", addVehicle?"1":"0"), 1);
    }

    /**
     * Shows loading, stores the request body, then sends the tip update; the reply re-enables the
     * matching tip control or disables it and reports an error.
     */
    public void submitTipUpdate(CartRequestTag tag, FreshOrderPickupCartBody body) {

        getScreenView().showLoading(true);

        // The body is stored before the request starts, so it is already saved when any callback
        // runs.
        CartUtils.storeUpdateCartBody(storage, body);

        new UpdateCartItemInteraction(this, orderPlatform,
                azurePlatform,
                storage.getCartSession(),
                body
        ) {
            @Override
            public void onPlatformError(BasicResponse errorBodyResponse) {

                // A region mismatch re-fulfills the cart instead of reporting a tip error, and
                // leaves the tip controls as they are.
                if (CartUtils.isRegionMismatch(errorBodyResponse, storageOf(CheckoutPresenter.this))) {
                    CartUtils.updateCartForFulfillment(new UpdateCartData(null, 4,
                            (Activity) ((CartView) cartViewOf(CheckoutPresenter.this)).getActivity(),
                            storageOf(CheckoutPresenter.this),
                            orderOf(CheckoutPresenter.this),
                            azureOf(CheckoutPresenter.this),
                            presenter,
                            ((BagView) bagForPending(CheckoutPresenter.this)).getErrorView()));
                } else {
                    Logger.error("Error %s", errorBodyResponse.messageBody);
                    Logger.error("Error %s", errorBodyResponse.getHttpBody());

                    // Artist tip versus driver tip follows the same test as in the success path,
                    // so the control disabled here is the one re-enabled on success.
                    if (!isDelivery() && isSaTipSupported()) {
                        ((BagView) bagForCheckout(CheckoutPresenter.this)).setArtistTipEnabled(false);
                        handleCartError(errorBodyResponse, "ARTIST_TIP");
                    } else {
                        ((BagView) bagForLoading(CheckoutPresenter.this)).setDriverTipEnabled(false);
                        handleCartError(errorBodyResponse, "DRIVER_TIP_ERROR");
                    }
                }
            }

            @Override
            public void onSessionExpiredError() {
                ((BagView) bagForSubmit(CheckoutPresenter.this)).showLoading(false);
                trackCheckoutErrorModal();
                handleSessionReset();
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse orderCartResponse) {

                // The response is saved first so the order total read next reflects the updated
                // tips.
                CartUtils.saveCartResponse(storageOf(CheckoutPresenter.this), orderCartResponse);
                //Save order total amount to storage
                storageOf(CheckoutPresenter.this).saveOrderTotalAmount(String.valueOf(cartSummaryOf(CheckoutPresenter.this).getOrderTotalAmount(storageOf(CheckoutPresenter.this))));

                if (!isDelivery() && isSaTipSupported()) {
                    //This is artist Tip
                    ((BagView) bagForCheckoutEnable(CheckoutPresenter.this)).setArtistTipEnabled(true);
                    onCartSummaryResponse(orderCartResponse, false, false, false);
                } else {
                    ((BagView) bagForLoadingDone(CheckoutPresenter.this)).setDriverTipEnabled(true);
                    // Only the driver tip path passes true as the last flag to the summary
                    // handler.
                    onCartSummaryResponse(orderCartResponse, false, false, true);
                }
            }
        }.start();
    }

    /**
     * Falls back to the default tender list when no allowed tenders have been set.
     */
    public ArrayList<PaymentType> getPaymentTypes() {
        return allowedTenders != null ? PaymentHelper.getPaymentTypesFromTenders(allowedTenders)
                : PaymentHelper.getPaymentTypesFromTenders(TendersResponse.DEFAULT_TENDERS);
    }
}
