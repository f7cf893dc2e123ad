/*
 * Supplies the LDConfig from the module's createLaunchDarklyConfig, which needs no other binding.
 * get() delegates to the static provideLaunchDarklyConfig.
 */
package com.gallavex.mobile.subwayapp03;

import com.launchdarkly.sdk.android.LDConfig;
import com.gallavex.mobile.subwayapp03.SubwayApplication.AppComponent.AppComponentModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LaunchDarklyConfigFactory implements Provider<LDConfig> {
  public final AppComponentModule dependencies;

  public LaunchDarklyConfigFactory(AppComponentModule dependencies) {
    this.dependencies = dependencies;
  }

  public static LaunchDarklyConfigFactory create(AppComponentModule dependencies) {
    return new LaunchDarklyConfigFactory(dependencies);
  }

  public static LDConfig provideLaunchDarklyConfig(AppComponentModule dependencies) {
    // If the module returns null, this throws NullPointerException, so the client factory never
    // receives a null config.
    return Preconditions.checkNotNullFromProvides(dependencies.createLaunchDarklyConfig());
  }

  @Override
  public LDConfig get() {
    return provideLaunchDarklyConfig(dependencies);
  }
}
