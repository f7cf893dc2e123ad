/*
 * Builds an AppConfigPlatform from both the Session and the Storage bindings via the module's
 * createAppConfigPlatform. Both inputs are held as providers and resolved only inside get(). get()
 * then hands them to the static provideAppConfigPlatform, which rejects a null result.
 */
package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.SubwayApplication.AppComponent.AppComponentModule;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AppConfigPlatformFactory implements Provider<AppConfigPlatform> {
  public final AppComponentModule dependencies;

  public final Provider<Session> sessionProvider;

  public final Provider<Storage> storageProvider;

  public AppConfigPlatformFactory(AppComponentModule dependencies,
      Provider<Session> sessionProvider, Provider<Storage> storageProvider) {
    this.dependencies = dependencies;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
  }

  public static AppConfigPlatform provideAppConfigPlatform(AppComponentModule dependencies,
      Session session, Storage storage) {
    // NullPointerException is thrown here if the module returns null, so the component never
    // caches a null platform.
    return Preconditions.checkNotNullFromProvides(dependencies.createAppConfigPlatform(session, storage));
  }

  public static AppConfigPlatformFactory create(AppComponentModule dependencies,
      Provider<Session> sessionProvider, Provider<Storage> storageProvider) {
    return new AppConfigPlatformFactory(dependencies, sessionProvider, storageProvider);
  }

  @Override
  public AppConfigPlatform get() {
    // Java evaluates arguments left to right, so the Session provider is asked before the Storage
    // provider on every call.
    return provideAppConfigPlatform(dependencies, sessionProvider.get(), storageProvider.get());
  }
}
