/*
 * Sends analytics events for the unavailable-page screen: an action event for a tapped call to
 * action, and a state event that carries an error message. Both events tag the page name and
 * section with the same fixed label. Both pass 1 as the second argument to track.
 */
package app.util;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;

/**
 * Analytics events for the page not available screen
 */
public class PageNotAvailableTracker {

    /**
     * The CTA name is lowercased for both the CTA name and the tracking label; a null name throws
     * before anything is tracked.
     */
    public static void trackActionEvent(AnalyticsManager analyticsManager, String ctaName) {
        analyticsManager.track(new AnalyticsDataModelBuilder().
                setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                addPageName("page not available").
                addSection("page not available").
                setActionCTAPageName("page not available").
                setActionCTAName(ctaName.toLowerCase()).
                setTrackingLabel(ctaName.toLowerCase()), 1);
    }

    /**
     * The message is lowercased into the error-message data point, and both error counters are set
     * to "1"; a null message throws.
     */
    public static void trackStateEvent(AnalyticsManager analyticsManager, String message) {
        analyticsManager.track(new AnalyticsDataModelBuilder().
                setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE).addPageName("page not available").
                addSection("page not available").
                addAnalyticsDataPoint("fwhtrk.errorMessage", message.toLowerCase()).
                addAnalyticsDataPoint("fwhtrk.event.errorMessageMW", "1").
                addAnalyticsDataPoint("fwhtrk.event.errorMessage", "1"), 1);
    }


}
