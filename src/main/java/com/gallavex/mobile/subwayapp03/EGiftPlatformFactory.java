/*
 * Builds an EGiftPlatform through the module's createEGiftPlatform, using the Session and Storage
 * bindings. Both are held as providers and resolved only when get() runs. get() then passes them
 * to the static provideEGiftPlatform, which rejects a null result.
 */
package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.SubwayApplication.AppComponent.AppComponentModule;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.EGiftPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class EGiftPlatformFactory implements Provider<EGiftPlatform> {
  public final AppComponentModule dependencies;

  public final Provider<Session> sessionProvider;

  public final Provider<Storage> storageProvider;

  public EGiftPlatformFactory(AppComponentModule dependencies, Provider<Session> sessionProvider,
      Provider<Storage> storageProvider) {
    this.dependencies = dependencies;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
  }

  public static EGiftPlatformFactory create(AppComponentModule dependencies,
      Provider<Session> sessionProvider, Provider<Storage> storageProvider) {
    return new EGiftPlatformFactory(dependencies, sessionProvider, storageProvider);
  }

  public static EGiftPlatform provideEGiftPlatform(AppComponentModule dependencies,
      Session session, Storage storage) {
    // Throws NullPointerException when the module returns null, so the component's eGiftPlatform
    // cache is never filled with null.
    return Preconditions.checkNotNullFromProvides(dependencies.createEGiftPlatform(session, storage));
  }

  @Override
  public EGiftPlatform get() {
    // The Session is fetched before the Storage, following the left-to-right order in which Java
    // evaluates arguments.
    return provideEGiftPlatform(dependencies, sessionProvider.get(), storageProvider.get());
  }
}
