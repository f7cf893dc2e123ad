/*
 * Supplies the graph's TelephonyManager: get pulls a Context from the provider and passes it to
 * AndroidModule.provideTelephonyManager, repeating the lookup each time.
 */
package com.norvavo.android.inject;

import android.content.Context;
import android.telephony.TelephonyManager;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Gets the TelephonyManager from the provided context on each get. A null result throws.
 */
public final class AndroidModule$$ProvideTelephonyManagerFactory implements Factory<TelephonyManager> {
  private final AndroidModule module;
  private final Provider<Context> contextProvider;

  public AndroidModule$$ProvideTelephonyManagerFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public TelephonyManager get() {
    // Getting the manager needs no phone permission; permission checks only apply when its methods
    // are called.
    TelephonyManager result = module.provideTelephonyManager(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<TelephonyManager> create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule$$ProvideTelephonyManagerFactory(module, contextProvider);
  }
}
