/*
 * Binder proxy for the third-party pay service; sendRequest is its one call.
 */
package app.pay;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import wallet.PayApiAvailabilityStatusRequest;

public final class ThirdPartyPayServiceProxy extends RemoteProxy {

    public ThirdPartyPayServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.pay.internal.IThirdPartyPayService");
    }

    public final void sendRequest(PayApiAvailabilityStatusRequest request,
            PayCallbacks responses) throws RemoteException {
        // The request goes first and the callback binder second, then transaction 2 is sent;
        // transactAndCheck recycles the parcel and rethrows any exception the service reports.
        Parcel requestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(requestParcel, request);
        ParcelHelper.writeStrongInterface(requestParcel, responses);
        transactAndCheck(2, requestParcel);
    }
}
