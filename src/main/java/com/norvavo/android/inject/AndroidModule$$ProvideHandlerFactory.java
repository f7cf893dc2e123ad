/*
 * Exposes AndroidModule.provideHandler to the graph with no further dependencies. Nothing is
 * cached, so two gets return two handler objects on the same main looper.
 */
package com.norvavo.android.inject;

import android.os.Handler;

import dagger.internal.Factory;

/**
 * A new main-thread handler on each get. A null result throws.
 */
public final class AndroidModule$$ProvideHandlerFactory implements Factory<Handler> {
  private final AndroidModule module;

  public AndroidModule$$ProvideHandlerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override public Handler get() {
    // The handler is bound to the main looper, whichever thread calls get.
    Handler result = module.provideHandler();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Handler> create(AndroidModule module) {
    return new AndroidModule$$ProvideHandlerFactory(module);
  }
}
