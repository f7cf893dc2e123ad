/*
 * Supplies the graph's WifiManager from AndroidModule.provideWifiManager. That method looks the
 * service up through the application context of the Context the provider supplies, so the injected
 * manager is not tied to the provider's context itself.
 */
package com.norvavo.android.inject;

import android.content.Context;
import android.net.wifi.WifiManager;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Gets the WifiManager from the provided context on each get. A null result throws.
 */
public final class AndroidModule$$ProvideWifiManagerFactory implements Factory<WifiManager> {
  private final AndroidModule module;
  private final Provider<Context> contextProvider;

  public AndroidModule$$ProvideWifiManagerFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public WifiManager get() {
    // A null lookup ends in the exception below.
    WifiManager result = module.provideWifiManager(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<WifiManager> create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule$$ProvideWifiManagerFactory(module, contextProvider);
  }
}
