/*
 * Supplies IdentifyHandler objects through DaggerModule.provideQaIdentifyHandler, rejecting null.
 */
package com.norvavo.android.inject;

import com.norvavo.android.logic.IdentifyHandler;

import dagger.internal.Factory;

public final class DaggerModule$$ProvideQaIdentifyHandlerFactory implements Factory<IdentifyHandler> {
  private final DaggerModule module;

  public DaggerModule$$ProvideQaIdentifyHandlerFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * The module builds a new IdentifyHandler on each call with no arguments, so each get returns a
   * distinct handler.
   */
  @Override public IdentifyHandler get() {
    IdentifyHandler result = module.provideQaIdentifyHandler();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<IdentifyHandler> create(DaggerModule module) {
    return new DaggerModule$$ProvideQaIdentifyHandlerFactory(module);
  }
}
