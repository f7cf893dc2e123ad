/*
 * checkLocationSettings wraps the request in a CheckSettingsOperation and queues it with
 * GoogleApiClient.enqueue. The caller gets a PendingResult carrying the LocationSettingsResult.
 */
package location.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.SettingsApi;
import com.google.android.gms.location.LocationSettingsRequest;

public final class LocationSettingsApiImpl implements SettingsApi {
    @Override
    public final PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient googleApiClient, LocationSettingsRequest settingsQuery) {
        return googleApiClient.enqueue(new CheckSettingsOperation(this, googleApiClient, settingsQuery, null));
    }
}
