package com.norvavo.android.executors;

/**
 * A task meant for the UI thread; {@link UiExecutor#post(UiRunnable)} runs it there.
 */
public interface UiRunnable extends Runnable {
}
