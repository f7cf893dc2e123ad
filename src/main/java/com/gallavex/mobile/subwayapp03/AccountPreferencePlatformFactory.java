/*
 * Supplies the AccountPreferencePlatform that the module's createAccountPreferencePlatform builds
 * from a Session. The component keeps this factory behind a caching wrapper, so get() runs until
 * the first instance is stored. get() resolves the Session and delegates to the static
 * provideAccountPreferencePlatform.
 */
package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.SubwayApplication.AppComponent.AppComponentModule;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPreferencePlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AccountPreferencePlatformFactory implements Provider<AccountPreferencePlatform> {
  public final AppComponentModule dependencies;

  /**
   * The Session source, kept as a Provider so the Session is looked up only when get() runs, not
   * when the factory is built.
   */
  public final Provider<Session> sessionProvider;

  public AccountPreferencePlatformFactory(AppComponentModule dependencies,
      Provider<Session> sessionProvider) {
    this.dependencies = dependencies;
    this.sessionProvider = sessionProvider;
  }

  public static AccountPreferencePlatform provideAccountPreferencePlatform(
      AppComponentModule dependencies, Session session) {
    // A null result from the module is turned into a NullPointerException here instead of being
    // handed out.
    return Preconditions.checkNotNullFromProvides(dependencies.createAccountPreferencePlatform(session));
  }

  public static AccountPreferencePlatformFactory create(AppComponentModule dependencies,
      Provider<Session> sessionProvider) {
    return new AccountPreferencePlatformFactory(dependencies, sessionProvider);
  }

  @Override
  public AccountPreferencePlatform get() {
    return provideAccountPreferencePlatform(dependencies, sessionProvider.get());
  }
}
