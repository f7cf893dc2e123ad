/*
 * Dagger member injector for SystemCondition: injectMembers rejects a null instance with a
 * NullPointerException, otherwise sets the instance's preferencesStore from one get() call on the
 * stored provider; create is a static factory around the constructor.
 */
package com.norvavo.android.conditions.system;

import com.norvavo.android.util.PreferencesStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemCondition$$MembersInjector implements MembersInjector<SystemCondition> {
  private final Provider<PreferencesStore> preferencesStoreProvider;

  public SystemCondition$$MembersInjector(Provider<PreferencesStore> preferencesStoreProvider) {  
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  @Override
  public void injectMembers(SystemCondition instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Each injection calls get() once, so whether separate SystemCondition instances share one
    // store depends on how the provider is scoped.
    instance.preferencesStore = preferencesStoreProvider.get();
  }

  public static MembersInjector<SystemCondition> create(Provider<PreferencesStore> preferencesStoreProvider) {
      return new SystemCondition$$MembersInjector(preferencesStoreProvider);
  }
}
