/*
 * Dagger members injector for NetworkingCondition that sets its manifestProvider field from a
 * Provider. The static create method just wraps the provider, and injectMembers must run before
 * the condition uses manifestProvider.
 */
package com.norvavo.android.conditions.network;

import com.norvavo.android.conditions.ManifestProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkingCondition$$MembersInjector implements MembersInjector<NetworkingCondition> {
  private final Provider<ManifestProvider> manifestProvider;
  
  public NetworkingCondition$$MembersInjector(Provider<ManifestProvider> manifestProvider) {
    this.manifestProvider = manifestProvider;
  }
  
  @Override
  public void injectMembers(NetworkingCondition condition) {
    // A null target fails immediately instead of leaving a later NullPointerException on the field
    // write.
    if (condition == null)
      throw new NullPointerException("Cannot javax.inject members into a null reference"); 
    // provider.get is called on each injection, so each condition receives whatever the provider
    // supplies at that moment.
    condition.manifestProvider = this.manifestProvider.get();
  }
  
  public static MembersInjector<NetworkingCondition> create(Provider<ManifestProvider> manifestProvider) {
    return new NetworkingCondition$$MembersInjector(manifestProvider);
  }
}
