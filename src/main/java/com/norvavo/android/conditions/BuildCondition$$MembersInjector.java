/*
 * Fills the two dependency fields of a BuildCondition from Dagger providers, so injection can
 * happen after the object already exists. create wraps a pair of providers in an injector, and
 * each injectMembers call then stores one provider result in each package-private field.
 */
package com.norvavo.android.conditions;

import com.norvavo.android.common.LaunchCount;
import com.norvavo.android.util.PreferencesStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuildCondition$$MembersInjector implements MembersInjector<BuildCondition> {
  private final Provider<LaunchCount> launchCountProvider;
  private final Provider<PreferencesStore> preferencesStoreProvider;

  public BuildCondition$$MembersInjector(Provider<LaunchCount> launchCountProvider, Provider<PreferencesStore> preferencesStoreProvider) {  
    this.launchCountProvider = launchCountProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  @Override
  public void injectMembers(BuildCondition instance) {  
    // A null target is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    instance.launchCount = launchCountProvider.get();
    instance.preferencesStore = preferencesStoreProvider.get();
  }

  public static MembersInjector<BuildCondition> create(Provider<LaunchCount> launchCountProvider, Provider<PreferencesStore> preferencesStoreProvider) {  
    return new BuildCondition$$MembersInjector(launchCountProvider, preferencesStoreProvider);
  }
}
