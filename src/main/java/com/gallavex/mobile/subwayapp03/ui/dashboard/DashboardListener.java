package com.gallavex.mobile.subwayapp03.ui.dashboard;

/**
 * Has no methods, so implementing it adds no behaviour.
 */
public interface DashboardListener {
}
