package app.event;

/**
 * One item of a log event: how many events were dropped and why. Count is tag 1, reason tag 2.
 */
public final class LandingPresenter {
    public final long droppedCount;
    public final String reason;

    public LandingPresenter(long droppedCount, String reason) {
        this.droppedCount = droppedCount;
        this.reason = reason;
    }

    @proto.ProtoField(tag = 1)
    public long getDroppedCount() {
        return this.droppedCount;
    }

    @proto.ProtoField(tag = 2)
    public String getReason() {
        return this.reason;
    }
}
