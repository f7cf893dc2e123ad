/*
 * Drives the pickup status screen. When started, it loads the order summary for the cart id
 * supplied by the navigator, then uses that summary's location id to load the store, and hands
 * both to the view. Errors at either step show a dialog through the view, and platform errors are
 * also reported to analytics. The summary from the first request is kept in a field because the
 * second request's callback needs it. Other methods forward user actions to the navigator, map
 * status codes to titles and read the stored pickup time that the countdown uses.
 */
package com.gallavex.mobile.subwayapp03.ui.orderpickupstatus;

import android.content.Context;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FindStoreDetailInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetOrderDetailInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.mvp.BasePresenter;
import app.mvp.ErrorView;
import app.util.CartUtils;

import logging.Logger;

public class OrderPickupStatusPresenter extends BasePresenter<OrderPickupStatusPresenter.OrderPickupStatusView, OrderPickupStatusPresenter.OrderPickupStatusNavigator> {

    private final OrderPlatform orderPlatform;
    private final AzurePlatform azurePlatform;
    private final AnalyticsManager analyticsManager;
    private final Storage storage;

    /**
     * Set when the order detail request succeeds and read when the store detail arrives; null
     * until the first request completes.
     */
    private OrderFreshCartSummaryResponse cartSummary;

    public OrderPickupStatusPresenter(final OrderPickupStatusView view, final OrderPlatform orderPlatform, final AzurePlatform azurePlatform, final AnalyticsManager analyticsManager, final Storage storage) {
        super(view);

        this.analyticsManager = analyticsManager;
        this.storage = storage;
        this.orderPlatform = orderPlatform;
        this.azurePlatform = azurePlatform;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, so returning to the screen refreshes both the order and the
        // store data.
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        // The loading state hides the content until showStoreDetails or an error dialog replaces
        // it.
        getView().showLoading();
        new GetOrderDetailInteraction(this, orderPlatform, azurePlatform, getNavigator().getCartIdToView()) {
            @Override
            public void onSessionExpiredError() {
                // Uses the navigator's activity as the Context for the error strings; the generic
                // unexpected-error text is shown in place of any session-specific message.
                Context activity = (Context) getNavigator().getActivity();
                getView().showError(activity.getString(R.string.default_error_title), activity.getString(R.string.platform_default_message_unexpected_error_title));
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                OrderPickupStatusPresenter.this.getView().showPlatformError(basicResponse.title, basicResponse.messageBody);
                // Both requests report errors under the same "order status" labels, so analytics
                // cannot tell which of the two failed.
                CartUtils.trackErrorResponse(analyticsManager, "order status", "order status", basicResponse);
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse orderStatusCartSummaryResponse) {
                // The summary must be stored before the store request starts, because
                // onStoreDetailReturned passes this field to the view.
                cartSummary = orderStatusCartSummaryResponse;
                loadStoreDetail(cartSummary.getLocation().getLocationId());
            }
        }.start();
    }

    @Override
    public void onStop() {
        // Cancelling before super.onStop removes the pending countdown callback, so no further
        // title updates run while the screen is stopped.
        getView().cancelCountdown();
        super.onStop();
    }

    private void loadStoreDetail(String locationId) {
        new FindStoreDetailInteraction(this, orderPlatform, locationId, azurePlatform) {
            @Override
            public void onSessionExpiredError() {
                Context activity = (Context) OrderPickupStatusPresenter.this.getNavigator().getActivity();
                OrderPickupStatusPresenter.this.getView().showError(activity.getString(R.string.default_error_title), activity.getString(R.string.platform_default_message_unexpected_error_title));
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().showPlatformError(basicResponse.title, basicResponse.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "order status", "order status", basicResponse);
            }

            @Override
            public void onStoreDetailReturned(ROStore storeDetail) {
                // Combines the stored summary with the store; the view skips the parts whose
                // summary or store is null.
                getView().showStoreDetails(cartSummary, storeDetail);
            }
        }.start();
    }

    public void dialPhone(final String number) {
        getNavigator().dialPhone(number);
    }

    public void close() {
        getNavigator().finish();
    }

    /**
     * Maps 1, 2 and 3 to the initial, middle and final titles; any other code, including the -1
     * the view passes for a voided order, gives the voided title.
     */
    public String getStatusTitle(int statusCode) {

        Context context = (Context) getNavigator().getActivity();
        switch (statusCode) {
            case 1:
                return context.getResources().getString(R.string.pickupstatus_title_txt_initial);
            case 2:
                return context.getResources().getString(R.string.pickupstatus_title_txt_middle);
            case 3:
                return context.getResources().getString(R.string.pickupstatus_title_txt_final);
            default:
                return context.getResources().getString(R.string.pickupstatus_title_txt_voided);
        }
    }

    public boolean openDirections(String formattedAddress, Double latitude, Double longitude) {

        return getNavigator().openDirections(formattedAddress, latitude, longitude);
    }

    public void openOrderDetail(String cartId) {

        getNavigator().openOrderDetail(cartId);
    }

    /**
     * Parses the stored UTC ISO timestamp for the current cart, for example
     * "2020-01-01T12:00:00Z", and returns null if it is missing or cannot be parsed.
     */
    public Date getPickupTime() {

        try {
            // The trailing 'Z' is quoted, so it is matched as plain text, not as a zone; the zone
            // is therefore set to UTC explicitly, without which "12:00:00Z" would be read as
            // device-local noon.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // A null stored value makes parse throw, which the catch turns into a null result.
            String text = storage.getCurrentPickupTime(getNavigator().getCartIdToView());
            return dateFormat.parse(text);
        } catch (Exception e) {
            Logger.error("Error: %s", e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * The view reports problems by dialog; cancelCountdown lets onStop stop the timer that the
     * view schedules.
     */
    public interface OrderPickupStatusView extends ErrorView {

        void showStoreDetails(OrderFreshCartSummaryResponse summary, ROStore storeDetail);

        void showLoading();

        void showPlatformError(String title, String errorMessage);

        void cancelCountdown();
    }

    /**
     * Implemented by the activity; getActivity returns Object, so callers cast it to Context when
     * they need resources.
     */
    public interface OrderPickupStatusNavigator extends BasePresenter.BaseView {
        void goBack();


        void finish();

        String getCartIdToView();

        void dialPhone(String phone);

        boolean openDirections(String formattedAddress, Double latitude, Double longitude);

        void openOrderDetail(String cartId);
    }

}
