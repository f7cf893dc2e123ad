/*
 * Supplies the crash reporting interface to the component by asking the wrapped CrashModule on
 * every get call, with no caching, and it rejects a null result so callers never receive null from
 * the provider.
 */
package com.norvavo.android.crash.di;

import com.norvavo.android.crash.CaughtExceptionInterface;

import dagger.internal.Factory;

/**
 * Factory providing the exception interface from CrashModule.
 */
public final class CrashModule$$ProvideExceptionInterfaceFactory
        implements Factory<CaughtExceptionInterface>
{
    private final CrashModule module;

    public CrashModule$$ProvideExceptionInterfaceFactory(CrashModule module) {
        this.module = module;
    }

    @Override
    public CaughtExceptionInterface get() {
        CaughtExceptionInterface provided = module.provideExceptionInterface();
        if (provided == null) {
            // A null from provideExceptionInterface becomes an exception here rather than a null
            // return.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<CaughtExceptionInterface> create(CrashModule module) {
        return new CrashModule$$ProvideExceptionInterfaceFactory(module);
    }
}
