/*
 * Fills the five package-private dependency fields of an AttachmentTypeProvider from five
 * providers held since construction. injectMembers pulls one value from each provider per call and
 * writes it straight into the target, so it must sit in the same package as AttachmentTypeProvider
 * and run before any of that object's methods read those fields.
 */
package com.norvavo.android.hardware;

import com.norvavo.android.conditions.ManifestProvider;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.protocol.model.BootstrapConfiguration;
import com.norvavo.android.util.VersionProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttachmentTypeProvider$$MembersInjector implements MembersInjector<AttachmentTypeProvider> {
  private final Provider<ManifestProvider> manifestProvider;

  private final Provider<VersionProvider> versionProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<BootstrapConfiguration> bootstrapConfigurationProvider;

  private final Provider<HardwareProxy> hardwareProxyProvider;

  public AttachmentTypeProvider$$MembersInjector(Provider<ManifestProvider> manifestProvider, Provider<VersionProvider> versionProvider, Provider<Configuration> configurationProvider, Provider<BootstrapConfiguration> bootstrapConfigurationProvider, Provider<HardwareProxy> hardwareProxyProvider) {
    this.manifestProvider = manifestProvider;
    this.versionProvider = versionProvider;
    this.configurationProvider = configurationProvider;
    this.bootstrapConfigurationProvider = bootstrapConfigurationProvider;
    this.hardwareProxyProvider = hardwareProxyProvider;
  }

  @Override
  public void injectMembers(AttachmentTypeProvider instance) {
    // A null target is rejected up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Each provider's get() is called once per injection; whether later injections receive the
    // same object depends on the provider, not on this class.
    instance.manifestProvider = manifestProvider.get();
    instance.versionProvider = versionProvider.get();
    instance.configuration = configurationProvider.get();
    instance.bootstrapConfiguration = bootstrapConfigurationProvider.get();
    instance.hardwareProxy = hardwareProxyProvider.get();
  }

  /**
   * Equivalent to calling the constructor with the same five providers in the same order.
   */
  public static MembersInjector<AttachmentTypeProvider> create(Provider<ManifestProvider> manifestProvider, Provider<VersionProvider> versionProvider, Provider<Configuration> configurationProvider, Provider<BootstrapConfiguration> bootstrapConfigurationProvider, Provider<HardwareProxy> hardwareProxyProvider) {  
      return new AttachmentTypeProvider$$MembersInjector(manifestProvider, versionProvider, configurationProvider, bootstrapConfigurationProvider, hardwareProxyProvider);
  }
}
