/*
 * Receives location results and availability changes and posts each one to a ListenerHolder,
 * wrapped in a notifier. The holder then invokes the registered LocationCallback. release clears
 * the holder.
 */
package location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import location.LocationCallbackStub;

public final class ListenerHolderCallbacks extends LocationCallbackStub {
    public final ListenerHolder listenerHolder;

    public ListenerHolderCallbacks(ListenerHolder listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void deliverLocationAvailability(LocationAvailability locationAvailability) {
        // The notifier carries the value, and the holder decides when and where the listener runs.
        this.listenerHolder.notifyListener(new LocationAvailabilityNotifier(this, locationAvailability));
    }

    @Override
    public final void deliverLocationResult(LocationResult locationResult) {
        this.listenerHolder.notifyListener(new LocationResultNotifier(this, locationResult));
    }

    /**
     * Synchronized on this object while it clears the holder's listener.
     */
    public final synchronized void release() {
        this.listenerHolder.clear();
    }
}
