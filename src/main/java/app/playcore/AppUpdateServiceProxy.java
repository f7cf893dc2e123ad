/*
 * Client-side proxy that packs the startUpdateFlow arguments into a parcel behind the interface
 * token and sends them one-way as transaction code 2.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppUpdateServiceProxy extends RemoteServiceProxy implements AppUpdateService {

  public AppUpdateServiceProxy(IBinder remote) {
    super(remote, "com.google.android.play.core.appupdate.protocol.IAppUpdateService");
  }

  @Override
  public final void startUpdateFlow(String updateJSON, Bundle intentParams, AppUpdateServiceCallback callback) throws RemoteException {
    Parcel data = createRequestParcel();

    // The write order (string, bundle, callback) must match the order in which the receiving side
    // reads them.
    data.writeString(updateJSON);
    ParcelHelper.writeBundle(data, intentParams);
    ParcelHelper.writeCallback(data, callback);

    transactAndRecycle(2, data);
  }
}
