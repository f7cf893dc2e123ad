/*
 * Sends one action event to analytics for a tap in the scan to earn/redeem modal, with tier level
 * fixed to "n/a".
 */
package app.loyalty.rewards;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;

public class ScanToEarnTracker {
	public void trackAction(String action, AnalyticsManager analyticsManager) {
		// The action is lowercased for both the CTA name and the tracking label, so it must not be
		// null.
		analyticsManager.track(
				new AnalyticsDataModelBuilder()
						.setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
						.addPageName("scan to earn/redeem modal")
						.addSection("scan to pay")
						.setActionCTAName(action.toLowerCase())
						.setActionCTAPageName("scan to pay")
						.setTrackingLabel(action.toLowerCase())
						.addAnalyticsDataPoint("fwhtrk.user.tierLevel", "n/a"),
				1
		);
	}
}
