package injection;

import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.ui.account.purchasehistory.PurchaseHistoryPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Field injection of the purchase history presenter: the session goes onto its public field after
 * the presenter is built.
 */
public final class BasePresenterInjector implements MembersInjector<PurchaseHistoryPresenter> {

    private final Provider<Session> sessionProvider;

    public BasePresenterInjector(Provider<Session> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public void injectMembers(PurchaseHistoryPresenter instance) {
        injectSession(instance, sessionProvider.get());
    }

    public static void injectSession(PurchaseHistoryPresenter instance, Session session) {
        instance.session = session;
    }
}
