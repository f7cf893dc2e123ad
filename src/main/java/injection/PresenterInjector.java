package injection;

import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.ui.storefinder.storedetails.StoreDetailsPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Field injection of the store detail presenter: the session goes onto its public field after the
 * presenter is built.
 */
public final class PresenterInjector implements MembersInjector<StoreDetailsPresenter> {

    private final Provider<Session> sessionProvider;

    public PresenterInjector(Provider<Session> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public void injectMembers(StoreDetailsPresenter instance) {
        injectSession(instance, sessionProvider.get());
    }

    public static void injectSession(StoreDetailsPresenter instance, Session session) {
        instance.session = session;
    }
}
