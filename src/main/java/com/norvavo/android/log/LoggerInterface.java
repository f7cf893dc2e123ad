package com.norvavo.android.log;

/**
 * Where the SDK's {@link com.norvavo.android.Log} sends the host app's log lines.
 */
public interface LoggerInterface {

    /**
     * Used before the injector has started: takes nothing and reports nothing loggable.
     */
    LoggerInterface NULL_LOGGER = new LoggerInterface() {
        @Override
        public boolean isLoggable(String tag, int level) {
            return false;
        }

        @Override
        public void putLog(String level, String tag, String message, Throwable tr) {
            // nothing to log to yet
        }
    };

    /**
     * Whether a line of this android.util.Log level would be kept.
     */
    boolean isLoggable(String tag, int level);

    void putLog(String level, String tag, String message, Throwable tr);
}
