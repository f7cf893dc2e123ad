package com.norvavo.android.crash;

import android.util.Log;

import com.norvavo.android.crash.di.CrashInjector;

/**
 * Catches all unhandled exceptions and reports them as crashes.
 */
public class ApplauseUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Holds whatever default handler was installed before hook(), so crashes can still reach it
     * and unhook() can restore it.
     */
    Thread.UncaughtExceptionHandler previousExceptionHandler = null;
    private boolean hooked = false;

    /**
     * Sets this as the current exception handler.
     */
    public void hook() {
        previousExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The handler is process-wide, so it catches an uncaught exception from any thread without
        // a handler of its own.
        Thread.setDefaultUncaughtExceptionHandler(this);
        hooked = true;
    }

    /**
     * Exception handler that catches crashes.
     *
     * @param thread the crashed thread.
     * @param ex     the exception.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("SDK", "Intercepted uncaught exception: " + ex.toString());
        ex.printStackTrace();

        // Reports the crash before delegating, because the previous handler may end the process.
        CrashInjector.get().getCaughtExceptionInterface().reportCrash(ex);

        if (null != previousExceptionHandler) {
            // Chaining keeps the platform or app behaviour, such as the crash dialog and process
            // exit, which would be lost without it.
            previousExceptionHandler.uncaughtException(thread, ex);
        }

    }

    /**
     * Resets the previous exception handler (removing this one).
     */
    public void unhook() {
        // If no handler was installed before hook(), this one stays the default even after
        // unhook().
        if (null != previousExceptionHandler) {
            Thread.setDefaultUncaughtExceptionHandler(previousExceptionHandler);
            previousExceptionHandler = null;
        }
        hooked = false;
    }

    public boolean isHooked() {
        return hooked;
    }
}
