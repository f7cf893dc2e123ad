/*
 * Declares the measurement operations the app calls: logging events, both public and internal,
 * timing named steps, reading user properties and conditional defaults, and reporting the app's
 * identifiers, version and last event time. Only signatures are declared here.
 */
package analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * The analytics measurement calls: events, timers, user properties and the app's identifiers.
 */
public interface MeasurementApi {
    void beginTimer(String timerId);

    void endTimer(String timerId);

    String getAppIdentifier();

    void logEvent(String origin, String eventName, Bundle params);

    String getAppInstanceId();

    List getConditionalUserProperties(String origin, String eventName);

    Map getUserProperties(String origin, String eventName, boolean internal);

    void setConditionalDefaults(Bundle bundle);

    void logInternalEvent(String origin, String eventName, Bundle params);

    int getMaxUserProperties(String origin);

    long getLastEventTime();

    String getAppInstanceIdentifier();

    String getAppVersion();
}
