/*
 * Drives the delivery status screen. Each time the screen starts, it fetches the order summary for
 * the cart id the navigator supplies, keeps the latest result in cartSummary, and passes it to the
 * view together with the stored store info. Errors go to the view and to analytics. User actions
 * (call, message, open link, view order details) first record an analytics event and then delegate
 * to the navigator, so a navigator must be attached before onStart or any action runs. parseDate
 * turns a timestamp string into a UTC Date for callers.
 */
package com.gallavex.mobile.subwayapp03.ui.orderpickupdelivery;

import android.content.Context;
import android.text.TextUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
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

import app.mvp.BaseScreenView;
import app.util.CartUtils;

import logging.Logger;

import app.mvp.BasePresenter;

public class DeliveryOrderStatusPresenter extends BasePresenter<DeliveryOrderStatusPresenter.DeliveryOrderStatusView
        , DeliveryOrderStatusPresenter.Navigator> {


    private final AnalyticsManager analyticsManager;
    private final Storage storage;
    /**
     * Replaced on every successful load. It stays null until the first result arrives.
     */
    private OrderFreshCartSummaryResponse cartSummary;


    private final OrderPlatform orderPlatform;
    private final AzurePlatform azurePlatform;

    public DeliveryOrderStatusPresenter(DeliveryOrderStatusView view,
                                 OrderPlatform orderPlatform,
                                 AzurePlatform azurePlatform,
                                 AnalyticsManager analyticsManager,
                                 Storage storage) {
        super(view);
        this.analyticsManager = analyticsManager;
        this.storage = storage;
        this.orderPlatform = orderPlatform;
        this.azurePlatform = azurePlatform;
    }

    public void closeScreen() {
        getNavigator().finish();
    }


    public void onCallTapped(String phone, String phoneType) {

        // phoneType is matched case-insensitively against three labels. Any other type records no
        // event, but the number is still dialled.
        if (phoneType.equalsIgnoreCase("helpline")) {
            trackHelplineCall();
        }else if (phoneType.equalsIgnoreCase("drivercall")){
            trackCallDriver();
        }else if(phoneType.equalsIgnoreCase("restaurantcall")){
            trackRestaurantCall();
        }
        // Dialling happens for every type, after any event has been recorded. The navigator drops
        // the request silently when no dialer exists.
        getNavigator().dial(phone);
    }


    public void openUrl(String url){
        // The event is recorded even when the URL is empty and nothing opens.
        trackDetailsClick();
        getNavigator().openUrl(url);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Because loading happens in onStart, the summary is fetched again whenever the screen
        // returns to the foreground, not only on first creation.
        loadOrderDetails();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    public void loadOrderDetails() {
        // Progress is shown before the request starts. The two error callbacks below hide it
        // again.
        getView().showProgress();
        // The cart id is read from the navigator at this moment, so it always reflects the intent
        // that launched the screen.
        final GetOrderDetailInteraction interaction = new GetOrderDetailInteraction(this, this.orderPlatform, this.azurePlatform, getNavigator().getCartId()) {

            @Override
            public void onPlatformError(BasicResponse platformError) {
                getView().showPlatformError(platformError.title, platformError.messageBody);
                getView().hideProgress();
                // The error is reported to analytics after the view is updated. The same label is
                // used for both page and section.
                CartUtils.trackErrorResponse(analyticsManager, "delivery order status","delivery order status",platformError);
            }

            @Override
            public void onSessionExpiredError() {
                // getActivity returns the host activity, which is a Context, so string resources
                // can be loaded from it.
                final Context context = (Context) getNavigator().getActivity();
                getView().showError(context.getString(R.string.default_error_title),
                        context.getString(R.string.platform_default_message_unexpected_error_title));
                getView().hideProgress();

            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {

                cartSummary = orderFreshCartSummaryResponse;
                getView().showOrderStatus(cartSummary, storage.getStoreInfo());
                // The status event is sent only for a non-empty status. The view receives the
                // summary either way.
                if (!TextUtils.isEmpty(orderFreshCartSummaryResponse.getOrderStatus())) {
                    String orderStatus = orderFreshCartSummaryResponse.getOrderStatus();
                    trackOrderStatusState(orderStatus);
                }

            }
        };
        interaction.start();
    }

    public Date parseDate(String date){

        try {
            String dateToFormat=null;
            if (!TextUtils.isEmpty(date)) {
                // Cuts the string just before its second colon, keeping everything up to the
                // minutes. For example, input shaped yyyy-MM-ddTHH:mm:ss.SSS keeps
                // yyyy-MM-ddTHH:mm. With fewer than two colons, indexOf yields -1, substring
                // throws, and the catch returns null.
                dateToFormat= date.substring(0, date.indexOf(":", date.indexOf(":") + 1));
            }

            // The trimmed text is read as UTC. Because the seconds were removed, the resulting
            // Date always has zero seconds and milliseconds.
            DateFormat output = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
            output.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date d = null;
            // Null or empty input skips parsing entirely and returns null without logging
            // anything.
            if (!TextUtils.isEmpty(dateToFormat)) {
                d = output.parse(dateToFormat);
            }
            return d;
        } catch (Exception e){
            // Any failure, whether from the substring or from parse, is logged and turned into a
            // null result.
            Logger.error("Error: %s", e.getLocalizedMessage());
        }
        return null;
    }



    public void sendSms(String phone) {
        // The event is recorded before the navigator tries to open messaging, so it is counted
        // even when no app can handle the request.
        trackMessageDriver();
        getNavigator().sendSms(phone);
    }

    public void trackOrderStatus(String orderStatus) {
        if (orderStatus.equalsIgnoreCase(orderStatus)) {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setExcelId("196f")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel("delivery order status")
                    .addAnalyticsDataPoint("fwhtrk.orderStatus", orderStatus)
                    .addPageName("delivery order status")
                    .addSection("delivery order status")
            , 1);
        }
    }


    /**
     * The action events below share the same page name and tracking label and differ only by id
     * and CTA name. The trailing 1 is passed unchanged to every track call.
     */
    public void trackDetailsClick() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("118f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("delivery details")
                .setActionCTAPageName("delivery order status")
                .setTrackingLabel("delivery order status")
        , 1);

    }



    public void trackCallDriver() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("116f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("call delivery driver")
                .setActionCTAPageName("delivery order status")
                .setTrackingLabel("delivery order status")
        , 1);
    }

    public void trackMessageDriver() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("117f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("message delivery driver")
                .setActionCTAPageName("delivery order status")
                .setTrackingLabel("delivery order status")
        , 1);
    }

    public void trackHelplineCall() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("116f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("problem? give us a call")
                .setActionCTAPageName("delivery order status")
                .setTrackingLabel("delivery order status")
        , 1);
    }

    public void trackRestaurantCall() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("115f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("call restaurant ")
                .setActionCTAPageName("delivery order status")
                .setTrackingLabel("delivery order status")
        , 1);
    }

    public void trackViewOrderDetails() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("118f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("view order details")
                .setActionCTAPageName("delivery order status")
                .setTrackingLabel("delivery order status")
        , 1);

    }

    /**
     * Sends the order status as a data point. onNext calls it once for each non-empty status it
     * receives.
     */
    public void  trackOrderStatusState(String orderStatus){
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("99f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("delivery order status")
                .addAnalyticsDataPoint("fwhtrk.orderStatus", orderStatus)
                .addPageName("delivery order status")
                .addSection("delivery order status")
        , 1);

    }

    /**
     * A state event that carries a page-name data point instead of an order status.
     */
    public void trackPageView() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("99f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("delivery order status")
                .addPageName("delivery order status")
                .addAnalyticsDataPoint("fwhtrk.pageName", "delivery details")
                .addSection("delivery order status")
        , 1);
    }

    public void openOrderDetails(String cartId) {
        // Records the event before the navigator opens the detail screen for the given cart.
        trackViewOrderDetails();
        getNavigator().openOrderDetails(cartId);
    }

    /**
     * The contract the presenter drives. The concrete view is created by the activity module
     * around the host activity.
     */
    public interface DeliveryOrderStatusView extends BaseScreenView {
        void showOrderStatus(OrderFreshCartSummaryResponse orderDetail, ROStore storeDetail);

        void showProgress();

        void hideProgress();

        void showPlatformError(String title, String message);
    }

    /**
     * Implemented by the activity's anonymous class. Every request the presenter makes to leave
     * the screen or reach another app goes through it.
     */
    public interface Navigator extends BasePresenter.BaseView {
        void goBack();

        String getCartId();

        void openOrderDetails(String cartId);

        void openUrl(String url);

        void sendSms(String phone);

        void finish();

        void dial(String phone);

    }
}
