/*
 * Builds a fresh ShakeDetector on every get, taking its sensor manager and configuration from two
 * providers.
 */
package com.norvavo.android.shake;

import android.hardware.SensorManager;

import com.norvavo.android.config.Configuration;

import dagger.Factory;

import javax.inject.Provider;

public final class ShakeDetector$$Factory implements Factory<ShakeDetector> {
  private final Provider<SensorManager> sensorManagerProvider;
  private final Provider<Configuration> configurationProvider;

  public ShakeDetector$$Factory(Provider<SensorManager> sensorManagerProvider, Provider<Configuration> configurationProvider) {
    this.sensorManagerProvider = sensorManagerProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override public ShakeDetector get() {
    // Nothing is cached. Each call constructs a new detector, and each constructor registers its
    // own DeviceShakenListener, so two calls give two independent detectors.
    return new ShakeDetector(sensorManagerProvider.get(), configurationProvider.get());
  }

  public static Factory<ShakeDetector> create(Provider<SensorManager> sensorManagerProvider, Provider<Configuration> configurationProvider) {
    return new ShakeDetector$$Factory(sensorManagerProvider, configurationProvider);
  }
}
