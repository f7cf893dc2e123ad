/*
 * Exposes the bootstrap configuration held in the ApiResponseCache: it resolves the cache and lets
 * DaggerModule.provideBootstrapConfiguration read getBootstrap().getConfiguration() from it.
 */
package com.norvavo.android.inject;

import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.protocol.model.BootstrapConfiguration;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DaggerModule$$ProvideBootstrapConfigurationFactory implements Factory<BootstrapConfiguration> {
  private final DaggerModule module;
  private final Provider<ApiResponseCache> apiResponseCacheProvider;

  public DaggerModule$$ProvideBootstrapConfigurationFactory(DaggerModule module,
      Provider<ApiResponseCache> apiResponseCacheProvider) {
    this.module = module;
    this.apiResponseCacheProvider = apiResponseCacheProvider;
  }

  /**
   * Nothing is stored, so each call reads whatever bootstrap the cache holds at that moment; if
   * that configuration is null at call time, get throws NullPointerException rather than returning
   * null.
   */
  @Override public BootstrapConfiguration get() {
    BootstrapConfiguration result = module.provideBootstrapConfiguration(apiResponseCacheProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<BootstrapConfiguration> create(DaggerModule module,
      Provider<ApiResponseCache> apiResponseCacheProvider) {
    return new DaggerModule$$ProvideBootstrapConfigurationFactory(module, apiResponseCacheProvider);
  }
}
