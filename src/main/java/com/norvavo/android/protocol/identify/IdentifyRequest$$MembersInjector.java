/*
 * Fills the configuration, SDK properties and app info fields of an IdentifyRequest from three
 * providers held since construction. Each injectMembers call asks each provider once, so a request
 * gets whatever instance its provider returns at that moment.
 */
package com.norvavo.android.protocol.identify;

import com.norvavo.android.common.AppInfo;
import com.norvavo.android.common.SdkProperties;
import com.norvavo.android.config.Configuration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentifyRequest$$MembersInjector implements MembersInjector<IdentifyRequest> {
  private final Provider<Configuration> configurationProvider;
  private final Provider<SdkProperties> sdkPropertiesProvider;
  private final Provider<AppInfo> appInfoProvider;

  public IdentifyRequest$$MembersInjector(
      Provider<Configuration> configurationProvider, 
      Provider<SdkProperties> sdkPropertiesProvider, 
      Provider<AppInfo> appInfoProvider) {
    this.configurationProvider = configurationProvider;
    this.sdkPropertiesProvider = sdkPropertiesProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public void injectMembers(IdentifyRequest instance) {
    // A null target is rejected up front with NullPointerException, before any provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // The three assignments are independent, but toJson in IdentifyRequest reads all of them, so
    // none may be left out.
    instance.configuration = configurationProvider.get();
    instance.sdkProperties = sdkPropertiesProvider.get();
    instance.appInfo = appInfoProvider.get();
  }

  public static MembersInjector<IdentifyRequest> create(
      Provider<Configuration> configurationProvider, 
      Provider<SdkProperties> sdkPropertiesProvider, 
      Provider<AppInfo> appInfoProvider) {
    return new IdentifyRequest$$MembersInjector(configurationProvider, sdkPropertiesProvider, appInfoProvider);
  }
}
