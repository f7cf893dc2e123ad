/*
 * Supplies ManifestProvider objects via DaggerModule.provideManifest, rejecting null.
 */
package com.norvavo.android.inject;

import com.norvavo.android.conditions.ManifestProvider;

import dagger.internal.Factory;

public final class DaggerModule$$ProvideManifestFactory implements Factory<ManifestProvider> {
  private final DaggerModule module;

  public DaggerModule$$ProvideManifestFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * Each call builds a new ManifestProvider over the application context stored in the module, not
   * over any Context provider.
   */
  @Override public ManifestProvider get() {
    ManifestProvider result = module.provideManifest();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ManifestProvider> create(DaggerModule module) {
    return new DaggerModule$$ProvideManifestFactory(module);
  }
}
