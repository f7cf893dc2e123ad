/*
 * Supplies Storage from the module's createStorage, with no inputs of its own. That makes it the
 * starting point of the other bindings in the component that take Storage.
 */
package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.SubwayApplication.AppComponent.AppComponentModule;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class StorageFactory implements Provider<Storage> {
  public final AppComponentModule dependencies;

  public StorageFactory(AppComponentModule dependencies) {
    this.dependencies = dependencies;
  }

  public static StorageFactory create(AppComponentModule dependencies) {
    return new StorageFactory(dependencies);
  }

  public static Storage provideStorage(AppComponentModule dependencies) {
    // A null Storage from the module is rejected with NullPointerException before any dependent
    // binding can receive it.
    return Preconditions.checkNotNullFromProvides(dependencies.createStorage());
  }

  @Override
  public Storage get() {
    return provideStorage(dependencies);
  }
}
