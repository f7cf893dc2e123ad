// Stand-in for MSAL's common4j telemetry: an observer of telemetry data.
package com.microsoft.identity.common.java.telemetry.observers;

public interface ITelemetryObserver<T> {
    void onReceived(T telemetryData);
}
