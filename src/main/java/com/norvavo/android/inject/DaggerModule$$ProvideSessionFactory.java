/*
 * Supplies the active Session by resolving a Client and asking DaggerModule.provideSession for
 * that client's active session.
 */
package com.norvavo.android.inject;

import com.norvavo.android.logic.Client;
import com.norvavo.android.session.Session;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DaggerModule$$ProvideSessionFactory implements Factory<Session> {
  private final DaggerModule module;
  private final Provider<Client> clientProvider;

  public DaggerModule$$ProvideSessionFactory(DaggerModule module, Provider<Client> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  /**
   * The session is read from the client at call time, not stored; if the client has no active
   * session and returns null, get throws NullPointerException instead of handing back null.
   */
  @Override public Session get() {
    Session result = module.provideSession(clientProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Session> create(DaggerModule module, Provider<Client> clientProvider) {
    return new DaggerModule$$ProvideSessionFactory(module, clientProvider);
  }
}
