/*
 * Sends two state-type analytics events that share the tracking label and page name and differ
 * only in their section. Each call builds a new data model and passes it to AnalyticsManager.track
 * together with 1. @JvmStatic lets Java callers use these methods without going through INSTANCE.
 */
package app.product

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager

object SupplierAnalytics {

    /**
     * Called from AllergenPresenter.trackMakeAMealView.
     */
    @JvmStatic
    fun trackMakeAMeal(mAnalyticsManager: AnalyticsManager) {
        val dataModel = AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("supplier company information")
                .addPageName("supplier company information")
                .addSection("make it a meal")

        mAnalyticsManager.track(dataModel, 1)
    }

    /**
     * Called from AllergenPresenter.trackProductDetailsView.
     */
    @JvmStatic
    fun trackProductDetails(mAnalyticsManager: AnalyticsManager) {
        val dataModel = AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("supplier company information")
                .addPageName("supplier company information")
                .addSection("product details")

        mAnalyticsManager.track(dataModel, 1)
    }

}
