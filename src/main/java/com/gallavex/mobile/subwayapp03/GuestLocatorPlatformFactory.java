/*
 * Builds a GuestLocatorPlatform through the module's createGuestLocatorPlatform from the Session
 * binding. The Session provider is stored at construction and read only inside get(). get() then
 * hands the Session to the static provideGuestLocatorPlatform.
 */
package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.SubwayApplication.AppComponent.AppComponentModule;
import com.gallavex.mobile.subwayapp03.model.platform.guestlocatorsearch.GuestLocatorPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class GuestLocatorPlatformFactory implements Provider<GuestLocatorPlatform> {
  public final AppComponentModule dependencies;

  public final Provider<Session> sessionProvider;

  public GuestLocatorPlatformFactory(AppComponentModule dependencies,
      Provider<Session> sessionProvider) {
    this.dependencies = dependencies;
    this.sessionProvider = sessionProvider;
  }

  public static GuestLocatorPlatformFactory create(AppComponentModule dependencies,
      Provider<Session> sessionProvider) {
    return new GuestLocatorPlatformFactory(dependencies, sessionProvider);
  }

  public static GuestLocatorPlatform provideGuestLocatorPlatform(
      AppComponentModule dependencies, Session session) {
    // A null module result is converted into a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(dependencies.createGuestLocatorPlatform(session));
  }

  @Override
  public GuestLocatorPlatform get() {
    // Each call fetches the Session anew; reuse of the platform comes from the component's caching
    // wrapper.
    return provideGuestLocatorPlatform(dependencies, sessionProvider.get());
  }
}
