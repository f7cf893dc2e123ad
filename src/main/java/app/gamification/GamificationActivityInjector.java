/*
 * Fills the gamification activity's presenter, session and storage fields from three providers.
 * injectMembers calls get on each provider once per injection, in that order. It passes each value
 * to a static setter that writes one field directly, so the activity must keep those fields
 * reachable from this class.
 */
package app.gamification;

import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.gamification.GamificationActivity;
import com.gallavex.mobile.subwayapp03.ui.gamification.GamificationPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Members injector of the gamification screen: its presenter, session and storage.
 */
public final class GamificationActivityInjector implements MembersInjector<GamificationActivity> {
    private final Provider<GamificationPresenter> presenterProvider;
    private final Provider<Session> sessionProvider;
    private final Provider<Storage> storageProvider;

    public GamificationActivityInjector(Provider<GamificationPresenter> presenterProvider, Provider<Session> sessionProvider, Provider<Storage> storageProvider) {
        this.presenterProvider = presenterProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public void injectMembers(GamificationActivity instance) {
        // Each provider is asked anew on every injection, so whether instances are shared depends
        // on how the providers are scoped.
        injectHelper(instance, presenterProvider.get());
        injectSession(instance, sessionProvider.get());
        injectStorage(instance, storageProvider.get());
    }

    /**
     * Writes the presenter field; the static setters also let a caller inject a single field
     * without a provider.
     */
    public static void injectHelper(GamificationActivity instance, GamificationPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSession(GamificationActivity instance, Session session) {
        instance.session = session;
    }

    public static void injectStorage(GamificationActivity instance, Storage storage) {
        instance.storage = storage;
    }
}
