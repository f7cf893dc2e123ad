/*
 * Supplies a SmallBitmapCache whose byte budget DaggerModule.provideBitmapCache derives from the
 * memory class of the resolved Context.
 */
package com.norvavo.android.inject;

import android.content.Context;

import com.norvavo.android.ui.util.SmallBitmapCache;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DaggerModule$$ProvideBitmapCacheFactory implements Factory<SmallBitmapCache> {
  private final DaggerModule module;
  private final Provider<Context> contextProvider;

  public DaggerModule$$ProvideBitmapCacheFactory(DaggerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * A new cache is sized and built on every call. With a memory class of 64 the module yields 64 ×
   * 1048576 / 24 = 2796202 bytes, because integer division drops the remainder.
   */
  @Override public SmallBitmapCache get() {
    SmallBitmapCache result = module.provideBitmapCache(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<SmallBitmapCache> create(DaggerModule module,
      Provider<Context> contextProvider) {
    return new DaggerModule$$ProvideBitmapCacheFactory(module, contextProvider);
  }
}
