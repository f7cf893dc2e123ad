/*
 * Binder callback interface that receives either a result bundle or an error bundle.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface AppUpdateServiceCallback extends IInterface {
  void onResult(Bundle extraInfo) throws RemoteException;

  void onError(Bundle data) throws RemoteException;
}
