/*
 * Supplies ScreenshotHelper through DaggerModule.provideScreenshotHelper, refusing null.
 */
package com.norvavo.android.inject;

import com.norvavo.android.screenshot.ScreenshotHelper;

import dagger.internal.Factory;

public final class DaggerModule$$ProvideScreenshotHelperFactory implements Factory<ScreenshotHelper> {
  private final DaggerModule module;

  public DaggerModule$$ProvideScreenshotHelperFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * No Context provider is involved; the module builds each new helper from the application
   * context it stored when it was constructed.
   */
  @Override public ScreenshotHelper get() {
    ScreenshotHelper result = module.provideScreenshotHelper();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ScreenshotHelper> create(DaggerModule module) {
    return new DaggerModule$$ProvideScreenshotHelperFactory(module);
  }
}
