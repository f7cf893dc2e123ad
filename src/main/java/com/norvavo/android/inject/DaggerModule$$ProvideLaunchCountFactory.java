/*
 * Supplies LaunchCount by resolving a PreferencesStore and passing it to
 * DaggerModule.provideLaunchCount; a null result throws.
 */
package com.norvavo.android.inject;

import com.norvavo.android.common.LaunchCount;
import com.norvavo.android.util.PreferencesStore;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DaggerModule$$ProvideLaunchCountFactory implements Factory<LaunchCount> {
  private final DaggerModule module;
  private final Provider<PreferencesStore> preferencesStoreProvider;

  public DaggerModule$$ProvideLaunchCountFactory(DaggerModule module,
      Provider<PreferencesStore> preferencesStoreProvider) {
    this.module = module;
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  /**
   * The store is resolved from its provider first and then wrapped in a new LaunchCount. Two get
   * calls therefore produce two LaunchCount objects, even if the provider returns the same store.
   */
  @Override public LaunchCount get() {
    LaunchCount result = module.provideLaunchCount(preferencesStoreProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<LaunchCount> create(DaggerModule module,
      Provider<PreferencesStore> preferencesStoreProvider) {
    return new DaggerModule$$ProvideLaunchCountFactory(module, preferencesStoreProvider);
  }
}
