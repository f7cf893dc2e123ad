/*
 * Binder interface with one call that starts an app-update flow and reports back through a
 * callback.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface AppUpdateService extends IInterface {
  void startUpdateFlow(String updateJSON, Bundle intentParams, AppUpdateServiceCallback callback) throws RemoteException;
}
