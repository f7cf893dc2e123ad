/*
 * Serves fused location calls from in-process state rather than a bound service. The device
 * location and settings are static, set through setDeviceLocation and setDeviceSettings, and
 * shared by every client instance. Registered callbacks live in a static map keyed by the caller's
 * key, while each instance records its own registrations so that disconnect removes only those.
 * All shared state is read and written under the receivers map's lock, and callbacks are invoked
 * outside it. isConnected turns true only once the runnable that connect posts has run on the
 * client's looper.
 */
package location.internal;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The fused location client of a GoogleApiClient, on this machine's location device: the device
 * knows no location until a run sets one (setDeviceLocation), which then goes to every registered
 * request; its settings answer as the run sets them (setDeviceSettings), all usable by default.
 */
public final class FusedLocationClient implements Api.Client {
    public static int loadMarker;

    /**
     * Registrations from every instance, keyed by whatever the caller passes (a LocationListener
     * or a listener key); insertion order sets delivery order. Its monitor also guards
     * deviceLocation and deviceSettings.
     */
    private static final Map<Object, ListenerHolderCallbacks> receivers = new LinkedHashMap<>();
    /**
     * Null until setDeviceLocation is called. While it is null, last and current location answer
     * null and new registrations get no first result.
     */
    private static Location deviceLocation;
    /**
     * Starts with every settings flag true, and checkSettings answers from this until
     * setDeviceSettings replaces it.
     */
    private static LocationSettingsStates deviceSettings = new LocationSettingsStates(true, true, true, true, true, true);

    public final Context context;
    public final Looper looper;
    public boolean connected;
    public String lastDisconnectMessage;

    public final ConnectionCallbacks connectionCallbacks;

    /**
     * The subset of receivers this instance registered, so disconnect leaves other clients'
     * registrations in place.
     */
    private final Map<Object, ListenerHolderCallbacks> ownReceivers = new LinkedHashMap<>();

    public FusedLocationClient(Context context, Looper looper, ConnectionCallbacks connectionCallbacks) {
        this.context = context;
        this.looper = looper;
        this.connectionCallbacks = connectionCallbacks;
    }

    /** The device reports a new location: it is the last location and goes to every request. */
    public static void setDeviceLocation(Location location) {
        // Receivers are copied under the lock and called after it is released. A callback that
        // registers or removes updates then cannot disturb the walk, and delivery never holds the
        // lock.
        List<ListenerHolderCallbacks> targets;
        synchronized (receivers) {
            deviceLocation = location;
            targets = new ArrayList<>(receivers.values());
        }
        // A null location is stored, clearing the last location, but nothing is delivered.
        if (location != null) {
            for (ListenerHolderCallbacks target : targets) {
                // Each receiver gets its own one-element LocationResult.
                target.deliverLocationResult(LocationResult.create(Collections.singletonList(location)));
            }
        }
    }

    public static void setDeviceSettings(LocationSettingsStates states) {
        synchronized (receivers) {
            deviceSettings = states;
        }
    }

    public void requestLocationUpdates(LocationRequest request, Object key, LocationCallback callback, Looper callbackLooper, LocationCallbackListener result) throws RemoteException {
        // When the caller gives no looper, callbacks are posted on the client's own looper.
        ListenerHolder<LocationCallback> holder = ListenerHolders.createListenerHolder(callback, callbackLooper != null ? callbackLooper : this.looper, LocationCallback.class.getSimpleName());
        ListenerHolderCallbacks receiver = new ListenerHolderCallbacks(holder);
        Location current;
        synchronized (receivers) {
            // Registering again under the same key replaces the old receiver, which is then
            // released.
            ListenerHolderCallbacks previous = receivers.put(key, receiver);
            ownReceivers.put(key, receiver);
            if (previous != null) {
                previous.release();
            }
            current = deviceLocation;
        }
        // Success is reported before the first location, so the operation's result is set before
        // the listener hears anything.
        result.onSuccess();
        // A known location is delivered at once, so a new registration does not wait for the next
        // setDeviceLocation.
        if (current != null) {
            receiver.deliverLocationResult(LocationResult.create(Collections.singletonList(current)));
        }
    }

