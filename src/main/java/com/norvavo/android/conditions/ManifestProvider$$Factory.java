/*
 * Dagger factory for ManifestProvider: each get call constructs a new ManifestProvider from the
 * context provider's current value, and create wraps a given context provider in such a factory.
 */
package com.norvavo.android.conditions;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManifestProvider$$Factory implements Factory<ManifestProvider> {
  private final Provider<Context> contextProvider;

  public ManifestProvider$$Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public ManifestProvider get() {  
    return new ManifestProvider(contextProvider.get());
  }

  public static Factory<ManifestProvider> create(Provider<Context> contextProvider) {  
    return new ManifestProvider$$Factory(contextProvider);
  }
}
