/*
 * Adapts a PlacesGpsLocation result to an Android Location for the stored callback, copying only
 * latitude and longitude; a null location reaches the callback as null.
 */
package com.adobe.marketing.mobile;

import android.location.Location;

/*
 * Converts a PlacesGpsLocation into an Android Location and passes it to the callback.
 */
final class Places$2 implements AdobeCallback<PlacesGpsLocation> {
    @Override
    public void call(final PlacesGpsLocation location) {
        // The callback is not null-checked here, so it must be set.
        if (location == null) {
            this.callback.call(null);
            return;
        }

        // Accuracy, altitude and speed are not carried over.
        final Location androidLocation = new Location(PlacesConstants.LAST_KNOWN_LOCATION_PROVIDER);
        androidLocation.setLatitude(location.getLatitude());
        androidLocation.setLongitude(location.getLongitude());
        this.callback.call(androidLocation);
    }

    public final AdobeCallback callback;

    public Places$2(final AdobeCallback callback) {
        this.callback = callback;
    }
}
