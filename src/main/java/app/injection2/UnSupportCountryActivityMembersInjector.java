package app.injection2;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.azure.UnSupportCountryActivity;

import dagger.MembersInjector;

import app.account.AccountCreatePresenter;

/**
 * Static setters that each assign one injected dependency to one field of
 * UnSupportCountryActivity.
 */
public final class UnSupportCountryActivityMembersInjector implements MembersInjector<UnSupportCountryActivity> {
    public static void injectAnalyticsManager(UnSupportCountryActivity unSupportCountryActivity, AnalyticsManager analyticsManager) {
        unSupportCountryActivity.analyticsManager = analyticsManager;
    }

    public static void injectSession(UnSupportCountryActivity unSupportCountryActivity, Session session) {
        unSupportCountryActivity.session = session;
    }

    public static void injectStorage(UnSupportCountryActivity unSupportCountryActivity, Storage storage) {
        unSupportCountryActivity.storage = storage;
    }

    /**
     * The config field receives an AccountCreatePresenter, so anything reading config gets that
     * presenter.
     */
    public static void injectConfig(UnSupportCountryActivity unSupportCountryActivity, AccountCreatePresenter accountCreatePresenter) {
        unSupportCountryActivity.config = accountCreatePresenter;
    }

}
