/*
 * Runs one device-data collection through the DataCollector singleton and copies the result into
 * shared LandingPresenter state. collectData configures the collector from LandingPresenter's
 * merchant id and environment, sets the status to INPROGRESS and starts collection under the
 * FormAnalytics session id. The completion handler then sets COMPLETED or FAILED, and on success
 * parseDeviceData turns the string table into a new DeviceInfo. The caller's callbacks run last,
 * after status and device info are updated.
 */
package analytics

import android.Manifest
import android.content.Context
import com.kount.api.DataCollector
import model.DeviceInfo
import reporting.Reporter
import utils.Logger
import java.util.Hashtable

class DeviceDataCollector(val context: Context) {

    /**
     * Copies each known key into the DeviceInfo and converts numeric and boolean fields; a missing
     * key or text the converter rejects gives null, so lat "12.5" becomes 12.5 but "abc" becomes
     * null.
     */
    private fun parseDeviceData(data: Hashtable<String, String>) {
        try {
            // A new object replaces the old one, so keys missing from this table leave their
            // fields null instead of keeping values from an earlier run.
            LandingPresenter.deviceInfo = DeviceInfo()
            LandingPresenter.deviceInfo!!.city = data["city"]
            LandingPresenter.deviceInfo!!.country = data["country"]
            // The device cookie is read from the "dc" key; if "dc" is absent the cookie stays
            // null.
            LandingPresenter.deviceInfo!!.deviceCookie = data["dc"]
            LandingPresenter.deviceInfo!!.dcEt = data["dc_et"]?.toDoubleOrNull()
            LandingPresenter.deviceInfo!!.fingerprintEt = data["fingerprint_et"]?.toDoubleOrNull()
            LandingPresenter.deviceInfo!!.geocodingEt = data["geocoding_et"]?.toDoubleOrNull()
            // toBoolean is true only for "true" in any letter case, so "1" or "yes" give false;
            // only a missing key gives null.
            LandingPresenter.deviceInfo!!.fst = data["fst"]?.toBoolean()
            LandingPresenter.deviceInfo!!.isoCountryCode = data["iso_country_code"]
            LandingPresenter.deviceInfo!!.ln = data["ln"]
            LandingPresenter.deviceInfo!!.lnEt = data["ln_et"]?.toDoubleOrNull()
            LandingPresenter.deviceInfo!!.ltm = data["ltm"]?.toLongOrNull()
            LandingPresenter.deviceInfo!!.lat = data["lat"]?.toDoubleOrNull()
            LandingPresenter.deviceInfo!!.lon = data["lon"]?.toDoubleOrNull()
            LandingPresenter.deviceInfo!!.mdl = data["mdl"]
            LandingPresenter.deviceInfo!!.mdlEt = data["mdl_et"]?.toDoubleOrNull()
            LandingPresenter.deviceInfo!!.odc = data["odc"]
            LandingPresenter.deviceInfo!!.odcEt = data["odc_et"]?.toDoubleOrNull()
            LandingPresenter.deviceInfo!!.orgName = data["org_name"]
            LandingPresenter.deviceInfo!!.os = data["os"]
            LandingPresenter.deviceInfo!!.osEt = data["os_et"]?.toDoubleOrNull()
            // Stored as a number, so "02139" becomes 2139 and a postal code containing letters
            // becomes null.
            LandingPresenter.deviceInfo!!.postalCode = data["postal_code"]?.toLongOrNull()
            LandingPresenter.deviceInfo!!.region = data["region"]
            LandingPresenter.deviceInfo!!.sa = data["sa"]
            LandingPresenter.deviceInfo!!.saEt = data["sa_et"]?.toDoubleOrNull()
            LandingPresenter.deviceInfo!!.st = data["st"]
            LandingPresenter.deviceInfo!!.sv = data["sv"]
            LandingPresenter.deviceInfo!!.street = data["street"]
            LandingPresenter.deviceInfo!!.systemEt = data["system_et"]?.toDoubleOrNull()
            LandingPresenter.deviceInfo!!.ta = data["ta"]
            LandingPresenter.deviceInfo!!.tf = data["tf"]
            LandingPresenter.deviceInfo!!.t0 = data["t0"]
            LandingPresenter.deviceInfo!!.locationEt = data["location_et"]?.toDoubleOrNull()
            LandingPresenter.deviceInfo!!.taEt = data["ta_et"]?.toDoubleOrNull()
            LandingPresenter.deviceInfo!!.tfEt = data["tf_et"]?.toDoubleOrNull()
            LandingPresenter.deviceInfo!!.t0Et = data["t0_et"]?.toDoubleOrNull()
            LandingPresenter.deviceInfo!!.e = data["e"]?.toLongOrNull()
            LandingPresenter.deviceInfo!!.eEt = data["e_et"]?.toDoubleOrNull()
            LandingPresenter.deviceInfo!!.dmm = data["dmm"]
            LandingPresenter.deviceInfo!!.dmmEt = data["dmm_et"]?.toDoubleOrNull()
        } catch (ex: NumberFormatException) {
            Logger.e(javaClass.simpleName, ex)
        } catch (ex: NullPointerException) {
            Logger.e(javaClass.simpleName, ex)
        } catch (ex: Exception) {
            Logger.e(javaClass.simpleName, ex)
        }
    }

    /**
     * LandingPresenter.merchantId and environment must be set first, or the !! on them throws
     * before collection starts.
     */
    fun collectData(
        onCompletion: (sessionId: String?) -> Unit,
        onFailure: (id: String?, error: DataCollector.Error) -> Unit
    ) {

        val collector = DataCollector.getInstance()
        collector.setContext(context)
        collector.setMerchantID(LandingPresenter.merchantId!!)
        collector.setEnvironment(LandingPresenter.environment!!)
        collector.setLocationCollectorConfig(
            if (Logger.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION))
                DataCollector.LocationConfig.COLLECT
            else
                DataCollector.LocationConfig.SKIP
        )
        // Set before collection starts, so anything reading the status during the run sees
        // INPROGRESS.
        LandingPresenter.status = CollectionStatus.INPROGRESS
        collector.collectForSession(
            FormAnalytics.getSessionId(),
            object : DataCollector.CompletionHandler {
                override fun completed(id: String?) {
                    LandingPresenter.status = CollectionStatus.COMPLETED
                    // onCompletion runs even when no device data came back;
                    // LandingPresenter.deviceInfo then keeps its previous value.
                    if (collector.getDeviceData() != null) {
                        parseDeviceData(collector.getDeviceData())
                        Reporter(Logger.reportingConfig(), context)
                    }
                    onCompletion(id)
                }

                override fun failed(id: String?, error: DataCollector.Error) {
                    LandingPresenter.status = CollectionStatus.FAILED
                    // The error is stored on the FAILED constant itself, so every holder of that
                    // status sees it until the next failure replaces it.
                    LandingPresenter.status?.setError(error)
                    onFailure(id, error)
                }
            }
        )
    }

    enum class CollectionStatus(val value: String) {
        INPROGRESS("INPROGRESS"),
        FAILED("FAILED"),
        COMPLETED("COMPLETED"),
        NOT_STARTED("NOT_STARTED");

        var failure: DataCollector.Error? = null

        fun setError(error: DataCollector.Error) {
            failure = error
        }
    }
}
