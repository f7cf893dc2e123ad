/*
 * Fills AuthStorage.preferencesStore from a provider, with a fresh provider lookup on every
 * injectMembers call.
 */
package com.norvavo.android.auth;

import com.norvavo.android.util.PreferencesStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthStorage$$MembersInjector implements MembersInjector<AuthStorage> {
  private final Provider<PreferencesStore> preferencesStoreProvider;

  public AuthStorage$$MembersInjector(Provider<PreferencesStore> preferencesStoreProvider) {
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  @Override
  public void injectMembers(AuthStorage instance) {
    // A null target is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    instance.preferencesStore = preferencesStoreProvider.get();
  }

  /**
   * Static factory, equivalent to calling the constructor.
   */
  public static MembersInjector<AuthStorage> create(
      Provider<PreferencesStore> preferencesStoreProvider) {
    return new AuthStorage$$MembersInjector(preferencesStoreProvider);
  }
}
