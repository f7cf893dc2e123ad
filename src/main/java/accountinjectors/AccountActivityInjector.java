/*
 * Sets the account screen's presenter, session and analytics manager from three providers.
 * injectMembers takes one value from each provider per call and passes it to a static setter,
 * which assigns the screen's field directly. The setters can also be called alone to set a single
 * field.
 */
package accountinjectors;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.ui.account.AccountActivity;
import com.gallavex.mobile.subwayapp03.ui.account.AccountPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Members injector of the account screen: its presenter, session and analytics.
 */
public final class AccountActivityInjector implements MembersInjector<AccountActivity> {
    /**
     * Providers are held instead of values, so each injectMembers call gets whatever its provider
     * returns at that moment.
     */
    private final Provider<AccountPresenter> presenterProvider;
    private final Provider<Session> sessionProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;

    public AccountActivityInjector(Provider<AccountPresenter> presenterProvider, Provider<Session> sessionProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.sessionProvider = sessionProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    @Override
    public void injectMembers(AccountActivity instance) {
        // Fields are set in the order presenter, session, analytics manager, with one get per
        // provider per call.
        injectPresenter(instance, presenterProvider.get());
        injectSession(instance, sessionProvider.get());
        injectAnalyticsManager(instance, analyticsManagerProvider.get());
    }

    public static void injectPresenter(AccountActivity instance, AccountPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSession(AccountActivity instance, Session session) {
        instance.session = session;
    }

    public static void injectAnalyticsManager(AccountActivity instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
