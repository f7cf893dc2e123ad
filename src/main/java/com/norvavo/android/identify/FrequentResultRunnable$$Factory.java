/*
 * Builds a new FrequentResultRunnable on every get() from the navigation center provider; the
 * identify response is left unset for the caller to supply with setIdentifyResponse before running
 * it.
 */
package com.norvavo.android.identify;

import com.norvavo.android.navigation.NavigationCenter;

import dagger.Factory;

import javax.inject.Provider;

public final class FrequentResultRunnable$$Factory implements Factory<FrequentResultRunnable> {

  private final Provider<NavigationCenter> navigationCenterProvider;

  public FrequentResultRunnable$$Factory(Provider<NavigationCenter> navigationCenterProvider) {  
    this.navigationCenterProvider = navigationCenterProvider;
  }

  @Override
  public FrequentResultRunnable get() {  
    return new FrequentResultRunnable(navigationCenterProvider.get());
  }

  /**
   * Same as the constructor.
   */
  public static Factory<FrequentResultRunnable> create(Provider<NavigationCenter> navigationCenterProvider) {  
    return new FrequentResultRunnable$$Factory(navigationCenterProvider);
  }
}
