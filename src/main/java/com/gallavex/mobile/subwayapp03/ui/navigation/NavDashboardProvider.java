package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;

/**
 * Static provider that hands the component the dashboard view. It is called whenever a dashboard
 * presenter is built.
 */
public final class NavDashboardProvider implements dagger.internal.Factory {
  public static DashboardPresenter.DashboardView provideNavDashboard(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return checkNotNullFromProvides(instance.provideDashboardRouter());
  }
}
