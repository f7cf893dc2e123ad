/*
 * Dagger members injector for the store filter screen: it holds providers for the filter presenter
 * and the storage, and injectMembers takes one value from each and writes it to the activity's
 * public fields. The static helpers do the writes and can be called on their own.
 */
package injector;

import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.storefilter.StoreFilterActivity;
import com.gallavex.mobile.subwayapp03.ui.storefilter.StoreFilterPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Field injection of StoreFilterActivity: the presenter and the storage go onto the activity's
 * public fields.
 */
public final class StoreFilterActivityMembersInjector implements MembersInjector<StoreFilterActivity> {

    private final Provider<StoreFilterPresenter> presenterProvider;

    private final Provider<Storage> storageProvider;

    public StoreFilterActivityMembersInjector(Provider<StoreFilterPresenter> presenterProvider, Provider<Storage> storageProvider) {
        this.presenterProvider = presenterProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public void injectMembers(StoreFilterActivity instance) {
        // The presenter goes in before the storage; both must be set before the activity uses
        // them.
        injectPresenter(instance, presenterProvider.get());
        injectStorage(instance, storageProvider.get());
    }

    public static void injectPresenter(StoreFilterActivity instance, StoreFilterPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectStorage(StoreFilterActivity instance, Storage storage) {
        instance.storage = storage;
    }
}
