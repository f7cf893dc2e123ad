/*
 * Injects a ShakePlugin's sensor manager and configuration fields. It first lets the superclass
 * injector fill the fields inherited from Plugin.SimplePluginImpl. The static create method is a
 * shortcut to the constructor.
 */
package com.norvavo.android.shake;

import android.hardware.SensorManager;

import com.norvavo.android.Plugin;
import com.norvavo.android.config.Configuration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShakePlugin$$MembersInjector implements MembersInjector<ShakePlugin> {
  private final MembersInjector<Plugin.SimplePluginImpl> supertypeInjector;
  private final Provider<SensorManager> sensorManagerProvider;
  private final Provider<Configuration> configurationProvider;

  public ShakePlugin$$MembersInjector(MembersInjector<Plugin.SimplePluginImpl> supertypeInjector, Provider<SensorManager> sensorManagerProvider, Provider<Configuration> configurationProvider) {
    this.supertypeInjector = supertypeInjector;
    this.sensorManagerProvider = sensorManagerProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override public void injectMembers(ShakePlugin instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Superclass fields are filled first and the subclass fields last. A null instance throws
    // before either step runs.
    supertypeInjector.injectMembers(instance);
    // ShakePlugin.load passes these two fields straight to the ShakeDetector constructor, so both
    // must be provided before load continues.
    instance.sensorManager = sensorManagerProvider.get();
    instance.configuration = configurationProvider.get();
  }

  public static MembersInjector<ShakePlugin> create(MembersInjector<Plugin.SimplePluginImpl> supertypeInjector, Provider<SensorManager> sensorManagerProvider, Provider<Configuration> configurationProvider) {
    return new ShakePlugin$$MembersInjector(supertypeInjector, sensorManagerProvider, configurationProvider);
  }
}
