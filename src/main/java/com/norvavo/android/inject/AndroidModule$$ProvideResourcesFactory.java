/*
 * Supplies Resources to the graph: each get takes the provider's Context and returns its
 * getResources result through AndroidModule.provideResources.
 */
package com.norvavo.android.inject;

import android.content.Context;
import android.content.res.Resources;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Gets the Resources from the provided context on each get. A null result throws.
 */
public final class AndroidModule$$ProvideResourcesFactory implements Factory<Resources> {
  private final AndroidModule module;
  private final Provider<Context> contextProvider;

  public AndroidModule$$ProvideResourcesFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public Resources get() {
    // Resources follow the given context, so settings such as locale are that context's own.
    Resources result = module.provideResources(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Resources> create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule$$ProvideResourcesFactory(module, contextProvider);
  }
}
