/*
 * Sends one analytics action event for the legal link on the dashboard. The builder marks it as an
 * action, names the call to action and its page, and sets the tracking label, section and page
 * name. The event then goes to the injected AnalyticsManager.
 */
package gardelio;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;

public class LegalTracker {

    public AnalyticsManager analyticsManager;

    public LegalTracker(AnalyticsManager analyticsManager) {
        this.analyticsManager = analyticsManager;
    }

    public void trackLegalPage() {
        analyticsManager.track(
                new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setActionCTAName("legal")
                        .setActionCTAPageName("dashboard")
                        .setTrackingLabel("legal")
                        .addSection("dashboard")
                        .addPageName("dashboard"),
                1
        );
    }
}
