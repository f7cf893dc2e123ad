/*
 * A GoogleApiClient operation that registers a LocationListener for updates. The constructor
 * records the calling thread's Looper. doExecute wraps the listener in a LocationCallback and
 * registers it with the listener itself as the key, so a later removal with the same listener
 * finds it. The nested OperationResultCallback turns the client's answer into the operation's
 * Status and is shared with the removal operation.
 */
package location.internal;

import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import location.LocationApis;

/**
 * Registers a LocationListener for updates; the listener is the key its removal uses, and its
 * locations arrive on the Looper of the thread that asked.
 */
public final class RequestLocationUpdatesOperation extends BaseImplementation.ApiMethodImpl<Status, FusedLocationClient> {
    public final LocationRequest request;
    public final LocationListener listener;
    public final Looper looper;

    public RequestLocationUpdatesOperation(FusedLocationApiImpl api, GoogleApiClient googleApiClient, LocationRequest request, LocationListener listener) {
        super(LocationApis.API, googleApiClient);
        this.request = request;
        this.listener = listener;
        // Looper.myLooper() is null on a thread without a looper; FusedLocationClient then falls
        // back to its own looper.
        this.looper = Looper.myLooper();
    }

    @Override
    protected final void doExecute(FusedLocationClient client) throws RemoteException {
        final LocationListener target = this.listener;
        client.requestLocationUpdates(this.request, target, new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                // Only the newest location of each result reaches the listener; any earlier
                // locations in the same result are dropped.
                target.onLocationChanged(result.getLastLocation());
            }
        }, this.looper, new OperationResultCallback(this));
    }

    @Override
    protected final Status createFailedResult(Status status) {
        return status;
    }

    /** Sets the operation's result from the client's answer. */
    public static final class OperationResultCallback extends ResultCallbackBase {
        /**
         * Typed as any ApiMethodImpl with a Status result, so both the request and the removal
         * operations can use it.
         */
        public final BaseImplementation.ApiMethodImpl<Status, ?> operation;

        public OperationResultCallback(BaseImplementation.ApiMethodImpl<Status, ?> operation) {
            this.operation = operation;
        }

        @Override
        public final void onResult(StatusResult statusResult) {
            // The status carried in the answer, success or failure, becomes the operation's result
            // as it is.
            this.operation.setResult(statusResult.getStatus());
        }

        @Override
        public final void onSuccess() {
            // The plain success call, code 2 on the binder, carries no status, so the standard
            // success status is used.
            this.operation.setResult(Status.RESULT_SUCCESS);
        }
    }
}
