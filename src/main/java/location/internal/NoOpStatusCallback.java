/*
 * An IStatusCallback stub that accepts any result and does nothing with it. The client argument is
 * not kept.
 */
package location.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;

public final class NoOpStatusCallback extends IStatusCallback.Stub {
    public NoOpStatusCallback(FusedLocationClient client) {
    }

    @Override
    public final void onResult(Status status) {
    }
}
