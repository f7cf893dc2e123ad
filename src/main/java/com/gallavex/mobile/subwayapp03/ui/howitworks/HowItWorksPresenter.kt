/*
 * Presenter for the how-it-works screen that forwards close and link requests to the navigator its
 * activity supplies and records two analytics events for the screen's links.
 */
package com.gallavex.mobile.subwayapp03.ui.howitworks

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager
import com.gallavex.mobile.subwayapp03.model.storage.Storage
import app.mvp.BasePresenter

class HowItWorksPresenter(
    val storage: Storage,
    view: HowItWorksView?,
    private val manager: AnalyticsManager
) : BasePresenter<HowItWorksPresenter.HowItWorksView, HowItWorksPresenter.HowItWorksNavigator>(
    view
) {
    interface HowItWorksNavigator : BasePresenter.BaseView {
        fun close()

        fun openUrl(url: String?)
    }

    interface HowItWorksView : BasePresenter.PresenterView

    override fun onStart() {
        super.onStart()
    }

    /**
     * getNavigator can return null, and the safe call then skips the close without error. openLink
     * below behaves the same way.
     */
    fun dismiss() {
        val howItWorksNavigator = getNavigator()
        howItWorksNavigator?.close()
    }

    fun openLink(url: String?) {
        val howItWorksNavigator = getNavigator()
        howItWorksNavigator?.openUrl(url)
    }

    /**
     * Both tracking methods send an action event with the same section, page name and identifiers,
     * differing only in the CTA name and tracking label. The trailing argument is passed unchanged
     * to the manager.
     */
    fun trackSeeFaqs() {
        manager.track(
            AnalyticsDataModelBuilder().setExcelId("008").setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addSection("rewards").addPageName("my status: how it works modal")
                .setActionCTAName("how it works:see our faqs")
                .setActionCTAPageName("rewards")
                .setTrackingLabel("see our faqs"),
            1
        )
    }

    fun trackTermsOfUse() {
        manager.track(
            AnalyticsDataModelBuilder().setExcelId("008").setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addSection("rewards").addPageName("my status: how it works modal")
                .setActionCTAName("how it works:terms of use")
                .setActionCTAPageName("rewards")
                .setTrackingLabel("terms of use"),
            1
        )
    }
}
