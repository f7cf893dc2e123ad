package com.norvavo.android.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * An simple executor interface for executing in a thread for network requests.
 */
public interface NetworkExecutor {
    /**
     * Use a single thread with low priority.
     */
    ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        // Network requests share this single thread and run one at a time in submission order, so
        // a blocking request stalls all later ones.
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "NetworkExecutor");
            t.setPriority(Thread.MIN_PRIORITY);

            return t;
        }
    });

    NetworkExecutor DEFAULT = new NetworkExecutor() {
        @Override
        public void execute(Runnable runnable) {
            EXECUTOR.execute(runnable);
        }
    };

    void execute(Runnable runnable);
}
