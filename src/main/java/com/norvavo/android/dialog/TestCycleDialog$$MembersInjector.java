/*
 * Fills a TestCycleDialog's injectable fields. injectMembers runs the ApplauseDialog supertype
 * injector and then assigns appInfo and dbInterface, asking each provider once per injection.
 * create is a static factory over the same three collaborators.
 */
package com.norvavo.android.dialog;

import com.norvavo.android.common.AppInfo;
import com.norvavo.android.db.DbInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestCycleDialog$$MembersInjector implements MembersInjector<TestCycleDialog> {
  private final MembersInjector<ApplauseDialog> supertypeInjector;
  private final Provider<AppInfo> appInfoProvider;
  private final Provider<DbInterface> dbInterfaceProvider;

  public TestCycleDialog$$MembersInjector(MembersInjector<ApplauseDialog> supertypeInjector,
      Provider<AppInfo> appInfoProvider, Provider<DbInterface> dbInterfaceProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.appInfoProvider = appInfoProvider;
    this.dbInterfaceProvider = dbInterfaceProvider;
  }

  @Override
  public void injectMembers(TestCycleDialog instance) {
    // A null instance throws before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Supertype fields are injected first, so the base class's state is in place before this
    // class's own fields are set.
    supertypeInjector.injectMembers(instance);
    instance.appInfo = appInfoProvider.get();
    instance.dbInterface = dbInterfaceProvider.get();
  }

  public static MembersInjector<TestCycleDialog> create(
      MembersInjector<ApplauseDialog> supertypeInjector,
      Provider<AppInfo> appInfoProvider,
      Provider<DbInterface> dbInterfaceProvider) {  
    return new TestCycleDialog$$MembersInjector(supertypeInjector, appInfoProvider, dbInterfaceProvider);
  }
}
