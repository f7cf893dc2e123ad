/*
 * Common base for this package's binder callbacks. onTransact sends system transactions, whose
 * codes are above LAST_CALL_TRANSACTION, to Binder's own handling first. For user calls it
 * enforces the interface token instead. Whatever is not handled by then falls through to
 * dispatchTransaction, which subclasses override and which by default handles nothing.
 */
package location.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the binder callbacks: checks the interface token of each call and hands the call to
 * dispatchTransaction.
 */
public abstract class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        // attachInterface makes queryLocalInterface with this descriptor return this object, so
        // callers in the same process reach it directly.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws if the token the caller wrote does not match this stub's
            // descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply, flags);
    }
}
