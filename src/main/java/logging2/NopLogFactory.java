/*
 * Factory whose loggers discard everything: every tag gets the same shared NopTagLogger, which
 * reports no level as loggable and ignores all log calls.
 */
package logging2;

public final class NopLogFactory implements LogFactory {

    public static NopLogFactory INSTANCE = new NopLogFactory();

    public static final class NopTagLogger implements LogFactory.TagLogger {

        public static NopTagLogger INSTANCE = new NopTagLogger();

        /**
         * False for every level, so callers that check first can skip building the message.
         */
        @Override
        public boolean isLoggable(LogLevel logLevel) {
            return false;
        }

        @Override
        public void log(LogLevel logLevel, String format, Object arg) {
        }

        @Override
        public void log(LogLevel logLevel, String format, Object... args) {
        }

        @Override
        public void log(LogLevel logLevel, String format, Object arg1, Object arg2) {
        }

        @Override
        public void log(LogLevel logLevel, Object message) {
        }
    }

    @Override
    public LogFactory.TagLogger forTag(String tag) {
        // The tag is ignored.
        return NopTagLogger.INSTANCE;
    }
}
