// Stand-in for the OneTrust consent SDK's internal helper class (a minified class of the SDK, under the name the app's consent screens use): text and theme checks.
package com.onetrust.otpublishers.headless.Internal;

import android.content.Context;

public final class c_2 {
    private c_2() {}

    /** Whether the text is null, empty or the string "null". */
    public static boolean q(String text) {
        return text == null || text.trim().isEmpty() || "null".equals(text);
    }

    /** Whether the app asked the SDK to draw its screens with an SDK theme (OT_UX_SDK_THEME). */
    public static boolean y(Context context) {
        if (context == null) {
            return false;
        }
        String theme = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", Context.MODE_PRIVATE)
                .getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE");
        return !q(theme) && !"NO_SDK_THEME_OVERRIDE".equals(theme);
    }
}
