/*
 * Supplies the DatabaseExecutor by calling DaggerModule.provideDatabaseExecutor and rejecting
 * null.
 */
package com.norvavo.android.inject;

import com.norvavo.android.executors.DatabaseExecutor;

import dagger.internal.Factory;

public final class DaggerModule$$ProvideDatabaseExecutorFactory implements Factory<DatabaseExecutor> {
  private final DaggerModule module;

  public DaggerModule$$ProvideDatabaseExecutorFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * The module returns the DatabaseExecutor.DEFAULT constant, so every call yields that one shared
   * executor and work from all callers goes to the same object.
   */
  @Override public DatabaseExecutor get() {
    DatabaseExecutor result = module.provideDatabaseExecutor();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<DatabaseExecutor> create(DaggerModule module) {
    return new DaggerModule$$ProvideDatabaseExecutorFactory(module);
  }
}
