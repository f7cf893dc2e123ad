/*
 * Supplies MediaProjectionManagerWrapper by resolving a Context and passing it to
 * DaggerModule.provideMediaProjectionManagerWrapper; null results throw.
 */
package com.norvavo.android.inject;

import android.content.Context;

import com.norvavo.android.report.video.MediaProjectionManagerWrapper;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DaggerModule$$ProvideMediaProjectionManagerWrapperFactory implements Factory<MediaProjectionManagerWrapper> {
  private final DaggerModule module;
  private final Provider<Context> contextProvider;

  public DaggerModule$$ProvideMediaProjectionManagerWrapperFactory(DaggerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is taken from contextProvider on each call and passed through unchanged, unlike
   * module methods that use the stored application context. Every call constructs a new wrapper
   * around it.
   */
  @Override public MediaProjectionManagerWrapper get() {
    MediaProjectionManagerWrapper result = module.provideMediaProjectionManagerWrapper(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<MediaProjectionManagerWrapper> create(DaggerModule module,
      Provider<Context> contextProvider) {
    return new DaggerModule$$ProvideMediaProjectionManagerWrapperFactory(module, contextProvider);
  }
}
