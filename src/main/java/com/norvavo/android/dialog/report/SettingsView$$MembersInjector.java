/*
 * Fills the non-private collaborator fields of a SettingsView from providers handed over once at
 * construction. The static create method and the constructor only store the providers. Nothing is
 * resolved until injectMembers runs, and each run asks every provider again. The fields are
 * assigned directly from this class in the same package, so making any of them private, or moving
 * the view to another package, breaks this injector.
 */
package com.norvavo.android.dialog.report;

import android.widget.LinearLayout;

import com.norvavo.android.auth.AuthStorage;
import com.norvavo.android.common.AppInfo;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.dialog.tutorial.TutorialDialog;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.util.PreferencesStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the LinearLayout injector first, then sets the six collaborators of the settings view.
 */
public final class SettingsView$$MembersInjector implements MembersInjector<SettingsView> {
  /**
   * Sets the fields declared by the view's superclasses. It is always called before the view's own
   * fields are assigned.
   */
  private final MembersInjector<LinearLayout> supertypeInjector;
  private final Provider<TutorialDialog> tutorialDialogProvider;
  private final Provider<Configuration> configurationProvider;
  private final Provider<PreferencesStore> preferencesStoreProvider;
  private final Provider<AuthStorage> authStorageProvider;
  private final Provider<AppInfo> appInfoProvider;
  private final Provider<ApiResponseCache> apiResponseCacheProvider;

  public SettingsView$$MembersInjector(MembersInjector<LinearLayout> supertypeInjector, Provider<TutorialDialog> tutorialDialogProvider, Provider<Configuration> configurationProvider, Provider<PreferencesStore> preferencesStoreProvider, Provider<AuthStorage> authStorageProvider, Provider<AppInfo> appInfoProvider, Provider<ApiResponseCache> apiResponseCacheProvider) {
    this.supertypeInjector = supertypeInjector;
    this.tutorialDialogProvider = tutorialDialogProvider;
    this.configurationProvider = configurationProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.authStorageProvider = authStorageProvider;
    this.appInfoProvider = appInfoProvider;
    this.apiResponseCacheProvider = apiResponseCacheProvider;
  }

  @Override
  public void injectMembers(SettingsView instance) {
    // Injecting into null fails at once with a clear message, instead of failing later inside a
    // provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass step comes first. The six assignments below then fill the fields that
    // SettingsView declares itself.
    supertypeInjector.injectMembers(instance);
    // Each get happens once per injection, so whether two views share one TutorialDialog depends
    // on how the provider is bound.
    instance.tutorialDialog = tutorialDialogProvider.get();
    instance.configuration = configurationProvider.get();
    instance.preferencesStore = preferencesStoreProvider.get();
    instance.authStorage = authStorageProvider.get();
    instance.appInfo = appInfoProvider.get();
    instance.apiResponseCache = apiResponseCacheProvider.get();
  }

  /**
   * Takes the same arguments as the constructor; the graph can call either one to build the
   * injector.
   */
  public static MembersInjector<SettingsView> create(MembersInjector<LinearLayout> supertypeInjector, Provider<TutorialDialog> tutorialDialogProvider, Provider<Configuration> configurationProvider, Provider<PreferencesStore> preferencesStoreProvider, Provider<AuthStorage> authStorageProvider, Provider<AppInfo> appInfoProvider, Provider<ApiResponseCache> apiResponseCacheProvider) {
    return new SettingsView$$MembersInjector(supertypeInjector, tutorialDialogProvider, configurationProvider, preferencesStoreProvider, authStorageProvider, appInfoProvider, apiResponseCacheProvider);
  }
}
