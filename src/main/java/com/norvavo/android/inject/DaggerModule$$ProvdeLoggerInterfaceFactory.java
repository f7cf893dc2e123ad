/*
 * Supplies LoggerInterface instances to the injector by delegating to
 * DaggerModule.provdeLoggerInterface and refusing a null result.
 */
package com.norvavo.android.inject;

import com.norvavo.android.log.LoggerInterface;

import dagger.internal.Factory;

public final class DaggerModule$$ProvdeLoggerInterfaceFactory implements Factory<LoggerInterface> {
  private final DaggerModule module;

  public DaggerModule$$ProvdeLoggerInterfaceFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so every call runs the module method again; that method builds a new
   * Logger, so each call returns a distinct instance.
   */
  @Override public LoggerInterface get() {
    LoggerInterface result = module.provdeLoggerInterface();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<LoggerInterface> create(DaggerModule module) {
    return new DaggerModule$$ProvdeLoggerInterfaceFactory(module);
  }
}
