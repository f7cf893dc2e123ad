/*
 * Builds the LaunchDarkly LDClient through the module's createLaunchDarklyClient, from the Storage
 * binding and an LDConfig binding. Both are held as providers and resolved inside get(). In the
 * component, the config provider is the cached launchDarklyConfig, so the client receives that
 * single config object.
 */
package com.gallavex.mobile.subwayapp03;

import com.launchdarkly.sdk.android.LDClient;
import com.launchdarkly.sdk.android.LDConfig;
import com.gallavex.mobile.subwayapp03.SubwayApplication.AppComponent.AppComponentModule;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LaunchDarklyClientFactory implements Provider<LDClient> {
  public final AppComponentModule dependencies;

  public final Provider<Storage> storageProvider;

  /**
   * This provider must already exist when the factory is created; the component therefore assigns
   * the config binding before this one.
   */
  public final Provider<LDConfig> launchDarklyConfigProvider;

  public LaunchDarklyClientFactory(AppComponentModule dependencies,
      Provider<Storage> storageProvider, Provider<LDConfig> launchDarklyConfigProvider) {
    this.dependencies = dependencies;
    this.storageProvider = storageProvider;
    this.launchDarklyConfigProvider = launchDarklyConfigProvider;
  }

  public static LaunchDarklyClientFactory create(AppComponentModule dependencies,
      Provider<Storage> storageProvider,
      Provider<LDConfig> launchDarklyConfigProvider) {
    return new LaunchDarklyClientFactory(dependencies, storageProvider, launchDarklyConfigProvider);
  }

  public static LDClient provideLaunchDarklyClient(AppComponentModule dependencies,
      Storage storage, LDConfig launchDarklyConfig) {
    // A null client from the module is rejected with NullPointerException before it can be cached.
    return Preconditions.checkNotNullFromProvides(dependencies.createLaunchDarklyClient(storage, launchDarklyConfig));
  }

  @Override
  public LDClient get() {
    // Storage is resolved first and then the config, following argument order.
    return provideLaunchDarklyClient(dependencies, storageProvider.get(), launchDarklyConfigProvider.get());
  }
}
