/*
 * Base for client proxies. It holds the remote binder and the descriptor, builds request parcels
 * that begin with the interface token, and sends them one-way.
 */
package app.playcore;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy implements IInterface {
  public final String descriptor;
  public final IBinder binder;

  public RemoteServiceProxy(IBinder remote, String descriptor) {
    this.binder = remote;
    this.descriptor = descriptor;
  }

  @Override
  public final IBinder asBinder() {
    return this.binder;
  }

  public final Parcel createRequestParcel() {
    Parcel data = Parcel.obtain();
    // The receiving BinderStub checks this token with enforceInterface before it dispatches the
    // call.
    data.writeInterfaceToken(this.descriptor);
    return data;
  }

  // Sends a one-way transaction and always recycles the parcel.
  public final void transactAndRecycle(int transactionCode, Parcel data) throws RemoteException {
    try {
      // Flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait for the remote side and no reply
      // parcel is passed.
      this.binder.transact(transactionCode, data, null, 1);
    } finally {
      data.recycle();
    }
  }
}
