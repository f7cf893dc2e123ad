package analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * The host's event service: it records events and user properties and knows the app's identifiers.
 */
public interface EventService {
    void logEvent(String origin, String eventName, Bundle params);

    void logEventInternal(String origin, String eventName, Bundle params);

    String getAppIdentifier();

    String getAppInstanceId();

    List getConditionalUserProperties(String origin, String eventName);

    Map getUserProperties(String origin, String eventName, boolean includeInternal);

    void setConditionalDefaults(Bundle bundle);

    /**
     * Throws when the name is not a valid event origin or name.
     */
    void validateEventName(String name);

    String getAppVersion();
}
