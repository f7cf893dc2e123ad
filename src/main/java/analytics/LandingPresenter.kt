package analytics

import model.DeviceInfo

/**
 * State shared by the form analytics and the device data collection: the settings given through
 * FormAnalytics, the session id, and the last collection's status and device facts.
 */
object LandingPresenter {
    var environment: Int? = null

    // Left null until FormAnalytics.setEnvironment names a known environment.
    var formAnalyticsUrl: String? = null

    var enabled: Boolean = false

    var mode: Int = 0

    var merchantId: Int? = null

    var sessionId: String? = null

    var status: DeviceDataCollector.CollectionStatus? = DeviceDataCollector.CollectionStatus.NOT_STARTED

    var deviceInfo: DeviceInfo? = null
}
