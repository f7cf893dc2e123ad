/*
 * Gives the graph a LocationManager by looking it up through AndroidModule.provideLocationManager
 * with the Context from the provider. The lookup repeats on every get; nothing is cached.
 */
package com.norvavo.android.inject;

import android.content.Context;
import android.location.LocationManager;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Gets the LocationManager from the provided context on each get. A null result throws.
 */
public final class AndroidModule$$ProvideLocationManagerFactory implements Factory<LocationManager> {
  private final AndroidModule module;
  private final Provider<Context> contextProvider;

  public AndroidModule$$ProvideLocationManagerFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public LocationManager get() {
    // Getting the manager needs no location permission; permission checks only apply when its
    // methods are used.
    LocationManager result = module.provideLocationManager(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<LocationManager> create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule$$ProvideLocationManagerFactory(module, contextProvider);
  }
}
