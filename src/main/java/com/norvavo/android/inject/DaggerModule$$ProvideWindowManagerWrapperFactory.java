/*
 * Supplies WindowManagerWrapper by resolving a WindowManager and passing it to
 * DaggerModule.provideWindowManagerWrapper; null results throw.
 */
package com.norvavo.android.inject;

import android.view.WindowManager;

import com.norvavo.android.util.monitor.WindowManagerWrapper;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DaggerModule$$ProvideWindowManagerWrapperFactory implements Factory<WindowManagerWrapper> {
  private final DaggerModule module;
  private final Provider<WindowManager> windowManagerProvider;

  public DaggerModule$$ProvideWindowManagerWrapperFactory(DaggerModule module,
      Provider<WindowManager> windowManagerProvider) {
    this.module = module;
    this.windowManagerProvider = windowManagerProvider;
  }

  /**
   * The WindowManager comes from its provider on each call and is wrapped in a new
   * WindowManagerWrapper, so every get returns a separate wrapper even when the provider returns
   * the same manager.
   */
  @Override public WindowManagerWrapper get() {
    WindowManagerWrapper result = module.provideWindowManagerWrapper(windowManagerProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<WindowManagerWrapper> create(DaggerModule module,
      Provider<WindowManager> windowManagerProvider) {
    return new DaggerModule$$ProvideWindowManagerWrapperFactory(module, windowManagerProvider);
  }
}
