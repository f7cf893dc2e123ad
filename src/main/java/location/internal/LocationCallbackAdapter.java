/*
 * Turns a LocationCallback into a one-shot status report. A location result is forwarded as a
 * success together with its last location, and then the cancel listener is invoked. Availability
 * changes are ignored.
 */
package location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.OnTokenCanceledListener;

public final class LocationCallbackAdapter extends LocationCallback {
    public final OnTokenCanceledListener cancelListener;
    public final LocationStatusCallback statusCallback;

    public LocationCallbackAdapter(FusedLocationClient client, LocationStatusCallback statusCallback, OnTokenCanceledListener cancelListener) {
        this.statusCallback = statusCallback;
        this.cancelListener = cancelListener;
    }

    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        try {
            this.statusCallback.onLocationStatus(Status.RESULT_SUCCESS, locationResult.getLastLocation());
        } catch (RemoteException e) {
            // A RemoteException is rethrown unchecked, and in that case the cancel listener below
            // is never reached.
            throw new RuntimeException(e);
        }
        // Runs only after the success has been reported.
        this.cancelListener.onCanceled();
    }
}
