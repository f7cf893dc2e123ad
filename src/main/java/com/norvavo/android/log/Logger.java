/*
 * Turns Android-style integer log levels into protocol log levels and passes SDK log calls to the
 * injected client. isLoggable compares a level with the bootstrap configuration's minimum. putLog
 * wraps the throwable into DebugInfo, passes each string through Strings.ensure and forwards the
 * record with the current timestamp to Client.putLog. Client.putLog drops the record unless
 * logging is permitted and the level reaches the active session's minimum.
 */
package com.norvavo.android.log;

import com.norvavo.android.common.DebugInfo;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.protocol.Protocol;
import com.norvavo.android.protocol.model.BootstrapConfiguration;
import com.norvavo.android.util.Common;
import com.norvavo.android.util.Strings;

public class Logger implements LoggerInterface {


    // Mirrors android.util.Log log levels.
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int ASSERT = 7;


    /**
     * Both VERBOSE and DEBUG map to LogLevel.VERBOSE. Any value outside 2..7, for example 0 or 42,
     * takes the default branch and also yields VERBOSE, so the result is never null.
     */
    public static Protocol.MC.LogLevel mapLogLevelFromInt(final int level) {
        Protocol.MC.LogLevel logLevel = null;
        switch(level) {
            case VERBOSE:
                logLevel = Protocol.MC.LogLevel.VERBOSE;
                break;

            case DEBUG:
                logLevel = Protocol.MC.LogLevel.VERBOSE;
                break;

            case INFO:
                logLevel = Protocol.MC.LogLevel.INFO;
                break;

            case WARN:
                logLevel = Protocol.MC.LogLevel.WARNING;
                break;

            case ERROR:
                logLevel = Protocol.MC.LogLevel.ERROR;
                break;

            case ASSERT:
                logLevel = Protocol.MC.LogLevel.FATAL;
                break;

            default:
                logLevel = Protocol.MC.LogLevel.VERBOSE;
                break;
        }

        return logLevel;
    }

    @Override
    public boolean isLoggable(final String tag, final int level) {
        Protocol.MC.LogLevel logLevel = mapLogLevelFromInt(level);
        BootstrapConfiguration config = DaggerInjector.get().getBootstrapConfiguration();
        // The configuration is fetched through the injector on each call. For example,
        // isLoggable(tag, 5) maps WARN to WARNING and compares WARNING's level with the configured
        // minimum.
        return BootstrapConfiguration.isLevelAtLeast(logLevel.level, config.getMinLogLevel());
    }

    public void log(final String level, final String tag, final String message, final DebugInfo debugInfo) {
        DaggerInjector.get().getClient().putLog(Common.getCurrentTimestamp(), level, message, tag, debugInfo);
    }


    @Override
    public void putLog(final String level, final String tag, final String message, final Throwable tr) {
        DebugInfo debugInfo = DebugInfo.fromThrowable(tr);
        log(Strings.ensure(level), Strings.ensure(tag), Strings.ensure(message), debugInfo);
    }
}
