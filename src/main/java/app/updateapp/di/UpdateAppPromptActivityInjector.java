package app.updateapp.di;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.updateapp.UpdateAppPresenter;
import com.gallavex.mobile.subwayapp03.ui.updateapp.UpdateAppPromptActivity;

/**
 * Assigns dependencies straight into the activity's fields; each method sets one field.
 */
public final class UpdateAppPromptActivityInjector implements dagger.MembersInjector<UpdateAppPromptActivity> {

  public static void injectAnalytics(UpdateAppPromptActivity instance, AnalyticsManager analytics) {
    instance.analyticsManager = analytics;
  }

  public static void injectSession(UpdateAppPromptActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectStorage(UpdateAppPromptActivity instance, Storage storage) {
    instance.storage = storage;
  }

  /**
   * Takes an Object and casts it to UpdateAppPresenter, so any other type throws
   * ClassCastException.
   */
  public static void injectPromptDialog(UpdateAppPromptActivity instance,
      Object promptDialog) {
    instance.presenter = (UpdateAppPresenter) promptDialog;
  }
}
