/*
 * Supplies AnimationLoader instances by resolving a Context from its provider and passing it to
 * DaggerModule.provideAnimationLoader, throwing if the module returns null.
 */
package com.norvavo.android.inject;

import android.content.Context;

import com.norvavo.android.util.AnimationLoader;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DaggerModule$$ProvideAnimationLoaderFactory implements Factory<AnimationLoader> {
  private final DaggerModule module;
  private final Provider<Context> contextProvider;

  public DaggerModule$$ProvideAnimationLoaderFactory(DaggerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is fetched from contextProvider on each call, before the module runs, so the
   * loader receives whatever that provider returns at call time.
   */
  @Override public AnimationLoader get() {
    AnimationLoader result = module.provideAnimationLoader(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<AnimationLoader> create(DaggerModule module,
      Provider<Context> contextProvider) {
    return new DaggerModule$$ProvideAnimationLoaderFactory(module, contextProvider);
  }
}
