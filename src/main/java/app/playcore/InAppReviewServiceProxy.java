/*
 * Client-side proxy that writes the requestReviewFlow arguments after the interface token and
 * sends them as one-way transaction code 2.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InAppReviewServiceProxy extends RemoteServiceProxy implements InAppReviewService {

  public InAppReviewServiceProxy(IBinder remote) {
    super(remote, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
  }

  @Override
  public final void requestReviewFlow(String appId, Bundle extraInfo, AppVersionCallback callback) throws RemoteException {
    Parcel data = createRequestParcel();

    // The argument order must match what the service reads: the app id string, then the bundle,
    // then the callback binder.
    data.writeString(appId);
    ParcelHelper.writeBundle(data, extraInfo);
    ParcelHelper.writeCallback(data, callback);

    transactAndRecycle(2, data);
  }
}
