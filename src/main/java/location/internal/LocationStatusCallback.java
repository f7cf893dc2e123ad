/*
 * A Binder callback interface that reports a Status and an optional Location. StatusResultCallback
 * passes null for the location.
 */
package location.internal;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface LocationStatusCallback extends IInterface {
    void onLocationStatus(Status status, Location location) throws RemoteException;
}
