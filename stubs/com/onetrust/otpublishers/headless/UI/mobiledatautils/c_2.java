// Stand-in for the OneTrust consent SDK's UI settings reader (minified name the app's consent screens use):
// whether a UI option is switched on in the SDK's app configuration.
package com.onetrust.otpublishers.headless.UI.mobiledatautils;

import android.content.Context;

public final class c_2 {
    private c_2() {}

    public static boolean i(Context context, String key) {
        return context != null && context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", Context.MODE_PRIVATE)
                .getBoolean(key, false);
    }
}
