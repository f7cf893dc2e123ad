/*
 * Supplies ImageOperationManager objects by calling DaggerModule.provideImageOperationManager and
 * rejecting null.
 */
package com.norvavo.android.inject;

import com.norvavo.android.util.ImageOperationManager;

import dagger.internal.Factory;

public final class DaggerModule$$ProvideImageOperationManagerFactory implements Factory<ImageOperationManager> {
  private final DaggerModule module;

  public DaggerModule$$ProvideImageOperationManagerFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * The module constructs a new ImageOperationManager per call, so separate get calls never share
   * state kept inside one manager.
   */
  @Override public ImageOperationManager get() {
    ImageOperationManager result = module.provideImageOperationManager();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ImageOperationManager> create(DaggerModule module) {
    return new DaggerModule$$ProvideImageOperationManagerFactory(module);
  }
}
