/*
 * Sends one state-type analytics event for the impressum page, with its section set to "account"
 * when isAccount is true and "location" otherwise.
 */
package impressum

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager

object ImpressumAnalytics {

    @JvmStatic
    fun trackImpressumView(
        mAnalyticsManager: AnalyticsManager,
        isAccount: Boolean
    ) {
        // For example, ImpressumPresenter.trackScreen passes true when it has no store, so the
        // section becomes "account".
        val storedLocationState = if (isAccount) "account" else "location"
        mAnalyticsManager.track(
            AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("impressum")
                .addPageName("impressum")
                .addSection(storedLocationState),
            1
        )
    }
}
