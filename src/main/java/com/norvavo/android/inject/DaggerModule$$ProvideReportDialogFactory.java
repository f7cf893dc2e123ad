/*
 * Supplies ReportDialog by resolving a Context and passing it to DaggerModule.provideReportDialog;
 * null results throw.
 */
package com.norvavo.android.inject;

import android.content.Context;

import com.norvavo.android.dialog.report.ReportDialog;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DaggerModule$$ProvideReportDialogFactory implements Factory<ReportDialog> {
  private final DaggerModule module;
  private final Provider<Context> contextProvider;

  public DaggerModule$$ProvideReportDialogFactory(DaggerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The dialog gets the Context exactly as the provider yields it, not the module's stored
   * application context; a new dialog is created on every call.
   */
  @Override public ReportDialog get() {
    ReportDialog result = module.provideReportDialog(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ReportDialog> create(DaggerModule module,
      Provider<Context> contextProvider) {
    return new DaggerModule$$ProvideReportDialogFactory(module, contextProvider);
  }
}
