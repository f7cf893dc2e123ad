/*
 * Supplies the AccountPlatform that the module's createAccountPlatform builds from the current
 * Session, exposed as a javax.inject.Provider. get() resolves the Session provider at call time
 * and passes it to the static provideAccountPlatform. That static method can also be called
 * directly with a Session already in hand.
 */
package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.SubwayApplication.AppComponent.AppComponentModule;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AccountPlatformFactory implements Provider<AccountPlatform> {
  public final AppComponentModule dependencies;

  public final Provider<Session> sessionProvider;

  public AccountPlatformFactory(AppComponentModule dependencies, Provider<Session> sessionProvider) {
    this.dependencies = dependencies;
    this.sessionProvider = sessionProvider;
  }

  public static AccountPlatform provideAccountPlatform(AppComponentModule dependencies,
      Session session) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // platform never reaches the component's cache.
    return Preconditions.checkNotNullFromProvides(dependencies.createAccountPlatform(session));
  }

  public static AccountPlatformFactory create(AppComponentModule dependencies,
      Provider<Session> sessionProvider) {
    return new AccountPlatformFactory(dependencies, sessionProvider);
  }

  @Override
  public AccountPlatform get() {
    // The session is fetched on every call here; caching happens only in the wrapper that the
    // component puts around this factory.
    return provideAccountPlatform(dependencies, sessionProvider.get());
  }
}
