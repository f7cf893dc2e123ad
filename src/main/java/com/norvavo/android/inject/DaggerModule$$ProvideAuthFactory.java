/*
 * Supplies AuthStorage objects through DaggerModule.provideAuth, rejecting null.
 */
package com.norvavo.android.inject;

import com.norvavo.android.auth.AuthStorage;

import dagger.internal.Factory;

public final class DaggerModule$$ProvideAuthFactory implements Factory<AuthStorage> {
  private final DaggerModule module;

  public DaggerModule$$ProvideAuthFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * Each call reaches the module, which builds a new AuthStorage, so separate callers get separate
   * storage objects.
   */
  @Override public AuthStorage get() {
    AuthStorage result = module.provideAuth();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<AuthStorage> create(DaggerModule module) {
    return new DaggerModule$$ProvideAuthFactory(module);
  }
}
