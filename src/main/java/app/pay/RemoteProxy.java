/*
 * Base for Binder client proxies: newRequestParcel writes the interface token, callers append
 * arguments, then transactAndCheck sends the parcel.
 */
package app.pay;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {

    public final IBinder remote;
    public final String descriptor;

    public RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final Parcel newRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final void transactAndCheck(int method, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(method, data, reply, 0);
            // readException rethrows an exception written by the remote side; the finally block
            // still recycles both parcels, so the request parcel must not be used after this call.
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
