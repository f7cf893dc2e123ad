// Stand-in for the OneTrust consent SDK: the consent the user gives per vendor (IAB and Google lists), kept on the device.
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;
import android.content.SharedPreferences;

public class OTVendorUtils {
    private final SharedPreferences preferences;

    OTVendorUtils(Context context) {
        preferences = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
    }

    public void updateVendorConsentStatus(String vendorMode, String vendorId, boolean consent) {
        preferences.edit().putInt("OT_VENDOR_CONSENT_" + vendorMode + "_" + vendorId, consent ? 1 : 0).apply();
    }

    /** 1 given, 0 refused, -1 not answered. */
    public int getVendorConsentStatus(String vendorMode, String vendorId) {
        return preferences.getInt("OT_VENDOR_CONSENT_" + vendorMode + "_" + vendorId, -1);
    }
}
