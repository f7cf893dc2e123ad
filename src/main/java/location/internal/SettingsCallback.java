package location.internal;

import android.os.IInterface;
import android.os.RemoteException;

import location.SettingsCheckResult;

/**
 * Delivers the outcome of a settings check.
 */
public interface SettingsCallback extends IInterface {
    void onSettingsResult(SettingsCheckResult result) throws RemoteException;
}
