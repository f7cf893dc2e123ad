// Stand-in for the Adobe Places Monitor 1.x extension: watches the device location for Places. The device is
// not watched here: it keeps whether monitoring runs and whether location use was granted, and on each
// location update hands the last location given to it (updateLocation(Location)) to Places.
package com.adobe.marketing.mobile;

import android.location.Location;

public class PlacesMonitor {
    private static volatile boolean monitoring;
    private static volatile boolean locationAllowed;
    private static volatile Location lastLocation;

    private PlacesMonitor() {}

    public static String extensionVersion() {
        return "2.2.3";
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerModule(Extension.class, null);
    }

    public static void start() {
        monitoring = true;
        updateLocation();
    }

    public static void stop(boolean clearData) {
        monitoring = false;
        if (clearData) {
            lastLocation = null;
        }
    }

    static boolean isMonitoring() {
        return monitoring;
    }

    /** Sets the device location that the next update reports, as a location fix from the device would. */
    public static void updateLocation(Location location) {
        lastLocation = location;
        updateLocation();
    }

    /** Location use was granted (or location settings turned on): the location is asked for again. */
    public static void updateLocation() {
        locationAllowed = true;
        Location location = lastLocation;
        if (monitoring && location != null && Places.isInitialized()) {
            Places.getNearbyPointsOfInterest(location, 20, null, null);
        }
    }

    /** Location use was denied or location settings stayed off: monitoring stops. */
    static void locationPermissionDenied() {
        locationAllowed = false;
        monitoring = false;
    }

    static boolean isLocationAllowed() {
        return locationAllowed;
    }

    static final class Extension extends InternalModule {
        Extension(EventHub hub, PlatformServices platformServices) {
            super("com.adobe.placesMonitor", hub, platformServices);
        }
    }
}
