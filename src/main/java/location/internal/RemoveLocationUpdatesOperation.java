/*
 * A GoogleApiClient operation that stops the updates registered for a LocationListener. doExecute
 * passes the listener as the key to FusedLocationClient.removeLocationUpdates, the same key
 * RequestLocationUpdatesOperation registers with. The shared OperationResultCallback sets the
 * operation's status when the client answers.
 */
package location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.location.LocationListener;

import location.LocationApis;

/**
 * Ends the updates registered for a LocationListener.
 */
public final class RemoveLocationUpdatesOperation extends BaseImplementation.ApiMethodImpl<Status, FusedLocationClient> {
    public final LocationListener listener;

    public RemoveLocationUpdatesOperation(FusedLocationApiImpl api, GoogleApiClient googleApiClient, LocationListener listener) {
        super(LocationApis.API, googleApiClient);
        this.listener = listener;
    }

    @Override
    protected final void doExecute(FusedLocationClient client) throws RemoteException {
        client.removeLocationUpdates(this.listener, new RequestLocationUpdatesOperation.OperationResultCallback(this));
    }

    @Override
    protected final Status createFailedResult(Status status) {
        // A failed result is simply the failure status itself.
        return status;
    }
}
