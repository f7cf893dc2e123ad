/*
 * Returns a LocationProvider obtained from the module's createConfigStore, which takes the Storage
 * binding. get() resolves Storage from its provider and passes it to the static
 * provideCryptoService.
 */
package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.SubwayApplication.AppComponent.AppComponentModule;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import consent.LocationProvider;

public final class CryptoServiceFactory implements Provider<LocationProvider> {
  public final AppComponentModule dependencies;

  public final Provider<Storage> storageProvider;

  public CryptoServiceFactory(AppComponentModule dependencies, Provider<Storage> storageProvider) {
    this.dependencies = dependencies;
    this.storageProvider = storageProvider;
  }

  public static CryptoServiceFactory create(AppComponentModule dependencies,
      Provider<Storage> storageProvider) {
    return new CryptoServiceFactory(dependencies, storageProvider);
  }

  public static LocationProvider provideCryptoService(AppComponentModule dependencies,
      Storage storage) {
    // A null result from createConfigStore is rejected with NullPointerException before it reaches
    // the component.
    return Preconditions.checkNotNullFromProvides(dependencies.createConfigStore(storage));
  }

  @Override
  public LocationProvider get() {
    // Storage is looked up at call time; in the component this is the single cached storage
    // instance.
    return provideCryptoService(dependencies, storageProvider.get());
  }
}
