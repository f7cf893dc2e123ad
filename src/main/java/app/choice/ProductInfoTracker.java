/*
 * Sends one analytics action event for a tap on the product info icon on the side-selection page
 * of the meal flow, through the AnalyticsManager given to the constructor.
 */
package app.choice;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;

public class ProductInfoTracker {

	public final AnalyticsManager analytics;

	public ProductInfoTracker(AnalyticsManager analyticsManager) {
		analytics = analyticsManager;
	}

	public void trackProductInfo() {
		// Each call builds a fresh builder, so repeated taps each send their own event with the
		// same fixed labels.
		final AnalyticsDataModelBuilder dataModel = new AnalyticsDataModelBuilder()
				.setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
				.setTrackingLabel("product info icon")
				.addPageName("make it a meal:select side")
				.addSection("make it a meal")
				.setActionCTAPageName("select side")
				.setActionCTAName("product info icon");
		analytics.track(dataModel, 1);
	}

}
