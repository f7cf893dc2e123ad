/*
 * Assembles a HardwareProxy from four system-facing dependencies. It resolves a PackageManager, a
 * WindowManager, a ConnectivityManager and a ManifestProvider from their providers and passes them
 * to DaggerModule.provideHardwareProxy.
 */
package com.norvavo.android.inject;

import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.WindowManager;

import com.norvavo.android.conditions.ManifestProvider;
import com.norvavo.android.hardware.HardwareProxy;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Keeps one provider for each argument of the module method, none resolved until get runs.
 */
public final class DaggerModule$$ProvideHardwareProxyFactory implements Factory<HardwareProxy> {
  private final DaggerModule module;
  private final Provider<PackageManager> packageManagerProvider;
  private final Provider<WindowManager> windowManagerProvider;
  private final Provider<ConnectivityManager> connectivityManagerProvider;
  private final Provider<ManifestProvider> manifestProvider;

  public DaggerModule$$ProvideHardwareProxyFactory(DaggerModule module,
      Provider<PackageManager> packageManagerProvider,
      Provider<WindowManager> windowManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<ManifestProvider> manifestProvider) {
    this.module = module;
    this.packageManagerProvider = packageManagerProvider;
    this.windowManagerProvider = windowManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.manifestProvider = manifestProvider;
  }

  /**
   * The providers are resolved left to right, package manager first and manifest provider last,
   * and all four are resolved before the module runs. A failure in any provider ends the call
   * before a proxy is built. A new HardwareProxy is constructed on every call, and a null result
   * raises NullPointerException.
   */
  @Override public HardwareProxy get() {
    HardwareProxy result = module.provideHardwareProxy(packageManagerProvider.get(), windowManagerProvider.get(), connectivityManagerProvider.get(), manifestProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static creation path, equivalent to calling the constructor with the same module and four
   * providers.
   */
  public static Factory<HardwareProxy> create(DaggerModule module,
      Provider<PackageManager> packageManagerProvider,
      Provider<WindowManager> windowManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<ManifestProvider> manifestProvider) {
    return new DaggerModule$$ProvideHardwareProxyFactory(module, packageManagerProvider, windowManagerProvider, connectivityManagerProvider, manifestProvider);
  }
}
