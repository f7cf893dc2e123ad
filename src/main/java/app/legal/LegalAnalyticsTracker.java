/*
 * Sends analytics events for the legal section of the account screen, with one method per tracked
 * item. Each method fills an AnalyticsDataModelBuilder with the section "account" and passes it to
 * the shared AnalyticsManager, always with 1 as the second argument. Click events are action
 * events: their CTA name equals the tracking label and their CTA page is "account".
 * trackAccountLegal instead records a state event for the legal page itself.
 */
package app.legal;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;

public class LegalAnalyticsTracker {

    public AnalyticsManager analyticsManager;

    public LegalAnalyticsTracker(AnalyticsManager analyticsManager) {
        this.analyticsManager = analyticsManager;
    }

    public void trackAccessibility() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("accessibility")
                .setActionCTAPageName("account")
                .setTrackingLabel("accessibility")
                .addSection("account")
                .addPageName("account:legal"), 1);
    }

    /**
     * Unlike the other click events, this one uses the page name "account details" instead of
     * "account:legal". Reports filtered by the legal page will therefore not include it.
     */
    public void trackImpressum() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).setTrackingLabel("impressum")
                .addPageName("account details")
                .addSection("account")
                .setActionCTAPageName("account")
                .setActionCTAName("impressum"), 1);
    }
    public void trackAppTerms() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("app & website terms of use")
                .setActionCTAPageName("account")
                .setTrackingLabel("app & website terms of use")
                .addSection("account")
                .addPageName("account:legal"), 1);
    }

    public void trackMobileOrderTerms() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("mobile order terms of use")
                .setActionCTAPageName("account")
                .setTrackingLabel("mobile order terms of use")
                .addSection("account")
                .addPageName("account:legal"), 1);
    }

    /**
     * State event for showing the legal page. It sets no CTA fields, and both its tracking label
     * and page name are "account:legal".
     */
    public void trackAccountLegal(){
        AnalyticsDataModelBuilder analyticsDataModelBuilder = (new AnalyticsDataModelBuilder()).setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("account:legal")
                .addPageName("account:legal")
                .addSection("account");
        analyticsManager.track(analyticsDataModelBuilder, 1);
    }

    public void trackRewardsTerms() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("subway rewards terms of use")
                .setActionCTAPageName("account")
                .setTrackingLabel("subway rewards terms of use")
                .addSection("account")
                .addPageName("account:legal"), 1);
    }

    public void trackPrivacyStatement() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("privacy statement")
                .setActionCTAPageName("account")
                .setTrackingLabel("privacy statement")
                .addSection("account")
                .addPageName("account:legal"), 1);
    }
}
