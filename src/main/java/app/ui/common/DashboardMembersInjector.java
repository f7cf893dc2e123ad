package app.ui.common;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardActivity;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;

import dagger.MembersInjector;

/**
 * Each static method sets one field on the activity, so fields must be non-private.
 */
public final class DashboardMembersInjector implements MembersInjector<DashboardActivity> {
  public static void injectDashboardPresenter(DashboardActivity instance,
      DashboardPresenter dashboardPresenter) {
    // The presenter is assigned as passed; a null value is stored unchanged.
    instance.presenter = dashboardPresenter;
  }

  public static void injectSession(DashboardActivity instance, Session session) {
    instance.session = session;
  }

  /**
   * The parameter is named analytics but the field it fills is analyticsManager.
   */
  public static void injectAnalytics(DashboardActivity instance, AnalyticsManager analytics) {
    instance.analyticsManager = analytics;
  }

  public static void injectStorage(DashboardActivity instance, Storage storage) {
    instance.storage = storage;
  }
}
