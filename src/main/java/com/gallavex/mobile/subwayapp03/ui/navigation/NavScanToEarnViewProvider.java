/*
 * Lets Dagger fetch the scan to earn view from the bottom-nav module. get() delegates to the
 * static provideNavScanToEarnView, which calls the module once and throws a NullPointerException
 * if it returns null.
 */
package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.loyalty.rewards.ScanToEarnPresenter;

/**
 * Static provider that hands the component the scan to earn view taken from the activity module.
 */
public final class NavScanToEarnViewProvider implements dagger.internal.Factory<ScanToEarnPresenter.ScanToEarnView> {
    private final BaseBottomNavActivity.ActivityComponent.ComponentModule instance;

    public NavScanToEarnViewProvider(BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
        this.instance = instance;
    }

    @Override
    public ScanToEarnPresenter.ScanToEarnView get() {
        // There is no caching, so repeated get() calls each reach the module.
        return provideNavScanToEarnView(instance);
    }

  public static ScanToEarnPresenter.ScanToEarnView provideNavScanToEarnView(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return checkNotNullFromProvides(instance.provideScanToEarnView());
  }
}
