/*
 * Supplies DisableAppDialog through DaggerModule.provideDisableAppDialog, rejecting null.
 */
package com.norvavo.android.inject;

import com.norvavo.android.dialog.DisableAppDialog;

import dagger.internal.Factory;

public final class DaggerModule$$ProvideDisableAppDialogFactory implements Factory<DisableAppDialog> {
  private final DaggerModule module;

  public DaggerModule$$ProvideDisableAppDialogFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * No Context provider is used here: the module builds each dialog from the application context
   * it stored at construction, creating a new dialog on every call.
   */
  @Override public DisableAppDialog get() {
    DisableAppDialog result = module.provideDisableAppDialog();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<DisableAppDialog> create(DaggerModule module) {
    return new DaggerModule$$ProvideDisableAppDialogFactory(module);
  }
}
