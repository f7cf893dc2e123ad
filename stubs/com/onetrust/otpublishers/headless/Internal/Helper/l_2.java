// Stand-in for the OneTrust consent SDK's internal error logger (minified name the app's consent screens use).
package com.onetrust.otpublishers.headless.Internal.Helper;

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;

public final class l_2 {
    private l_2() {}

    public static void a(Exception exception, StringBuilder message, String tag, int priority) {
        message.append(exception.getMessage());
        OTLogger.a(tag, priority, message.toString());
    }
}
