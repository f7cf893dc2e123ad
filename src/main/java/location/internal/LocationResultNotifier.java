/*
 * A ListenerHolder notifier that carries one LocationResult and hands it to the listener's
 * onLocationResult. The holderCallbacks constructor argument is not stored.
 */
package location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationResult;

import com.google.android.gms.location.LocationCallback;

public final class LocationResultNotifier implements ListenerHolder.Notifier {
    public final LocationResult result;

    public LocationResultNotifier(ListenerHolderCallbacks holderCallbacks, LocationResult result) {
        this.result = result;
    }

    /**
     * The listener must be a LocationCallback, otherwise a ClassCastException is thrown.
     */
    @Override
    public final void notifyListener(Object listener) {
        ((LocationCallback) listener).onLocationResult(this.result);
    }

    /**
     * A failed delivery is ignored because the body is empty.
     */
    @Override
    public final void onNotifyListenerFailed() {
    }
}
