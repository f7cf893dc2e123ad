/*
 * Supplies the password login dialog. DaggerModule.providePasswordLoginDialog chooses its concrete
 * class from the Configuration resolved here alongside a Context.
 */
package com.norvavo.android.inject;

import android.content.Context;

import com.norvavo.android.config.Configuration;
import com.norvavo.android.dialog.PasswordLoginDialog;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DaggerModule$$ProvidePasswordLoginDialogFactory implements Factory<PasswordLoginDialog> {
  private final DaggerModule module;
  private final Provider<Configuration> configurationProvider;
  private final Provider<Context> contextProvider;

  public DaggerModule$$ProvidePasswordLoginDialogFactory(DaggerModule module,
      Provider<Configuration> configurationProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * The Configuration is resolved before the Context, matching the module's parameter order. With
   * betaEnabled true the result is a BetaPasswordLoginDialog, otherwise a plain
   * PasswordLoginDialog. Either way a new dialog is built per call, and a null result throws.
   */
  @Override public PasswordLoginDialog get() {
    PasswordLoginDialog result = module.providePasswordLoginDialog(configurationProvider.get(), contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<PasswordLoginDialog> create(DaggerModule module,
      Provider<Configuration> configurationProvider, Provider<Context> contextProvider) {
    return new DaggerModule$$ProvidePasswordLoginDialogFactory(module, configurationProvider, contextProvider);
  }
}
