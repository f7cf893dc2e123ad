package app.playcore;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback for the review flow's result, sent as a Bundle.
 */
public interface AppVersionCallback extends IInterface {
  void onResult(Bundle result) throws RemoteException;
}
