/*
 * Sends checkout analytics events for the redeem-points modal and for checkout taps through an
 * AnalyticsManager. Each static method builds one AnalyticsDataModelBuilder event in section
 * "order checkout" and passes it to track along with the constant 1. The methods share no state,
 * so callers may use them in any order.
 */
package app.checkout;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;

public class CheckoutAnalyticsTracker {

    /**
     * The first argument becomes the CTA name and the second the tracking label, and the page is
     * fixed to the redeem modal. For example, ("apply", "tap") sends an event labelled "tap" with
     * CTA name "apply".
     */
    public static void trackCheckoutAction(String modal_redeem_points_click, String click,
                                           AnalyticsManager analyticsManager) {
        analyticsManager.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel(click)
                .setActionCTAPageName("order checkout")
                .setActionCTAName(modal_redeem_points_click)
                .addPageName("redeem your points modal")
                .addSection("order checkout"),1);
    }

    /**
     * Both counts are sent as numeric data points, rewardPoints and rewardPrice. The label and CTA
     * name are fixed, so only these two numbers tell one redemption event from another.
     */
    public static void trackRedeemPoints(int points, int amount, AnalyticsManager analyticsManager) {
        analyticsManager.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("redeem points")
                .setActionCTAPageName("order checkout")
                .setActionCTAName("redeem points")
                .addPageName("redeem your points modal")
                .addSection("order checkout")
                .addAnalyticsDataPoint("fwhtrk.event.rewardPoints", points)
                .addAnalyticsDataPoint("fwhtrk.event.rewardPrice", amount),1);
    }

    /**
     * This is a state event rather than an action, so no CTA page or CTA name is set. Only the
     * label, page and section describe it.
     */
    public static void trackRedeemModalShown(AnalyticsManager analyticsManager) {
        analyticsManager.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("redeem your points modal")
                .addPageName("redeem your points modal")
                .addSection("order checkout"),1);
    }

    public static void trackCheckoutClick(String click, AnalyticsManager analyticsManager, int pts, int amt) {
        analyticsManager.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel(click)
                .setActionCTAPageName("order checkout")
                .setActionCTAName(click)
                .addPageName("order checkout")
                .addSection("order checkout"),1
        );
    }

    /**
     * Sends the same fields as trackCheckoutClick, with the click string as both label and CTA
     * name. It also adds pts and amt as the removed-points and removed-price data points.
     */
    public static void trackRewardRemoved(String click, AnalyticsManager analyticsManager, int pts, int amt) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel(click)
                .setActionCTAPageName("order checkout")
                .setActionCTAName(click)
                .addPageName("order checkout")
                .addSection("order checkout")
                .addAnalyticsDataPoint("fwhtrk.event.rewardPointsRemoved", pts)
                .addAnalyticsDataPoint("fwhtrk.event.rewardPriceRemoved", amt),1);
    }
}
