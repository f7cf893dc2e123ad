/*
 * Turns the activity module's store menu fragment view into a Dagger factory. BottomNavComponent
 * calls the static helper each time it builds a StoreMenuPresenter, including the one nested in
 * CategoryPresenter.
 */
package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.menu2.StoreMenuPresenter;

public final class NavStoreMenuFragmentViewProvider implements dagger.internal.Factory<StoreMenuPresenter.StoreMenuFragmentView> {
    private final BaseBottomNavActivity.ActivityComponent.ComponentModule instance;

    public NavStoreMenuFragmentViewProvider(BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
        this.instance = instance;
    }

    @Override
    public StoreMenuPresenter.StoreMenuFragmentView get() {
        return provideNavStoreMenuFragmentView(instance);
    }

  /**
   * A null from provideStoreMenuFragmentView makes this throw NullPointerException.
   */
  public static StoreMenuPresenter.StoreMenuFragmentView provideNavStoreMenuFragmentView(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return checkNotNullFromProvides(instance.provideStoreMenuFragmentView());
  }
}
