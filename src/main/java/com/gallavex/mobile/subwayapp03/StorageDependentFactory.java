/*
 * Dagger factory that yields a ConsentNavigator. The get method resolves a Storage and passes it
 * to the module's createDarConfig through the static provideStorageDependent, which null-checks
 * the result. Each get repeats the storage lookup and the module call, since nothing is cached.
 */
package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import app.analytics.ConsentNavigator;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class StorageDependentFactory implements Factory<ConsentNavigator> {
    public final SubwayApplication.AppComponent.AppComponentModule component;
    public final Provider<Storage>    storageProvider;
    
    public StorageDependentFactory(final SubwayApplication.AppComponent.AppComponentModule component, final Provider<Storage> storageProvider) {
        this.component = component;
        this.storageProvider = storageProvider;
    }
    
    public static StorageDependentFactory create(final SubwayApplication.AppComponent.AppComponentModule component, final Provider<Storage> storageProvider) {
        return new StorageDependentFactory(component, storageProvider);
    }
    
    public static ConsentNavigator provideStorageDependent(final SubwayApplication.AppComponent.AppComponentModule component, final Storage storage) {
        // The module method behind the ConsentNavigator binding is createDarConfig; a null return
        // raises NullPointerException.
        return Preconditions.checkNotNull(component.createDarConfig(storage));
    }
    
    @Override
    public ConsentNavigator get() {
        return provideStorageDependent(this.component, this.storageProvider.get());
    }
}
