package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.menu2.StoreMenuPresenter;

/**
 * Static provider for the store menu fragment view. It is called every time a store menu presenter
 * is built.
 */
public final class NavTrackingProvider implements dagger.internal.Factory {
  public static StoreMenuPresenter.StoreMenuFragmentView provideNavTracking(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return checkNotNullFromProvides(instance.provideRewardsService());
  }
}
