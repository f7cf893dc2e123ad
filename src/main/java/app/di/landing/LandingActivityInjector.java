package app.di.landing;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingPresenter;

import app.analytics.ConsentNavigator;
import consent.LocationProvider;

/**
 * Static setters that write each dependency straight into the activity's fields. Any dependency
 * whose setter is never called stays null.
 */
public final class LandingActivityInjector implements dagger.MembersInjector<LandingActivity> {
  /**
   * Overwrites any value already present; there is no null check.
   */
  public static void injectAnalyticsManager(LandingActivity instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectSession(LandingActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectStorage(LandingActivity instance, Storage storage) {
    instance.storage = storage;
  }

  public static void injectNavigator(LandingActivity instance, ConsentNavigator navigator) {
    instance.consentNavigator = navigator;
  }

  public static void injectLandingPresenter(LandingActivity instance, LandingPresenter landingPresenter) {
    instance.presenter = landingPresenter;
  }

  public static void injectLocationProvider(LandingActivity instance, LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }
}
