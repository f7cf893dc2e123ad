/*
 * Supplies ReportDialogWrapper via DaggerModule.provideReportDialogWrapper, throwing on null.
 */
package com.norvavo.android.inject;

import com.norvavo.android.dialog.report.ReportDialogWrapper;

import dagger.internal.Factory;

public final class DaggerModule$$ProvideReportDialogWrapperFactory implements Factory<ReportDialogWrapper> {
  private final DaggerModule module;

  public DaggerModule$$ProvideReportDialogWrapperFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * The wrapper is built with no arguments, one new instance per call, and nothing else is
   * resolved before the module runs.
   */
  @Override public ReportDialogWrapper get() {
    ReportDialogWrapper result = module.provideReportDialogWrapper();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ReportDialogWrapper> create(DaggerModule module) {
    return new DaggerModule$$ProvideReportDialogWrapperFactory(module);
  }
}
