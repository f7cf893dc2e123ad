/*
 * Builds AppInfo by resolving both a Context and the Configuration from their providers and
 * passing them to DaggerModule.provideAppInfo; a null result raises NullPointerException.
 */
package com.norvavo.android.inject;

import android.content.Context;

import com.norvavo.android.common.AppInfo;
import com.norvavo.android.config.Configuration;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DaggerModule$$ProvideAppInfoFactory implements Factory<AppInfo> {
  private final DaggerModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Configuration> configurationProvider;

  public DaggerModule$$ProvideAppInfoFactory(DaggerModule module,
      Provider<Context> contextProvider, Provider<Configuration> configurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override public AppInfo get() {
    // Java evaluates the arguments left to right, so the context provider is read before the
    // configuration provider. The module then takes the name and version from the context and the
    // API key from the configuration, so the configuration must be non-null.
    AppInfo result = module.provideAppInfo(contextProvider.get(), configurationProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<AppInfo> create(DaggerModule module,
      Provider<Context> contextProvider, Provider<Configuration> configurationProvider) {
    return new DaggerModule$$ProvideAppInfoFactory(module, contextProvider, configurationProvider);
  }
}
