package com.gallavex.mobile.subwayapp03.ui.dashboard;

/**
 * The dashboard's own hooks, reached through the permission proxy (GardeLio.dashboardDelegate).
 */
public interface DashboardListener {
    boolean isViewReady();

    void onDismiss();
}
