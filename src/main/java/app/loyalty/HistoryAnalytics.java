/*
 * Sends analytics events for the request-missing-points page through an AnalyticsManager: a state
 * event when the page is shown and action events for taps. Each method builds an
 * AnalyticsDataModelBuilder with the page name "request missing points" and the section "rewards",
 * then passes it to track with a second argument of 1. Any Exception thrown while building or
 * tracking is caught and dropped, so a tracking failure does not reach the caller.
 */
package app.loyalty;

import androidx.annotation.NonNull;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;

/**
 * Analytics for loyalty missing points page.
 */

public class HistoryAnalytics {

    /**
     * The state event uses the page name as both its tracking label and its page name, and sets no
     * CTA fields.
     */
    public static void trackMissingPointsShown(AnalyticsManager analyticsManager) {
        try {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                            .setTrackingLabel("request missing points")
                            .addPageName("request missing points")
                            .addSection("rewards")
                    , 1
            );
        } catch (Exception e) {

        }

    }

    /**
     * The source is appended after a colon to both the tracking label and the CTA name, so "START
     * AN ORDER" gives "request missing points:START AN ORDER". Only that source, matched ignoring
     * case, also adds the startonlineorder data point with value 1. Every other source sends the
     * same action without that data point. A null source would throw on equalsIgnoreCase, and the
     * catch would swallow it.
     */
    public static void trackMissingPointsTapFrom(@NonNull AnalyticsManager analyticsManager, @NonNull String source) {
        try {
            if (source.equalsIgnoreCase("START AN ORDER")) {
                analyticsManager.track(new AnalyticsDataModelBuilder()
                                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                                .setTrackingLabel("request missing points:" + source)
                                .addPageName("request missing points")
                                .setActionCTAName("request missing points:" + source)
                                .setActionCTAPageName("rewards")
                                .addAnalyticsDataPoint("fwhtrk.event.startonlineorder", 1)
                                .addSection("rewards")
                        , 1

                );

            } else {
                analyticsManager.track(new AnalyticsDataModelBuilder()
                                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                                .setTrackingLabel("request missing points:" + source)
                                .addPageName("request missing points")
                                .setActionCTAName("request missing points:" + source)
                                .setActionCTAPageName("rewards")
                                .addSection("rewards")
                        , 1
                );
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends the same action event as the non-order branch of trackMissingPointsTapFrom, with
     * tapEventName as the suffix and no special case.
     */
    public static void trackMissingPointsTap(@NonNull AnalyticsManager analyticsManager, @NonNull String tapEventName) {

        try {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                            .setTrackingLabel("request missing points:" + tapEventName)
                            .addPageName("request missing points")
                            .setActionCTAName("request missing points:" + tapEventName)
                            .setActionCTAPageName("rewards")
                            .addSection("rewards")
                    , 1

            );
        } catch (Exception e) {

        }
    }
}
