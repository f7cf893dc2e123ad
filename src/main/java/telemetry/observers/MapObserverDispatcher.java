/*
 * Passes telemetry properties to an aggregated observer by casting the untyped value to a raw Map;
 * any non-Map value throws ClassCastException.
 */
package telemetry.observers;

import com.microsoft.identity.common.java.telemetry.observers.ITelemetryAggregatedObserver;

import java.util.Map;

/**
 * Helper class to dispatch observers
 */
public final class MapObserverDispatcher {

    public static void dispatchAggregated(final ITelemetryAggregatedObserver observer, Object props) {
        observer.onReceived((Map) props);
    }

}
