/*
 * Implements the client-facing location calls. Update requests and removals are wrapped as
 * operations and run through GoogleApiClient.execute. getLastLocation instead blocks the calling
 * thread. It hands a reference and a one-count latch to a callback on the FusedLocationClient,
 * waits on the latch for up to 30 seconds, and returns whatever the reference then holds.
 */
package location.internal;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.location.LocationRequest;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.location.LastLocationRequest;
import location.LocationApi;
import location.LocationApis;
import com.google.android.gms.location.LocationListener;

@VisibleForTesting
public final class FusedLocationApiImpl implements LocationApi {
    @Override
    public final PendingResult<Status> requestLocationUpdates(GoogleApiClient googleApiClient, LocationRequest locationRequest, LocationListener listener) {
        // Fails with checkNotNull before anything is executed when the calling thread has no
        // Looper.
        Preconditions.checkNotNull(Looper.myLooper(), "Calling thread must be a prepared Looper thread.");
        return googleApiClient.execute(new RequestLocationUpdatesOperation(this, googleApiClient, locationRequest, listener));
    }

    @Override
    public final Location getLastLocation(GoogleApiClient googleApiClient) {
        // Looks up the FusedLocationClient tied to this GoogleApiClient.
        FusedLocationClient fusedLocationClient = LocationApis.getClient(googleApiClient);
        try {
            AtomicReference atomicReference = new AtomicReference();
            CountDownLatch countDownLatch = new CountDownLatch(1);
            // The latch and reference are the only link between the callback and this waiting
            // thread.
            fusedLocationClient.getLastLocation(new LastLocationRequest.Builder().build(), new LastLocationCallback(this, atomicReference, countDownLatch));
            TimeUnit timeUnit = TimeUnit.SECONDS;
            boolean interrupted = false;
            try {
                // Wait up to 30 seconds; interrupts do not end the wait, the flag is restored afterwards
                long remainingNanos = timeUnit.toNanos(30L);
                long deadline = System.nanoTime() + remainingNanos;
                while (true) {
                    try {
                        countDownLatch.await(remainingNanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException e) {
                        interrupted = true;
                        // The remaining time is recomputed from a fixed deadline, so repeated
                        // interrupts never extend the total wait past 30 seconds. Once the
                        // deadline has passed, the negative value makes await return at once and
                        // the loop exits.
                        remainingNanos = deadline - System.nanoTime();
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            // Null if nothing was stored before the wait ended.
            return (Location) atomicReference.get();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final PendingResult<Status> removeLocationUpdates(GoogleApiClient googleApiClient, LocationListener listener) {
        return googleApiClient.execute(new RemoveLocationUpdatesOperation(this, googleApiClient, listener));
    }
}
