/*
 * Front end that binds a tag to one TagLogger and offers debug, info, warn and error calls. Each
 * call forwards to that logger with the matching level and the same arguments. The tag logger is
 * fetched from the factory once, in create, and reused for every call.
 */
package logging2;

public final class Logger {

    public final String tag;

    public final LogFactory factory;

    public final LogFactory.TagLogger tagLogger;

    public Logger(String tag, LogFactory factory, LogFactory.TagLogger tagLogger) {
        this.tag = tag;
        this.factory = factory;
        this.tagLogger = tagLogger;
    }

    /**
     * Keeps the factory and tag alongside the logger obtained for them.
     */
    public static Logger create(LogFactory factory, String tag) {
        return new Logger(tag, factory, factory.forTag(tag));
    }

    /**
     * Uses the no-op factory with an empty tag, so the result logs nothing and reports every level
     * as not loggable.
     */
    public static Logger createDefault() {
        return create(Loggers.getNopFactory(), "");
    }

    public void debug(String format, Object arg) {
        tagLogger.log(LogLevel.DEBUG, format, arg);
    }

    public void error(Object message) {
        tagLogger.log(LogLevel.ERROR, message);
    }

    public void error(String format, Object arg) {
        tagLogger.log(LogLevel.ERROR, format, arg);
    }

    /**
     * Varargs forms pass the array through as is; the tag logger decides how to apply it.
     */
    public void error(String format, Object... args) {
        tagLogger.log(LogLevel.ERROR, format, args);
    }

    public void info(Object message) {
        tagLogger.log(LogLevel.INFO, message);
    }

    /**
     * Lets callers skip building costly arguments when the level would be dropped anyway.
     */
    public boolean isLoggable(LogLevel logLevel) {
        return tagLogger.isLoggable(logLevel);
    }

    public void warn(String format, Object arg) {
        tagLogger.log(LogLevel.WARN, format, arg);
    }

    public void debug(Object message) {
        tagLogger.log(LogLevel.DEBUG, message);
    }

    public void error(String format, Object arg1, Object arg2) {
        tagLogger.log(LogLevel.ERROR, format, arg1, arg2);
    }

    public void info(String format, Object arg) {
        tagLogger.log(LogLevel.INFO, format, arg);
    }

    public void warn(Object message) {
        tagLogger.log(LogLevel.WARN, message);
    }

    public void debug(String format, Object arg1, Object arg2) {
        tagLogger.log(LogLevel.DEBUG, format, arg1, arg2);
    }

    public void info(String format, Object arg1, Object arg2) {
        tagLogger.log(LogLevel.INFO, format, arg1, arg2);
    }

    public void warn(String format, Object arg1, Object arg2) {
        tagLogger.log(LogLevel.WARN, format, arg1, arg2);
    }

    public void debug(String format, Object... args) {
        tagLogger.log(LogLevel.DEBUG, format, args);
    }

    public void warn(String format, Object... args) {
        tagLogger.log(LogLevel.WARN, format, args);
    }
}
