/*
 * Serves as the error callback of a nearby points of interest request: it logs the error at
 * warning level under the extension name, then gives the stored callback an empty list instead of
 * nothing.
 */
package com.adobe.marketing.mobile;

import java.util.ArrayList;

/*
 * Logs a failed nearby points of interest request and passes an empty list to the callback.
 */
final class Places$1 implements AdobeCallback<PlacesRequestError> {
    @Override
    public void call(final PlacesRequestError requestError) {
        // requestError must not be null, since toString is called on it directly.
        final String logMessage = "Error occurred in fetching the nearbyPointsOfInterest :" + requestError.toString() +
            ". For more details refer to https://docs.adobe.com/help/en/places/using/configure-places-with-sdk/places-extension/places-api-reference.html#getnearbypointsofinterest-android";
        Log.warning(Places.getExtensionName(), logMessage);

        // The stored callback is optional; without one only the warning is logged.
        if (this.callback != null) {
            this.callback.call(new ArrayList<PlacesPOI>());
        }
    }

    public final AdobeCallback callback;

    public Places$1(final AdobeCallback callback) {
        this.callback = callback;
    }
}
