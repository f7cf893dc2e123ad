/*
 * Gives a LocalAsyncImageLoader the executor that runs its background loads and the
 * SmallBitmapCache it checks first, taking each from a provider when injectMembers is called;
 * create() only wraps the two providers.
 */
package com.norvavo.android.ui.util;

import com.norvavo.android.executors.ImageExecutor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalAsyncImageLoader$$MembersInjector implements MembersInjector<LocalAsyncImageLoader> {
  private final Provider<ImageExecutor> imageExecutorProvider;
  private final Provider<SmallBitmapCache> bitmapCacheProvider;

  public LocalAsyncImageLoader$$MembersInjector(Provider<ImageExecutor> imageExecutorProvider, Provider<SmallBitmapCache> bitmapCacheProvider) {  
    this.imageExecutorProvider = imageExecutorProvider;
    this.bitmapCacheProvider = bitmapCacheProvider;
  }

  @Override
  public void injectMembers(LocalAsyncImageLoader instance) {
    // A null target fails here with a clear message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Both fields must be set before any load method runs, since those methods use them without
    // null checks.
    instance.imageExecutor = imageExecutorProvider.get();
    instance.bitmapCache = bitmapCacheProvider.get();
  }

  public static MembersInjector<LocalAsyncImageLoader> create(Provider<ImageExecutor> imageExecutorProvider, Provider<SmallBitmapCache> bitmapCacheProvider) {  
    return new LocalAsyncImageLoader$$MembersInjector(imageExecutorProvider, bitmapCacheProvider);
  }
}
