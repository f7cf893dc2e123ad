/*
 * Fills the injected fields of a LoyaltyActivity from four Dagger providers. create only wraps the
 * providers; nothing is resolved until injectMembers runs. injectMembers then calls get() on each
 * provider in a fixed order (analytics, storage, presenter, session) and passes each result to a
 * static inject method. Each static method assigns one value straight to a field of the activity,
 * so a single field can also be set without the others.
 */
package app.loyalty;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.loyalty.LoyaltyActivity;
import com.gallavex.mobile.subwayapp03.ui.loyalty.LoyaltyPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoyaltyActivityInjector implements MembersInjector<LoyaltyActivity> {
  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<Storage> storageProvider;

  private final Provider<LoyaltyPresenter> viewModelProvider;

  private final Provider<Session> sessionProvider;

  public LoyaltyActivityInjector(Provider<AnalyticsManager> analyticsProvider, Provider<Storage> storageProvider, Provider<LoyaltyPresenter> viewModelProvider, Provider<Session> sessionProvider) {
    this.analyticsProvider = analyticsProvider;
    this.storageProvider = storageProvider;
    this.viewModelProvider = viewModelProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<LoyaltyActivity> create(Provider<AnalyticsManager> analyticsProvider, Provider<Storage> storageProvider, Provider<LoyaltyPresenter> viewModelProvider, Provider<Session> sessionProvider) {
    return new LoyaltyActivityInjector(analyticsProvider, storageProvider, viewModelProvider, sessionProvider);
  }

  @Override
  public void injectMembers(LoyaltyActivity instance) {
    // Every call to injectMembers asks each provider again. Whether repeated injections share
    // instances therefore depends on how each provider is scoped, not on this class.
    injectAnalytics(instance, analyticsProvider.get());
    injectStorage(instance, storageProvider.get());
    injectWallet(instance, viewModelProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectAnalytics(LoyaltyActivity instance, AnalyticsManager analytics) {
    instance.analyticsManager = analytics;
  }

  public static void injectStorage(LoyaltyActivity instance, Storage storage) {
    instance.storage = storage;
  }

  /**
   * The LoyaltyPresenter lands in the activity's presenter13 field, even though this method is
   * called injectWallet and the provider is called viewModelProvider.
   */
  public static void injectWallet(LoyaltyActivity instance, LoyaltyPresenter viewModel) {
    instance.presenter13 = viewModel;
  }

  public static void injectSession(LoyaltyActivity instance, Session session) {
    instance.session = session;
  }
}
