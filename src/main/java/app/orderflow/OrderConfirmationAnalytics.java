/*
 * Sends order-confirmation analytics action events through AnalyticsManager.track. Both methods
 * build the same event (page, section, action type and the order's fulfillment type from Storage)
 * and differ only in the CTA name and tracking label, "join now" or "legal".
 */
package app.orderflow;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

public class OrderConfirmationAnalytics {

  public void trackJoinNow(AnalyticsManager mAnalyticsManager, Storage storage) {
    // The fulfillment type is read from storage when the event is built, so it reflects the
    // current order.
    mAnalyticsManager.track(new AnalyticsDataModelBuilder().addPageName("order confirmation")
        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
        .setActionCTAPageName("order confirmation")
        .setActionCTAName("join now")
        .addSection("order confirmation")
        .addAnalyticsDataPoint("fwhtrk.orderType",
            storage.getFulfillmentTypeForAnalytics())
        .setTrackingLabel("join now"), 1);
  }

  public void trackLegalClick(AnalyticsManager mAnalyticsManager, Storage storage) {
    mAnalyticsManager.track(new AnalyticsDataModelBuilder().addPageName("order confirmation")
        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
        .setActionCTAPageName("order confirmation")
        .setActionCTAName("legal")
        .addSection("order confirmation")
        .addAnalyticsDataPoint("fwhtrk.orderType",
            storage.getFulfillmentTypeForAnalytics())
        .setTrackingLabel("legal"), 1);
  }
}
