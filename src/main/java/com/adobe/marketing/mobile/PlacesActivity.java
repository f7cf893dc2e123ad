package com.adobe.marketing.mobile;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.gms.location.LocationSettingsStates;

/**
 * Abstract Activity Class to intercept the Activity Results
 */
public abstract class PlacesActivity extends Activity {

    /**
     * Handles the result of the location settings request.
     * For the location settings request code, if location is not usable, the Places
     * monitor is notified of the failure. Otherwise the result code decides
     * whether the user's location is requested or the failure is reported.
     *
     * @param requestCode the request code of the finished activity
     * @param resultCode   whether the result is {@code Activity.RESULT_OK}
     *                     or {@code Activity.RESULT_CANCELED}.
     * @param data      {@link Intent} holding the location settings states.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // Results for any other request code are ignored.
        if (requestCode != PlacesConstants.PLACES_REQUEST_GOOGLE_PLAY_SERVICES_CONNECTION_CODE) {
            return;
        }

        // Read the location settings states from the result intent
        final LocationSettingsStates settingsStates = data == null ? null : LocationSettingsStates.fromIntent(data);

        // Checks if location is usable
        if (settingsStates != null && !settingsStates.isLocationUsable()) {
            // Unusable location settings count as failure.
            PlacesMonitor.locationPermissionDenied();
            return;
        }

        // Without location settings states, the result code decides.
        if (requestCode == PlacesConstants.PLACES_REQUEST_GOOGLE_PLAY_SERVICES_CONNECTION_CODE) {

            switch (resultCode) {
                // The user turned on location
                case Activity.RESULT_OK:
                    // Retrieve the user's location
                    PlacesMonitor.updateLocation();
                    break;

                // The user declined the dialog
                case Activity.RESULT_CANCELED:
                    PlacesMonitor.locationPermissionDenied();
                    break;

                // Any result other than OK is treated the same as a declined dialog.
                default:
                    PlacesMonitor.locationPermissionDenied();
                    break;
            }
        }
    }

    /**
     * Forwards the result of the location permission request to the Places monitor.
     *
     * @param requestCode the request code of the permission request
     * @param permissions the requested permissions
     * @param grantResults the grant results of the requested permissions
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The super call keeps the platform's default handling ahead of the Places logic.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PlacesConstants.PLACES_REQUEST_EXTERNAL_LOCATION_PERMISSION_CODE) {

            // When the permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PlacesMonitor.updateLocation();
            }
            // When the permission is denied or cancelled
            else {
                PlacesMonitor.locationPermissionDenied();
            }
        }

    }
}
