/*
 * Wraps the Apptentive calls the app makes so that each person-data setter and setPersonEmail
 * applies the same gate before sending. Every gated method builds its own ConsentChecker from the
 * given context and storage and reads SubwayApplication.countryEnabled. It then either sends
 * straight away or sends only when isTargetingAllowed returns true, while engage bypasses the
 * gate. @JvmStatic lets Java callers use these as static methods.
 */
package app.analytics

import android.content.Context
import com.apptentive.android.sdk.Apptentive
import com.gallavex.mobile.subwayapp03.SubwayApplication
import com.gallavex.mobile.subwayapp03.model.storage.Storage

/**
 * When SubwayApplication.countryEnabled is set, person data and email reach Apptentive only with
 * targeting consent; otherwise they are always sent.
 */
object ApptentiveHelper {
    @JvmStatic
    fun addIntPersonData(paramString: String?, paramInt: Int, context: Context, storage: Storage) {
        // A new checker reads both OneTrust consent groups on every call, so the user's latest
        // choice applies.
        val consentChecker = ConsentChecker(context, storage)
        if (SubwayApplication.countryEnabled) {
            if (consentChecker.isTargetingAllowed())
                // Same key and value as the ungated branch below. Without targeting consent the
                // call is skipped and this method keeps nothing for later.
                Apptentive.addCustomPersonData(paramString, Integer.valueOf(paramInt))
        } else {
            Apptentive.addCustomPersonData(paramString, paramInt)
        }
    }

    @JvmStatic
    fun addStringPersonData(paramString1: String?, paramString2: String?, context: Context, storage: Storage) {
        // Built even when countryEnabled is false, though it is then never asked.
        val consentChecker = ConsentChecker(context, storage)

        if (SubwayApplication.countryEnabled) {
            if (consentChecker.isTargetingAllowed())
                Apptentive.addCustomPersonData(paramString1, paramString2)
        } else {
            Apptentive.addCustomPersonData(paramString1, paramString2)
        }
    }

    @JvmStatic
    fun addBooleanPersonData(paramString: String?, paramBoolean: Boolean, context: Context, storage: Storage) {
        val consentChecker = ConsentChecker(context, storage)
       if (SubwayApplication.countryEnabled) {
                if (consentChecker.isTargetingAllowed())
                    Apptentive.addCustomPersonData(paramString, paramBoolean)
            } else {
                Apptentive.addCustomPersonData(paramString, paramBoolean)
            }
    }

    @JvmStatic
    fun engage(context: Context, paramString: String?) {
        // Sent whatever the consent state or countryEnabled.
        Apptentive.engage(context, paramString)
    }

    /**
     * Email follows the same gate as person data, so in an enabled country a user without
     * targeting consent sends no email.
     */
    @JvmStatic
    fun setPersonEmail(paramString: String?, context: Context, storage: Storage) {
        val consentChecker = ConsentChecker(context, storage)
            if (SubwayApplication.countryEnabled) {
                if (consentChecker.isTargetingAllowed())
                    Apptentive.setPersonEmail(paramString)
            } else {
                Apptentive.setPersonEmail(paramString)
            }
    }
}
