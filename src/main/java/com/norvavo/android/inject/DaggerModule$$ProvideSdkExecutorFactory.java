/*
 * Supplies the SdkExecutor from DaggerModule.provideSdkExecutor, with a null check.
 */
package com.norvavo.android.inject;

import com.norvavo.android.executors.SdkExecutor;

import dagger.internal.Factory;

public final class DaggerModule$$ProvideSdkExecutorFactory implements Factory<SdkExecutor> {
  private final DaggerModule module;

  public DaggerModule$$ProvideSdkExecutorFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * The module returns SdkExecutor.DEFAULT, so every call yields the same shared executor.
   */
  @Override public SdkExecutor get() {
    SdkExecutor result = module.provideSdkExecutor();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<SdkExecutor> create(DaggerModule module) {
    return new DaggerModule$$ProvideSdkExecutorFactory(module);
  }
}
