package com.gallavex.mobile.subwayapp03.ui.navigation;

import static fj.b_2.d;

import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;

/**
 * Static provider that hands the component the dashboard view. It is called whenever a dashboard
 * presenter is built.
 */
public final class NavDashboardProvider implements tj.a_2 {
  public static DashboardPresenter.DashboardView provideNavDashboard(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return d(instance.provideDashboardRouter());
  }
}
