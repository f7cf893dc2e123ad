/*
 * Decides whether performance and targeting tracking may run, from the consent status the OneTrust
 * SDK reports for a group id. Both answers are worked out once, when the checker is built, and the
 * getters return those stored values. A status of 1 is allowed. A status of -1 is allowed only for
 * the US or PR. The country for that check comes from the account profile country if one is set,
 * else from the preferred language, else from the system's primary locale. Any other status is
 * denied.
 */
package app.analytics

import android.content.Context
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import app.util.StringUtils
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.gallavex.mobile.subwayapp03.model.storage.Storage
import java.util.Locale

class ConsentChecker (val context :Context, storage: Storage ) {
    /**
     * Consent that changes in the SDK later is not seen until a new ConsentChecker is built.
     */
    private val targetingAllowed = isConsentAllowed(getTargetingConsent(context), storage)
    private val performanceAllowed = isConsentAllowed(getPerformanceConsent(context), storage)

    fun getPerformanceConsent(context :Context) = run { OTPublishersHeadlessSDK(context).getConsentStatusForGroupId(
        "C0002") }

    fun isConsentAllowed(consentStatus: Int, storage: Storage) = (run {
        // Status -1 is allowed only when the user's country is US or PR
        if(consentStatus == -1) {
            // Read from system resources rather than from context, and used only by the last
            // fallback.
            val primaryLocale: Locale? = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0)
            var secondLocaleCountry: String
            if (!StringUtils.isNullOrEmpty(storage.accountProfileCountry)) {
                secondLocaleCountry = storage.accountProfileCountry
            } else {
                if (!StringUtils.isNullOrEmpty(storage.preferedLanguage)) {
                    var cc: List<String>? = storage.preferedLanguage?.split("-")
                    // Takes the part after the first hyphen, e.g. "en-US" gives "US"; a value
                    // without a hyphen gives no country and is denied.
                    secondLocaleCountry = cc?.getOrNull(1).toString()
                } else
                    secondLocaleCountry = primaryLocale?.country.toString()
            }
            // The match ignores case, so "us" also passes, while a missing locale yields "null"
            // and fails.
            if (secondLocaleCountry.equals("US", true) ||
                secondLocaleCountry.equals("PR", true)
            ) {
                true
            } else {
                false
            }
        } else  if(consentStatus == 1) {
            true
        } else {
            false
        }
    })

    fun getTargetingConsent(context: Context) = run { OTPublishersHeadlessSDK(context).getConsentStatusForGroupId(
        "C0004") }

    fun isPerformanceAllowed() = performanceAllowed

    fun isTargetingAllowed() = targetingAllowed
}
