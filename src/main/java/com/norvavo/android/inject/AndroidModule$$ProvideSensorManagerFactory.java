/*
 * Supplies the graph's SensorManager from AndroidModule.provideSensorManager, fed with the Context
 * from the provider and looked up again on each get.
 */
package com.norvavo.android.inject;

import android.content.Context;
import android.hardware.SensorManager;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Gets the SensorManager from the provided context on each get. A null result throws.
 */
public final class AndroidModule$$ProvideSensorManagerFactory implements Factory<SensorManager> {
  private final AndroidModule module;
  private final Provider<Context> contextProvider;

  public AndroidModule$$ProvideSensorManagerFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public SensorManager get() {
    // A null lookup result stops injection here with a NullPointerException instead of passing
    // null on.
    SensorManager result = module.provideSensorManager(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<SensorManager> create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule$$ProvideSensorManagerFactory(module, contextProvider);
  }
}
