package com.norvavo.android.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * An simple executor interface for executing in a thread for SDK logic.
 */
public interface SdkExecutor {
    /**
     * Use a single thread with low priority.
     */
    ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        // All SDK logic runs serially on this one thread in submission order; a slow task delays
        // every task queued after it.
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "SdkExecutor");
            t.setPriority(Thread.MIN_PRIORITY);

            return t;
        }
    });

    SdkExecutor DEFAULT = new SdkExecutor() {
        @Override
        public void execute(Runnable runnable) {
            EXECUTOR.execute(runnable);
        }
    };

    void execute(Runnable runnable);
}
