/*
 * Binder base for incoming calls: onTransact filters and checks each transaction, then hands it to
 * handleTransaction, which subclasses such as PayCallbackStub override. It attaches itself as the
 * local interface, so asBinder and queryLocalInterface give back this object.
 */
package app.pay;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceStub extends Binder implements IInterface {
    public ServiceStub(String descriptor) {
        this.attachInterface(this, "com.google.android.gms.pay.internal.IPayServiceCallbacks");
    }

    @Override
    public final boolean onTransact(int transactionId, Parcel requestData, Parcel replyData, int flags) throws RemoteException {
        // ids above the last user transaction are system calls handled by Binder itself
        if (transactionId > 16777215) {
            if (super.onTransact(transactionId, requestData, replyData, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException if the caller's token differs from the
            // attached descriptor, so ordinary transactions reach handleTransaction only with a
            // matching token.
            requestData.enforceInterface(this.getInterfaceDescriptor());
        }
        return this.handleTransaction(transactionId, requestData, replyData, flags);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean handleTransaction(
            int transactionId, Parcel requestData, Parcel replyData, int flags)
            throws RemoteException {
        throw null;
    }
}
