/*
 * Supplies the ImageExecutor via DaggerModule.provideImageExecutor, with a null check.
 */
package com.norvavo.android.inject;

import com.norvavo.android.executors.ImageExecutor;

import dagger.internal.Factory;

public final class DaggerModule$$ProvideImageExecutorFactory implements Factory<ImageExecutor> {
  private final DaggerModule module;

  public DaggerModule$$ProvideImageExecutorFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * The module returns ImageExecutor.DEFAULT, so each call hands back the same shared executor
   * instead of creating one.
   */
  @Override public ImageExecutor get() {
    ImageExecutor result = module.provideImageExecutor();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ImageExecutor> create(DaggerModule module) {
    return new DaggerModule$$ProvideImageExecutorFactory(module);
  }
}
