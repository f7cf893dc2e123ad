/*
 * Static entry points store settings in shared LandingPresenter state and start device collection,
 * while the instance methods are empty UI listeners. setEnvironment has to run before collect,
 * because DeviceDataCollector reads the environment from LandingPresenter and fails if it is null.
 */
package analytics

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import com.kount.api.DataCollector
import utils.Logger

class FormAnalytics : View.OnTouchListener, View.OnClickListener, View.OnFocusChangeListener,
    View.OnKeyListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

    companion object {

        @JvmStatic
        fun setEnvironment(environment: Int) {
            LandingPresenter.environment = environment
            LandingPresenter.formAnalyticsUrl =
                when(environment) {
                    1 -> "https://dxp-test.kaxsdc.com/formAnalytics/"
                    2 -> "https://dxp.kaxsdc.com/formAnalytics/"
                    999999 -> "https://dxp-dev.kaxsdc.com/formAnalytics/"
                    else -> null
                }
        }

        @JvmStatic
        fun setEnabled(enabled: Boolean) {
            LandingPresenter.enabled = enabled
        }

        @JvmStatic
        fun setMode(mode: Int) {
            LandingPresenter.mode = mode
        }

        @JvmStatic
        fun getSessionId() : String? {
            // A session id is generated only on the first call and reused afterwards, so every
            // collection in the process shares it.
            LandingPresenter.sessionId =
                if(LandingPresenter.sessionId == null) Logger.generateSessionId()
                else LandingPresenter.sessionId
            return LandingPresenter.sessionId
        }

        @JvmStatic
        fun collect(
            context: Context, onCompletion: (sessionId: String?) -> Unit,
            onFailure: (id: String?, error: DataCollector.Error) -> Unit
        ) {
            DeviceDataCollector(context).collectData(onCompletion, onFailure)
        }
    }

    /**
     * Returning false leaves touch events unconsumed, so the view's own handling still runs; onKey
     * does the same for key events.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = false

    override fun onClick(v: View?) {}

    override fun onFocusChange(v: View?, hasFocus: Boolean) {}

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean = false

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
