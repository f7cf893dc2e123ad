/*
 * Supplies NavigationCenter by calling DaggerModule.provideNavigationCenter and refusing null.
 */
package com.norvavo.android.inject;

import com.norvavo.android.navigation.NavigationCenter;

import dagger.internal.Factory;

public final class DaggerModule$$ProvideNavigationCenterFactory implements Factory<NavigationCenter> {
  private final DaggerModule module;

  public DaggerModule$$ProvideNavigationCenterFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * A new NavigationCenter is built for each call, so state kept in one instance is not visible
   * through another.
   */
  @Override public NavigationCenter get() {
    NavigationCenter result = module.provideNavigationCenter();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<NavigationCenter> create(DaggerModule module) {
    return new DaggerModule$$ProvideNavigationCenterFactory(module);
  }
}
