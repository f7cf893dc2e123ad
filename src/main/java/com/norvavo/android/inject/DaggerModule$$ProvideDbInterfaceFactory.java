/*
 * Supplies the DbInterface by calling DaggerModule.provideDbInterface and rejecting null.
 */
package com.norvavo.android.inject;

import com.norvavo.android.db.DbInterface;

import dagger.internal.Factory;

public final class DaggerModule$$ProvideDbInterfaceFactory implements Factory<DbInterface> {
  private final DaggerModule module;

  public DaggerModule$$ProvideDbInterfaceFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * Each call makes the module build a new Dao over the application context and the sdk.db name,
   * so callers that call get separately hold separate Dao objects.
   */
  @Override public DbInterface get() {
    DbInterface result = module.provideDbInterface();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<DbInterface> create(DaggerModule module) {
    return new DaggerModule$$ProvideDbInterfaceFactory(module);
  }
}
