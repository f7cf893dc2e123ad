/*
 * Binder interface with one call that requests a review flow and answers through a callback.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface InAppReviewService extends IInterface {
  void requestReviewFlow(String appId, Bundle extraInfo, AppVersionCallback callback) throws RemoteException;
}
