/*
 * Supplies the ReportInterface by calling DaggerModule.provideReportInterface and rejecting null.
 */
package com.norvavo.android.inject;

import com.norvavo.android.report.ReportInterface;

import dagger.internal.Factory;

public final class DaggerModule$$ProvideReportInterfaceFactory implements Factory<ReportInterface> {
  private final DaggerModule module;

  public DaggerModule$$ProvideReportInterfaceFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * The module returns a new ReportImpl on each call, so callers see only the interface type while
   * every get produces a separate implementation object.
   */
  @Override public ReportInterface get() {
    ReportInterface result = module.provideReportInterface();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ReportInterface> create(DaggerModule module) {
    return new DaggerModule$$ProvideReportInterfaceFactory(module);
  }
}
