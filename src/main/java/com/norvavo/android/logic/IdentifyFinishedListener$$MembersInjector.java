/*
 * Sets the four dependency fields of an existing IdentifyFinishedListener from providers. The
 * fields are package-private, which lets this class assign them directly from the same package.
 * Each injectMembers call invokes get() on every provider and overwrites whatever the constructor
 * stored in those fields.
 */
package com.norvavo.android.logic;

import com.norvavo.android.auth.AuthStorage;
import com.norvavo.android.navigation.NavigationCenter;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.session.LoginHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentifyFinishedListener$$MembersInjector
    implements MembersInjector<IdentifyFinishedListener> {
  private final Provider<NavigationCenter> navigationCenterProvider;
  private final Provider<ApiResponseCache> apiResponseCacheProvider;
  private final Provider<AuthStorage> authStorageProvider;
  private final Provider<LoginHandler> loginHandlerProvider;

  public IdentifyFinishedListener$$MembersInjector(
      Provider<NavigationCenter> navigationCenterProvider,
      Provider<ApiResponseCache> apiResponseCacheProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<LoginHandler> loginHandlerProvider) {
    this.navigationCenterProvider = navigationCenterProvider;
    this.apiResponseCacheProvider = apiResponseCacheProvider;
    this.authStorageProvider = authStorageProvider;
    this.loginHandlerProvider = loginHandlerProvider;
  }

  @Override public void injectMembers(IdentifyFinishedListener instance) {
    // A null target fails with NullPointerException before any provider is called, so no provider
    // is touched for a missing instance.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    instance.navigationCenter = navigationCenterProvider.get();
    instance.apiResponseCache = apiResponseCacheProvider.get();
    instance.authStorage = authStorageProvider.get();
    instance.loginHandler = loginHandlerProvider.get();
  }

  /**
   * Static shortcut that is equivalent to calling the constructor with the same four providers.
   */
  public static MembersInjector<IdentifyFinishedListener> create(
      Provider<NavigationCenter> navigationCenterProvider,
      Provider<ApiResponseCache> apiResponseCacheProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<LoginHandler> loginHandlerProvider) {
    return new IdentifyFinishedListener$$MembersInjector(navigationCenterProvider, apiResponseCacheProvider, authStorageProvider, loginHandlerProvider);
  }
}
