/*
 * Supplies Notifier objects through DaggerModule.provideNotifier, throwing if null.
 */
package com.norvavo.android.inject;

import com.norvavo.android.notification.Notifier;

import dagger.internal.Factory;

public final class DaggerModule$$ProvideNotifierFactory implements Factory<Notifier> {
  private final DaggerModule module;

  public DaggerModule$$ProvideNotifierFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * The module creates a fresh Notifier per call, and no dependency is resolved before it runs.
   */
  @Override public Notifier get() {
    Notifier result = module.provideNotifier();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Notifier> create(DaggerModule module) {
    return new DaggerModule$$ProvideNotifierFactory(module);
  }
}
