/*
 * Builds the AppConfigPlatformGuest object through the module's createAppConfigPlatformGuest, from
 * the Session and Storage bindings. This is separate from the AppConfigPlatform binding, and both
 * draw on the same two providers in the component. get() resolves both inputs and passes them to
 * the static provideAppConfigPlatformGuest.
 */
package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.SubwayApplication.AppComponent.AppComponentModule;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatformGuest;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AppConfigPlatformGuestFactory implements Provider<AppConfigPlatformGuest> {
  public final AppComponentModule dependencies;

  public final Provider<Session> sessionProvider;

  public final Provider<Storage> storageProvider;

  public AppConfigPlatformGuestFactory(AppComponentModule dependencies,
      Provider<Session> sessionProvider, Provider<Storage> storageProvider) {
    this.dependencies = dependencies;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
  }

  public static AppConfigPlatformGuest provideAppConfigPlatformGuest(
      AppComponentModule dependencies, Session session, Storage storage) {
    // A null return from the module is rejected with NullPointerException before it can be cached.
    return Preconditions.checkNotNullFromProvides(dependencies.createAppConfigPlatformGuest(session, storage));
  }

  public static AppConfigPlatformGuestFactory create(AppComponentModule dependencies,
      Provider<Session> sessionProvider, Provider<Storage> storageProvider) {
    return new AppConfigPlatformGuestFactory(dependencies, sessionProvider, storageProvider);
  }

  @Override
  public AppConfigPlatformGuest get() {
    // Session is resolved first, then Storage, following Java's left-to-right argument order.
    return provideAppConfigPlatformGuest(dependencies, sessionProvider.get(), storageProvider.get());
  }
}
