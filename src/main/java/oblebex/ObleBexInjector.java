package oblebex;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.payment.oblebex.ObleBexActivity;
import com.gallavex.mobile.subwayapp03.ui.payment.oblebex.ObleBexFlowPresenter;

/**
 * Field injector for the card activity; each method writes one dependency into a public field,
 * replacing any earlier value.
 */
public final class ObleBexInjector implements dagger.MembersInjector<ObleBexActivity> {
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
