// Stand-in for MSAL's common4j telemetry: an observer of raw telemetry (a list of property maps).
package com.microsoft.identity.common.java.telemetry.observers;

import java.util.List;
import java.util.Map;

public interface ITelemetryDefaultObserver extends ITelemetryObserver<List<Map<String, String>>> {
}
