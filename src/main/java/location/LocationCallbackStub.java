/*
 * Receives location callbacks over binder and turns each call into one of two abstract hooks that
 * a subclass implements. BinderStub checks the interface token first, then hands the call to
 * dispatchTransaction. That method reads the payload with ParcelHelper, so a payload written as
 * absent arrives as a null argument.
 */
package location;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import location.internal.BinderStub;
import location.internal.ParcelHelper;

/**
 * Binder side of a location request's callback: call 1 carries a LocationResult, call 2 a
 * LocationAvailability.
 */
public abstract class LocationCallbackStub extends BinderStub {
    public LocationCallbackStub() {
        // This descriptor is the token BinderStub enforces on user transaction codes. A caller
        // that writes a different token is refused before either hook runs.
        super("com.google.android.gms.location.ILocationCallback");
    }

    public abstract void deliverLocationResult(LocationResult locationResult);

    public abstract void deliverLocationAvailability(LocationAvailability locationAvailability);

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            deliverLocationResult(ParcelHelper.readParcelable(data, LocationResult.CREATOR));
            return true;
        }
        if (code == 2) {
            deliverLocationAvailability(ParcelHelper.readParcelable(data, LocationAvailability.CREATOR));
            return true;
        }
        // Any other code returns false, so the binder reports the call as not handled.
        return false;
    }
}
