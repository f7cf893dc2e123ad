package app.storelocator;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderPresenter;

import dagger.MembersInjector;

/**
 * Field-injection helpers for StoreFinderActivity. Each one assigns one dependency directly onto
 * the activity's public field.
 */
public final class StoreFinderActivityInjector implements MembersInjector<StoreFinderActivity> {
    /**
     * Each setter overwrites its field without any null check.
     */
    public static void injectAnalyticsManager(StoreFinderActivity storeFinderActivity, AnalyticsManager analyticsManager) {
        storeFinderActivity.analyticsManager = analyticsManager;
    }

    public static void injectSession(StoreFinderActivity storeFinderActivity, Session session) {
        storeFinderActivity.session = session;
    }

    public static void injectPresenter(StoreFinderActivity storeFinderActivity, StoreFinderPresenter storeFinderPresenter) {
        storeFinderActivity.presenter = storeFinderPresenter;
    }

    public static void injectStorage(StoreFinderActivity storeFinderActivity, Storage storage) {
        storeFinderActivity.storage = storage;
    }
}
