package location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;

import location.LocationUpdateCallback;

/**
 * Passes an availability update to the held listener.
 */
public final class LocationAvailabilityNotifier implements ListenerHolder.Notifier {
    public final LocationAvailability availability;

    public LocationAvailabilityNotifier(ListenerHolderCallbacks holderCallbacks, LocationAvailability availability) {
        this.availability = availability;
    }

    /**
     * The listener must be a LocationUpdateCallback.
     */
    @Override
    public final void notifyListener(Object listener) {
        ((LocationUpdateCallback) listener).onLocationAvailability(this.availability);
    }

    @Override
    public final void onNotifyListenerFailed() {
    }
}
