/*
 * Binder base of the status callbacks. After BinderStub verifies the token, code 1 goes to
 * onResult with a StatusResult read from the parcel, which is null if flagged absent. Code 2 goes
 * to onSuccess. Subclasses supply both methods, and any other code returns false.
 */
package location.internal;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder side of LocationCallbackListener: call 1 carries a StatusResult, call 2 plain success.
 */
public abstract class ResultCallbackBase extends BinderStub implements LocationCallbackListener {
    public ResultCallbackBase() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            onResult(ParcelHelper.readParcelable(data, StatusResult.CREATOR));
            return true;
        }
        if (code == 2) {
            onSuccess();
            return true;
        }
        return false;
    }
}
