// Stand-in for the Adobe mobile SDK 1.x (core): the SDK's logger, writing to android.util.Log at the level MobileCore.setLogLevel sets.
package com.adobe.marketing.mobile;

/**
 * Errors always log; other calls log only when level reaches their mode, and a format that throws
 * is logged unformatted.
 */
final class Log {
    static volatile LoggingMode level = LoggingMode.ERROR;

    private Log() {}

    private static String format(String format, Object... params) {
        try {
            return params == null || params.length == 0 ? format : String.format(format, params);
        } catch (RuntimeException e) {
            return format;
        }
    }

    static void error(String tag, String format, Object... params) {
        android.util.Log.e("AdobeExperienceSDK", tag + " - " + format(format, params));
    }

    static void warning(String tag, String format, Object... params) {
        if (level.compareTo(LoggingMode.WARNING) >= 0) {
            android.util.Log.w("AdobeExperienceSDK", tag + " - " + format(format, params));
        }
    }

    static void debug(String tag, String format, Object... params) {
        if (level.compareTo(LoggingMode.DEBUG) >= 0) {
            android.util.Log.d("AdobeExperienceSDK", tag + " - " + format(format, params));
        }
    }

    static void trace(String tag, String format, Object... params) {
        if (level.compareTo(LoggingMode.VERBOSE) >= 0) {
            android.util.Log.v("AdobeExperienceSDK", tag + " - " + format(format, params));
        }
    }
}
