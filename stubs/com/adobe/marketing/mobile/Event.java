// Stand-in for the Adobe mobile SDK 1.x (core): a message on the event hub, with its data and the pair ids that link a request to its response.
package com.adobe.marketing.mobile;

import java.util.UUID;

public class Event {
    /** Asks getSharedEventState for the newest state, whatever the event number. */
    static final Event SHARED_STATE_NEWEST = new Event("SHARED_STATE_NEWEST", EventType.HUB, EventSource.NONE);

    private final String name;
    private final EventType type;
    private final EventSource source;
    private EventData data;
    private String pairID;
    private final String responsePairID;
    private final String uniqueIdentifier;
    private final long timestamp;
    private int eventNumber = Integer.MAX_VALUE;

    private Event(String name, EventType type, EventSource source) {
        this.name = name;
        this.type = type;
        this.source = source;
        this.data = new EventData();
        this.responsePairID = UUID.randomUUID().toString();
        this.uniqueIdentifier = UUID.randomUUID().toString();
        this.timestamp = System.currentTimeMillis();
    }

    public String getName() {
        return name;
    }

    public EventType getEventType() {
        return type;
    }

    public EventSource getEventSource() {
        return source;
    }

    public String getType() {
        return type.getName();
    }

    public String getSource() {
        return source.getName();
    }

    public EventData getData() {
        return data;
    }

    public String getPairID() {
        return pairID;
    }

    public String getResponsePairID() {
        return responsePairID;
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getEventNumber() {
        return eventNumber;
    }

    void setEventNumber(int eventNumber) {
        this.eventNumber = eventNumber;
    }

    @Override
    public String toString() {
        return "Event{" + name + ", " + type + ", " + source + ", " + data + "}";
    }

    public static class Builder {
        private final Event event;
        private boolean built;

        public Builder(String name, EventType type, EventSource source) {
            event = new Event(name, type, source);
        }

        public Builder(String name, String type, String source) {
            this(name, EventType.get(type), EventSource.get(source));
        }

        public Builder setData(EventData data) {
            event.data = data == null ? new EventData() : data;
            return this;
        }

        public Builder setEventData(java.util.Map<String, Object> data) {
            return setData(EventData.fromObjectMap(data));
        }

        public Builder setPairID(String pairID) {
            event.pairID = pairID;
            return this;
        }

        public Event build() {
            if (built) {
                throw new IllegalStateException("Event was already built");
            }
            built = true;
            return event;
        }
    }
}
