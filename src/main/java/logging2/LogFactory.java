/*
 * Contract for obtaining per-tag loggers that report whether a level is enabled and accept either
 * a plain message or a format with one, two or many arguments.
 */
package logging2;

public interface LogFactory {

    // Marker for factories that already filter by level.
    public interface FilteredLogFactory {
    }

    public interface TagLogger {
        boolean isLoggable(LogLevel logLevel);

        void log(LogLevel logLevel, String format, Object arg);

        void log(LogLevel logLevel, String format, Object... args);

        void log(LogLevel logLevel, String format, Object arg1, Object arg2);

        void log(LogLevel logLevel, Object message);
    }

    TagLogger forTag(String tag);
}
