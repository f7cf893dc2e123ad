/*
 * Reports the outcome of a status result to a LocationStatusCallback, always with a null location.
 * onSuccess sends RESULT_SUCCESS, and onResult forwards only failures.
 */
package location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class StatusResultCallback extends ResultCallbackBase {
    public final LocationStatusCallback callback;

    public StatusResultCallback(FusedLocationClient client, LocationStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(StatusResult statusResult) throws RemoteException {
        // A successful status is not reported from here, so a success reaches the callback only
        // through onSuccess.
        if (statusResult.getStatus().isSuccess()) {
            return;
        }
        this.callback.onLocationStatus(statusResult.getStatus(), null);
    }

    @Override
    public final void onSuccess() throws RemoteException {
        this.callback.onLocationStatus(Status.RESULT_SUCCESS, null);
    }
}
