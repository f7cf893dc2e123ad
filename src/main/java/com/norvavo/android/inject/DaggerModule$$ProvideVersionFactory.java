/*
 * Supplies VersionProvider objects through DaggerModule.provideVersion, rejecting null.
 */
package com.norvavo.android.inject;

import com.norvavo.android.util.VersionProvider;

import dagger.internal.Factory;

public final class DaggerModule$$ProvideVersionFactory implements Factory<VersionProvider> {
  private final DaggerModule module;

  public DaggerModule$$ProvideVersionFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * The module constructs a new VersionProvider on every call, so each get returns a distinct
   * object.
   */
  @Override public VersionProvider get() {
    VersionProvider result = module.provideVersion();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<VersionProvider> create(DaggerModule module) {
    return new DaggerModule$$ProvideVersionFactory(module);
  }
}
