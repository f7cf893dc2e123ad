/*
 * Supplies a DarPlatform from the module's createDarPlatform, which needs no other binding. get()
 * delegates to the static provideDarPlatform.
 */
package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.SubwayApplication.AppComponent.AppComponentModule;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class DarPlatformFactory implements Provider<DarPlatform> {
  public final AppComponentModule dependencies;

  public DarPlatformFactory(AppComponentModule dependencies) {
    this.dependencies = dependencies;
  }

  public static DarPlatformFactory create(AppComponentModule dependencies) {
    return new DarPlatformFactory(dependencies);
  }

  public static DarPlatform provideDarPlatform(AppComponentModule dependencies) {
    // A null module result becomes a NullPointerException here, so no null is ever cached.
    return Preconditions.checkNotNullFromProvides(dependencies.createDarPlatform());
  }

  @Override
  public DarPlatform get() {
    return provideDarPlatform(dependencies);
  }
}
