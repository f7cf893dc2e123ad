/*
 * Supplies BitmapUtils by resolving Resources from its provider and passing them to
 * DaggerModule.provideBitmapUtils, which calls BitmapUtils.newInstance.
 */
package com.norvavo.android.inject;

import android.content.res.Resources;

import com.norvavo.android.util.bitmap.BitmapUtils;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DaggerModule$$ProvideBitmapUtilsFactory implements Factory<BitmapUtils> {
  private final DaggerModule module;
  private final Provider<Resources> resourcesProvider;

  public DaggerModule$$ProvideBitmapUtilsFactory(DaggerModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Resources are fetched on each call; whether newInstance returns a shared object or a fresh one
   * is decided inside BitmapUtils, not here. A null result throws NullPointerException.
   */
  @Override public BitmapUtils get() {
    BitmapUtils result = module.provideBitmapUtils(resourcesProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<BitmapUtils> create(DaggerModule module,
      Provider<Resources> resourcesProvider) {
    return new DaggerModule$$ProvideBitmapUtilsFactory(module, resourcesProvider);
  }
}
