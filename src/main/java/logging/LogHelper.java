package logging;

/**
 * Dispatches log messages to a logger at a chosen severity level.
 */
public final class LogHelper {
    /**
     * Logs a tobe-formatted message at a given severity level
     *
     * @param level log level
     * @param logger logger
     * @param message unformatted message
     */
    public static void logAtLevel(org.slf4j.event.Level level, org.slf4j.Logger logger, String message) {
        // Levels with no case are dropped without logging; every slf4j Level value is covered
        // here.
        switch (level) {
            case TRACE:
                logger.trace(message);
                break;
            case DEBUG:
                logger.debug(message);
                break;
            case INFO:
                logger.info(message);
                break;
            case WARN:
                logger.warn(message);
                break;
            case ERROR:
                logger.error(message);
                break;
        }
    }

    /**
     * Logs a tobe-formatted message at a given severity level with a single parameter
     *
     * @param level log level
     * @param logger logger
     * @param message unformatted message
     * @param arg single named parameter to be formatted into the message.
     */
    public static void logAtLevelWithArg(org.slf4j.event.Level level, org.slf4j.Logger logger, String message, Object arg) {
        // The message is an slf4j pattern; the argument replaces its first {} placeholder only if
        // that level is enabled, so no formatting cost is paid for disabled levels.
        switch (level) {
            case TRACE:
                logger.trace(message, arg);
                break;
            case DEBUG:
                logger.debug(message, arg);
                break;
            case INFO:
                logger.info(message, arg);
                break;
            case WARN:
                logger.warn(message, arg);
                break;
            case ERROR:
                logger.error(message, arg);
                break;
        }
    }

    /**
     * Logs a tobe-formatted message at a given severity level with two parameters
     *
     * @param level log level
     * @param logger logger
     * @param message unformatted message
     * @param arg1 first named parameter to be formatted into the message.
     * @param arg2 second named parameter to be formatted into the message.
     */
    public static void logAtLevelWithArgs(org.slf4j.event.Level level, org.slf4j.Logger logger, String message, Object arg1, Object arg2) {
        // Arguments fill the first two {} placeholders in order; surplus placeholders stay literal
        // and surplus arguments are ignored by slf4j.
        switch (level) {
            case TRACE:
                logger.trace(message, arg1, arg2);
                break;
            case DEBUG:
                logger.debug(message, arg1, arg2);
                break;
            case INFO:
                logger.info(message, arg1, arg2);
                break;
            case WARN:
                logger.warn(message, arg1, arg2);
                break;
            case ERROR:
                logger.error(message, arg1, arg2);
                break;
        }
    }

    /**
     * Logs a tobe-formatted message at the debug severity level
     *
     * @param logger logger
     * @param message unformatted message
     */
    public static void logDebug(org.slf4j.Logger logger, String message) {
        // Shortcut for a plain debug message without parameters.
        logAtLevel(org.slf4j.event.Level.DEBUG, logger, message);
    }

    /**
     * Logs a tobe-formatted message at the debug severity level with a single parameter
     *
     * @param logger logger
     * @param message unformatted message
     * @param arg single named parameter to be formatted into the message.
     */
    public static void logDebugWithArg(org.slf4j.Logger logger, String message, Object arg) {
        logAtLevelWithArg(org.slf4j.event.Level.DEBUG, logger, message, arg);
    }

    /**
     * Logs a tobe-formatted message at the debug severity level with two parameters
     *
     * @param logger logger
     * @param message unformatted message
     * @param arg1 first named parameter to be formatted into the message.
     * @param arg2 second named parameter to be formatted into the message.
     */
    public static void logDebugWithArgs(org.slf4j.Logger logger, String message, Object arg1, Object arg2) {
        logAtLevelWithArgs(org.slf4j.event.Level.DEBUG, logger, message, arg1, arg2);
    }

    /**
     * Logs a tobe-formatted message at the error severity level with a single parameter
     *
     * @param logger logger
     * @param message unformatted message
     * @param arg single named parameter to be formatted into the message.
     */
    public static void logError(org.slf4j.Logger logger, String message, Object arg) {
        // With a Throwable as the sole argument and no placeholder, slf4j logs it as the exception
        // with its stack trace.
        logAtLevelWithArg(org.slf4j.event.Level.ERROR, logger, message, arg);
    }

    /**
     * Logs a tobe-formatted message at the info severity level with two parameters
     *
     * @param logger logger
     * @param message unformatted message
     * @param arg1 first named parameter to be formatted into the message.
     * @param arg2 second named parameter to be formatted into the message.
     */
    public static void logInfo(org.slf4j.Logger logger, String message, Object arg1, Object arg2) {
        // Info messages always take two parameters; use logAtLevel for other argument counts.
        logAtLevelWithArgs(org.slf4j.event.Level.INFO, logger, message, arg1, arg2);
    }

    /**
     * Logs a tobe-formatted message at the trace severity level with a single parameter
     *
     * @param logger logger
     * @param message unformatted message
     * @param arg single named parameter to be formatted into the message.
     */
    public static void logTrace(org.slf4j.Logger logger, String message, Object arg) {
        logAtLevelWithArg(org.slf4j.event.Level.TRACE, logger, message, arg);
    }

    /**
     * Logs a tobe-formatted message at the trace severity level with two parameters
     *
     * @param logger logger
     * @param message unformatted message
     * @param arg1 first named parameter to be formatted into the message.
     * @param arg2 second named parameter to be formatted into the message.
     */
    public static void logTraceWithArgs(org.slf4j.Logger logger, String message, Object arg1, Object arg2) {
        logAtLevelWithArgs(org.slf4j.event.Level.TRACE, logger, message, arg1, arg2);
    }
}
