package reporting

import analytics.LandingPresenter
import android.content.Context
import android.util.Log

/**
 * Reports the device facts of the last collection for the config's session as soon as it is
 * made. The report is written to the device log under the app's package name; nothing is sent
 * over the network from here.
 */
class Reporter(val config: ReportingConfig, val context: Context) {

    init {
        // Reporting switched off, or nothing collected yet, reports nothing.
        val deviceInfo = LandingPresenter.deviceInfo
        if (config.enabled && deviceInfo != null) {
            Log.i(context.packageName, "session ${config.sessionId} (mode ${config.mode}, ${config.url}): $deviceInfo")
        }
    }
}
