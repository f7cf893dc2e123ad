/*
 * Produces an AnalyticsManager by calling the module's createAnalyticsManager with the Storage
 * binding. get() pulls Storage from its provider and passes it to the static
 * provideAnalyticsManager. That static method checks the result for null.
 */
package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.SubwayApplication.AppComponent.AppComponentModule;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AnalyticsManagerFactory implements Provider<AnalyticsManager> {
  public final AppComponentModule dependencies;

  public final Provider<Storage> storageProvider;

  public AnalyticsManagerFactory(AppComponentModule dependencies,
      Provider<Storage> storageProvider) {
    this.dependencies = dependencies;
    this.storageProvider = storageProvider;
  }

  public static AnalyticsManager provideAnalyticsManager(AppComponentModule dependencies,
      Storage storage) {
    // If the module hands back null, this throws NullPointerException at creation time rather than
    // failing later at a use site.
    return Preconditions.checkNotNullFromProvides(dependencies.createAnalyticsManager(storage));
  }

  public static AnalyticsManagerFactory create(AppComponentModule dependencies,
      Provider<Storage> storageProvider) {
    return new AnalyticsManagerFactory(dependencies, storageProvider);
  }

  @Override
  public AnalyticsManager get() {
    // Storage comes from the provider given to create(); in the component that provider is the
    // shared, cached storage binding.
    return provideAnalyticsManager(dependencies, storageProvider.get());
  }
}
