/*
 * Dagger MembersInjector for LocationConditionWatcher. It holds one provider per collaborator. On
 * each injectMembers call it asks every provider for a value and assigns it to the matching field.
 * The static create method is equivalent to calling the constructor.
 */
package com.norvavo.android.conditions.location;

import android.location.LocationManager;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.norvavo.android.conditions.ManifestProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the four collaborators of LocationConditionWatcher in the order the component passes their providers.
 */
public final class LocationConditionWatcher$$MembersInjector implements MembersInjector<LocationConditionWatcher> {
  /**
   * Providers are kept rather than their values, so each injection receives whatever the providers
   * yield at that time.
   */
  private final Provider<LocationManager> locationManagerProvider;
  private final Provider<TelephonyManager> telephonyManagerProvider;
  private final Provider<ManifestProvider> manifestProviderProvider;
  private final Provider<Handler> handlerProvider;

  public LocationConditionWatcher$$MembersInjector(Provider<LocationManager> locationManagerProvider, Provider<TelephonyManager> telephonyManagerProvider, Provider<ManifestProvider> manifestProviderProvider, Provider<Handler> handlerProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.manifestProviderProvider = manifestProviderProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public void injectMembers(LocationConditionWatcher instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order. If a provider throws, the fields before it are already
    // set and the later ones keep their old values.
    instance.locationManager = locationManagerProvider.get();
    instance.telephonyManager = telephonyManagerProvider.get();
    instance.manifestProvider = manifestProviderProvider.get();
    instance.handler = handlerProvider.get();
  }

  /**
   * Static factory taking the same four providers in the same order as the constructor.
   */
  public static MembersInjector<LocationConditionWatcher> create(Provider<LocationManager> locationManagerProvider, Provider<TelephonyManager> telephonyManagerProvider, Provider<ManifestProvider> manifestProviderProvider, Provider<Handler> handlerProvider) {
    return new LocationConditionWatcher$$MembersInjector(locationManagerProvider, telephonyManagerProvider, manifestProviderProvider, handlerProvider);
  }
}
