/*
 * Starts and stops QuantumMetric recording and Crashlytics crash collection. Flags kept on the
 * application class make each switch happen only when its state changes. Every tracking check
 * builds a new ConsentChecker, so it reads the current consent.
 */
package app.analytics

import android.app.Activity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quantummetric.instrument.QuantumMetric
import com.gallavex.mobile.subwayapp03.SubwayApplication
import com.gallavex.mobile.subwayapp03.model.storage.Storage

class ConsentNavigator {

    /**
     * Consent gates tracking only when the application reports the country as enabled; elsewhere
     * this always returns true.
     */
    fun isTrackingEnabled(context: Activity, storage: Storage): Boolean {
        val consentChecker = ConsentChecker(context, storage)
        return if(SubwayApplication.isCountryEnabled())
            consentChecker.isPerformanceAllowed()
        else
            true
    }

    fun stopTracking(context: Activity, storage: Storage) {
        if (SubwayApplication.isQuantumMetricStarted()) {
            QuantumMetric.stop()
            // Remote flags follow the consent result rather than the stop itself, so they can stay
            // enabled after recording ends.
            SubwayApplication.setRemoteFlagsEnabled(isTrackingEnabled(context, storage))
            SubwayApplication.setQuantumMetricStarted(false)
        }
        // Crashlytics collection is switched under the push flag, and that flag is updated along
        // with it.
        if (SubwayApplication.isPushEnabled()) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)
            SubwayApplication.setPushEnabled(false)
        }
    }

    fun startTracking(context: Activity, storage: Storage) {
        if (!SubwayApplication.isQuantumMetricStarted()) {
            QuantumMetric.initialize(
                "YOUR_QM_SUBSCRIPTION",
                "YOUR_QM_UID", context).start()
            SubwayApplication.setRemoteFlagsEnabled(isTrackingEnabled(context, storage))
            SubwayApplication.setQuantumMetricStarted(true)
        }
        if (!SubwayApplication.isPushEnabled()) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
            SubwayApplication.setPushEnabled(true)
        }
    }
}
