package diagnostics;

/**
 * Utility class for time calculations
 */
public class TimeUtil {
    /**
     * returns elapsed time in milliseconds
     *
     * @param startNanoTime
     * @param endNanoTime
     * @return float milliseconds
     */
    public static float elapsedMillis(long startNanoTime, long endNanoTime)
    {
        // Nanoseconds to milliseconds as float; for example 2,500,000 ns gives 2.5.
        return (endNanoTime - startNanoTime) / 1e6f;
    }
}
