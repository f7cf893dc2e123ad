/*
 * Supplies LoginDialogWrapper objects from DaggerModule.provideLoginDialogWrapper, throwing on
 * null.
 */
package com.norvavo.android.inject;

import com.norvavo.android.dialog.LoginDialogWrapper;

import dagger.internal.Factory;

public final class DaggerModule$$ProvideLoginDialogWrapperFactory implements Factory<LoginDialogWrapper> {
  private final DaggerModule module;

  public DaggerModule$$ProvideLoginDialogWrapperFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * The wrapper takes no constructor arguments and a new one is built per call; no Context or
   * configuration passes through this factory.
   */
  @Override public LoginDialogWrapper get() {
    LoginDialogWrapper result = module.provideLoginDialogWrapper();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<LoginDialogWrapper> create(DaggerModule module) {
    return new DaggerModule$$ProvideLoginDialogWrapperFactory(module);
  }
}
