/*
 * Holds two shared date formats and one shared builder. The formats print month-day times under
 * Locale.ROOT, one with and one without milliseconds. appendDuration writes a millisecond duration
 * as compact units such as "1d2h3m4s5ms", skipping every unit whose count is zero.
 */
package location.internal;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormats {
    public static final SimpleDateFormat formatWithMillis = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);
    public static final StringBuilder durationBuilder;
    public static final SimpleDateFormat formatSeconds = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.ROOT);

    static {
        durationBuilder = new StringBuilder(33);
    }

    /**
     * Units are peeled from largest to smallest with division and remainder. For example, 90061001
     * ms gives 1d (remainder 3661001), then 1h (61001), then 1m (1001), then 1s (1), then 1ms, for
     * "1d1h1m1s1ms". An input of 60000 gives just "1m".
     */
    public static void appendDuration(long durationMs, StringBuilder durationBuilder) {
        int wasMinValue = 0;
        // Zero is handled up front because every later branch would append nothing for it.
        if (durationMs == 0) {
            durationBuilder.append("0s");
            return;
        }
        // Reserves room for 27 more characters before the unit appends begin.
        durationBuilder.ensureCapacity(durationBuilder.length() + 27);
        // A negative duration gets a leading "-" and is printed as its magnitude. Long.MIN_VALUE
        // has no positive counterpart, so it is clamped to Long.MAX_VALUE and the flag is set.
        if (durationMs < 0) {
            durationBuilder.append("-");
            if (durationMs != Long.MIN_VALUE) {
                durationMs = -durationMs;
            } else {
                wasMinValue = 1;
                durationMs = Long.MAX_VALUE;
            }
        }
        if (durationMs >= 86400000) {
            durationBuilder.append(durationMs / 86400000);
            durationBuilder.append("d");
            durationMs %= 86400000;
        }
        if (1 == wasMinValue) {
            // Long.MAX_VALUE is one short of |Long.MIN_VALUE|; use the exact remainder of a day
            durationMs = 25975808L;
        }
        if (durationMs >= 3600000) {
            durationBuilder.append(durationMs / 3600000);
            durationBuilder.append("h");
            durationMs %= 3600000;
        }
        if (durationMs >= 60000) {
            durationBuilder.append(durationMs / 60000);
            durationBuilder.append("m");
            durationMs %= 60000;
        }
        if (durationMs >= 1000) {
            durationBuilder.append(durationMs / 1000);
            durationBuilder.append("s");
            durationMs %= 1000;
        }
        // The remaining 0..999 milliseconds appear only when nonzero.
        if (durationMs > 0) {
            durationBuilder.append(durationMs);
            durationBuilder.append("ms");
        }
    }
}
