/*
 * Resolves a ConnectivityManager for the graph: get takes a Context from its provider and hands it
 * to AndroidModule.provideConnectivityManager. Nothing is stored between calls, so one lookup runs
 * per get.
 */
package com.norvavo.android.inject;

import android.content.Context;
import android.net.ConnectivityManager;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Gets the ConnectivityManager from the provided context on each get. A null result throws.
 */
public final class AndroidModule$$ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AndroidModule module;
  private final Provider<Context> contextProvider;

  public AndroidModule$$ProvideConnectivityManagerFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public ConnectivityManager get() {
    // Which context is used depends on the context provider, not on the context held inside the
    // module.
    ConnectivityManager result = module.provideConnectivityManager(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ConnectivityManager> create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule$$ProvideConnectivityManagerFactory(module, contextProvider);
  }
}
