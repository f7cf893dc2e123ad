/*
 * Dagger members injector for CustomizerActivity that takes a presenter and a storage object from
 * its providers and assigns them to the activity's fields. injectMembers runs both steps,
 * presenter first, and the static helpers let generated code assign either field on its own.
 */
package injection;

import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.customizer.CustomizerActivity;
import com.gallavex.mobile.subwayapp03.ui.customizer.CustomizerContract;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Field injection of CustomizerActivity: its presenter and storage fields.
 */
public final class CustomizerInjector implements MembersInjector<CustomizerActivity> {

    /**
     * The presenter is typed by its contract interface, so any implementation the graph binds can
     * be injected.
     */
    private final Provider<CustomizerContract> presenterProvider;

    private final Provider<Storage> storageProvider;

    public CustomizerInjector(Provider<CustomizerContract> presenterProvider, Provider<Storage> storageProvider) {
        this.presenterProvider = presenterProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public void injectMembers(CustomizerActivity instance) {
        injectPresenter(instance, presenterProvider.get());
        injectStorage(instance, storageProvider.get());
    }

    public static void injectPresenter(CustomizerActivity instance, CustomizerContract presenter) {
        instance.presenter = presenter;
    }

    public static void injectStorage(CustomizerActivity instance, Storage storage) {
        instance.storage = storage;
    }
}
