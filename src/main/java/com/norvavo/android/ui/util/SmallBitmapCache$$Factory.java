/*
 * Builds a new SmallBitmapCache whose capacity comes from an Integer provider, then runs the
 * members injector on it before returning it.
 */
package com.norvavo.android.ui.util;

import dagger.Factory;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmallBitmapCache$$Factory implements Factory<SmallBitmapCache> {
  private final MembersInjector<SmallBitmapCache> membersInjector;
  private final Provider<Integer> maxsizeProvider;

  public SmallBitmapCache$$Factory(MembersInjector<SmallBitmapCache> membersInjector, Provider<Integer> maxsizeProvider) {  
    this.membersInjector = membersInjector;
    this.maxsizeProvider = maxsizeProvider;
  }

  @Override
  public SmallBitmapCache get() {
    // Each get() makes a fresh cache; sizeOf counts row bytes times height, so maxsize is a byte
    // budget, e.g. a 100x100 bitmap with 400 row bytes uses 40000 of it.
    SmallBitmapCache instance = new SmallBitmapCache(maxsizeProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SmallBitmapCache> create(MembersInjector<SmallBitmapCache> membersInjector, Provider<Integer> maxsizeProvider) {  
    return new SmallBitmapCache$$Factory(membersInjector, maxsizeProvider);
  }
}
