/*
 * Dagger factory that supplies a LocationPlatform by delegating to the app component module's
 * createLocationPlatform. The get method goes through the static provideLocationPlatform, so
 * callers that already hold a module can build the platform without a factory instance.
 */
package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationPlatformFactory implements Factory<LocationPlatform> {
    public final SubwayApplication.AppComponent.AppComponentModule component;
    
    public LocationPlatformFactory(final SubwayApplication.AppComponent.AppComponentModule component) {
        this.component = component;
    }

    public static LocationPlatformFactory create(final SubwayApplication.AppComponent.AppComponentModule component) {
        return new LocationPlatformFactory(component);
    }
    
    public static LocationPlatform provideLocationPlatform(final SubwayApplication.AppComponent.AppComponentModule component) {
        // Dagger's checkNotNull throws NullPointerException when the module returns null, so a
        // LocationPlatform obtained here is never null.
        return Preconditions.checkNotNull(component.createLocationPlatform());
    }
    
    @Override
    public LocationPlatform get() {
    	return provideLocationPlatform(this.component);
    }
}
