/*
 * Static entry points for obtaining a level-filtered factory or the shared no-op one.
 */
package logging2;

public abstract class Loggers {
    /**
     * Factories marked FilteredLogFactory come back unchanged instead of being wrapped again.
     */
    public static LogFactory filterByLevel(LogFactory logFactory, LogLevel logLevel) {
        return logFactory instanceof LogFactory.FilteredLogFactory ? logFactory : new LevelFilterFactory(logFactory, logLevel);
    }

    public static LogFactory getNopFactory() {
        return NopLogFactory.INSTANCE;
    }
}
