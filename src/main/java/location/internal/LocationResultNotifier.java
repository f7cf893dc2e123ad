package location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationResult;

import location.LocationUpdateCallback;

/**
 * Passes a location result to the held listener.
 */
public final class LocationResultNotifier implements ListenerHolder.Notifier {
    public final LocationResult result;

    public LocationResultNotifier(ListenerHolderCallbacks holderCallbacks, LocationResult result) {
        this.result = result;
    }

    /**
     * The listener must be a LocationUpdateCallback, otherwise a ClassCastException is thrown.
     */
    @Override
    public final void notifyListener(Object listener) {
        ((LocationUpdateCallback) listener).onLocationResult(this.result);
    }

    @Override
    public final void onNotifyListenerFailed() {
    }
}
