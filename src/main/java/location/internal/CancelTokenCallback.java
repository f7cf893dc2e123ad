/*
 * When the task token it listens to is canceled, onCanceled forwards the cancel to the held remote
 * ICancelToken.
 */
package location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.internal.ICancelToken;

import com.google.android.gms.tasks.OnTokenCanceledListener;

public final class CancelTokenCallback implements OnTokenCanceledListener {
    public final ICancelToken token;

    public CancelTokenCallback(ICancelToken token) {
        this.token = token;
    }

    @Override
    public final void onCanceled() {
        // Reading the static field makes sure FusedLocationClient is initialized
        int loadMarker = FusedLocationClient.loadMarker;
        try {
            // A RemoteException from the remote cancel is caught and dropped, so that failure does
            // not reach whoever triggered the cancellation.
            this.token.cancel();
        } catch (RemoteException e) {
        }
    }
}
