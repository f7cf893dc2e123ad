/*
 * Fills the fields of a maintenance page activity from four providers. injectMembers asks each
 * provider for a value at the moment of the call and hands it to the matching static writer, which
 * assigns the activity's field directly. The static writers can also be called on their own with
 * values obtained elsewhere.
 */
package maintenance;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.maintenancepage.MaintenancePageActivity;
import com.gallavex.mobile.subwayapp03.ui.maintenancepage.MaintenancePagePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * This class injects dependencies to the {@link MaintenancePageActivity}: each static method
 * writes one field of the activity.
 */
public final class MaintenancePageActivityInjector implements MembersInjector<MaintenancePageActivity> {
  /**
   * Each provider is read once per injectMembers call, so whether two injections share an instance
   * depends on how that provider is scoped.
   */
  private final Provider<MaintenancePagePresenter> presenterProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<Storage> storageProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MaintenancePageActivityInjector(Provider<MaintenancePagePresenter> presenterProvider,
      Provider<Session> sessionProvider, Provider<Storage> storageProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(MaintenancePageActivity instance) {
    // Fields are written in the order presenter, session, storage, analytics. If a provider
    // throws, the fields already assigned stay set and the ones after it stay unset.
    injectController(instance, presenterProvider.get());
    injectSession(instance, sessionProvider.get());
    injectStorage(instance, storageProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Despite its name, this writes the activity's presenter field.
   */
  public static void injectController(MaintenancePageActivity instance, MaintenancePagePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSession(MaintenancePageActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectStorage(MaintenancePageActivity instance, Storage storage) {
    instance.storage = storage;
  }

  public static void injectAnalyticsManager(MaintenancePageActivity instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
