/*
 * Supplies impressum and store data to the fragment by asking the navigator, which is typed as
 * ImpressumView. requestAction closes the view through it, and trackScreen reports the page,
 * treating a missing store as the account case.
 */
package impressum

import app.mvp.BasePresenter
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.Impressum
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore

class ImpressumPresenter(
    view: BasePresenter.PresenterView,
    val analyticsManager: AnalyticsManager
) :
    BasePresenter<BasePresenter.PresenterView, ImpressumPresenter.ImpressumView?>(view) {

    /**
     * Nothing is cached: each read calls the navigator again, and a null navigator throws.
     */
    val impressum: Impressum?
        get() = navigator!!.getImpressum()

    val store: ROStore?
        get() = navigator!!.getStore()

    fun requestAction() {
        navigator!!.close()
    }

    fun trackScreen() {
        val isAccount = store == null
        ImpressumAnalytics.trackImpressumView(analyticsManager, isAccount)
    }

    interface ImpressumView : BasePresenter.BaseView {

        fun getImpressum(): Impressum?

        fun getStore(): ROStore?

        fun close()
    }
}
