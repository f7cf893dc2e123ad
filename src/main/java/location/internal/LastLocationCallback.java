/*
 * Hands a last-location answer to a thread waiting on a CountDownLatch. The location is stored
 * only when the status is successful. The latch is counted down in every case, so the waiter is
 * released even on failure and then finds the reference unchanged.
 */
package location.internal;

import android.location.Location;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stores the last location answered into the reference and releases the waiting caller.
 */
public final class LastLocationCallback extends LocationStatusCallbackStub {
    public final AtomicReference reference;
    public final CountDownLatch latch;

    public LastLocationCallback(FusedLocationApiImpl api, AtomicReference reference, CountDownLatch latch) {
        this.reference = reference;
        this.latch = latch;
    }

    @Override
    public final void onLocationStatus(Status status, Location location) {
        if (status.isSuccess()) {
            this.reference.set(location);
        }
        this.latch.countDown();
    }
}
