/*
 * Wraps another LogFactory so that each tag logger it hands out drops messages below a minimum
 * level before they reach the wrapped logger.
 */
package logging2;

public class LevelFilterFactory implements LogFactory {
    public final LogFactory delegate;
    public final LogLevel minLevel;

    public class FilteredTagLogger implements LogFactory.TagLogger {
        public final LogFactory.TagLogger delegate;

        public FilteredTagLogger(LogFactory.TagLogger tagLogger) {
            this.delegate = tagLogger;
        }

        /**
         * A level passes when it is at or above minLevel in LogLevel declaration order and the
         * wrapped logger also accepts it. Example: with minLevel WARN, INFO is dropped and ERROR
         * goes through.
         */
        @Override
        public boolean isLoggable(LogLevel logLevel) {
            return LevelFilterFactory.this.minLevel.compareTo(logLevel) <= 0 && this.delegate.isLoggable(logLevel);
        }

        /**
         * Each overload checks first, so a rejected call never reaches the delegate.
         */
        @Override
        public void log(LogLevel logLevel, String format, Object arg) {
            if (isLoggable(logLevel)) {
                this.delegate.log(logLevel, format, arg);
            }
        }

        @Override
        public void log(LogLevel logLevel, String format, Object... args) {
            if (isLoggable(logLevel)) {
                this.delegate.log(logLevel, format, args);
            }
        }

        @Override
        public void log(LogLevel logLevel, String format, Object arg1, Object arg2) {
            if (isLoggable(logLevel)) {
                this.delegate.log(logLevel, format, arg1, arg2);
            }
        }

        @Override
        public void log(LogLevel logLevel, Object message) {
            if (isLoggable(logLevel)) {
                this.delegate.log(logLevel, message);
            }
        }
    }

    public LevelFilterFactory(LogFactory logFactory, LogLevel logLevel) {
        this.delegate = logFactory;
        // A null level means DEBUG, the lowest, which leaves filtering to the wrapped logger.
        this.minLevel = logLevel == null ? LogLevel.DEBUG : logLevel;
    }

    @Override
    public LogFactory.TagLogger forTag(String tag) {
        // Builds a new wrapper on every call, around the delegate's logger for the same tag.
        return new FilteredTagLogger(this.delegate.forTag(tag));
    }
}
