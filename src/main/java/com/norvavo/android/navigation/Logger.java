/*
 * Passes debug and regular log messages unchanged to the matching LibLog calls.
 */
package com.norvavo.android.navigation;

import com.norvavo.android.log.LibLog;

public class Logger {
    public void dbg(String message) {
        LibLog.dbg(message);

    }

    public void log(String message) {
        LibLog.log(message);
    }
}
