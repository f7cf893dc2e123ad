/*
 * Gives the graph a PackageManager by passing the provider's Context to
 * AndroidModule.providePackageManager on each get, with no caching in between.
 */
package com.norvavo.android.inject;

import android.content.Context;
import android.content.pm.PackageManager;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Gets the PackageManager from the provided context on each get. A null result throws.
 */
public final class AndroidModule$$ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final AndroidModule module;
  private final Provider<Context> contextProvider;

  public AndroidModule$$ProvidePackageManagerFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public PackageManager get() {
    // getPackageManager is read from the Context, so the result belongs to whichever context the
    // provider yields.
    PackageManager result = module.providePackageManager(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<PackageManager> create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule$$ProvidePackageManagerFactory(module, contextProvider);
  }
}
