// Stand-in for the Facebook SDK (app events): records the app events it is sent (name and parameters), on the device;
// nothing is sent to the vendor, and nothing is recorded while the app has auto-logging switched off.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppEventsLogger {
    public static final class LoggedEvent {
        public final String name;
        public final Bundle parameters;

        LoggedEvent(String name, Bundle parameters) {
            this.name = name;
            this.parameters = parameters == null ? new Bundle() : new Bundle(parameters);
        }
    }

    private static final List<LoggedEvent> logged = Collections.synchronizedList(new ArrayList<>());

    private AppEventsLogger() {}

    public static AppEventsLogger newLogger(Context context) {
        if (!FacebookSdk.isInitialized() && context != null) {
            FacebookSdk.sdkInitialize(context);
        }
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    public void logEvent(String eventName, Bundle parameters) {
        if (eventName != null && FacebookSdk.getAutoLogAppEventsEnabled()) {
            logged.add(new LoggedEvent(eventName, parameters));
        }
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        Bundle withValue = parameters == null ? new Bundle() : new Bundle(parameters);
        withValue.putDouble("_valueToSum", valueToSum);
        logEvent(eventName, withValue);
    }

    public void flush() {
    }

    public static List<LoggedEvent> getLoggedEvents() {
        synchronized (logged) {
            return new ArrayList<>(logged);
        }
    }
}
