/*
 * Supplies LocalAsyncImageLoader through DaggerModule.provideLocalAsyncTaskLoader, rejecting null.
 */
package com.norvavo.android.inject;

import com.norvavo.android.ui.util.LocalAsyncImageLoader;

import dagger.internal.Factory;

public final class DaggerModule$$ProvideLocalAsyncTaskLoaderFactory implements Factory<LocalAsyncImageLoader> {
  private final DaggerModule module;

  public DaggerModule$$ProvideLocalAsyncTaskLoaderFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * The module delegates to LocalAsyncImageLoader.newInstance, so whether each call yields a fresh
   * loader is decided by that method, not here.
   */
  @Override public LocalAsyncImageLoader get() {
    LocalAsyncImageLoader result = module.provideLocalAsyncTaskLoader();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<LocalAsyncImageLoader> create(DaggerModule module) {
    return new DaggerModule$$ProvideLocalAsyncTaskLoaderFactory(module);
  }
}
