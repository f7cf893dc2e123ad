/*
 * Fills the fields of an UpdateAppPromptActivity from four Dagger providers. injectMembers asks
 * each provider for a value in turn and passes it to a static setter that writes the matching
 * field; each setter can also be called on its own to set a single field. Every call to
 * injectMembers calls get on all providers again, so the instance receives whatever each provider
 * returns at that moment.
 */
package app.updateapp.di;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.updateapp.UpdateAppPresenter;
import com.gallavex.mobile.subwayapp03.ui.updateapp.UpdateAppPromptActivity;

public final class UpdateAppPromptActivityInjector implements dagger.MembersInjector<UpdateAppPromptActivity> {
  private final javax.inject.Provider<AnalyticsManager> analyticsProvider;
  private final javax.inject.Provider<Session> sessionProvider;
  private final javax.inject.Provider<Storage> storageProvider;
  /**
   * Typed as Object; injectPromptDialog casts its value to UpdateAppPresenter.
   */
  private final javax.inject.Provider<Object> promptDialogProvider;

  public UpdateAppPromptActivityInjector(javax.inject.Provider<AnalyticsManager> analyticsProvider, javax.inject.Provider<Session> sessionProvider, javax.inject.Provider<Storage> storageProvider, javax.inject.Provider<Object> promptDialogProvider) {
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
    this.promptDialogProvider = promptDialogProvider;
  }

  @Override
  public void injectMembers(UpdateAppPromptActivity instance) {
    // Fields are set in order: analytics, session, storage, then presenter. A provider that throws
    // leaves the later fields unset.
    injectAnalytics(instance, analyticsProvider.get());
    injectSession(instance, sessionProvider.get());
    injectStorage(instance, storageProvider.get());
    injectPromptDialog(instance, promptDialogProvider.get());
  }

  public static void injectAnalytics(UpdateAppPromptActivity instance, AnalyticsManager analytics) {
    instance.analyticsManager = analytics;
  }

  public static void injectSession(UpdateAppPromptActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectStorage(UpdateAppPromptActivity instance, Storage storage) {
    instance.storage = storage;
  }

  public static void injectPromptDialog(UpdateAppPromptActivity instance,
      Object promptDialog) {
    // The cast throws ClassCastException if the provider supplies anything other than an
    // UpdateAppPresenter; null passes the cast and is stored.
    instance.presenter = (UpdateAppPresenter) promptDialog;
  }
}
