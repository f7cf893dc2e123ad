/*
 * Dagger members injector for DashboardActivity. The constructor holds four providers.
 * injectMembers takes one value from each provider on every call and passes it to the matching
 * static setter, which writes the field directly. Fields are filled in this order: presenter,
 * session, analytics manager, storage. The static setters let a single field be set without the
 * providers.
 */
package app.ui.common;

import javax.inject.Provider;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardActivity;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;

import dagger.MembersInjector;

public final class DashboardMembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<DashboardPresenter> dashboardPresenterProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<Storage> storageProvider;

  public DashboardMembersInjector(Provider<DashboardPresenter> dashboardPresenterProvider, Provider<Session> sessionProvider, Provider<AnalyticsManager> analyticsProvider, Provider<Storage> storageProvider) {
    this.dashboardPresenterProvider = dashboardPresenterProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // Each get() call asks its provider for a value at injection time rather than at construction,
    // so the providers must be able to supply values when the activity is injected.
    injectDashboardPresenter(instance, dashboardPresenterProvider.get());
    injectSession(instance, sessionProvider.get());
    injectAnalyticsManager(instance, analyticsProvider.get());
    injectStorage(instance, storageProvider.get());
  }

  public static void injectDashboardPresenter(DashboardActivity instance,
      DashboardPresenter dashboardPresenter) {
    // The presenter goes into the activity's presenter8 field.
    instance.presenter8 = dashboardPresenter;
  }

  public static void injectSession(DashboardActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectAnalyticsManager(DashboardActivity instance, AnalyticsManager analytics) {
    instance.analyticsManager = analytics;
  }

  public static void injectStorage(DashboardActivity instance, Storage storage) {
    instance.storage = storage;
  }
}
