/*
 * A Dagger members injector for StoreFinderActivity. It holds four providers and, when
 * injectMembers runs, asks each one for an instance and writes it into the activity's fields. The
 * static create factory builds one from the providers, and the static inject methods let each
 * field be set on its own with a value obtained elsewhere.
 */
package app.storelocator;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderPresenter;

import dagger.MembersInjector;

public final class StoreFinderActivityInjector implements MembersInjector<StoreFinderActivity> {
  /**
   * Providers are queried on every injectMembers call. Whether an activity gets a new or a shared
   * instance depends on how each provider is bound.
   */
  public final javax.inject.Provider<StoreFinderPresenter> presenterProvider;
  public final javax.inject.Provider<Storage> storageProvider;
  public final javax.inject.Provider<AnalyticsManager> analyticsManagerProvider;
  public final javax.inject.Provider<Session> sessionProvider;

  public StoreFinderActivityInjector(javax.inject.Provider<StoreFinderPresenter> presenterProvider, javax.inject.Provider<Storage> storageProvider, javax.inject.Provider<AnalyticsManager> analyticsManagerProvider, javax.inject.Provider<Session> sessionProvider) {
    this.presenterProvider = presenterProvider;
    this.storageProvider = storageProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sessionProvider = sessionProvider;
  }

  public static dagger.MembersInjector<StoreFinderActivity> create(javax.inject.Provider<StoreFinderPresenter> presenterProvider, javax.inject.Provider<Storage> storageProvider, javax.inject.Provider<AnalyticsManager> analyticsManagerProvider, javax.inject.Provider<Session> sessionProvider) {
    return new StoreFinderActivityInjector(presenterProvider, storageProvider, analyticsManagerProvider, sessionProvider);
  }

  @Override
  public void injectMembers(StoreFinderActivity instance) {
    // Fields are set in a fixed order: presenter, storage, analytics, then session. Each get runs
    // just before its assignment, so a provider that throws leaves the later fields unset.
    injectPresenter(instance, presenterProvider.get());
    injectStorage(instance, storageProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectSession(instance, sessionProvider.get());
  }

    public static void injectAnalyticsManager(StoreFinderActivity storeFinderActivity, AnalyticsManager analyticsManager) {
        storeFinderActivity.analyticsManager = analyticsManager;
    }

    public static void injectSession(StoreFinderActivity storeFinderActivity, Session session) {
        storeFinderActivity.session = session;
    }

    /**
     * The presenter is written to the activity field named presenter23.
     */
    public static void injectPresenter(StoreFinderActivity storeFinderActivity, StoreFinderPresenter storeFinderPresenter) {
        storeFinderActivity.presenter23 = storeFinderPresenter;
    }

    public static void injectStorage(StoreFinderActivity storeFinderActivity, Storage storage) {
        storeFinderActivity.storage = storage;
    }
}
