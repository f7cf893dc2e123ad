package logging2;

/**
 * Holds no level of its own; each method forwards to tagLogger, which decides whether to emit.
 */
public final class Logger {

    public final String tag;

    public final LogFactory factory;

    public final LogFactory.TagLogger tagLogger;

    public Logger(String str, LogFactory factory, LogFactory.TagLogger tagLogger) {
        this.tag = str;
        this.factory = factory;
        this.tagLogger = tagLogger;
    }

    public static Logger create(LogFactory factory, String str) {
        return new Logger(str, factory, factory.forTag(str));
    }

    public static Logger createDefault() {
        // Empty tag on the no-op factory, so every call is discarded and isLoggable is always
        // false.
        return create(Loggers.getNopFactory(), "");
    }

    public void debug(String str, Object obj) {
        tagLogger.log(LogLevel.DEBUG, str, obj);
    }

    public void error(Object obj) {
        tagLogger.log(LogLevel.ERROR, obj);
    }

    public void error(String str, Object obj) {
        tagLogger.log(LogLevel.ERROR, str, obj);
    }

    /**
     * One or two arguments resolve to the fixed-arity overloads; this one takes three or more, or
     * an explicit array.
     */
    public void error(String str, Object... objArr) {
        tagLogger.log(LogLevel.ERROR, str, objArr);
    }

    public void info(Object obj) {
        tagLogger.log(LogLevel.INFO, obj);
    }

    public boolean isLoggable(LogLevel logLevel) {
        return tagLogger.isLoggable(logLevel);
    }

    public void warn(String str, Object obj) {
        tagLogger.log(LogLevel.WARN, str, obj);
    }

    public void debug(Object obj) {
        tagLogger.log(LogLevel.DEBUG, obj);
    }

    public void error(String str, Object obj, Object obj2) {
        tagLogger.log(LogLevel.ERROR, str, obj, obj2);
    }

    public void info(String str, Object obj) {
        tagLogger.log(LogLevel.INFO, str, obj);
    }

    public void warn(Object obj) {
        tagLogger.log(LogLevel.WARN, obj);
    }

    public void debug(String str, Object obj, Object obj2) {
        tagLogger.log(LogLevel.DEBUG, str, obj, obj2);
    }

    public void info(String str, Object obj, Object obj2) {
        tagLogger.log(LogLevel.INFO, str, obj, obj2);
    }

    public void warn(String str, Object obj, Object obj2) {
        tagLogger.log(LogLevel.WARN, str, obj, obj2);
    }

    public void debug(String str, Object... objArr) {
        tagLogger.log(LogLevel.DEBUG, str, objArr);
    }

    public void warn(String str, Object... objArr) {
        tagLogger.log(LogLevel.WARN, str, objArr);
    }
}
