/*
 * Immutable pair of long start and end values, with a Builder whose fields both default to zero,
 * so DEFAULT is the range 0 to 0; the getters are tagged start as 1 and end as 2.
 */
package app.event;

public final class TimeRange {
    public static final TimeRange DEFAULT = builder().build();
    public final long start;
    public final long end;

    /**
     * No check ties start to end, so a range whose end comes before its start is stored exactly as
     * given.
     */
    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public static Builder builder() {
        return new Builder();
    }

    @proto.ProtoField(tag = 2)
    public long getEnd() {
        return this.end;
    }

    @proto.ProtoField(tag = 1)
    public long getStart() {
        return this.start;
    }

    public static final class Builder {
        public long start = 0;
        public long end = 0;

        public Builder() {
        }

        public TimeRange build() {
            return new TimeRange(this.start, this.end);
        }

        public Builder setEnd(long end) {
            this.end = end;
            return this;
        }

        public Builder setStart(long start) {
            this.start = start;
            return this;
        }
    }
}
