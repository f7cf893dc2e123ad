/*
 * A cancellation hook that removes a registered location listener. The shared AtomicReference must
 * already hold the ListenerHolder when the token is canceled, otherwise checkNotNull throws.
 */
package location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.tasks.OnTokenCanceledListener;

public final class ListenerRemover implements OnTokenCanceledListener {
    public final FusedLocationClient client;
    public final AtomicReference holderRef;

    public ListenerRemover(FusedLocationClient client, AtomicReference holderRef) {
        this.client = client;
        this.holderRef = holderRef;
    }

    @Override
    public final void onCanceled() {
        FusedLocationClient fusedLocationClient = this.client;
        ListenerHolder.ListenerKey listenerKey = Preconditions.checkNotNull((ListenerHolder) this.holderRef.get()).getListenerKey();
        // A holder without a key leads to no removal call.
        if (listenerKey != null) {
            try {
                // Passes null as the second argument. A RemoteException from the removal is
                // dropped, so cancellation does not fail over it.
                fusedLocationClient.removeListener(listenerKey, null);
            } catch (RemoteException e) {
            }
        }
    }
}
