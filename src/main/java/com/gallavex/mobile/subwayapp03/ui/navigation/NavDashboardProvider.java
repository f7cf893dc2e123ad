/*
 * Supplies the dashboard view from the activity module, either through get() on the captured
 * module or through the static call BottomNavComponent makes when it builds DashboardPresenter.
 */
package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;

public final class NavDashboardProvider implements dagger.internal.Factory<DashboardPresenter.DashboardView> {
    private final BaseBottomNavActivity.ActivityComponent.ComponentModule instance;

    public NavDashboardProvider(BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
        this.instance = instance;
    }

    @Override
    public DashboardPresenter.DashboardView get() {
        return provideNavDashboard(instance);
    }

  /**
   * Rejects a null view with a NullPointerException thrown from checkNotNullFromProvides.
   */
  public static DashboardPresenter.DashboardView provideNavDashboard(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return checkNotNullFromProvides(instance.provideDashboardView());
  }
}
