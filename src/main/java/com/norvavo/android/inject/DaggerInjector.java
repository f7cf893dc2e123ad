package com.norvavo.android.inject;

import com.norvavo.android.log.LibLog;
import com.norvavo.android.log.LoggerInterface;

/**
 * Class that provide ability to request some injectable element. Also it is necessary to check is it ready to get required object.
 */
public class DaggerInjector {

    static DaggerAppComponent component;

    /**
     * Before start has run, a no-op logger is returned, so logging early in startup never throws.
     */
    public static LoggerInterface getLogger() {
        if (component == null) {
            return LoggerInterface.NULL_LOGGER;
        }
        return component.getLoggerInterface();
    }

    /**
     * Injector is ready if it was started by {@link #start(DaggerModule, AndroidModule)}
     *
     * @return is injector ready to provide dependencies
     */
    public static boolean isReady() {
        // Callers should check this before calling get, which returns null until start has run.
        if (component == null) {
            LibLog.log("Dagger injector is not ready");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Get instances from injector.
     *
     * @return build up instance of component with all existing injectable objects.
     */
    public static DaggerAppComponent get() {
        // Null until start has been called.
        return component;
    }

    public static DaggerAppComponent start(DaggerModule daggerModule, AndroidModule androidModule) {
        // Each call builds a fresh component and replaces the previous one, discarding any scoped
        // instances it held.
        component = DaggerAppComponent.Initializer.init(daggerModule, androidModule);
        return component;
    }

}
