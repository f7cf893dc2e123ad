/*
 * Base for Binder objects that receive calls. It registers itself under a descriptor, validates
 * incoming user transactions and hands them to dispatchTransaction, which subclasses override to
 * decode their codes.
 */
package app.playcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
  public BinderStub(String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Codes above the last user call code are system transactions handled by Binder.
    if (code > 16777215) {
      // If Binder handles a system code, processing stops here; otherwise that code still reaches
      // dispatchTransaction.
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      // Throws SecurityException when the interface token, which the proxy writes first, does not
      // match this stub's descriptor.
      data.enforceInterface(getInterfaceDescriptor());
    }

    return dispatchTransaction(code, data, reply, flags);
  }

  public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    throw null;
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }
}
