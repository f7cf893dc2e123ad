/*
 * Sends store-locator analytics through an AnalyticsManager, one method per screen state or
 * button. Each method builds a new AnalyticsDataModelBuilder with a type, label, section and page
 * name, then calls track with 1 as the second argument. Six of the seven methods catch any
 * exception and discard it, so a tracking failure does not reach their caller. trackStoreFilters
 * has no such guard.
 */
package app.storelocator;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;

public class StoreAnalyticsTracker {

    public AnalyticsManager analytics;
    /**
     * The value attached to the sign-out and warning data points. It starts at 1, and nothing here
     * changes it.
     */
    public int trackingValue = 1;

    public StoreAnalyticsTracker(AnalyticsManager analytics) {
        this.analytics = analytics;
    }

    /**
     * An action event for the continue button on the country-change alert. The CTA page name is
     * location, while the page name is the alert modal.
     */
    public void trackContinue(){

        try {
            analytics.track(new AnalyticsDataModelBuilder()
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setActionCTAName("continue")
                    .setActionCTAPageName("location")
                    .setTrackingLabel("continue")
                    .addSection("location")
                    .addPageName("select location:country change alert modal"), 1);
            } catch (Exception e) {
                    // Reading the message has no effect. The exception is dropped, and the method
                    // returns normally.
                    e.getMessage();
            }

    }

    public void trackSignOut(){

        try {
            analytics.track(new AnalyticsDataModelBuilder()
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setActionCTAName("sign out")
                    .setActionCTAPageName("location")
                    .setTrackingLabel("sign out")
                    .addSection("location")
                    .addPageName("select location:country change alert modal")
                    .addAnalyticsDataPoint("fwhtrk.event.loggedout", trackingValue), 1);
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * A state event that carries the warning text as one data point and trackingValue as a second,
     * under separate keys.
     */
    public void trackWarning(String warningMessage){

        try {
            analytics.track(new AnalyticsDataModelBuilder()
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel("select location:country change alert modal")
                    .addPageName("select location:country change alert modal")
                    .addAnalyticsDataPoint("fwhtrk.page.warningMessage", warningMessage)
                    .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", trackingValue)
                    .addSection("location"), 1);
        } catch (Exception e) {
            e.getMessage();
        }

    }

    public void trackStoreFilters(){

        // Without a try block, any exception from building or tracking here propagates to the
        // caller.
        analytics.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("select location:store filters")
                .addPageName("select location:store filters")
                .addSection("location"), 1);

    }

    public void trackEmptyState(){

        try {
            analytics.track(new AnalyticsDataModelBuilder()
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel("select location:no results")
                    .addPageName("select location:no results")
                    .addSection("location"), 1);
        } catch (Exception e) {
            e.getMessage();
        }

    }

    public void trackStoreListHidden(){

        try {
            analytics.track(new AnalyticsDataModelBuilder()
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel("select location:map")
                    .addPageName("select location:map")
                    .addSection("location"), 1);
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Records the search-results page state.
     */
    public void trackLoadingHidden(){

        try {
            analytics.track(new AnalyticsDataModelBuilder()
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel("select location:search results")
                    .addPageName("select location:search results")
                    .addSection("location"), 1);
        } catch (Exception e) {
            e.getMessage();
        }

    }
}
