package location.internal;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Receives every location the service reports.
 */
public interface LocationUpdateListener extends IInterface {
    void onLocationChanged(Location location) throws RemoteException;
}
