/*
 * Fills the fields of a CurrentLoginRequest. Fields declared by LoginRequest are set first through
 * the supertype injector, then app info, SDK properties and the Android context come from three
 * providers. initialCondition is not injected; the request's constructor sets it.
 */
package com.norvavo.android.protocol.login;

import android.content.Context;

import com.norvavo.android.common.AppInfo;
import com.norvavo.android.common.SdkProperties;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentLoginRequest$$MembersInjector implements MembersInjector<CurrentLoginRequest> {
  private final MembersInjector<LoginRequest> supertypeInjector;
  private final Provider<AppInfo> appInfoProvider;
  private final Provider<SdkProperties> sdkPropertiesProvider;
  private final Provider<Context> contextProvider;

  public CurrentLoginRequest$$MembersInjector(
      MembersInjector<LoginRequest> supertypeInjector, 
      Provider<AppInfo> appInfoProvider, 
      Provider<SdkProperties> sdkPropertiesProvider, 
      Provider<Context> contextProvider) {
    this.supertypeInjector = supertypeInjector;
    this.appInfoProvider = appInfoProvider;
    this.sdkPropertiesProvider = sdkPropertiesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(CurrentLoginRequest instance) {
    // A null target is rejected before the supertype injector or any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Superclass fields are set before the subclass assignments below. toJson in
    // CurrentLoginRequest reads appInfo, sdkProperties and context, so none of them may be
    // skipped.
    supertypeInjector.injectMembers(instance);
    instance.appInfo = appInfoProvider.get();
    instance.sdkProperties = sdkPropertiesProvider.get();
    instance.context = contextProvider.get();
  }

  public static MembersInjector<CurrentLoginRequest> create(
      MembersInjector<LoginRequest> supertypeInjector, 
      Provider<AppInfo> appInfoProvider, 
      Provider<SdkProperties> sdkPropertiesProvider, 
      Provider<Context> contextProvider) {
    return new CurrentLoginRequest$$MembersInjector(supertypeInjector, appInfoProvider, sdkPropertiesProvider, contextProvider);
  }
}
