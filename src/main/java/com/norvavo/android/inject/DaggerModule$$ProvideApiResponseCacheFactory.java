/*
 * Supplies ApiResponseCache objects via DaggerModule.provideApiResponseCache, with a null check on
 * the result.
 */
package com.norvavo.android.inject;

import com.norvavo.android.protocol.ApiResponseCache;

import dagger.internal.Factory;

public final class DaggerModule$$ProvideApiResponseCacheFactory implements Factory<ApiResponseCache> {
  private final DaggerModule module;

  public DaggerModule$$ProvideApiResponseCacheFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * Each call constructs a fresh ApiResponseCache in the module, so callers that each call get
   * receive separate caches.
   */
  @Override public ApiResponseCache get() {
    ApiResponseCache result = module.provideApiResponseCache();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ApiResponseCache> create(DaggerModule module) {
    return new DaggerModule$$ProvideApiResponseCacheFactory(module);
  }
}
