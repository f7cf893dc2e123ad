package com.norvavo.android.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * An simple executor interface for executing in a thread for Sqlite access.
 */
public interface DatabaseExecutor {
    /**
     * Use a single thread with low priority.
     */
    ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        // Every task shares this one thread, so database work runs one task at a time in
        // submission order, and a slow task delays all later ones.
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "DatabaseExecutor");
            t.setPriority(Thread.MIN_PRIORITY);

            return t;
        }
    });

    DatabaseExecutor DEFAULT = new DatabaseExecutor() {
        @Override
        public void execute(Runnable runnable) {
            EXECUTOR.execute(runnable);
        }
    };

    void execute(Runnable runnable);
}
