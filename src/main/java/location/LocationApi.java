/*
 * Location calls that each take a connected GoogleApiClient: start and stop the delivery of
 * updates to a listener, and read the last known location.
 */
package location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

/**
 * The location calls made through a connected GoogleApiClient.
 */
public interface LocationApi {
    PendingResult<Status> requestLocationUpdates(GoogleApiClient googleApiClient, LocationRequest locationRequest, LocationListener listener);

    Location getLastLocation(GoogleApiClient googleApiClient);

    /**
     * Pass the same listener given to requestLocationUpdates so that its updates stop.
     */
    PendingResult<Status> removeLocationUpdates(GoogleApiClient googleApiClient, LocationListener listener);
}
