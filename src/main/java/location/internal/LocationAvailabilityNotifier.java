/*
 * A ListenerHolder notifier that carries one LocationAvailability and hands it to the listener's
 * onLocationAvailability. The holderCallbacks constructor argument is not stored.
 */
package location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;

import com.google.android.gms.location.LocationCallback;

public final class LocationAvailabilityNotifier implements ListenerHolder.Notifier {
    public final LocationAvailability availability;

    public LocationAvailabilityNotifier(ListenerHolderCallbacks holderCallbacks, LocationAvailability availability) {
        this.availability = availability;
    }

    /**
     * The listener must be a LocationCallback.
     */
    @Override
    public final void notifyListener(Object listener) {
        ((LocationCallback) listener).onLocationAvailability(this.availability);
    }

    /**
     * A failed delivery has no follow-up here because the body is empty.
     */
    @Override
    public final void onNotifyListenerFailed() {
    }
}
