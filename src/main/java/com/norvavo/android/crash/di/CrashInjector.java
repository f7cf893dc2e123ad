package com.norvavo.android.crash.di;

/**
 * Crash Injector provides the Injector for the error module.
 */
public class CrashInjector {
    /**
     * Stays null until start() runs, so get() returns null before then.
     */
    static CrashAppComponent component;

    /**
     * Gets the App Component.
     * @return the app Component.
     */
    public static CrashAppComponent get() {
        return component;
    }

    /**
     * Starts the Crash Injector.
     * @param crashModule the crash module.
     */
    public static void start(CrashModule crashModule) {
        // Each call replaces the component, so the last module passed in wins.
        component = CrashAppComponent.Initializer.init(crashModule);
    }
}
