/*
 * Dagger MembersInjector that fills GpsLocationCondition's locationManager field. The constructor
 * and the create factory only store the provider. Each injectMembers call asks the provider for a
 * value at that moment.
 */
package com.norvavo.android.conditions.location;

import android.location.LocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the location manager that GpsLocationCondition reads its last known position from.
 */
public final class GpsLocationCondition$$MembersInjector implements MembersInjector<GpsLocationCondition> {
  private final Provider<LocationManager> locationManagerProvider;

  public GpsLocationCondition$$MembersInjector(Provider<LocationManager> locationManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public void injectMembers(GpsLocationCondition instance) {
    if (instance == null) {
      // A null instance is rejected before the provider is called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is consulted on every injection, not at construction.
    instance.locationManager = locationManagerProvider.get();
  }

  public static MembersInjector<GpsLocationCondition> create(Provider<LocationManager> locationManagerProvider) {
    return new GpsLocationCondition$$MembersInjector(locationManagerProvider);
  }
}
