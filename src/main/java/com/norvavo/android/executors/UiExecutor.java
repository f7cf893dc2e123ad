package com.norvavo.android.executors;

/**
 * An simple executor interface for running tasks on the UI thread.
 */
public interface UiExecutor {
    /**
     * Queues the runnable on the UI thread; it runs after the caller returns, even when the caller
     * is on the UI thread already.
     */
    void post(UiRunnable runnable);
}
