/*
 * Supplies TutorialDialog by resolving a Context from its provider and handing it to
 * DaggerModule.provideTutorialDialog, throwing if the module returns null.
 */
package com.norvavo.android.inject;

import android.content.Context;

import com.norvavo.android.dialog.tutorial.TutorialDialog;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DaggerModule$$ProvideTutorialDialogFactory implements Factory<TutorialDialog> {
  private final DaggerModule module;
  private final Provider<Context> contextProvider;

  public DaggerModule$$ProvideTutorialDialogFactory(DaggerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a new dialog around the Context that the provider returns at that moment,
   * rather than the module's stored application context.
   */
  @Override public TutorialDialog get() {
    TutorialDialog result = module.provideTutorialDialog(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<TutorialDialog> create(DaggerModule module,
      Provider<Context> contextProvider) {
    return new DaggerModule$$ProvideTutorialDialogFactory(module, contextProvider);
  }
}
