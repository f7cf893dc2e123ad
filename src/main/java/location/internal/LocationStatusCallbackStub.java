/*
 * The receiving Binder side of LocationStatusCallback. Transaction code 1 is unparceled and
 * dispatched to onLocationStatus. Any other code returns false, so it is reported as not handled.
 */
package location.internal;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class LocationStatusCallbackStub extends BinderStub implements LocationStatusCallback {
    public LocationStatusCallbackStub() {
        super("com.google.android.gms.location.internal.ILocationStatusCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        // Reads Status first and Location second, which has to match the order in which the sender
        // wrote them.
        onLocationStatus(ParcelHelper.readParcelable(data, Status.CREATOR), ParcelHelper.readParcelable(data, Location.CREATOR));
        return true;
    }
}
