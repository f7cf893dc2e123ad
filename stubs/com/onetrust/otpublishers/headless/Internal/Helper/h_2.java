// Stand-in for the OneTrust consent SDK's internal preferences helper (minified name the app's consent screens use).
package com.onetrust.otpublishers.headless.Internal.Helper;

import android.content.SharedPreferences;

public final class h_2 {
    private h_2() {}

    public static boolean a(boolean defaultValue, SharedPreferences preferences, String key) {
        return preferences == null ? defaultValue : preferences.getBoolean(key, defaultValue);
    }
}
