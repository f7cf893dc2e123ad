/*
 * Injects six dependencies into a LandingActivity's fields through Dagger's MembersInjector
 * contract. The constructor keeps one Provider per dependency. injectMembers asks each Provider
 * for an instance and hands it to the matching static inject method, which writes one field
 * directly. Because LandingActivity is in another package, those fields must be public. The static
 * methods can also be called alone to set a single field.
 */
package app.di.landing;

import javax.inject.Provider;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingPresenter;

import app.analytics.ConsentNavigator;
import consent.LocationProvider;

public final class LandingActivityInjector implements dagger.MembersInjector<LandingActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<Storage> storageProvider;

  private final Provider<ConsentNavigator> navigatorProvider;

  private final Provider<LandingPresenter> landingPresenterProvider;

  private final Provider<LocationProvider> locationProviderProvider;

  public LandingActivityInjector(Provider<AnalyticsManager> analyticsManagerProvider, Provider<Session> sessionProvider, Provider<Storage> storageProvider, Provider<ConsentNavigator> navigatorProvider, Provider<LandingPresenter> landingPresenterProvider, Provider<LocationProvider> locationProviderProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
    this.navigatorProvider = navigatorProvider;
    this.landingPresenterProvider = landingPresenterProvider;
    this.locationProviderProvider = locationProviderProvider;
  }

  @Override
  public void injectMembers(LandingActivity instance) {
    // Fields are written in a fixed order: analytics manager, session, storage, consent navigator,
    // presenter, then location provider. Each Provider decides whether get() returns a new or a
    // shared instance.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectSession(instance, sessionProvider.get());
    injectStorage(instance, storageProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectLandingPresenter(instance, landingPresenterProvider.get());
    injectLocationProvider(instance, locationProviderProvider.get());
  }

  public static void injectAnalyticsManager(LandingActivity instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectSession(LandingActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectStorage(LandingActivity instance, Storage storage) {
    instance.storage = storage;
  }

  /**
   * The method name differs from the field it writes: the navigator goes into consentNavigator.
   */
  public static void injectNavigator(LandingActivity instance, ConsentNavigator navigator) {
    instance.consentNavigator = navigator;
  }

  /**
   * Writes the activity's presenter field.
   */
  public static void injectLandingPresenter(LandingActivity instance, LandingPresenter landingPresenter) {
    instance.presenter = landingPresenter;
  }

  public static void injectLocationProvider(LandingActivity instance, LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }
}
