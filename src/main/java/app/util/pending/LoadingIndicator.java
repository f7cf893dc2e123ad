/*
 * Counts pending work under the object's lock. Whenever an end call leaves the count at zero or
 * below, it runs the callback, either on the caller's thread or on a new thread.
 */
package app.util.pending;

/**
 * Helper class for tracking pending requests.
 */
public class LoadingIndicator {

    public Runnable callback;
    /**
     * Begin and end calls must pair; an extra end drives the count negative, which still counts as
     * idle.
     */
    public int pendingCount = 0;

    public synchronized void beginWork() {
        pendingCount += 1;
    }

    public synchronized void endWork() {
        pendingCount -= 1;

        runCallbackIfIdle();
    }

    public synchronized void endWorkAsync() {
        pendingCount -= 1;

        startCallbackThread();
    }

    public final void startCallbackThread() {
        if (pendingCount <= 0 && callback != null) {
            new Thread(callback).start();
        }
    }

    public final void runCallbackIfIdle() {


        if (pendingCount <= 0 && callback != null) {
            callback.run();
        }
    }

    public void setCallback(Runnable callback) {

        this.callback = callback;
    }
}
