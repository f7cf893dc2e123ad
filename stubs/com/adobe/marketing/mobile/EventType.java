// Stand-in for the Adobe mobile SDK 1.x (core): the type of an Event (which extension it concerns).
package com.adobe.marketing.mobile;

import java.util.Locale;

/**
 * get lowercases the name with Locale.US and makes a new instance on each call; equality and hash
 * go by name, so a fetched type equals the matching constant.
 */
public final class EventType {
    public static final EventType ANALYTICS = new EventType("com.adobe.eventtype.analytics");
    public static final EventType CAMPAIGN = new EventType("com.adobe.eventtype.campaign");
    public static final EventType CONFIGURATION = new EventType("com.adobe.eventtype.configuration");
    public static final EventType CUSTOM = new EventType("com.adobe.eventtype.custom");
    public static final EventType GENERIC_LIFECYCLE = new EventType("com.adobe.eventtype.generic.lifecycle");
    public static final EventType GENERIC_TRACK = new EventType("com.adobe.eventtype.generic.track");
    public static final EventType HUB = new EventType("com.adobe.eventtype.hub");
    public static final EventType IDENTITY = new EventType("com.adobe.eventtype.identity");
    public static final EventType LIFECYCLE = new EventType("com.adobe.eventtype.lifecycle");
    public static final EventType PLACES = new EventType("com.adobe.eventtype.places");
    public static final EventType TARGET = new EventType("com.adobe.eventtype.target");
    public static final EventType WILDCARD = new EventType("com.adobe.eventtype._wildcard_");

    private final String name;

    private EventType(String name) {
        this.name = name;
    }

    public static EventType get(String name) {
        return new EventType(name.toLowerCase(Locale.US));
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EventType && name.equals(((EventType) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
