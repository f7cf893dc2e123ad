/*
 * A Dagger members injector that sets the migrate activity's session and presenter fields from two
 * providers.
 */
package app.migrate;

import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.ui.migrateafterupdate.MigrateAfterUpdateActivity;
import com.gallavex.mobile.subwayapp03.ui.migrateafterupdate.MigrateAfterUpdatePresenter;

import dagger.MembersInjector;

/**
 * This class injects dependencies to the {@link MigrateAfterUpdateActivity}.
 */
@SuppressWarnings("ALL")
public final class MigrateAfterUpdateActivityInjector implements MembersInjector<MigrateAfterUpdateActivity> {
  private final javax.inject.Provider<Session> sessionProvider;
  private final javax.inject.Provider<MigrateAfterUpdatePresenter> controllerProvider;

  public MigrateAfterUpdateActivityInjector(javax.inject.Provider<Session> sessionProvider, javax.inject.Provider<MigrateAfterUpdatePresenter> controllerProvider) {
    this.sessionProvider = sessionProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(MigrateAfterUpdateActivity instance) {
    // The session is set before the presenter. Each injection asks each provider once, so whether
    // instances are shared depends on the providers' scope.
    injectSession(instance, sessionProvider.get());
    injectController(instance, controllerProvider.get());
  }

  /**
   * These static setters let other generated code assign a single field without building an
   * injector.
   */
  public static void injectSession(MigrateAfterUpdateActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectController(MigrateAfterUpdateActivity instance, MigrateAfterUpdatePresenter presenter) {
    instance.presenter = presenter;
  }
}
