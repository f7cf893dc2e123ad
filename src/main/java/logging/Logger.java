package logging;

import android.util.Log;

import java.util.Locale;

/**
 * The app's logger: formats a message with its arguments (String.format) and writes it to the
 * Android log under one tag, at the level the call names. Messages below the minimum level set
 * with setLevel are dropped.
 */
public final class Logger {

    /**
     * Levels from the most to the least verbose.
     */
    public enum Level {
        VERBOSE, DEBUG, INFO, WARN, ERROR
    }

    public static final String TAG = "App";

    public static volatile Level minLevel = Level.VERBOSE;

    private Logger() {
    }

    public static void setLevel(Level level) {
        minLevel = level;
    }

    public static void log(String message, Object... args) {
        write(Level.DEBUG, message, args);
    }

    public static void debug(String message, Object... args) {
        write(Level.DEBUG, message, args);
    }

    public static void logMessage(String message, Object... args) {
        write(Level.INFO, message, args);
    }

    public static void logWarning(String message, Object... args) {
        write(Level.WARN, message, args);
    }

    public static void error(String message, Object... args) {
        write(Level.ERROR, message, args);
    }

    public static void logError(String message, Object... args) {
        write(Level.ERROR, message, args);
    }

    static void write(Level level, String message, Object... args) {
        if (level.ordinal() < minLevel.ordinal()) {
            return;
        }
        String text = (args == null || args.length == 0 || message == null)
                ? String.valueOf(message)
                : String.format(Locale.US, message, args);
        SessionLogStore.getInstance().add(level, TAG, text);
        switch (level) {
            case VERBOSE:
                Log.v(TAG, text);
                break;
            case DEBUG:
                Log.d(TAG, text);
                break;
            case INFO:
                Log.i(TAG, text);
                break;
            case WARN:
                Log.w(TAG, text);
                break;
            default:
                Log.e(TAG, text);
                break;
        }
    }
}
