/*
 * Dagger members injector that fills four fields of a GardeLioActivity: its presenter, session,
 * storage and analytics manager. The constructor keeps one provider per field. injectMembers asks
 * each provider for a value and hands it to the matching static setter, in the order presenter,
 * session, storage, analytics manager. Each setter only assigns its field, so it can also be
 * called by itself to set one dependency.
 */
package gardelio;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.dashboard.guest.GardeLioActivity;
import com.gallavex.mobile.subwayapp03.ui.dashboard.guest.GardeLioPresenter;

public final class GardeLioInjector implements dagger.MembersInjector<GardeLioActivity> {
  private final javax.inject.Provider<GardeLioPresenter> presenterProvider;
  private final javax.inject.Provider<Session> sessionProvider;
  private final javax.inject.Provider<Storage> storageProvider;
  private final javax.inject.Provider<AnalyticsManager> analyticsManagerProvider;

  public GardeLioInjector(javax.inject.Provider<GardeLioPresenter> presenterProvider, javax.inject.Provider<Session> sessionProvider,
      javax.inject.Provider<Storage> storageProvider, javax.inject.Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Each call reads all four providers again. Whether they return new objects or shared ones
   * depends on how each provider was bound.
   */
  @Override
  public void injectMembers(GardeLioActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectSession(instance, sessionProvider.get());
    injectStorage(instance, storageProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(GardeLioActivity activity, AnalyticsManager analyticsManager) {
    activity.analyticsManager = analyticsManager;
  }

  public static void injectPresenter(GardeLioActivity activity, GardeLioPresenter presenter) {
    activity.presenter = presenter;
  }

  public static void injectSession(GardeLioActivity activity, Session session) {
    activity.session = session;
  }

  public static void injectStorage(GardeLioActivity activity, Storage storage) {
    activity.storage = storage;
  }
}
