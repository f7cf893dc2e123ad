package com.adobe.marketing.mobile;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.location.Geofence;

/**
 * Public API of the Places extension.
 */
public class Places {

    /**
     * Doubles as the extension name returned by getExtensionName, so changing it changes both the
     * log tag and the reported name.
     */
    public static final String LOG_TAG = "Places";

    // Instance of PlacesCore, set when the extension is registered
    public static PlacesCore placesCore;

    private Places() {}

    /**
     * Returns the customer's nearby points of interest, based on the given device location.
     * <p>
     * The app should already have permission to access the device location.
     * <p>
     * Once the server responds with the list of nearby points of interest, {@code nearbyPoiCallback} is invoked with
     * the list of places found. If an error is encountered, {@code requestErrorCallback} is invoked with the error.
     *
     * @param location the last known device location
     * @param numberOfPlaces  The number of places to return in the response
     * @param nearbyPoiCallback A list of {@link PlacesPOI} objects.
     * Each POI in the list represents a point of interest near the given location.
     * @param requestErrorCallback invoked with the {@link PlacesRequestError} when the request fails
     */
    public static void getNearbyPointsOfInterest(final Location location, final int numberOfPlaces, final AdobeCallback<List<PlacesPOI>> nearbyPoiCallback, final AdobeCallback<PlacesRequestError> requestErrorCallback) {
        // Without a registered core the call returns silently, so neither callback is ever
        // invoked.
        if (!isInitialized()) {
            return;
        }
        // The location must be non-null, since buildGpsLocation reads it with no null check.
        final PlacesGpsLocation gpsLocation = buildGpsLocation(location);
        placesCore.getNearbyPlaces(gpsLocation, numberOfPlaces, nearbyPoiCallback, requestErrorCallback);
    }

    /**
     * Returns the extension version.
     *
     * @return the extension version
     */
    public static String getExtensionVersion() {
        return PlacesConstants.EXTENSION_VERSION;
    }

    /**
     * Returns the extension name.
     *
     * @return the extension name
     */
    public static String getExtensionName() {
        return LOG_TAG;
    }

    /** Registers the Places extension with the event hub of MobileCore. */
    public static void registerExtension() throws InvalidInitException {
        // Registration needs a live core; its event hub is handed to PlacesCore below.
        final Core core = MobileCore.getCore();

        if (core == null) {
            final String invalidInitMessage = "Unable to register Places since MobileCore is not initialized properly." +
                " For more details refer to https://aep-sdks.gitbook.io/docs/using-mobile-extensions/mobile-core/configuration/configuration-api-reference#configurewithappid";
            Log.error(LOG_TAG, invalidInitMessage);
            throw new InvalidInitException();
        }

        // Any failure while building the core is reported to the caller as an
        // InvalidInitException, and placesCore stays unset.
        try {
            placesCore = new PlacesCore(core.eventHub, new PlacesModuleDetails());
        }
        catch (final Exception e) {
            Log.error(LOG_TAG, "Unable to register Places since MobileCore is not " +
                    "initialized properly. Exception: " + e.getLocalizedMessage());
            throw new InvalidInitException();
        }
    }

    /**
     * Processes the {@link Geofence} transition and updates the Places Visit information.
     *
     * @param geofence {@code Geofence}
     * @param transition transition type: 1 when the geofence is entered, 2 when it is exited.
     *
     */
    public static void processGeofence(final Geofence geofence, final int transition) {

        if (!isInitialized()) {
            return;
        }

        // Only 1 and 2 map to a region event type; every other value yields "none" and the call is
        // dropped.
        final String eventType = transitionTypeName(transition);

        if ("none".equals(eventType)) {
            Log.debug(LOG_TAG, "Ignoring call to processGeofence (transitionType is unknown)." +
                    " For more details refer to https://docs.adobe.com/help/en/places/using/configure-places-with-sdk/places-extension/places-api-reference.html#processgeofence-android");
            return;
        }

        // The single geofence is wrapped in a list so the shared list conversion can be reused.
        final List<Geofence> geofences = new ArrayList<>();
        geofences.add(geofence);
        final List<EventData> regionEventDataList = toRegionEvents(geofences, eventType);

        // toRegionEvents never returns null, so this branch is never taken; a null geofence gives
        // an empty list, and processRegionEvents then dispatches nothing.
        if (regionEventDataList == null) {
            Log.debug(LOG_TAG, "No valid Places region found for the provided Geofence. For more details refer to " +
                    "https://docs.adobe.com/help/en/places/using/configure-places-with-sdk/places-extension/places-api-reference.html#processgeofence-android");
            return;
        }

        placesCore.processRegionEvents(regionEventDataList);
    }

    /*
     * Checks if Places Extension has been initialized.
     */
    public static boolean isInitialized() {
        // Every public entry point goes through this check, so an unregistered extension only logs
        // and does nothing else.
        if (placesCore == null) {
            final String logMessage =
                    "Places not initialized. Is Adobe Places extension registered with MobileCore?" +
                    " For more details refer to https://docs.adobe.com/content/help/en/places/using/places-ext-aep-sdks/places-extension/places-extension.html#register-places-mobile-core";
            Log.error(LOG_TAG, logMessage);
            return false;
        }

        return true;
    }

    /*
     * Builds PlacesGpsLocation from Location Object.
     */
    public static PlacesGpsLocation buildGpsLocation(Location location) {
        // Only latitude, longitude, accuracy, altitude and speed are copied; bearing and time are
        // dropped.
        PlacesGpsLocation gpsLocation = new PlacesGpsLocation(location.getLatitude(), location.getLongitude());
        gpsLocation.setAccuracy(location.getAccuracy());
        gpsLocation.setAltitude(location.getAltitude());
        gpsLocation.setSpeed(location.getSpeed());
        return gpsLocation;
    }

    /*
     * Converts the list of geofences to a list of region event data.
     */
    public static List<EventData> toRegionEvents(final List<Geofence> geofences, final String transitionType) {
        final List<EventData> regionEventDataList = new ArrayList<EventData>();
        // A null list yields an empty list rather than null, so callers can always iterate the
        // result.
        if (geofences == null) {
            return regionEventDataList;
        }

        for (final Geofence geofence : geofences) {
            // Null geofences are skipped, so the result may be shorter than the input.
            if (geofence == null) {
                continue;
            }

            final EventData regionEventData = new EventData();
            regionEventData.putString(PlacesConstants.EventDataKeys.Places.REGION_ID, geofence.getRequestId());
            regionEventData.putString(PlacesConstants.EventDataKeys.Places.REGION_EVENT_TYPE, transitionType);
            regionEventDataList.add(regionEventData);
        }

        return regionEventDataList;
    }

    /**
     * @param transitionType Geofence transitionType value.
     * @return the region event type {@link String} given the geofence transitionType.
     */
    public static String transitionTypeName(final int transitionType) {

        // The values 1 and 2 are the geofence transition codes named in the processGeofence docs.
        switch (transitionType) {
            // geofence entered
            case 1:
                return "entry";

            // geofence exited
            case 2:
                return "exit";

            default:
                return "none";
        }
    }
}
