// Stand-in for the Apptentive 5.x SDK: records the events the app engages and keeps the person data it is
// given (email, custom data), on the device; no interaction is shown and nothing is sent to the vendor.
package com.apptentive.android.sdk;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Apptentive {
    private static volatile ApptentiveConfiguration configuration;
    private static volatile String personEmail;
    private static final Map<String, Object> customPersonData = Collections.synchronizedMap(new HashMap<>());
    private static final List<String> engagedEvents = Collections.synchronizedList(new ArrayList<>());

    private Apptentive() {}

    public static void register(Application application, ApptentiveConfiguration config) {
        if (application == null || config == null) {
            return;
        }
        configuration = config;
    }

    public static boolean isRegistered() {
        return configuration != null;
    }

    /** Records the event; answers whether an interaction was shown (none is: false). */
    public static synchronized boolean engage(Context context, String event) {
        if (configuration == null || event == null) {
            return false;
        }
        engagedEvents.add(event);
        return false;
    }

    public static boolean canShowInteraction(String event) {
        return false;
    }

    public static List<String> getEngagedEvents() {
        synchronized (engagedEvents) {
            return new ArrayList<>(engagedEvents);
        }
    }

    public static void setPersonEmail(String email) {
        personEmail = email;
    }

    public static String getPersonEmail() {
        return personEmail;
    }

    public static void addCustomPersonData(String name, String value) {
        if (name != null) {
            customPersonData.put(name, value);
        }
    }

    public static void addCustomPersonData(String name, Number value) {
        if (name != null) {
            customPersonData.put(name, value);
        }
    }

    public static void addCustomPersonData(String name, Boolean value) {
        if (name != null) {
            customPersonData.put(name, value);
        }
    }

    public static void removeCustomPersonData(String name) {
        customPersonData.remove(name);
    }

    public static Map<String, Object> getCustomPersonData() {
        synchronized (customPersonData) {
            return new HashMap<>(customPersonData);
        }
    }
}
