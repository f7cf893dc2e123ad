/*
 * Receives in-app review replies over Binder. Transaction code 2 carries a Bundle that is handed
 * to onResult, and any other code returns false as unhandled.
 */
package app.playcore;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InAppReviewCallbackStub extends BinderStub implements AppVersionCallback {

  public InAppReviewCallbackStub() {
    super("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code == 2) {
      onResult(ParcelHelper.readParcelable(data, Bundle.CREATOR));
      return true;
    } else {
      return false;
    }
  }
}
