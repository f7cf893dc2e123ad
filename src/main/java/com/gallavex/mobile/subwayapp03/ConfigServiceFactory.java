/*
 * Returns an ErrorMapper obtained from the module's createUserPlatform, which takes no inputs.
 * get() simply delegates to the static provideConfigService.
 */
package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.SubwayApplication.AppComponent.AppComponentModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.util.ErrorMapper;

public final class ConfigServiceFactory implements Provider<ErrorMapper> {
  public final AppComponentModule dependencies;

  public ConfigServiceFactory(AppComponentModule dependencies) {
    this.dependencies = dependencies;
  }

  public static ConfigServiceFactory create(AppComponentModule dependencies) {
    return new ConfigServiceFactory(dependencies);
  }

  public static ErrorMapper provideConfigService(AppComponentModule dependencies) {
    // The module result is null-checked; null becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(dependencies.createUserPlatform());
  }

  @Override
  public ErrorMapper get() {
    return provideConfigService(dependencies);
  }
}
