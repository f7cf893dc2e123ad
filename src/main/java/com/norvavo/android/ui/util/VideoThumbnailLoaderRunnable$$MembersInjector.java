/*
 * Fills the three fields a VideoThumbnailLoaderRunnable needs from providers: bitmapUtils to
 * decode the video frame, bitmapCache to store it, and handler to post it. The runnable calls this
 * from its constructor, so all three are set before it is executed; create() only wraps the
 * providers.
 */
package com.norvavo.android.ui.util;

import android.os.Handler;

import com.norvavo.android.util.bitmap.BitmapUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoThumbnailLoaderRunnable$$MembersInjector implements MembersInjector<VideoThumbnailLoaderRunnable> {
  private final Provider<BitmapUtils> bitmapUtilsProvider;
  private final Provider<SmallBitmapCache> bitmapCacheProvider;
  private final Provider<Handler> handlerProvider;

  public VideoThumbnailLoaderRunnable$$MembersInjector(Provider<BitmapUtils> bitmapUtilsProvider, Provider<SmallBitmapCache> bitmapCacheProvider, Provider<Handler> handlerProvider) {  
    this.bitmapUtilsProvider = bitmapUtilsProvider;
    this.bitmapCacheProvider = bitmapCacheProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public void injectMembers(VideoThumbnailLoaderRunnable instance) {
    // A null target fails here with a clear message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // The order of the three writes does not matter, as run() reads none of them until later.
    instance.bitmapUtils = bitmapUtilsProvider.get();
    instance.bitmapCache = bitmapCacheProvider.get();
    instance.handler = handlerProvider.get();
  }

  public static MembersInjector<VideoThumbnailLoaderRunnable> create(Provider<BitmapUtils> bitmapUtilsProvider, Provider<SmallBitmapCache> bitmapCacheProvider, Provider<Handler> handlerProvider) {  
    return new VideoThumbnailLoaderRunnable$$MembersInjector(bitmapUtilsProvider, bitmapCacheProvider, handlerProvider);
  }
}
