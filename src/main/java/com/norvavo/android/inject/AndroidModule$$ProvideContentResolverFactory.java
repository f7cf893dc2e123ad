/*
 * Resolves the ContentResolver for the graph through AndroidModule.provideContentResolver. It uses
 * a Context taken fresh from the provider on each get, and no result is kept.
 */
package com.norvavo.android.inject;

import android.content.ContentResolver;
import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Gets the ContentResolver from the provided context on each get. A null result throws.
 */
public final class AndroidModule$$ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final AndroidModule module;
  private final Provider<Context> contextProvider;

  public AndroidModule$$ProvideContentResolverFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public ContentResolver get() {
    // The null check below turns a missing resolver into an immediate NullPointerException at
    // injection time.
    ContentResolver result = module.provideContentResolver(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ContentResolver> create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule$$ProvideContentResolverFactory(module, contextProvider);
  }
}