    /**
     * An unknown key is not an error: nothing is released and success is still reported. A null
     * result callback is skipped.
     */
    public void removeLocationUpdates(Object key, LocationCallbackListener result) throws RemoteException {
        ListenerHolderCallbacks receiver;
        synchronized (receivers) {
            receiver = receivers.remove(key);
            ownReceivers.remove(key);
        }
        if (receiver != null) {
            receiver.release();
        }
        if (result != null) {
            result.onSuccess();
        }
    }

    /**
     * Listener keys share one map with every other kind of key, so removal works the same way for
     * them.
     */
    public void removeListener(ListenerHolder.ListenerKey<?> listenerKey, LocationCallbackListener result) throws RemoteException {
        removeLocationUpdates(listenerKey, result);
    }

    public void getLastLocation(LastLocationRequest request, LocationStatusCallback callback) throws RemoteException {
        Location location;
        synchronized (receivers) {
            location = deviceLocation;
        }
        // Answers success even when no location is known, with a null location in that case.
        callback.onLocationStatus(Status.RESULT_SUCCESS, location);
    }

    /**
     * The device's current location at any priority: the one it is at, answered at once (so there
     * is nothing left to cancel), or null while it knows none.
     */
    public Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) {
        Location location;
        synchronized (receivers) {
            location = deviceLocation;
        }
        return Tasks.forResult(location);
    }

    public void checkSettings(LocationSettingsRequest request, SettingsCallback callback) throws RemoteException {
        LocationSettingsStates states;
        synchronized (receivers) {
            states = deviceSettings;
        }
        // Settings that report location as unusable become SETTINGS_CHANGE_UNAVAILABLE. The states
        // travel in the result either way.
        boolean usable = states.isLocationUsable();
        Status status = usable ? Status.RESULT_SUCCESS : new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE);
        callback.onSettingsResult(new LocationSettingsResult(status, states));
    }

    @Override
    public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        // the device is at hand: the binding is reported on the client's thread, as a bound service would be
        new Handler(this.looper).post(() -> {
            // Set before the callbacks run, so isConnected is already true when onConnected is
            // called.
            this.connected = true;
            callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
            if (this.connectionCallbacks != null) {
                this.connectionCallbacks.onConnected(null);
            }
        });
    }

    @Override
    public void disconnect() {
        // Receivers are released after the lock is dropped, as in setDeviceLocation.
        List<ListenerHolderCallbacks> released = new ArrayList<>();
        synchronized (receivers) {
            for (Map.Entry<Object, ListenerHolderCallbacks> entry : ownReceivers.entrySet()) {
                // Only entries still mapped to this instance's receiver are removed. A key
                // registered again since then, by this client or another, keeps its newer
                // receiver.
                if (receivers.get(entry.getKey()) == entry.getValue()) {
                    receivers.remove(entry.getKey());
                    released.add(entry.getValue());
                }
            }
            ownReceivers.clear();
        }
        for (ListenerHolderCallbacks receiver : released) {
            receiver.release();
        }
        this.connected = false;
    }

    @Override
    public void disconnect(String message) {
        // Kept so getLastDisconnectMessage can report it.
        this.lastDisconnectMessage = message;
        disconnect();
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // Only the connection flag is dumped.
        writer.append(prefix).append("FusedLocationClient connected=").println(this.connected);
    }

    @Override
    public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
    }

    @Override
    public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
        // There is no sign-in state, so sign-out completes at once.
        callbacks.onSignOutComplete();
    }

    @Override
    public boolean isConnected() {
        return this.connected;
    }

    @Override
    public boolean isConnecting() {
        // Connection is never reported as in progress, even before the posted connect has run.
        return false;
    }

    @Override
    public boolean providesSignIn() {
        return false;
    }

    @Override
    public boolean requiresAccount() {
        return false;
    }

    @Override
    public boolean requiresGooglePlayServices() {
        return false;
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public int getMinApkVersion() {
        return 0;
    }

    @Override
    public Intent getSignInIntent() {
        return null;
    }

    @Override
    public IBinder getServiceBrokerBinder() {
        return null;
    }

    @Override
    public String getEndpointPackageName() {
        // The endpoint is the app's own package.
        return this.context.getPackageName();
    }

    @Override
    public String getLastDisconnectMessage() {
        return this.lastDisconnectMessage;
    }

    @Override
    public Set<Scope> getScopesForConnectionlessNonSignIn() {
        return Collections.emptySet();
    }

    @Override
    public Feature[] getAvailableFeatures() {
        return new Feature[0];
    }

    @Override
    public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }
}
