/*
 * Sends menu analytics events through AnalyticsManager: a bag-icon action, an overview page state,
 * and a labeled page state that also records the order type from Storage. Only trackStateWithLabel
 * sets the tracked flag that isTracked returns.
 */
package app.menu2;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

public class MenuAnalyticsTracker {

    public final AnalyticsManager manager;
    public Storage storage;

    /**
     * Starts false, becomes true on the first trackStateWithLabel call, and is never reset.
     */
    public boolean tracked ;

    public MenuAnalyticsTracker(AnalyticsManager manager, Storage storage) {
        this.manager = manager;
        tracked = false;
        this.storage = storage;
    }

    public void trackHeaderBagClick() {
        manager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("national menu:overview")
                .setTrackingLabel("header bag icon clicked")
                .setActionCTAPageName("menu")
                .setActionCTAName("bag icon")
                .addSection("menu"), 1);
    }


    /**
     * pageName is used as both tracking label and page name; label is sent under the
     * favorites-or-bestsellers data point.
     */
    public void trackStateWithLabel(String pageName, String label) {
        tracked=true;
        manager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel(pageName)
                .addPageName(pageName)
                .addSection("menu")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addAnalyticsDataPoint("fwhtrk.DBFavoritesOrBestsellers",label), 1);
    }

    public void trackOverview(){
        manager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("national menu:overview")
                .addPageName("national menu:overview")
                .addSection("menu"), 1);
    }

    /**
     * Returns true once any labeled state event has been sent from this instance.
     */
    public boolean isTracked() {
        return tracked;
    }
}
