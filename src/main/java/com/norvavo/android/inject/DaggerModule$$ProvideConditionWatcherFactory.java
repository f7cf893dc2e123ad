/*
 * Supplies ConditionWatcher by resolving a Context and passing it to
 * DaggerModule.provideConditionWatcher; null results throw NullPointerException.
 */
package com.norvavo.android.inject;

import android.content.Context;

import com.norvavo.android.logic.ConditionWatcher;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DaggerModule$$ProvideConditionWatcherFactory implements Factory<ConditionWatcher> {
  private final DaggerModule module;
  private final Provider<Context> contextProvider;

  public DaggerModule$$ProvideConditionWatcherFactory(DaggerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The watcher receives the Context exactly as the provider returns it, not the module's stored
   * application context. A new watcher is made on each call.
   */
  @Override public ConditionWatcher get() {
    ConditionWatcher result = module.provideConditionWatcher(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ConditionWatcher> create(DaggerModule module,
      Provider<Context> contextProvider) {
    return new DaggerModule$$ProvideConditionWatcherFactory(module, contextProvider);
  }
}
