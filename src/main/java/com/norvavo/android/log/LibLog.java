package com.norvavo.android.log;

import android.util.Log;

import com.norvavo.android.util.Utils;

/**
 * Logging for the SDK.
 */
public final class LibLog {

    // Default log tag used by this SDK.
    public static final String TAG = "SDK";

    /**
     * Read once when the class loads; assigning it later changes both dbg overloads at once
     * without touching Utils.
     */
    public static boolean debugEnabled;

    static {
        debugEnabled = Utils.isDebugLogEnabled();
    }

    /**
     * Logs the message with the default TAG, only when debug logging is enabled
     * (see {@link Utils#isDebugLogEnabled()}).
     *
     * @param message
     *            log message
     */
    public static void dbg(final String message) {
        if (debugEnabled) {
            Log.d(TAG, message);
        }
    }

    /**
     * Log with the default TAG.
     *
     * @param message
     *            the message to log
     */
    public static void log(final String message) {
        // Unlike dbg, this always writes, whatever debugEnabled says.
        Log.d(TAG, message);
    }

    /**
     * @param tr throwable to output stack trace from
     */
    public static void dbg(Throwable tr) {
        // getMessage() may be null, so the stack trace from tr is what carries the detail.
        if (debugEnabled) {
            Log.d(TAG, tr.getMessage(), tr);
        }
    }


    /**
     * @param customTag custom tag for this log message
     * @param message   log message
     */
    public static void log(final String customTag, final String message) {
        Log.d(customTag, message);
    }

    public static void log(final String customTag, final String message, final Throwable tr) {
        Log.d(customTag, message, tr);
    }

    private LibLog() {
    }
}
