/*
 * Fills the six dependency fields of a NavigationCenter from dagger Providers. The providers are
 * captured once, through the constructor or the static create method. Each injectMembers call asks
 * every provider again, so whether two instances share a dependency depends on the provider's own
 * scoping. The fields are written directly, which works because they are package-private and this
 * class sits in NavigationCenter's package.
 */
package com.norvavo.android.navigation;

import android.content.Context;

import com.norvavo.android.common.AppInfo;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.executors.UiExecutor;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.util.monitor.WindowManagerWrapper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NavigationCenter$$MembersInjector implements MembersInjector<NavigationCenter> {
  private final Provider<Context> contextProvider;
  private final Provider<Configuration> configurationProvider;
  private final Provider<AppInfo> appInfoProvider;
  private final Provider<UiExecutor> uiExecutorProvider;
  private final Provider<WindowManagerWrapper> windowManagerWrapperProvider;
  private final Provider<ApiResponseCache> apiResponseCacheProvider;

  public NavigationCenter$$MembersInjector(Provider<Context> contextProvider, Provider<Configuration> configurationProvider, Provider<AppInfo> appInfoProvider, Provider<UiExecutor> uiExecutorProvider, Provider<WindowManagerWrapper> windowManagerWrapperProvider, Provider<ApiResponseCache> apiResponseCacheProvider) {  
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
    this.appInfoProvider = appInfoProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.windowManagerWrapperProvider = windowManagerWrapperProvider;
    this.apiResponseCacheProvider = apiResponseCacheProvider;
  }

  @Override public void injectMembers(NavigationCenter instance) {
    // A null target fails fast, before any provider is asked for a value that would be discarded.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Fields are set in declaration order; if a provider throws, the fields after it keep whatever
    // values they already held.
    instance.context = contextProvider.get();
    instance.configuration = configurationProvider.get();
    instance.appInfo = appInfoProvider.get();
    instance.uiExecutor = uiExecutorProvider.get();
    instance.windowManagerWrapper = windowManagerWrapperProvider.get();
    instance.apiResponseCache = apiResponseCacheProvider.get();
  }

  public static MembersInjector<NavigationCenter> create(Provider<Context> contextProvider, Provider<Configuration> configurationProvider, Provider<AppInfo> appInfoProvider, Provider<UiExecutor> uiExecutorProvider, Provider<WindowManagerWrapper> windowManagerWrapperProvider, Provider<ApiResponseCache> apiResponseCacheProvider) {
    return new NavigationCenter$$MembersInjector(contextProvider, configurationProvider, appInfoProvider, uiExecutorProvider, windowManagerWrapperProvider, apiResponseCacheProvider);
  }
}
