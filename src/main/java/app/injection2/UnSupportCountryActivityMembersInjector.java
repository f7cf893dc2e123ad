/*
 * Dagger members injector for UnSupportCountryActivity: it keeps four providers and, on
 * injectMembers, takes one instance from each and writes it into the activity's analyticsManager,
 * session, storage and presenter fields through the static helpers. The helpers are public and
 * static, so a single field can also be set without going through the providers.
 */
package app.injection2;

import javax.inject.Provider;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.azure.UnSupportCountryActivity;

import dagger.MembersInjector;

import app.account.AccountCreatePresenter;

public final class UnSupportCountryActivityMembersInjector implements MembersInjector<UnSupportCountryActivity> {
    private final Provider<AnalyticsManager> analyticsManagerProvider;

    private final Provider<Session> sessionProvider;

    private final Provider<Storage> storageProvider;

    private final Provider<AccountCreatePresenter> accountCreatePresenterProvider;

    /**
     * Only stores the providers; no instance is requested until injectMembers.
     */
    public UnSupportCountryActivityMembersInjector(Provider<AnalyticsManager> analyticsManagerProvider, Provider<Session> sessionProvider, Provider<Storage> storageProvider, Provider<AccountCreatePresenter> accountCreatePresenterProvider) {
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
        this.accountCreatePresenterProvider = accountCreatePresenterProvider;
    }

    @Override
    public void injectMembers(UnSupportCountryActivity instance) {
        // The presenter is written last, after analytics, session and storage are already in place
        // on the activity.
        injectAnalyticsManager(instance, analyticsManagerProvider.get());
        injectSession(instance, sessionProvider.get());
        injectStorage(instance, storageProvider.get());
        injectConfig(instance, accountCreatePresenterProvider.get());
    }

    /**
     * Each static helper is a single assignment with no null check, so a null argument simply
     * clears that field.
     */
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
     * The config injection fills the presenter field with an AccountCreatePresenter, so
     * createPresenter returns it.
     */
    public static void injectConfig(UnSupportCountryActivity unSupportCountryActivity, AccountCreatePresenter accountCreatePresenter) {
        // Any presenter already in the field is replaced without being checked.
        unSupportCountryActivity.presenter = accountCreatePresenter;
    }

}
