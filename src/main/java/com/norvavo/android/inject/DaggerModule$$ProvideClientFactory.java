/*
 * Supplies Client objects via DaggerModule.provideClient, throwing on null.
 */
package com.norvavo.android.inject;

import com.norvavo.android.logic.Client;

import dagger.internal.Factory;

public final class DaggerModule$$ProvideClientFactory implements Factory<Client> {
  private final DaggerModule module;

  public DaggerModule$$ProvideClientFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * The module creates a new Client per call, so each get yields a distinct Client and state kept
   * in one is not seen through another.
   */
  @Override public Client get() {
    Client result = module.provideClient();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Client> create(DaggerModule module) {
    return new DaggerModule$$ProvideClientFactory(module);
  }
}
