/*
 * Builds the impressum dialog view. It inflates a data-bound layout once, fills its variables from
 * the presenter's store and impressum data, and picks toolbar controls depending on whether a
 * store exists. Every read goes through presenter!!, so the presenter must be set before
 * createView runs. Both click handlers call presenter.requestAction, and createView also triggers
 * screen tracking.
 */
package impressum

import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.StoreToolbarBinding
import app.mvp.BaseDialogView
import app.mvp.BasePresenter
import com.gallavex.mobile.emea.tuki.R
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.Impressum

class ImpressumFragment(activity: Activity) :
    BaseDialogView<ImpressumPresenter?>(activity), BasePresenter.PresenterView {

    val impressum: Impressum?
        get() = presenter!!.impressum

    // Empty or missing values are shown as "-"
    val businessRegistration: String
        get() {
            // The safe-call chain yields null when the store or its public attributes are missing,
            // so the fallback also covers screens opened without a store.
            var header = presenter!!.store?.publicAttributes?.businessRegistrationNumber
            if (header.isNullOrEmpty()) {
                header = "-"
            }
            return header
        }

    val registrationCourt: String
        get() {
            var header = presenter!!.store?.publicAttributes?.registrationCourt
            if (header.isNullOrEmpty()) {
                header = "-"
            }
            return header
        }

    val email: String
        get() {
            var header = presenter!!.store?.publicAttributes?.emailAddress
            if (header.isNullOrEmpty()) {
                header = "-"
            }
            return header
        }

    /**
     * The layout is inflated lazily with no parent, so updateButtons and createView share the same
     * binding, and its root is what createView returns.
     */
    val binding by lazy {
        DataBindingUtil.inflate<StoreToolbarBinding>(activity.layoutInflater, R.layout.store_impressum, null, false);
    }

    fun updateButtons() {
        // With no store, the logo acts as the back control and gets the back label. With a store,
        // the back icon and the impressum label are shown instead. Either click ends in
        // requestAction.
        if (presenter!!.store == null) {
            binding.backIcon.visibility = View.GONE
            binding.logo.visibility = View.VISIBLE
            binding.logo.setOnClickListener { view -> onBackClicked(view) }
            binding.badgeLabel.text = activity.getString(R.string.back_emea)
        } else {
            binding.backIcon.visibility = View.VISIBLE
            binding.logo.visibility = View.GONE
            binding.addressLabel.visibility = View.VISIBLE
            binding.backIcon.setOnClickListener { view -> onImpressumClicked(view) }
            binding.addressLabel.text = activity.getString(R.string.impressum)
        }
    }

    private fun onBackClicked(view: View) {
        presenter!!.requestAction()
    }

    private fun onImpressumClicked(view: View) {
        presenter!!.requestAction()
    }

    override fun createView(): View {
        // Runs before the bindings are set, so the control visibility is already chosen when the
        // root is returned.
        updateButtons()
        binding.store = presenter!!.store
        binding.storeName = presenter!!.store?.address?.getstoreImpressumAddress()
        binding.storePhone = email
        binding.storeHours = businessRegistration
        binding.storeAddress = registrationCourt
        // True only when there is no store, matching the branch taken in updateButtons.
        binding.isOpen = presenter!!.store == null
        binding.imprint = impressum
        // Tracking runs on every createView call, so building the view again sends another event.
        presenter!!.trackScreen()
        return binding.root
    }
}
