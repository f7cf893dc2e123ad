/*
 * Receives app-update replies over Binder and unpacks each incoming transaction into a Bundle
 * callback on the subclass.
 */
package app.playcore;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AppUpdateCallbackStub extends BinderStub implements AppUpdateServiceCallback {

  public AppUpdateCallbackStub() {
    super("com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case 2:
        // Code 2 carries a result bundle and code 3 an error bundle; any other code returns false,
        // so the transaction counts as not handled.
        this.onResult(ParcelHelper.readParcelable(data, Bundle.CREATOR));
        return true;
      case 3:
        this.onError(ParcelHelper.readParcelable(data, Bundle.CREATOR));
        return true;
      default:
        return false;
    }
  }
}
