/*
 * Builds an AdobeAnalyticsPlatform through the module's createAdobeAnalyticsPlatform, giving it
 * the Storage binding. The Storage provider is stored at construction and only read inside get(),
 * so creating the factory never creates Storage. The static provideAdobeAnalyticsPlatform does the
 * actual module call.
 */
package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.SubwayApplication.AppComponent.AppComponentModule;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AdobeAnalyticsPlatform;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AdobeAnalyticsPlatformFactory implements Provider<AdobeAnalyticsPlatform> {
  public final AppComponentModule dependencies;

  public final Provider<Storage> storageProvider;

  public AdobeAnalyticsPlatformFactory(AppComponentModule dependencies,
      Provider<Storage> storageProvider) {
    this.dependencies = dependencies;
    this.storageProvider = storageProvider;
  }

  public static AdobeAnalyticsPlatform provideAdobeAnalyticsPlatform(
      AppComponentModule dependencies, Storage storage) {
    // Rejects a null module result with NullPointerException so the caller never caches null.
    return Preconditions.checkNotNullFromProvides(dependencies.createAdobeAnalyticsPlatform(storage));
  }

  public static AdobeAnalyticsPlatformFactory create(AppComponentModule dependencies,
      Provider<Storage> storageProvider) {
    return new AdobeAnalyticsPlatformFactory(dependencies, storageProvider);
  }

  @Override
  public AdobeAnalyticsPlatform get() {
    // Storage is resolved right before the module call, on each invocation of get().
    return provideAdobeAnalyticsPlatform(dependencies, storageProvider.get());
  }
}
