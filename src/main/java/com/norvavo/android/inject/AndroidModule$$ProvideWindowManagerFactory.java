/*
 * Supplies the graph's WindowManager: each get passes the provider's Context to
 * AndroidModule.provideWindowManager and returns the cast service.
 */
package com.norvavo.android.inject;

import android.content.Context;
import android.view.WindowManager;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Gets the WindowManager from the provided context on each get. A null result throws.
 */
public final class AndroidModule$$ProvideWindowManagerFactory implements Factory<WindowManager> {
  private final AndroidModule module;
  private final Provider<Context> contextProvider;

  public AndroidModule$$ProvideWindowManagerFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public WindowManager get() {
    // The window manager comes from the given context, so for an Activity context it is that
    // Activity's window manager.
    WindowManager result = module.provideWindowManager(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<WindowManager> create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule$$ProvideWindowManagerFactory(module, contextProvider);
  }
}
