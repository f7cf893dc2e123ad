/*
 * Implements CrashAppComponent by wiring one provider to a CrashModule. Builder supplies the
 * module, the private constructor stores it, and initialize binds the factory to it. Each
 * getCaughtExceptionInterface call then asks that provider afresh.
 */
package com.norvavo.android.crash.di;

import com.norvavo.android.crash.CaughtExceptionInterface;

import javax.inject.Provider;

/**
 * Dagger App Component
 */
public final class Dagger_CrashAppComponent implements CrashAppComponent {
    private Provider<CaughtExceptionInterface> provideExceptionInterfaceProvider;

    private final CrashModule crashModule;

    private Dagger_CrashAppComponent(Builder builder) {

        this.crashModule = builder.crashModule;

        // Must run after crashModule is assigned, because the factory captures that module.
        initialize();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static CrashAppComponent create() {
        return new Builder().build();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        this.provideExceptionInterfaceProvider = CrashModule$$ProvideExceptionInterfaceFactory.create(crashModule);
    }

    @Override
    public CaughtExceptionInterface getCaughtExceptionInterface() {
        return provideExceptionInterfaceProvider.get();
    }

    public static final class Builder {
        private CrashModule crashModule;

        private Builder() {
        }

        public CrashAppComponent build() {
            // An unset module falls back to a fresh default CrashModule, so build works without a
            // call to crashModule.
            if (crashModule == null) {
                this.crashModule = new CrashModule();
            }
            return new Dagger_CrashAppComponent(this);
        }

        public Builder crashModule(CrashModule crashModule) {
            // Passing null is rejected at once rather than deferred to build.
            if (crashModule == null) {
                throw new NullPointerException("crashModule");
            }
            this.crashModule = crashModule;
            return this;
        }
    }
}
