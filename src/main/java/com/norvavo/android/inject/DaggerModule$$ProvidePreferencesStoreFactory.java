/*
 * Supplies PreferencesStore by resolving a Context, an AppInfo and an SdkExecutor and passing all
 * three to DaggerModule.providePreferencesStore.
 */
package com.norvavo.android.inject;

import android.content.Context;

import com.norvavo.android.common.AppInfo;
import com.norvavo.android.executors.SdkExecutor;
import com.norvavo.android.util.PreferencesStore;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DaggerModule$$ProvidePreferencesStoreFactory implements Factory<PreferencesStore> {
  private final DaggerModule module;
  private final Provider<Context> contextProvider;
  private final Provider<AppInfo> appInfoProvider;
  private final Provider<SdkExecutor> sdkExecutorProvider;

  public DaggerModule$$ProvidePreferencesStoreFactory(DaggerModule module,
      Provider<Context> contextProvider, Provider<AppInfo> appInfoProvider,
      Provider<SdkExecutor> sdkExecutorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appInfoProvider = appInfoProvider;
    this.sdkExecutorProvider = sdkExecutorProvider;
  }

  /**
   * Arguments resolve in the order context, app info, SDK executor; an exception from one provider
   * stops the call before later providers run or the store is built. Each successful call builds a
   * new PreferencesStore from the three, and a null result throws NullPointerException.
   */
  @Override public PreferencesStore get() {
    PreferencesStore result = module.providePreferencesStore(contextProvider.get(), appInfoProvider.get(), sdkExecutorProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<PreferencesStore> create(DaggerModule module,
      Provider<Context> contextProvider, Provider<AppInfo> appInfoProvider,
      Provider<SdkExecutor> sdkExecutorProvider) {
    return new DaggerModule$$ProvidePreferencesStoreFactory(module, contextProvider, appInfoProvider, sdkExecutorProvider);
  }
}
