/*
 * The Binder-facing contract of the remote location service. Requests are passed as objects
 * together with callback interfaces, which receive the asynchronous outcome. Some calls also take
 * a package name. Every method can throw RemoteException.
 */
package location.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.internal.ICancelToken;

import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LastLocationRequest;
import location.LocationUpdatesSpec;
import com.google.android.gms.location.LocationSettingsRequest;

public interface LocationServiceInterface extends IInterface {
    /**
     * The returned ICancelToken can abort the pending request, which is how CancelTokenCallback
     * uses such a token.
     */
    ICancelToken getCurrentLocation(CurrentLocationRequest request, LocationStatusCallback callback) throws RemoteException;

    void flushLocations(FlushRequest request) throws RemoteException;

    /**
     * A synchronous call that returns the location directly instead of going through a callback.
     */
    @Deprecated
    Location getLastKnownLocation() throws RemoteException;

    /**
     * The location arrives through the callback's onLocationStatus rather than as a return value.
     */
    void getLastLocationCallback(LastLocationRequest request, LocationStatusCallback callback) throws RemoteException;

    void registerLocationListener(LocationUpdateListener listener) throws RemoteException;

    void removeLocationUpdatesIntent(PendingIntent intent, LocationCallbackListener callback, String packageName) throws RemoteException;

    void requestActivityUpdates(String[] packageNames, LocationCallbackListener callback, String packageName) throws RemoteException;

    /**
     * Updates are delivered through the PendingIntent, and the callback receives the outcome of
     * the registration.
     */
    void requestLocationUpdatesIntent(LocationUpdatesSpec request, PendingIntent intent, LocationCallbackListener callback) throws RemoteException;

    void setLocationSettings(LocationSettingsRequest request, SettingsCallback callback, String packageName) throws RemoteException;

    void setMockLocationEnabled(boolean enabled, IStatusCallback callback) throws RemoteException;

    @Deprecated
    void setMockMode(boolean enabled) throws RemoteException;
}
