package com.norvavo.android.executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * An simple executor interface for executing image tasks in a background thread.
 */
public interface ImageExecutor extends Executor {
    /**
     * Use an image thread with low priority.
     */
    ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        // One shared thread runs all image tasks serially in submission order; a long task holds
        // up every task queued behind it.
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "ImageExecutor");
            t.setPriority(Thread.MIN_PRIORITY);

            return t;
        }
    });

    ImageExecutor DEFAULT = new ImageExecutor() {
        @Override
        public void execute(Runnable runnable) {
            EXECUTOR.execute(runnable);
        }
    };

    void execute(Runnable runnable);
}
