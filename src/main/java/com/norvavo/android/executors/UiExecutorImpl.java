package com.norvavo.android.executors;

import android.os.Handler;

/**
 * Posts tasks to the given handler, so they run on that handler's thread in posting order.
 */
public class UiExecutorImpl implements UiExecutor {
    private final Handler handler;

    public UiExecutorImpl(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void post(UiRunnable runnable) {
        handler.post(runnable);
    }
}
