/*
 * Tests Loggers.filterByLevel with a LogFactory that records each call as "LEVEL tag format". A
 * WARN filter lets only warn and error calls through, while a factory that already implements
 * FilteredLogFactory comes back as the same instance.
 */
package logging2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoggersTest {

    /**
     * Records calls without formatting: arguments are dropped, so each line holds the format or
     * message as given. isLoggable always answers true, so any dropping comes from the filter.
     */
    static class Recording implements LogFactory {
        final List<String> lines = new ArrayList<>();

        @Override
        public TagLogger forTag(final String tag) {
            return new TagLogger() {
                public boolean isLoggable(LogLevel level) { return true; }
                public void log(LogLevel level, String format, Object arg) { lines.add(level + " " + tag + " " + format); }
                public void log(LogLevel level, String format, Object... args) { lines.add(level + " " + tag + " " + format); }
                public void log(LogLevel level, String format, Object a, Object b) { lines.add(level + " " + tag + " " + format); }
                public void log(LogLevel level, Object message) { lines.add(level + " " + tag + " " + message); }
            };
        }
    }

    @Test
    public void levelFilterDropsWhatIsBelowItsLevel() {
        Recording recording = new Recording();
        // DEBUG and INFO are below WARN, so the next two calls must not reach the recording.
        Logger logger = Logger.create(Loggers.filterByLevel(recording, LogLevel.WARN), "tag");
        logger.debug("dropped");
        logger.info("dropped");
        logger.warn("kept");
        logger.error("kept too");
        // The list also checks order: lines appear in call order.
        assertEquals(List.of("WARN tag kept", "ERROR tag kept too"), recording.lines);
    }

    @Test
    public void alreadyFilteredFactoryIsKept() {
        // A local class adds the marker interface while keeping the recording behaviour.
        class Filtered extends Recording implements LogFactory.FilteredLogFactory {}
        Filtered filtered = new Filtered();
        // assertSame requires the very instance back, not a new wrapper, even though ERROR differs
        // from any level it was made with.
        assertSame(filtered, Loggers.filterByLevel(filtered, LogLevel.ERROR));
    }
}
