/*
 * Passes telemetry properties to a default observer by casting the untyped value to a raw List;
 * any non-List value throws ClassCastException.
 */
package telemetry.observers;

import com.microsoft.identity.common.java.telemetry.observers.ITelemetryDefaultObserver;

import java.util.List;

/**
 * Helper class to dispatch observers
 */
public final class ListObserverDispatcher {

    public static void dispatchDefault(final ITelemetryDefaultObserver observer, Object props) {
        observer.onReceived((List) props);
    }

}
