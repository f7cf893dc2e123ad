/*
 * Builds IdentifyFinishedListener instances for the dependency-injection graph from four providers
 * plus a members injector. Each get() call asks every provider for a value and passes the values
 * to the constructor in the order navigation center, response cache, auth storage, login handler.
 * It then hands the new object to the members injector before returning it.
 */
package com.norvavo.android.logic;

import com.norvavo.android.auth.AuthStorage;
import com.norvavo.android.navigation.NavigationCenter;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.session.LoginHandler;

import dagger.internal.Factory;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentifyFinishedListener$$Factory implements Factory<IdentifyFinishedListener> {
  private final MembersInjector<IdentifyFinishedListener> membersInjector;
  private final Provider<NavigationCenter> navigationCenterProvider;
  private final Provider<ApiResponseCache> apiResponseCacheProvider;
  private final Provider<AuthStorage> authStorageProvider;
  private final Provider<LoginHandler> loginHandlerProvider;

  public IdentifyFinishedListener$$Factory(
      MembersInjector<IdentifyFinishedListener> membersInjector,
      Provider<NavigationCenter> navigationCenterProvider,
      Provider<ApiResponseCache> apiResponseCacheProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<LoginHandler> loginHandlerProvider) {
    this.membersInjector = membersInjector;
    this.navigationCenterProvider = navigationCenterProvider;
    this.apiResponseCacheProvider = apiResponseCacheProvider;
    this.authStorageProvider = authStorageProvider;
    this.loginHandlerProvider = loginHandlerProvider;
  }

  /**
   * A new listener is created on every call and none is cached here. Running injectMembers after
   * the constructor means each field can be assigned twice, once from the constructor arguments
   * and once by the injector. IdentifyFinishedListener$$MembersInjector, for example, calls every
   * provider again.
   */
  @Override public IdentifyFinishedListener get() {
    IdentifyFinishedListener instance = new IdentifyFinishedListener(
        navigationCenterProvider.get(), apiResponseCacheProvider.get(), authStorageProvider.get(), loginHandlerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut that is equivalent to calling the constructor with the same arguments.
   */
  public static Factory<IdentifyFinishedListener> create(
      MembersInjector<IdentifyFinishedListener> membersInjector,
      Provider<NavigationCenter> navigationCenterProvider,
      Provider<ApiResponseCache> apiResponseCacheProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<LoginHandler> loginHandlerProvider) {
    return new IdentifyFinishedListener$$Factory(membersInjector, navigationCenterProvider, apiResponseCacheProvider, authStorageProvider, loginHandlerProvider);
  }
}
