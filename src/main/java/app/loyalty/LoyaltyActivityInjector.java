package app.loyalty;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.loyalty.LoyaltyActivity;
import com.gallavex.mobile.subwayapp03.ui.loyalty.LoyaltyPresenter;

import dagger.MembersInjector;

public final class LoyaltyActivityInjector implements MembersInjector<LoyaltyActivity> {
  /**
   * Static setters that assign injected dependencies directly into the activity's fields.
   */
  public static void injectAnalytics(LoyaltyActivity instance, AnalyticsManager analytics) {
    instance.analyticsManager = analytics;
  }

  public static void injectStorage(LoyaltyActivity instance, Storage storage) {
    instance.storage = storage;
  }

  /**
   * The presenter is stored in presenter13.
   */
  public static void injectWallet(LoyaltyActivity instance, LoyaltyPresenter viewModel) {
    instance.presenter13 = viewModel;
  }

  public static void injectSession(LoyaltyActivity instance, Session session) {
    instance.session = session;
  }
}
