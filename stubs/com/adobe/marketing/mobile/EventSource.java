// Stand-in for the Adobe mobile SDK 1.x (core): the source of an Event (request, response, shared state …).
package com.adobe.marketing.mobile;

import java.util.Locale;

/**
 * get lowercases the name with Locale.US and makes a new instance on each call; equality and hash
 * go by name alone, so a fetched source equals the matching constant.
 */
public final class EventSource {
    public static final EventSource BOOTED = new EventSource("com.adobe.eventsource.booted");
    public static final EventSource NONE = new EventSource("com.adobe.eventsource.none");
    public static final EventSource OS = new EventSource("com.adobe.eventsource.os");
    public static final EventSource REQUEST_CONTENT = new EventSource("com.adobe.eventsource.requestcontent");
    public static final EventSource REQUEST_IDENTITY = new EventSource("com.adobe.eventsource.requestidentity");
    public static final EventSource REQUEST_PROFILE = new EventSource("com.adobe.eventsource.requestprofile");
    public static final EventSource REQUEST_RESET = new EventSource("com.adobe.eventsource.requestreset");
    public static final EventSource RESPONSE_CONTENT = new EventSource("com.adobe.eventsource.responsecontent");
    public static final EventSource RESPONSE_IDENTITY = new EventSource("com.adobe.eventsource.responseidentity");
    public static final EventSource SHARED_STATE = new EventSource("com.adobe.eventsource.sharedstate");
    public static final EventSource WILDCARD = new EventSource("com.adobe.eventsource._wildcard_");

    private final String name;

    private EventSource(String name) {
        this.name = name;
    }

    public static EventSource get(String name) {
        return new EventSource(name.toLowerCase(Locale.US));
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EventSource && name.equals(((EventSource) other).name);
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
