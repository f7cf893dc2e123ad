// Stand-in for the OneTrust consent SDK: its logger (tag, android.util.Log priority, message).
package com.onetrust.otpublishers.headless.Internal.Log;

public final class OTLogger {
    private OTLogger() {}

    public static void a(String tag, int priority, String message) {
        android.util.Log.println(priority < 2 || priority > 7 ? android.util.Log.INFO : priority, tag, String.valueOf(message));
    }
}
