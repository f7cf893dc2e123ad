/*
 * Supplies WifiNetworkingCondition by resolving a WifiManager and a ConnectivityManager and
 * passing both to DaggerModule.provideWifiNetworkCondition.
 */
package com.norvavo.android.inject;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.norvavo.android.conditions.network.WifiNetworkingCondition;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Holds one provider for each system service the condition is built from; neither is resolved
 * until get runs.
 */
public final class DaggerModule$$ProvideWifiNetworkConditionFactory implements Factory<WifiNetworkingCondition> {
  private final DaggerModule module;
  private final Provider<WifiManager> wifiManagerProvider;
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public DaggerModule$$ProvideWifiNetworkConditionFactory(DaggerModule module,
      Provider<WifiManager> wifiManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.wifiManagerProvider = wifiManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  /**
   * The WifiManager is resolved before the ConnectivityManager, and both are resolved before the
   * module runs; if either provider throws, no condition is built. Every call constructs a new
   * condition, and a null result raises NullPointerException.
   */
  @Override public WifiNetworkingCondition get() {
    WifiNetworkingCondition result = module.provideWifiNetworkCondition(wifiManagerProvider.get(), connectivityManagerProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<WifiNetworkingCondition> create(DaggerModule module,
      Provider<WifiManager> wifiManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new DaggerModule$$ProvideWifiNetworkConditionFactory(module, wifiManagerProvider, connectivityManagerProvider);
  }
}
