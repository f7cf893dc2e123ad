/*
 * Dagger factory that supplies an SslPinningSocketFactory from a stored AppComponentModule. create
 * wraps the module, and each get() goes through the static provide method, which calls the
 * module's createSslPinningSocketFactory. No result is cached here, so every get() constructs a
 * new socket factory.
 */
package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.model.platform.SslPinningSocketFactory;

public final class SslPinningSocketFactoryProvider implements dagger.internal.Factory {
  public final SubwayApplication.AppComponent.AppComponentModule moduleBinding;

  public SslPinningSocketFactoryProvider(SubwayApplication.AppComponent.AppComponentModule moduleBinding) {
    this.moduleBinding = moduleBinding;
  }

  @Override
  public SslPinningSocketFactory get() {
    return provideSslPinningSocketFactory(moduleBinding);
  }

  public static SslPinningSocketFactoryProvider create(
      SubwayApplication.AppComponent.AppComponentModule moduleBinding) {
    return new SslPinningSocketFactoryProvider(moduleBinding);
  }

  public static SslPinningSocketFactory provideSslPinningSocketFactory(
      SubwayApplication.AppComponent.AppComponentModule instance) {
    // The module method may return null when socket factory construction fails, so this result
    // passes through dagger.internal.Preconditions.checkNotNullFromProvides, which receives that value unchanged.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createSslPinningSocketFactory());
  }
}
