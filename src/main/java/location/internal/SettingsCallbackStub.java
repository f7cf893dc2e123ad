/*
 * The receiving Binder side of SettingsCallback. Transaction code 1 is unparceled into a
 * LocationSettingsResult and passed to onSettingsResult. Other codes return false.
 */
package location.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationSettingsResult;

public abstract class SettingsCallbackStub extends BinderStub implements SettingsCallback {
    public SettingsCallbackStub() {
        super("com.google.android.gms.location.internal.ISettingsCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        onSettingsResult(ParcelHelper.readParcelable(data, LocationSettingsResult.CREATOR));
        return true;
    }
}
