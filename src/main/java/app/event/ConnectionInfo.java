/*
 * Immutable holder of one optional TimeSpan, built through a small mutable Builder; DEFAULT is a
 * shared instance whose details are null.
 */
package app.event;

public final class ConnectionInfo {
    public static final ConnectionInfo DEFAULT = builder().build();
    public final TimeSpan details;

    public ConnectionInfo(TimeSpan details) {
        this.details = details;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Exposes details under field tag 1; DEFAULT and any instance built without setDetails return
     * null here.
     */
    @proto.ProtoField(tag = 1)
    public TimeSpan getDetails() {
        return this.details;
    }

    public static final class Builder {
        public TimeSpan details = null;

        public Builder() {
        }

        public ConnectionInfo build() {
            return new ConnectionInfo(this.details);
        }

        public Builder setDetails(TimeSpan details) {
            this.details = details;
            return this;
        }
    }
}
