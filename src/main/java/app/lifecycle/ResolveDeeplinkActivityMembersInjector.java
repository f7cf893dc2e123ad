/*
 * Dagger members injector for ResolveDeeplinkActivity: it holds providers for the deeplink router,
 * session and storage, and injectMembers takes one instance from each and writes it into the
 * matching activity field through the static helpers, which can also be called directly to set one
 * field.
 */
package app.lifecycle;

import javax.inject.Provider;

import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.deeplink.DeeplinkRouter;
import com.gallavex.mobile.subwayapp03.ui.deeplink.ResolveDeeplinkActivity;

import dagger.MembersInjector;

public final class ResolveDeeplinkActivityMembersInjector implements MembersInjector<ResolveDeeplinkActivity> {
    private final Provider<DeeplinkRouter> deeplinkRouterProvider;

    private final Provider<Session> sessionProvider;

    private final Provider<Storage> storageProvider;

    /**
     * Stores the providers only; instances are fetched on each injectMembers call.
     */
    public ResolveDeeplinkActivityMembersInjector(Provider<DeeplinkRouter> deeplinkRouterProvider, Provider<Session> sessionProvider, Provider<Storage> storageProvider) {
        this.deeplinkRouterProvider = deeplinkRouterProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public void injectMembers(ResolveDeeplinkActivity instance) {
        // The router is set first, then session and storage; each helper is a plain assignment
        // with no null check.
        injectDeeplinkRouter(instance, deeplinkRouterProvider.get());
        injectSession(instance, sessionProvider.get());
        injectStorage(instance, storageProvider.get());
    }

    public static void injectDeeplinkRouter(ResolveDeeplinkActivity resolveDeeplinkActivity, DeeplinkRouter deeplinkRouter) {
        resolveDeeplinkActivity.deeplinkRouter = deeplinkRouter;
    }

    public static void injectSession(ResolveDeeplinkActivity resolveDeeplinkActivity, Session session) {
        resolveDeeplinkActivity.session = session;
    }

    public static void injectStorage(ResolveDeeplinkActivity resolveDeeplinkActivity, Storage storage) {
        resolveDeeplinkActivity.storage = storage;
    }

}
