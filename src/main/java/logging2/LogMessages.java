/*
 * Helpers for log arguments whose text is produced only when toString is called, such as stack
 * traces.
 */
package logging2;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class LogMessages {

    public interface MessageSupplier {
        String get();
    }

    // Defers building the message until toString() is called.
    public static final class LazyMessage {

        public final MessageSupplier supplier;

        public LazyMessage(MessageSupplier messageSupplier) {
            this.supplier = messageSupplier;
        }

        @Override
        public String toString() {
            // Calls the supplier on every toString, without caching the result.
            return this.supplier.get();
        }
    }

    /**
     * Null stays null; otherwise the trace is printed into a string each time the returned
     * object's toString runs, not at creation.
     */
    public static Object stackTraceOf(final Throwable th) {
        if (th == null) {
            return null;
        }
        return lazy(new MessageSupplier() {
            @Override
            public String get() {
                StringWriter stringWriter = new StringWriter();
                th.printStackTrace(new PrintWriter(stringWriter));
                return stringWriter.toString();
            }
        });
    }

    public static Object lazy(MessageSupplier messageSupplier) {
        return new LazyMessage(messageSupplier);
    }

    public static Object wrapThrowable(Throwable th) {
        return th;
    }
}
