/*
 * Fills a DeviceShakenListener's report dialog field from a provider for the dependency injector.
 * The static create method is a shortcut to the constructor.
 */
package com.norvavo.android.shake;

import com.norvavo.android.dialog.report.ReportDialogWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceShakenListener$$MembersInjector implements MembersInjector<DeviceShakenListener> {
  private final Provider<ReportDialogWrapper> reportDialogWrapperProvider;

  public DeviceShakenListener$$MembersInjector(Provider<ReportDialogWrapper> reportDialogWrapperProvider) {
    this.reportDialogWrapperProvider = reportDialogWrapperProvider;
  }

  /**
   * A null instance throws before the provider is touched. Each call asks the provider again, so
   * whether listeners share one dialog wrapper depends on that provider's scope.
   */
  @Override public void injectMembers(DeviceShakenListener instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    instance.reportDialogWrapper = reportDialogWrapperProvider.get();
  }

  public static MembersInjector<DeviceShakenListener> create(Provider<ReportDialogWrapper> reportDialogWrapperProvider) {
    return new DeviceShakenListener$$MembersInjector(reportDialogWrapperProvider);
  }
}
