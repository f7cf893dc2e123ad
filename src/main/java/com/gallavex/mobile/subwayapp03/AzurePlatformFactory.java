/*
 * Supplies an AzurePlatform created by the module's createAzurePlatform from a Session and a
 * Storage. The two providers are kept unresolved until get(). get() then forwards the resolved
 * values to the static provideAzurePlatform, which guards against a null result.
 */
package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.SubwayApplication.AppComponent.AppComponentModule;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AzurePlatformFactory implements Provider<AzurePlatform> {
  public final AppComponentModule dependencies;

  public final Provider<Session> sessionProvider;

  public final Provider<Storage> storageProvider;

  public AzurePlatformFactory(AppComponentModule dependencies, Provider<Session> sessionProvider,
      Provider<Storage> storageProvider) {
    this.dependencies = dependencies;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
  }

  public static AzurePlatform provideAzurePlatform(AppComponentModule dependencies, Session session,
      Storage storage) {
    // Throws NullPointerException when the module yields null, so the azurePlatform binding in the
    // component always holds a real instance.
    return Preconditions.checkNotNullFromProvides(dependencies.createAzurePlatform(session, storage));
  }

  public static AzurePlatformFactory create(AppComponentModule dependencies,
      Provider<Session> sessionProvider, Provider<Storage> storageProvider) {
    return new AzurePlatformFactory(dependencies, sessionProvider, storageProvider);
  }

  @Override
  public AzurePlatform get() {
    // Both inputs are fetched afresh on every get(); reuse comes only from the caching wrapper
    // applied by the component.
    return provideAzurePlatform(dependencies, sessionProvider.get(), storageProvider.get());
  }
}
