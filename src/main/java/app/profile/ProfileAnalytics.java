/*
 * Builds account-page analytics events and passes each to the given AnalyticsManager with a second
 * argument of 1. Each call makes a fresh builder, and the class keeps no state between calls.
 */
package app.profile;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;

public class ProfileAnalytics {

    /* Tracks a call-to-action on an account page. */
    public void trackAccountAction( final AnalyticsManager analyticsManager, final String state, final String cta) {
        // The cta value serves as both the tracking label and the CTA name, and state becomes the
        // page name. The CTA page and the section are both fixed to "account".
        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder()
                .setType( AnalyticsDataModelBuilder.EventType.EVENT_ACTION )
                .setTrackingLabel(cta)
                .addPageName(state)
                .setActionCTAName(cta)
                .setActionCTAPageName("account")
                .addSection("account");

        analyticsManager.track(analyticsDataModelBuilder, 1);
    }

    /**
     * Tracks the display of an account page.
     *
     * @param state the page name */
    public void trackAccountState( final AnalyticsManager analyticsManager, final String state ) {
        // Unlike actions, this event sets no CTA fields, and the page name doubles as the tracking
        // label.
        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder()
                .setType( AnalyticsDataModelBuilder.EventType.EVENT_STATE )
                .setTrackingLabel(state)
                .addPageName(state)
                .addSection("account");

        analyticsManager.track(analyticsDataModelBuilder, 1);
    }

    public void trackPasswordReset(final AnalyticsManager analyticsManager){

        // Every value is fixed, so each call sends the same event.
        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("reset my password")
                .setActionCTAPageName("account")
                .setTrackingLabel("reset my password")
                .addSection("account")
                .addPageName("account:customer profile");
        analyticsManager.track(analyticsDataModelBuilder, 1);

    }
}
