package com.norvavo.android.crash;

import android.content.Context;

import com.norvavo.android.Plugin;
import com.norvavo.android.crash.di.CrashInjector;
import com.norvavo.android.crash.di.CrashModule;
import com.norvavo.android.log.LibLog;

/**
 * Crash Plugin
 */
public class CrashPlugin extends Plugin.SimplePluginImpl {
    /**
     * Exception handler.
     */
    ApplauseUncaughtExceptionHandler exceptionHandler;

    /**
     * Load the plugin.
     * Instantiates and hooks up exceptionHandler.
     *
     * @param context is the context
     */
    @Override
    public void load(Context context) {
        LibLog.log("Loading Crash plugin");
        // The injector must be started before hooking, since uncaughtException reads
        // CrashInjector.get().
        CrashInjector.start(new CrashModule());
        exceptionHandler = new ApplauseUncaughtExceptionHandler();
        exceptionHandler.hook();
    }

    /**
     * Unload the plugin.
     * Un-hooks exceptionHandler.
     */
    @Override
    public void unload() {
        LibLog.log("Unloading Crash plugin");
        // Calling unload() before load() throws, because exceptionHandler is still null.
        exceptionHandler.unhook();
    }
}
