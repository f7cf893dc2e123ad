package com.norvavo.android.navigation;

import android.content.Context;

import com.norvavo.android.common.AppInfo;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.executors.UiExecutor;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.util.monitor.WindowManagerWrapper;

import jj.b_2;
import lj.a_2;

/**
 * Fills NavigationCenter's package-private dependency fields, one provider per field.
 */
public final class NavigationCenter$$MembersInjector implements b_2<NavigationCenter> {
  private final a_2<Context> contextProvider;
  private final a_2<Configuration> configurationProvider;
  private final a_2<AppInfo> appInfoProvider;
  private final a_2<UiExecutor> uiExecutorProvider;
  private final a_2<WindowManagerWrapper> windowManagerWrapperProvider;
  private final a_2<ApiResponseCache> apiResponseCacheProvider;

  public NavigationCenter$$MembersInjector(a_2<Context> contextProvider, a_2<Configuration> configurationProvider, a_2<AppInfo> appInfoProvider, a_2<UiExecutor> uiExecutorProvider, a_2<WindowManagerWrapper> windowManagerWrapperProvider, a_2<ApiResponseCache> apiResponseCacheProvider) {  
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
    this.appInfoProvider = appInfoProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.windowManagerWrapperProvider = windowManagerWrapperProvider;
    this.apiResponseCacheProvider = apiResponseCacheProvider;
  }

  /**
   * Fails fast on a null instance instead of throwing part-way through the assignments. Each get()
   * is called once per injection, in field order. Whether a provider returns a shared or a fresh
   * object depends on how it was bound.
   */
  @Override public void injectMembers(NavigationCenter instance) {
    // Explicit check, so the error message names the null instance rather than the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.configuration = configurationProvider.get();
    instance.appInfo = appInfoProvider.get();
    instance.uiExecutor = uiExecutorProvider.get();
    instance.windowManagerWrapper = windowManagerWrapperProvider.get();
    instance.apiResponseCache = apiResponseCacheProvider.get();
  }

  public static b_2<NavigationCenter> create(a_2<Context> contextProvider, a_2<Configuration> configurationProvider, a_2<AppInfo> appInfoProvider, a_2<UiExecutor> uiExecutorProvider, a_2<WindowManagerWrapper> windowManagerWrapperProvider, a_2<ApiResponseCache> apiResponseCacheProvider) {
    return new NavigationCenter$$MembersInjector(contextProvider, configurationProvider, appInfoProvider, uiExecutorProvider, windowManagerWrapperProvider, apiResponseCacheProvider);
  }
}
