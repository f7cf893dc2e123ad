package app.payment;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;

/**
 * Analytics of the payment method screens.
 */
public final class AnalyticsHelper {

    private AnalyticsHelper() {
    }

    /**
     * A saved payment method: the page it was added on, its type, the page the user goes on to
     * and the section.
     */
    public static void trackAddPayment(AnalyticsManager analyticsManager, String pageName, String paymentName,
                                       String nextPageName, String section) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("038")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("payment method added")
                .setActionCTAPageName(pageName)
                .setTrackingLabel("payment method added")
                .addPageName(nextPageName)
                .addSection(section)
                .addAdobeEvent(".paymentMethodAdded")
                .addAnalyticsDataPoint("fwhtrk.paymentMethod", paymentName != null ? paymentName : ""), 1);
    }
}
