/*
 * Drives the curbside pickup screen. On each resume it fetches the order summary for the
 * Navigator's cart id, keeps it in cartSummary, then fetches the store for that order's location
 * and gives both to the view. sendSddsMessage asks the platform to notify the store about a cart
 * and, on success, records the receipt in storage. Other methods derive vehicle picture names from
 * labelled text and the stored curbside configuration, parse the stored pickup time, map status
 * codes to titles, send fixed analytics events and forward navigation to the Navigator, whose
 * activity also serves as the Context for strings.
 */
package com.gallavex.mobile.subwayapp03.ui.orderpickupcurbside;

import android.content.Context;
import android.os.Bundle;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CartPageConfigurations;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ShowCurbSideSelected;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.curbside.CurbsideConfigurationModel;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FindStoreDetailInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetOrderDetailInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.SddsMessageInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.SddsMessageNoticationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.mvp.ErrorView;
import app.mvp.BasePresenter;
import app.util.CartUtils;

public class OrderPickupCurbsidePresenter
    extends BasePresenter<OrderPickupCurbsidePresenter.OrderPickupCurbsideView, OrderPickupCurbsidePresenter.Navigator> {

    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final AnalyticsManager analytics;
    public final Storage storage;
    /**
     * Set only by a successful order-detail load and read when the store detail arrives; it stays
     * null until the first load succeeds.
     */
    public OrderFreshCartSummaryResponse cartSummary;

    public OrderPickupCurbsidePresenter(final OrderPickupCurbsideView display,
                                        final OrderPlatform orderPlatform,
                                        final AzurePlatform azurePlatform,
                                        final AnalyticsManager analytics,
                                        final Storage storage) {

        super(display);
        this.analytics = analytics;
        this.storage = storage;
        this.orderPlatform = orderPlatform;
        this.azurePlatform = azurePlatform;
    }

    /**
     * Shows the loader, then requests the order summary for the navigator's cart id. A platform
     * error shows its title and body and is logged as an "order confirmation" error. An expired
     * session shows the default unexpected-error text.
     */
    public final void loadOrderDetail() {

        getView().showLoading();

        new GetOrderDetailInteraction(this, orderPlatform, azurePlatform, getNavigator().getCartId()) {
            @Override
            public void onPlatformError(BasicResponse response) {

                getView().showPlatformError(response.title, response.messageBody);

                CartUtils.trackErrorResponse(analytics, "order confirmation",
                    "order confirmation", response);
            }

            @Override
            public void onSessionExpiredError() {
                // The Navigator's activity is cast to Context only to load the two error strings.
                Context context = (Context) getNavigator().getActivity();
                getView().showError(context.getString(R.string.default_error_title),
                    context.getString(R.string.platform_default_message_unexpected_error_title));
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse response) {
                cartSummary = response;
                // The store lookup starts only after cartSummary is assigned, so showStoreDetail
                // reads the summary set here.
                loadStoreDetail(cartSummary.getLocation().getLocationId());
            }

        }.start();
    }

    /**
     * Status 1, 2 and 3 map to the initial, middle and final titles; any other code, such as 0 or
     * 4, falls through to the voided title.
     */
    public String getPickupStatusTitle(final int statusCode) {
        final Context context = (Context) getNavigator().getActivity();
        switch (statusCode) {
            case 1: // Initial Status
                return context.getResources().getString(R.string.pickupstatus_title_txt_initial);
            case 2: // Middle Status
                return context.getResources().getString(R.string.pickupstatus_title_txt_middle);
            case 3: // Final Status
                return context.getResources().getString(R.string.pickupstatus_title_txt_final);
            default: // Voided
                return context.getResources().getString(R.string.pickupstatus_title_txt_voided);
        }
    }

    public Date getPickupTime() {
        Date pickupTime = null;
        SimpleDateFormat simpleDateFormat = null;


        // If the stored value is missing or does not fit the pattern, the exception is caught and
        // the method returns null, so callers must handle a null time.
        String currentPickupTime = storage.getCurrentPickupTime(getNavigator().getCartId());
        try {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            // The trailing Z is matched as literal text rather than as a zone, so the UTC zone has
            // to be set here for the parsed instant to be correct.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            pickupTime = simpleDateFormat.parse(currentPickupTime);
        } catch (Exception e) {
            return null;
        }
        return pickupTime;
    }

    /**
     * Looks up the store by id and passes it to the view together with the current cartSummary.
     * Platform errors are shown and logged as in loadOrderDetail, and an expired session leaves
     * the view unchanged.
     */
    public final void loadStoreDetail(String storeId) {

        new FindStoreDetailInteraction(this, orderPlatform, storeId, azurePlatform) {
            @Override
            public void onStoreDetailReturned(ROStore rOStore) {

                getView().showStoreDetail(cartSummary, rOStore);
            }

            @Override
            public void onPlatformError(BasicResponse response) {

                getView().showPlatformError(response.title, response.messageBody);

                CartUtils.trackErrorResponse(analytics, "order confirmation",
                    "order confirmation", response);
            }

            @Override
            public void onSessionExpiredError() {
            }

        }.start();

    }

    public Bundle buildVehicleBundle(String vehicleType) {

        Bundle bundleToReturn = new Bundle();


        // Input is two CRLF-separated "Label: value" lines, e.g. "Type: Sedan\r\nColor: Red" gives
        // type "Sedan" and color "Red". A line without ": " throws
        // ArrayIndexOutOfBoundsException.
        String[] vehicleData = vehicleType.split("\r\n");
        String vehicleCarType = vehicleData[0].split(": ")[1].trim();
        // Only the car type is trimmed; the color keeps any surrounding spaces and must then match
        // a configured name exactly.
        String vehicleColorType = vehicleData[1].split(": ")[1];
        // Each image value is the configured image for the parsed name, or an empty string when
        // the configuration has no entry with that name.
        bundleToReturn.putString("VEHICLE_TYPE_RES", getVehicleTypeImage(vehicleCarType));
        bundleToReturn.putString("VEHICLE_TYPE_NAME", vehicleCarType);
        bundleToReturn.putString("VEHICLE_COLOR_RES", getColorImage(vehicleColorType));
        bundleToReturn.putString("VEHICLE_COLOR_NAME", vehicleColorType);

        return bundleToReturn;
    }

    public final String getColorImage(String vehicleColorType) {

        Map<String, CurbsideConfigurationModel.ConfigurationData> vechileColorConfiguration =
            storage.getCurbsideConfig().getCurbsideConfiguration().getVechileColorConfiguration();

        // Walks the string keys "1" up to the map's size; for example, a map of three entries is
        // read at "1", "2" and "3". The first entry whose name equals the color exactly wins,
        // compared case-sensitively with contentEquals. No match returns an empty string.
        for (int i = 1; i <= vechileColorConfiguration.size(); i++) {
            if (vechileColorConfiguration.get(String.valueOf(i)).getName().contentEquals(vehicleColorType)) {
                return vechileColorConfiguration.get(String.valueOf(i)).getImage();
            }
        }

        return "";
    }

    public final String getVehicleTypeImage(String vehicleCarType) {

        Map<String, CurbsideConfigurationModel.ConfigurationData> vechileConfiguration =
            storage.getCurbsideConfig().getCurbsideConfiguration().getVechileConfiguration();

        // Uses the same key walk and exact name match as getColorImage, over the vehicle-type
        // configuration instead.
        for (int i = 1; i <= vechileConfiguration.size(); i++) {
            if (vechileConfiguration.get(String.valueOf(i)).getName().contentEquals(vehicleCarType)) {
                return vechileConfiguration.get(String.valueOf(i)).getImage();
            }
        }

        return "";
    }

    /**
     * Shows the loader and asks the platform to notify the store about the given cart. Errors are
     * shown and logged as in loadOrderDetail. rOStore is used only when the notification fails, to
     * show the other pickup information.
     */
    public void sendSddsMessage(final OrderFreshCartSummaryResponse cartResponse, final ROStore rOStore) {

        getView().showLoading();

        new SddsMessageInteraction(this, orderPlatform, azurePlatform, cartResponse.getCartId()) {

            @Override
            public void onPlatformError(BasicResponse clientAppFailureMessage) {
                getView().showPlatformError(clientAppFailureMessage.title, clientAppFailureMessage.messageBody);

                CartUtils.trackErrorResponse(analytics, "order confirmation",
                    "order confirmation", clientAppFailureMessage);
            }

            @Override
            public void onSessionExpiredError() {
                Context context = (Context) getNavigator().getActivity();
                getView().showError(context.getString(R.string.default_error_title),
                    context.getString(R.string.platform_default_message_unexpected_error_title));
            }

            @Override
            public void onNext(SddsMessageNoticationResponse response) {

                // Closes the dialog before either outcome is shown.
                getView().dismissDialog();

                // Only code 0 counts as success; any other code shows the failure view for this
                // order and store and sends the store-not-online event.
                if (response.getCode() == 0) {
                    // Code=0 Store online
                    getView().showOrderNotified();
                    // Read-modify-write of the stored map keyed by the receipt short number, then
                    // saved back with setPosNotified. A second success for the same receipt
                    // overwrites its entry with 0.
                    Map<String, Integer> mPosNotified = OrderPickupCurbsidePresenter.this.getStorage().getPosNotified();
                    mPosNotified.put(cartResponse.getReceiptShortNumber(), response.getCode());
                    OrderPickupCurbsidePresenter.this.getStorage().setPosNotified(mPosNotified);
                } else {
                    // Show store not online pick up method
                    getView().showNotifyFailure(cartResponse, rOStore);
                    trackStoreNotOnline();
                }

            }

        }.start();

    }

    //region Analytics
    public void trackImHere() {

        // Each track method in this region sends one EVENT_ACTION built entirely from fixed
        // literals; they differ only in id, page, section, data point and labels.
        analytics.track(new AnalyticsDataModelBuilder().setExcelId("57g")
            .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
            .addPageName("order confirmation")
            .addSection("order confirmation")
            .setActionCTAPageName("order status")
            .setTrackingLabel("i'm here")
            .setActionCTAName("i'm here"), 1);
    }

    public void trackNotReady() {

        analytics.track(new AnalyticsDataModelBuilder().setExcelId("49g")
            .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
            .addPageName("order confirmation")
            .addSection("order confirmation")
            .addAnalyticsDataPoint("fwhtrk.page.orderstatus", "Not ready")
            .setActionCTAName("i'm here")
            .setTrackingLabel("i'm here")
            .setActionCTAPageName("order:bag:confirmation"), 1);
    }

    public void trackYesImHere() {

        analytics.track(new AnalyticsDataModelBuilder().setExcelId("47g")
            .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
            .addPageName("order confirmation")
            .addSection("order confirmation")
            .setActionCTAPageName("order status")
            .setTrackingLabel("Yes,I'm really here")
            .setActionCTAName("Yes,I'm really here"), 1);
    }

    public void trackNotHereYet() {

        analytics.track(new AnalyticsDataModelBuilder().setExcelId("44g")
            .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
            .addPageName("order confirmation")
            .addSection("order confirmation")
            .setActionCTAPageName("order confirmation")
            .setTrackingLabel("No,I'm not here yet")
            .setActionCTAName("No,I'm not here yet"), 1);
    }

    public void trackReady() {

        analytics.track(new AnalyticsDataModelBuilder().setExcelId("42g")
            .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
            .addPageName("order status")
            .addSection("order confirmation")
            .setActionCTAPageName("order:bag:confirmation")
            .addAnalyticsDataPoint("fwhtrk.page.orderstatus", "Ready")
            .setTrackingLabel("Curbside order ready")
            .setActionCTAName("Curbside order ready"), 1);
    }

    public void trackStoreNotOnline() {

        // Shares the "49g" id with trackNotReady; the two differ in their order-status data point
        // and labels.
        analytics.track(new AnalyticsDataModelBuilder().setExcelId("49g")
            .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
            .addPageName("order confirmation")
            .addSection("order confirmation")
            .setActionCTAPageName("Store not online")
            .setTrackingLabel("Store not online")
            .addAnalyticsDataPoint("fwhtrk.page.orderstatus", "Store not online")
            .setActionCTAName("Store not online"), 1);
    }
    //endregion Analytics


    // region Resume and Call Back
    @Override
    public void onResume() {
        // Reloads the order and store on every resume, so returning to the screen refreshes its
        // status.
        super.onResume();

        loadOrderDetail();
    }

    @Override
    public void onPause() {

        // Hides the loader on pause even if a request started by loadOrderDetail or
        // sendSddsMessage has not answered yet.
        getView().hideLoading();

        super.onPause();
    }
    // endregion Resume and Call Back


    // region Navigator Function
    public void dialPhone(final String phone) {
        getNavigator().dial(phone);
    }

    public void finishScreen() {
        getNavigator().finish();
    }

    public CartPageConfigurations getCartPageConfigurations() {
        return storage.getCartConfigData();
    }

    /**
     * Returns the stored selection as it is, or null when storage has none.
     */
    public ShowCurbSideSelected getCurbsideSelected() {
        ShowCurbSideSelected curbsideSelectedData = storage.getCurbsideSelectedData();

        if (null == curbsideSelectedData) {
            return null;
        } else {
            return curbsideSelectedData;
        }

    }

    public boolean openDirections(final String streetAddress,
                                  final Double latitude, final Double longitude) {
        return getNavigator().openDirections(streetAddress, latitude, longitude);
    }

    /**
     * The callback in sendSddsMessage reaches storage through this getter on the outer instance.
     */
    public Storage getStorage() {
        return storage;
    }

    public void openOrderDetail(final String cartId) {
        getNavigator().openOrderDetail(cartId);
    }
    // endregion Navigator Function


    // region View Interface Definition
    public interface OrderPickupCurbsideView extends ErrorView {

        /**
         * Called when the notification reply arrives, before its result is shown.
         */
        void dismissDialog();

        void showStoreDetail(OrderFreshCartSummaryResponse cartResponse, ROStore rOStore);

        void showLoading();

        void showPlatformError(String title, String message);

        void showNotifyFailure(OrderFreshCartSummaryResponse cartSummaryResponse, ROStore rOStore);

        void showOrderNotified();

        void hideLoading();
    }
    // endregion View Interface Definition


    // region Navigator Interface Definition

    public interface Navigator extends BasePresenter.BaseView {
        void goBack();


        /**
         * openOrderDetail passes a cart id here.
         */
        void openOrderDetail(String mCInstanceId);

        /**
         * Supplies the cart id for the order-detail load and the stored pickup-time lookup;
         * sendSddsMessage takes its id from the cart response instead.
         */
        String getCartId();

        void dial(String phone);

        void finish();

        boolean openDirections(String streetAddress, Double latitude, Double longitude);
    }
    // endregion Navigator Interface Definition
}
