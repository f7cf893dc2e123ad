/*
 * Copies three provided dependencies into the fields of a DealsActivity, in the form Dagger uses
 * for members injection. The injector holds one provider per field. injectMembers asks each
 * provider for a value on every call and passes it to a static setter. Those setters can also be
 * called on their own with values that are already built.
 */
package app.deals2;

import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.deals.DealsActivity;
import com.gallavex.mobile.subwayapp03.ui.deals.DealsFilter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DealsActivityMembersInjector implements MembersInjector<DealsActivity> {
    private final Provider<DealsFilter> dealsFilterProvider;

    private final Provider<Session> sessionProvider;

    private final Provider<Storage> storageProvider;

    public DealsActivityMembersInjector(Provider<DealsFilter> dealsFilterProvider, Provider<Session> sessionProvider, Provider<Storage> storageProvider) {
        this.dealsFilterProvider = dealsFilterProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
    }

    public static MembersInjector<DealsActivity> create(Provider<DealsFilter> dealsFilterProvider, Provider<Session> sessionProvider, Provider<Storage> storageProvider) {
        return new DealsActivityMembersInjector(dealsFilterProvider, sessionProvider, storageProvider);
    }

    @Override
    public void injectMembers(DealsActivity instance) {
        // Values are fetched in this order: filter, then session, then storage. Whether each call
        // yields a new object or a shared one depends on the provider's scope.
        injectDealsFilter(instance, dealsFilterProvider.get());
        injectSession(instance, sessionProvider.get());
        injectStorage(instance, storageProvider.get());
    }


    public static void injectDealsFilter(DealsActivity dealsActivity, DealsFilter dealsFilter) {
        // The DealsFilter goes into the field named presenter10. The activity lives in another
        // package, so the fields these setters write must be public.
        dealsActivity.presenter10 = dealsFilter;
    }
    public static void injectSession(DealsActivity dealsActivity, Session session) {
        dealsActivity.session = session;
    }
    public static void injectStorage(DealsActivity dealsActivity, Storage storage) {
        dealsActivity.storage = storage;
    }
}
