/*
 * Exposes the permission field of the cached bootstrap by resolving an ApiResponseCache and
 * calling DaggerModule.provideBootstrapPermission on it.
 */
package com.norvavo.android.inject;

import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.protocol.model.Permission;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DaggerModule$$ProvideBootstrapPermissionFactory implements Factory<Permission> {
  private final DaggerModule module;
  private final Provider<ApiResponseCache> apiResponseCacheProvider;

  public DaggerModule$$ProvideBootstrapPermissionFactory(DaggerModule module,
      Provider<ApiResponseCache> apiResponseCacheProvider) {
    this.module = module;
    this.apiResponseCacheProvider = apiResponseCacheProvider;
  }

  /**
   * The value is read fresh on every call, so it follows changes to the cached bootstrap; a null
   * permission field at call time makes get throw NullPointerException.
   */
  @Override public Permission get() {
    Permission result = module.provideBootstrapPermission(apiResponseCacheProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Permission> create(DaggerModule module,
      Provider<ApiResponseCache> apiResponseCacheProvider) {
    return new DaggerModule$$ProvideBootstrapPermissionFactory(module, apiResponseCacheProvider);
  }
}
