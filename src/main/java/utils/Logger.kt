package utils

import analytics.LandingPresenter
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import reporting.ReportingConfig
import java.util.UUID

/**
 * Helpers of the form analytics and the device data collection: error logging, the permission
 * check, session ids and the reporting config.
 */
object Logger {

    @JvmStatic
    fun e(tag: String, throwable: Throwable) {
        Log.e(tag, throwable.message, throwable)
    }

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 32 hex digits: within the collector's limit of 32 letters, digits, '-' and '_'.
     */
    @JvmStatic
    fun generateSessionId(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }

    @JvmStatic
    fun reportingConfig(): ReportingConfig {
        return ReportingConfig(LandingPresenter.formAnalyticsUrl, LandingPresenter.sessionId, LandingPresenter.mode, LandingPresenter.enabled)
    }
}
