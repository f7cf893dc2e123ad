/*
 * Dagger members injector that fills four fields of an ObleBexActivity: its analytics manager,
 * presenter, session and storage. The constructor keeps one provider per field. injectMembers
 * fetches a value from each provider and passes it to the matching static setter, in the order
 * analytics manager, presenter, session, storage. Each setter only assigns its field, so it can
 * also be used by itself to set one dependency.
 */
package oblebex;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.payment.oblebex.ObleBexActivity;
import com.gallavex.mobile.subwayapp03.ui.payment.oblebex.ObleBexFlowPresenter;

public final class ObleBexInjector implements dagger.MembersInjector<ObleBexActivity> {
  private final javax.inject.Provider<AnalyticsManager> analyticsManagerProvider;
  private final javax.inject.Provider<ObleBexFlowPresenter> presenterProvider;
  private final javax.inject.Provider<Session> sessionProvider;
  private final javax.inject.Provider<Storage> storageProvider;

  public ObleBexInjector(javax.inject.Provider<AnalyticsManager> analyticsManagerProvider, javax.inject.Provider<ObleBexFlowPresenter> presenterProvider, javax.inject.Provider<Session> sessionProvider, javax.inject.Provider<Storage> storageProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.presenterProvider = presenterProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Every call reads all four providers again, so injecting the same activity twice replaces each
   * field with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(ObleBexActivity instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSession(instance, sessionProvider.get());
    injectStorage(instance, storageProvider.get());
  }

  public static void injectAnalyticsManager(ObleBexActivity activity, AnalyticsManager analyticsManager) {
    activity.analyticsManager = analyticsManager;
  }

  public static void injectPresenter(ObleBexActivity activity, ObleBexFlowPresenter presenter) {
    activity.presenter = presenter;
  }

  public static void injectSession(ObleBexActivity activity, Session session) {
    activity.session = session;
  }

  public static void injectStorage(ObleBexActivity activity, Storage storage) {
    activity.storage = storage;
  }
}
