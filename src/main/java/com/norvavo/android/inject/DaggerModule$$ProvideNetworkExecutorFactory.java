/*
 * Supplies the NetworkExecutor from DaggerModule.provideNetworkExecutor, with a null check.
 */
package com.norvavo.android.inject;

import com.norvavo.android.executors.NetworkExecutor;

import dagger.internal.Factory;

public final class DaggerModule$$ProvideNetworkExecutorFactory implements Factory<NetworkExecutor> {
  private final DaggerModule module;

  public DaggerModule$$ProvideNetworkExecutorFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * The module returns NetworkExecutor.DEFAULT, so all callers share one executor object rather
   * than receiving new ones.
   */
  @Override public NetworkExecutor get() {
    NetworkExecutor result = module.provideNetworkExecutor();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<NetworkExecutor> create(DaggerModule module) {
    return new DaggerModule$$ProvideNetworkExecutorFactory(module);
  }
}
