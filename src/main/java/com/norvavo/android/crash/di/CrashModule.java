package com.norvavo.android.crash.di;

import com.norvavo.android.crash.CaughtExceptionInterface;

/**
 * Module providing the crash components
 */
public class CrashModule {
    /**
     * Get Exception Interface
     * @return a Catch Exception Interface.
     */
    public CaughtExceptionInterface provideExceptionInterface() {
        // Always returns the same shared IMPL instance.
        return CaughtExceptionInterface.IMPL;
    }
}
