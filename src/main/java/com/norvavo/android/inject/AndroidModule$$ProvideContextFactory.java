/*
 * Hands the graph the Context the module was built with. It needs no other provider, and get
 * simply reads it again each time.
 */
package com.norvavo.android.inject;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Returns the module's context. A null result throws.
 */
public final class AndroidModule$$ProvideContextFactory implements Factory<Context> {
  private final AndroidModule module;

  public AndroidModule$$ProvideContextFactory(AndroidModule module) {
    this.module = module;
  }

  @Override public Context get() {
    Context result = module.provideContext();
    // Null here means the module was constructed with a null context.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Context> create(AndroidModule module) {
    return new AndroidModule$$ProvideContextFactory(module);
  }
}
