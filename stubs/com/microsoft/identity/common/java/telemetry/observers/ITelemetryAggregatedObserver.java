// Stand-in for MSAL's common4j telemetry: an observer of aggregated telemetry (one map of properties).
package com.microsoft.identity.common.java.telemetry.observers;

import java.util.Map;

public interface ITelemetryAggregatedObserver extends ITelemetryObserver<Map<String, String>> {
}
