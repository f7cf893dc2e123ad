/*
 * Sets the navigationCenter field of a SilentLoginFinishedListener from a provider, rejecting a
 * null target with NullPointerException first; create() only wraps the constructor.
 */
package com.norvavo.android.logic;

import com.norvavo.android.navigation.NavigationCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SilentLoginFinishedListener$$MembersInjector implements MembersInjector<SilentLoginFinishedListener> {
  private final Provider<NavigationCenter> navigationCenterProvider;

  public SilentLoginFinishedListener$$MembersInjector(
      Provider<NavigationCenter> navigationCenterProvider) {
    this.navigationCenterProvider = navigationCenterProvider;
  }

  @Override public void injectMembers(SilentLoginFinishedListener instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // The provider is queried on every injection, so whether the NavigationCenter is shared
    // depends on how the provider is scoped.
    instance.navigationCenter = navigationCenterProvider.get();
  }

  public static MembersInjector<SilentLoginFinishedListener> create(
      Provider<NavigationCenter> navigationCenterProvider) {
    return new SilentLoginFinishedListener$$MembersInjector(navigationCenterProvider);
  }
}
