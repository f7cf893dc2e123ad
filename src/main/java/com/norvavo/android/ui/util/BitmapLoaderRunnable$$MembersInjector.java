/*
 * Fills the bitmapUtils and handler fields of a BitmapLoaderRunnable from two providers; the
 * runnable's constructor injects itself this way, and its run() then uses both fields to decode
 * and post a result.
 */
package com.norvavo.android.ui.util;

import android.os.Handler;

import com.norvavo.android.util.bitmap.BitmapUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BitmapLoaderRunnable$$MembersInjector implements MembersInjector<BitmapLoaderRunnable> {
  private final Provider<BitmapUtils> bitmapUtilsProvider;
  private final Provider<Handler> handlerProvider;

  public BitmapLoaderRunnable$$MembersInjector(Provider<BitmapUtils> bitmapUtilsProvider, Provider<Handler> handlerProvider) {  
    this.bitmapUtilsProvider = bitmapUtilsProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public void injectMembers(BitmapLoaderRunnable instance) {
    // A null target fails here with a clear message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Each call asks each provider anew.
    instance.bitmapUtils = bitmapUtilsProvider.get();
    instance.handler = handlerProvider.get();
  }

  public static MembersInjector<BitmapLoaderRunnable> create(Provider<BitmapUtils> bitmapUtilsProvider, Provider<Handler> handlerProvider) {  
    return new BitmapLoaderRunnable$$MembersInjector(bitmapUtilsProvider, handlerProvider);
  }
}
