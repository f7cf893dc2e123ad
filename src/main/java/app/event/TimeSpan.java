/*
 * Immutable long start and end pair with the same shape and field tags as TimeRange, start as tag
 * 1 and end as tag 2; ConnectionInfo holds one as its details. Builder fields default to zero, so
 * DEFAULT spans 0 to 0.
 */
package app.event;

public final class TimeSpan {
    public static final TimeSpan DEFAULT = builder().build();
    public final long start;
    public final long end;

    /**
     * Values are stored as given, with no ordering check between start and end.
     */
    public TimeSpan(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public static Builder builder() {
        return new Builder();
    }

    @proto.ProtoField(tag = 1)
    public long getStart() {
        return this.start;
    }

    @proto.ProtoField(tag = 2)
    public long getEnd() {
        return this.end;
    }

    public static final class Builder {
        public long start = 0;
        public long end = 0;

        public Builder() {
        }

        public TimeSpan build() {
            return new TimeSpan(this.start, this.end);
        }

        public Builder setStart(long start) {
            this.start = start;
            return this;
        }

        public Builder setEnd(long end) {
            this.end = end;
            return this;
        }
    }
}
