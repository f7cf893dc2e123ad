package location.internal;

/**
 * Asks the service to deliver the locations it batched; the callback hears when that is done.
 */
public final class FlushRequest {
    public final LocationCallbackListener callback;

    public FlushRequest(LocationCallbackListener callback) {
        this.callback = callback;
    }
}
