package com.norvavo.android.crash.di;

import com.norvavo.android.crash.CaughtExceptionInterface;

/**
 * Dagger Application Component
 */
public interface CrashAppComponent {
    /**
     * Gets an exception interface.
     * @return the exception interface.
     */
    CaughtExceptionInterface getCaughtExceptionInterface();

    /**
     * Builds the component around the given module; a null module throws in the builder.
     */
    final class Initializer {
        public static CrashAppComponent init(CrashModule crashModule) {
            return Dagger_CrashAppComponent.builder()
                    .crashModule(crashModule)
                    .build();
        }
    }
}
