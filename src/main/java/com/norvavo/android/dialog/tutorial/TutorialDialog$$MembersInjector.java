/*
 * Fills the four non-private fields that a TutorialDialog reads when it decides whether to show
 * and records that it was seen, after first running the injector for ApplauseDialog. Providers are
 * only stored at construction and are asked for values on each injectMembers call. The dialog's
 * constructor asks DaggerInjector to inject it, so these fields are set before showIfNeeded or
 * show can run. A field made private, or moved out of the package, breaks the direct assignments
 * here.
 */
package com.norvavo.android.dialog.tutorial;

import com.norvavo.android.config.Configuration;
import com.norvavo.android.dialog.ApplauseDialog;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.protocol.model.BootstrapConfiguration;
import com.norvavo.android.util.PreferencesStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the ApplauseDialog injector first, then sets what decides whether the tutorial shows.
 */
public final class TutorialDialog$$MembersInjector implements MembersInjector<TutorialDialog> {
  private final MembersInjector<ApplauseDialog> supertypeInjector;
  private final Provider<Configuration> configurationProvider;
  private final Provider<PreferencesStore> preferencesStoreProvider;
  /**
   * Supplies the server setting that showIfNeeded checks first.
   */
  private final Provider<BootstrapConfiguration> bootstrapConfigurationProvider;
  private final Provider<ApiResponseCache> apiResponseCacheProvider;

  public TutorialDialog$$MembersInjector(MembersInjector<ApplauseDialog> supertypeInjector, Provider<Configuration> configurationProvider, Provider<PreferencesStore> preferencesStoreProvider, Provider<BootstrapConfiguration> bootstrapConfigurationProvider, Provider<ApiResponseCache> apiResponseCacheProvider) {
    this.supertypeInjector = supertypeInjector;
    this.configurationProvider = configurationProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.bootstrapConfigurationProvider = bootstrapConfigurationProvider;
    this.apiResponseCacheProvider = apiResponseCacheProvider;
  }

  @Override
  public void injectMembers(TutorialDialog instance) {
    // Null is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields of ApplauseDialog are set first, then the four declared by TutorialDialog.
    supertypeInjector.injectMembers(instance);
    instance.configuration = configurationProvider.get();
    instance.preferencesStore = preferencesStoreProvider.get();
    instance.bootstrapConfiguration = bootstrapConfigurationProvider.get();
    instance.apiResponseCache = apiResponseCacheProvider.get();
  }

  /**
   * Factory method that takes the same arguments as the constructor.
   */
  public static MembersInjector<TutorialDialog> create(MembersInjector<ApplauseDialog> supertypeInjector, Provider<Configuration> configurationProvider, Provider<PreferencesStore> preferencesStoreProvider, Provider<BootstrapConfiguration> bootstrapConfigurationProvider, Provider<ApiResponseCache> apiResponseCacheProvider) {
    return new TutorialDialog$$MembersInjector(supertypeInjector, configurationProvider, preferencesStoreProvider, bootstrapConfigurationProvider, apiResponseCacheProvider);
  }
}
