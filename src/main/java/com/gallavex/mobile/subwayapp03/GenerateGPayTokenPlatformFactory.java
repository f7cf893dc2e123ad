/*
 * Supplies the GenerateGPayTokenPlatform that the module's createGPayTokenPlatform builds from a
 * Session. get() resolves the Session provider at call time and hands it to the static
 * provideGenerateGPayTokenPlatform.
 */
package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.SubwayApplication.AppComponent.AppComponentModule;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.ui.payment.saferpay.GenerateGPayTokenPlatform;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class GenerateGPayTokenPlatformFactory implements Provider<GenerateGPayTokenPlatform> {
  public final AppComponentModule dependencies;

  /**
   * Held unresolved so that building this factory never forces the Session to be created.
   */
  public final Provider<Session> sessionProvider;

  public GenerateGPayTokenPlatformFactory(AppComponentModule dependencies,
      Provider<Session> sessionProvider) {
    this.dependencies = dependencies;
    this.sessionProvider = sessionProvider;
  }

  public static GenerateGPayTokenPlatformFactory create(AppComponentModule dependencies,
      Provider<Session> sessionProvider) {
    return new GenerateGPayTokenPlatformFactory(dependencies, sessionProvider);
  }

  public static GenerateGPayTokenPlatform provideGenerateGPayTokenPlatform(
      AppComponentModule dependencies, Session session) {
    // NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(dependencies.createGPayTokenPlatform(session));
  }

  @Override
  public GenerateGPayTokenPlatform get() {
    // In the component, this runs only until the first instance is cached by the wrapper around
    // this factory.
    return provideGenerateGPayTokenPlatform(dependencies, sessionProvider.get());
  }
}
