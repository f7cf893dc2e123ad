/*
 * Immutable batch of log events with a time window, connection info and a source string, assembled
 * through a mutable Builder and turned into bytes by encode. Callers fill a Builder, add events
 * one at a time with addEvent, then call build. The getters carry field tags 1 to 4 in the order
 * window, events, connection, source.
 */
package app.event;

import encoding.SnackbarMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventBatch {
    /**
     * Shared empty batch with a null window and connection, no events and an empty log source.
     */
    public static final EventBatch DEFAULT = EventBatch.builder().build();
    public final TimeRange window;
    public final List<LogEvent> events;
    public final ConnectionInfo connection;
    public final String logSource;

    public EventBatch(TimeRange window, List<LogEvent> events, ConnectionInfo connection, String logSource) {
        this.window = window;
        this.events = events;
        this.connection = connection;
        this.logSource = logSource;
    }

    public static Builder builder() {
        return new Builder();
    }

    @proto.ProtoField(tag = 4)
    public String getLogSource() {
        return this.logSource;
    }

    @proto.ProtoField(tag = 3)
    public ConnectionInfo getConnection() {
        return this.connection;
    }

    @proto.ProtoField(tag = 2)
    public List<LogEvent> getEvents() {
        return this.events;
    }

    @proto.ProtoField(tag = 1)
    public TimeRange getWindow() {
        return this.window;
    }

    /**
     * Serialization is left entirely to SnackbarMessage, which receives this whole instance.
     */
    public byte[] encode() {
        return SnackbarMessage.encode(this);
    }

    public static final class Builder {
        public TimeRange window = null;
        public List<LogEvent> events = new ArrayList<LogEvent>();
        public ConnectionInfo connection = null;
        public String logSource = "";

        public Builder addEvent(LogEvent event) {
            this.events.add(event);
            return this;
        }

        public EventBatch build() {
            // The events list is an unmodifiable view of the builder's list, not a copy, so events
            // added to the same builder after build also show up in batches built earlier.
            return new EventBatch(this.window, Collections.unmodifiableList(this.events), this.connection, this.logSource);
        }

        public Builder setLogSource(String logSource) {
            this.logSource = logSource;
            return this;
        }

        public Builder setConnection(ConnectionInfo connection) {
            this.connection = connection;
            return this;
        }

        public Builder setWindow(TimeRange window) {
            this.window = window;
            return this;
        }
    }
}
